/*
 * Decides which orders to show, using three on/off maps keyed by order status, payment type and
 * order route. It also builds the fixed list of status tabs. checkFilter checks the payment and
 * route maps for current orders, and checkOldFilter also checks the status map for past orders.
 * Every map entry starts as true. The getters return the live maps and list, so a caller that
 * changes an entry changes what later checks return.
 */
package app.mqtt.order;

import com.norvilia.shop.data.response.OldOrderListResponse;
import com.norvilia.shop.data.response.OrderListResponse;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderFilter {
    public final ArrayList<OrderTabInfo> tabInfoList;
    /**
     * Covers only the six cancel and complete states, so checkOldFilter rejects any past order
     * whose state is not among them.
     */
    public final HashMap<String, Boolean> statusList;
    public final HashMap<String, Boolean> paymentList;
    public final HashMap<String, Boolean> routeList;

    public OrderFilter() {
        HashMap<String, Boolean> statuses = new HashMap<>();
        statuses.put("CANCEL", true);
        statuses.put("SELF_CANCEL", true);
        statuses.put("TAKEOUT_CANCEL", true);
        statuses.put("COMPLETE", true);
        statuses.put("TAKEOUT_COMPLETE", true);
        statuses.put("SELF_COMPLETE", true);
        this.statusList= statuses;
        HashMap<String, Boolean> payments = new HashMap<>();
        payments.put("CARD", true);
        payments.put("CASH", true);
        payments.put("VARIETY", true);
        payments.put("ADVANCE", true);
        this.paymentList=payments;
        HashMap<String, Boolean> routes = new HashMap<>();
        routes.put("BAEMIN", true);
        routes.put("YOGIYO", true);
        routes.put("ETC", true);
        routes.put("ADMIN", true);
        routes.put("SHOP", true);
        this.routeList=routes;
        ArrayList<OrderTabInfo> tabs = new ArrayList<>();
        // Mask 24 sets bits 8 and 16, so visibility and select take their defaults of 0 and false.
        // Title, count "0" and state code come from the arguments. Only this first tab is then
        // marked as selected.
        OrderTabInfo orderTabInfo = new OrderTabInfo("전체", "0", "ALL", 0, false, 24, null);
        orderTabInfo.setSelect(true);
        tabs.add(orderTabInfo);
        tabs.add(new OrderTabInfo("대기", "0", "WAIT", 0, false, 24, null));
        tabs.add(new OrderTabInfo("접수", "0", "RECEIVE", 0, false, 24, null));
        tabs.add(new OrderTabInfo("배차", "0", "CALL", 0, false, 24, null));
        tabs.add(new OrderTabInfo("픽업", "0", "PICKUP", 0, false, 24, null));
        tabs.add(new OrderTabInfo("포장", "0", "TAKEOUT", 0, false, 24, null));
        tabs.add(new OrderTabInfo("자체", "0", "SELF", 0, false, 24, null));
        tabs.add(new OrderTabInfo("완료", "0", "COMPLETE", 0, false, 24, null));
        tabs.add(new OrderTabInfo("취소", "0", "CANCEL", 0, false, 24, null));
        // Nine tabs in display order; the first one uses the code ALL.
        this.tabInfoList= tabs;
    }

    public final boolean checkFilter(OrderListResponse.Data data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A payment type that is not a key in the map gives null, which counts as off, so orders
        // with an unknown payment type are excluded.
        Boolean paymentOn = this.paymentList.get(data.getOrderFoodPaymentType());
        if(!(paymentOn != null ? paymentOn : false)) {
            return false;
        }
        Boolean routeOn = this.routeList.get(data.getOrderRoute());
        // A missing route defaults to on, unlike payment. For example, payment "CARD" with a route
        // not in the map passes, but payment "GIFT" with route "SHOP" fails.
        if(!(routeOn != null ? routeOn : true)) {
            return false;
        }
        return true;
    }

    public final boolean checkOldFilter(OldOrderListResponse.Order data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A status that is not a key is treated as off, so only states in the map that are
        // switched on pass. The payment and route checks then follow, as in checkFilter.
        Boolean statusOn = this.statusList.get(data.getOrderState());
        if(!(statusOn != null ? statusOn : false)) {
            return false;
        }
        Boolean paymentOn = this.paymentList.get(data.getOrderFoodPaymentType());
        if(!(paymentOn != null ? paymentOn : false)) {
            return false;
        }
        Boolean routeOn = this.routeList.get(data.getOrderRoute());
        if(!(routeOn != null ? routeOn : true)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the live map, so setting an entry to false filters out that payment type on the next
     * check.
     */
    public final HashMap<String, Boolean>getPaymentList() {
        return this.paymentList;
    }

    public final HashMap<String, Boolean>getRouteList() {
        return this.routeList;
    }

    public final HashMap<String, Boolean>getStatusList() {
        return this.statusList;
    }

    public final ArrayList<OrderTabInfo>getTabInfoList() {
        return this.tabInfoList;
    }

    /**
     * One status tab: its label, an order count kept as a String, the status code it selects, a
     * visibility value and a selected flag.
     */
    public static final class OrderTabInfo {
        public final String title;
        public String cnt;
        public String orderState;
        public int visibility;
        public boolean select;

        public OrderTabInfo() {
            // Mask 31 sets all five bits, so every argument takes its default: "", "", "", 0 and
            // false.
            this(null, null, null, 0, false, 31, null);
        }

        public OrderTabInfo(String title, String cnt, String orderState, int visibility, boolean select) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(cnt, "cnt");
            Intrinsics.checkNotNullParameter(orderState, "orderState");
            this.title=title;
            this.cnt=cnt;
            this.orderState=orderState;
            this.visibility= visibility;
            this.select= select;
        }

        // Bits of defaultMask mark the arguments that take their default value
        public OrderTabInfo(String title, String cnt, String orderState, int visibility, boolean select, int defaultMask, DefaultConstructorMarker defaultConstructorMarker) {
            // Each set bit replaces one argument with its default. Bit 1 is title, 2 is cnt, 4 is
            // orderState, 8 is visibility and 16 is select. For example, mask 24 keeps title, cnt
            // and orderState and sets visibility to 0 and select to false.
            this((defaultMask & 1) != 0 ? "" : title, (defaultMask & 2) != 0 ? "" : cnt, (defaultMask & 4) == 0 ? orderState : "", (defaultMask & 8) != 0 ? 0 : visibility, (defaultMask & 16) != 0 ? false : select);
        }

        public final String getCnt() {
            return this.cnt;
        }

        public final String getOrderState() {
            return this.orderState;
        }

        public final String getTitle() {
            return this.title;
        }

        public final int getVisibility() {
            return this.visibility;
        }

        public final boolean isSelect() {
            return this.select;
        }

        public final void setCnt(String cnt) {
            Intrinsics.checkNotNullParameter(cnt, "<set-?>");
            this.cnt = cnt;
        }

        public final void setOrderState(String orderState) {
            Intrinsics.checkNotNullParameter(orderState, "<set-?>");
            this.orderState = orderState;
        }

        public final void setSelect(boolean select) {
            this.select = select;
        }

        public final void setVisibility(int visibility) {
            this.visibility = visibility;
        }
    }
}
