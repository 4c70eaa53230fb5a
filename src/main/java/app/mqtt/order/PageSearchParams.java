/*
 * Paging and search parameters for an order list query. The page number starts at 1, the page size
 * is fixed at 20, and the search key and value stay null until they are set.
 */
package app.mqtt.order;

public final class PageSearchParams {
    public String searchKey;
    public String searchValue;
    public int curPage;
    public final int perPage;

    public PageSearchParams() {
        // Pages are counted from 1, so setCurPage(1) goes back to the first page.
        this.curPage=1;
        // Final, so every query asks for 20 rows per page.
        this.perPage= 20;
    }

    public final int getCurPage() {
        return this.curPage;
    }

    public final int getPerPage() {
        return this.perPage;
    }

    public final String getSearchKey() {
        return this.searchKey;
    }

    public final String getSearchValue() {
        return this.searchValue;
    }

    public final void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public final void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public final void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}
