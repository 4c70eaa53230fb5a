/*
 * Holds a sort key, which starts empty, and an open flag, which starts true.
 */
package app.mqtt.order;

public class SortOption {

    public String sortKeyNew;
    public boolean open;

    public SortOption() {
        this.sortKeyNew= "";
        this.open= true;
    }

    public final String getSortKeyNew() {
        return this.sortKeyNew;
    }

    public final boolean isOpen() {
        return this.open;
    }

    public final void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Accepts null, unlike the constructor's empty default.
     */
    public final void setSortKeyNew(String sortKeyNew) {
        this.sortKeyNew = sortKeyNew;
    }
}
