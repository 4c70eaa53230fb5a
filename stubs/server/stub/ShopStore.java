// Stub shop server, part 2 of 2 (runs beside the app on the test class path; not part of the app):
// the in-memory state of the shop REST server that app.shop.api.ShopApi talks to, loaded from
// stubs/server/seed.json, and the work behind each endpoint (login and token, orders and their
// states, payments, today's income, statistics, customers, addresses, delivery charges, notices,
// notifications and approvals). Replies have the JSON shapes of com.norvilia.shop.data.response.*
// ({"meta":{result,code,message},"data":...}). ShopStubServer serves it over HTTP and MQTT.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiConsumer;

final class ShopStore {
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Set<String> RECEIVE_JOIN = Set.of("RECEIVE", "FAKE_CALL", "FAKE_CALL_RIDER", "FAKE_CALL_RESERVE", "HOLD");
    static final Set<String> COMPLETE = Set.of("COMPLETE", "SELF_COMPLETE", "TAKEOUT_COMPLETE");
    static final Set<String> CANCELLED = Set.of("CANCEL", "SELF_CANCEL", "TAKEOUT_CANCEL");
    /** Datetime column set when an order enters each state. */
    static final Map<String, String> STATE_TIME = Map.ofEntries(Map.entry("WAIT", "orderWaitDatetime"),
            Map.entry("RECEIVE", "orderReceiveDatetime"), Map.entry("CALL", "orderCallDatetime"),
            Map.entry("PICKUP", "orderPickupDatetime"), Map.entry("COMPLETE", "orderCompleteDatetime"),
            Map.entry("TAKEOUT_COMPLETE", "orderCompleteDatetime"), Map.entry("CANCEL", "orderCancelDatetime"),
            Map.entry("SELF_CANCEL", "orderCancelDatetime"), Map.entry("TAKEOUT_CANCEL", "orderCancelDatetime"),
            Map.entry("SELF", "orderSelfDatetime"), Map.entry("SELF_COMPLETE", "orderSelfCompleteDatetime"),
            Map.entry("TAKEOUT", "orderTakeoutDatetime"), Map.entry("RESERVE", "orderReserveDatetime"));
    /** States the shop may ask for (PUT orderState), each with the states it may come from. */
    static final Map<String, Set<String>> SHOP_MOVES = Map.of(
            "WAIT", union(Set.of("RESERVE", "CALL", "SELF"), RECEIVE_JOIN),
            "RECEIVE", union(Set.of("WAIT", "RESERVE", "CALL", "SELF"), RECEIVE_JOIN),
            "RESERVE", union(Set.of("WAIT", "RESERVE"), RECEIVE_JOIN),
            "SELF", union(Set.of("WAIT", "RESERVE"), RECEIVE_JOIN),
            "CANCEL", union(Set.of("WAIT", "RESERVE", "CALL"), RECEIVE_JOIN),
            "SELF_COMPLETE", Set.of("SELF", "WAIT"), "SELF_CANCEL", Set.of("SELF", "WAIT"),
            "TAKEOUT_COMPLETE", Set.of("TAKEOUT"), "TAKEOUT_CANCEL", Set.of("TAKEOUT"));
    /** What riders and the office may do (PUT /stub/order/{idx}/rider), each with the states it may come from. */
    static final Map<String, Set<String>> RIDER_MOVES = Map.of("CALL", RECEIVE_JOIN, "PICKUP", Set.of("CALL"),
            "COMPLETE", Set.of("PICKUP"), "RECEIVE", Set.of("CALL"));
    static final List<String> DESTINATION = List.of("AddressCode", "AddressType", "RoadAddress", "RoadAddressSub",
            "JibunAddress", "JibunAddressSub", "Lat", "Lng");
    /** Order columns the shop may edit with PUT /aos/order. */
    static final List<String> EDITABLE = List.of("orderDestinationAddressCode", "orderDestinationAddressType",
            "orderDestinationRoadAddress", "orderDestinationRoadAddressSub", "orderDestinationJibunAddress",
            "orderDestinationJibunAddressSub", "orderDestinationTelNo", "orderDestinationLat", "orderDestinationLng",
            "orderFoodCost", "orderShopSupportFund", "orderFoodPaymentType", "orderDeliveryMemo", "orderDeliveryTime",
            "orderCookAfterCallUseYn");
    static final List<String> INT_COLS = List.of("orderFoodCost", "originOrderFoodCost", "orderDeliveryCharge",
            "orderDeliveryExtraCharge", "orderVat", "orderShopSupportFund", "orderCompanySupportFund", "orderChargeAdjust",
            "orderDeliveryTime", "orderRiderPickupEstimateTime", "orderDestinationChangeDistance", "manageCostPerCost",
            "riderCallAmount");
    static final List<String> STR_COLS = List.of("orderIdx", "externalOrderIdx", "orderRoute", "orderState",
            "orderWorkType", "orderFoodPaymentType", "orderDestinationAddressCode", "orderDestinationAddressType",
            "orderDestinationRoadAddress", "orderDestinationRoadAddressSub", "orderDestinationJibunAddress",
            "orderDestinationJibunAddressSub", "orderDestinationTelNo", "orderDeliveryMemo", "orderCancelReason",
            "orderRegDatetime", "orderWaitDatetime", "orderReserveDatetime", "orderReceiveDatetime", "orderFakeCallDatetime",
            "orderFakeCallReserveDatetime", "orderFakeCallRiderDatetime", "orderCallDatetime", "orderPickupDatetime",
            "orderCompleteDatetime", "orderCancelDatetime", "orderSelfDatetime", "orderSelfCompleteDatetime",
            "orderTakeoutDatetime", "orderManageCompleteCookDatetime", "riderIdx", "riderName", "riderTelNo");
    static final List<String> PAYMENT_COLS = List.of("paymentGubun", "paymentType", "paymentTranType",
            "cardPaymentCompanyType", "cardPaymentTid", "cardCode", "cardName", "cardNumber", "paymentResultCode",
            "paymentApproveNumber", "paymentApproveDatetime", "paymentCancelDatetime", "riderIdx", "riderTelNo");

    /** A request the server refuses: answered as meta {result:false, code:"FAIL", message}. */
    static final class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    final JsonObject shop, company, authorities, clientVersion, charge, traffic, vatMonthly, notifications, mqttUser;
    final JsonArray cardCompanies, extras, regions, addresses, riders, notices, cashHistory, unpayHistory;
    final Map<String, JsonObject> customers = new LinkedHashMap<>(); // by phone number
    final Map<String, JsonObject> orders = new LinkedHashMap<>();    // by orderIdx
    final Set<String> tokens = new HashSet<>();
    final String userId;
    String password, brokerUrl = "";
    int balance, nextOrderIdx, nextPaymentSeq, nextCashSeq, historySeq, mqIdx;
    /** Where MQTT messages go (topic, JSON); set by ShopStubServer to its broker. */
    BiConsumer<String, JsonObject> publisher = (topic, msg) -> { };

    ShopStore(JsonObject seedJson) {
        JsonObject seed = resolve(seedJson.deepCopy(), LocalDateTime.now().withNano(0)).getAsJsonObject();
        userId = str(seed.getAsJsonObject("user"), "userId");
        password = str(seed.getAsJsonObject("user"), "userPassword");
        mqttUser = seed.getAsJsonObject("mqtt");
        clientVersion = seed.getAsJsonObject("clientVersion");
        company = seed.getAsJsonObject("company");
        shop = seed.getAsJsonObject("shop");
        balance = num(str(shop, "shopAccountBalance"));
        authorities = seed.getAsJsonObject("authorities");
        cardCompanies = seed.getAsJsonArray("cardPaymentCompany");
        charge = seed.getAsJsonObject("deliveryCharge");
        extras = seed.getAsJsonArray("companyExtra");
        traffic = seed.getAsJsonObject("deliveryCallTraffic");
        regions = seed.getAsJsonArray("regions");
        addresses = seed.getAsJsonArray("addresses");
        riders = seed.getAsJsonArray("riders");
        notices = seed.getAsJsonArray("notices");
        notifications = seed.getAsJsonObject("notifications");
        cashHistory = seed.getAsJsonArray("cashHistory");
        unpayHistory = seed.getAsJsonArray("unpayHistory");
        vatMonthly = seed.getAsJsonObject("vatMonthly");
        for (JsonElement c : seed.getAsJsonArray("customers")) customers.put(str(c.getAsJsonObject(), "customerTelNo"), c.getAsJsonObject());
        for (JsonElement c : cashHistory) nextCashSeq = Math.max(nextCashSeq, num(str(c.getAsJsonObject(), "cashSeq")));
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject in = e.getAsJsonObject(), o = newOrder();
            JsonArray pays = in.has("payments") ? in.remove("payments").getAsJsonArray() : new JsonArray();
            in.entrySet().forEach(en -> o.add(en.getKey(), en.getValue()));
            if (str(o, "orderWorkType").isEmpty()) o.addProperty("orderWorkType", "DELIVERY");
            JsonObject c = customers.get(str(o, "orderDestinationTelNo")); // a seeded order delivers to its customer's address
            if (c != null && !str(o, "orderWorkType").equals("TAKEOUT") && !in.has("orderDestinationRoadAddress"))
                for (String k : DESTINATION) set(o, "orderDestination" + k, str(c, "customer" + k));
            if (!in.has("originOrderFoodCost")) o.addProperty("originOrderFoodCost", integer(o, "orderFoodCost"));
            if (isDelivery(o) && !in.has("orderDeliveryCharge")) applyQuote(o);
            history(o, "INSERT", "order_state", "", str(o, "orderState"), str(o, "orderRegDatetime"), str(shop, "shopName"));
            pays.forEach(p -> o.getAsJsonArray("payments").add(newPayment(p.getAsJsonObject())));
            if (str(o, "orderIdx").startsWith("@reg-"))
                o.addProperty("orderIdx", orderIdx(str(o, "orderRegDatetime"), num(str(o, "orderIdx").substring(5))));
            orders.put(str(o, "orderIdx"), o);
            nextOrderIdx = Math.max(nextOrderIdx, num(str(o, "orderIdx").substring(7)));
        }
    }

    // ---------------------------------------------------------------- login and account

    JsonObject login(Map<String, String> b) {
        if (!userId.equals(b.get("userId")) || !password.equals(b.get("userPassword")))
            throw new Fail("아이디 또는 비밀번호가 일치하지 않습니다.");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JsonArray urls = new JsonArray();
        urls.add(brokerUrl);
        JsonObject d = myInfo();
        merge(d, obj("token", token, "authorities", authorities.deepCopy(), "clientVersion", clientVersion.deepCopy(),
                "companyTelNo", str(company, "companyTelNo"), "mqtt", obj("brokerUrls", urls, "user", str(mqttUser, "user"),
                        "password", str(mqttUser, "password"))));
        return ok("로그인 되었습니다.", d);
    }

    boolean validToken(String token) { return token != null && tokens.contains(token); }

    JsonObject logout(String token) {
        tokens.remove(token);
        return ok("로그아웃 되었습니다.", null);
    }

    JsonObject changePassword(Map<String, String> b) {
        String origin = b.get("originLoginPassword"), next = b.getOrDefault("newLoginPassword", "");
        if (origin == null && !"Y".equals(str(shop, "shopInitialPasswordYn"))) throw new Fail("현재 비밀번호를 입력해주세요.");
        if (origin != null && !origin.equals(password)) throw new Fail("현재 비밀번호가 일치하지 않습니다.");
        if (next.length() < 4) throw new Fail("비밀번호는 4자 이상 입력해주세요.");
        if (next.equals(password)) throw new Fail("현재 비밀번호와 다른 비밀번호를 입력해주세요.");
        password = next;
        shop.addProperty("shopInitialPasswordYn", "N");
        return ok("비밀번호가 변경되었습니다. 다시 로그인해주세요.", null);
    }

    JsonObject passwordCheck(Map<String, String> b) {
        if (!password.equals(b.get("userPassword"))) throw new Fail("비밀번호가 일치하지 않습니다.");
        return ok("비밀번호가 확인되었습니다.", null);
    }

    /** MyInfoResponse.MyInfo, with the live cash balance and unpaid cash. */
    JsonObject myInfo() {
        return merge(shop.deepCopy(), obj("shopAccountBalance", String.valueOf(balance), "unpayCash", String.valueOf(unpayCash()),
                "companyIdx", str(company, "companyIdx"), "companyName", str(company, "companyName")));
    }

    JsonObject shopInfo() {
        int receive = 0, call = 0, pickup = 0;
        for (JsonObject o : orders.values()) {
            String s = str(o, "orderState");
            if (s.equals("WAIT") || RECEIVE_JOIN.contains(s)) receive++;
            else if (s.equals("CALL")) call++;
            else if (s.equals("PICKUP")) pickup++;
        }
        return ok("", obj("shopInfo", myInfo(), "companyInfo", company.deepCopy(), "companyExtra", extras.deepCopy(),
                "deliveryCallTraffic", trafficData(), "companyOrder", obj("receiveCount", receive, "callCount", call,
                        "pickupCount", pickup, "progressCount", call + pickup)));
    }

    JsonObject trafficData() { return merge(traffic.deepCopy(), obj("companyIdx", str(company, "companyIdx"))); }

    /** Unpaid cash: what the unpaid-cash ledger raised less what it collected. */
    int unpayCash() {
        int sum = 0;
        for (JsonElement e : unpayHistory)
            sum += (str(e.getAsJsonObject(), "cashMoveType").endsWith("COLLECT") ? -1 : 1) * integer(e.getAsJsonObject(), "unpayCashTotalCost");
        return Math.max(sum, 0);
    }

    // ---------------------------------------------------------------- orders

    /** Today's orders and every order still under way, newest first. */
    JsonObject orderList() {
        String today = LocalDate.now().toString();
        JsonArray list = new JsonArray();
        for (JsonObject o : sortedOrders()) if (str(o, "orderRegDatetime").startsWith(today) || !isFinal(o)) list.add(view(o));
        return ok("", list);
    }

    JsonObject pastOrders(Map<String, String> q) {
        LocalDate[] range = range(q);
        JsonArray list = new JsonArray();
        for (JsonObject o : sortedOrders()) if (inRange(o, range)) list.add(view(o));
        return ok("", list);
    }

    JsonObject orderDetail(String idx) {
        JsonObject o = order(idx);
        return ok("", merge(view(o), obj("orderHistoryDetailList", reversed(o.getAsJsonArray("history").deepCopy()),
                "paymentHistoryList", reversed(o.getAsJsonArray("payments").deepCopy()))));
    }

    JsonObject registerOrder(Map<String, String> b) {
        String state = b.getOrDefault("orderState", "");
        if (!Set.of("SELF", "WAIT", "RECEIVE", "TAKEOUT").contains(state)) throw new Fail("주문 상태가 올바르지 않습니다.");
        if (!Set.of("CARD", "CASH", "ADVANCE", "VARIETY").contains(b.getOrDefault("orderFoodPaymentType", "")))
            throw new Fail("결제 방식을 선택해주세요.");
        if (b.getOrDefault("orderDestinationTelNo", "").isEmpty()) throw new Fail("연락처를 입력해주세요.");
        JsonObject o = newOrder();
        boolean takeout = "TAKEOUT".equals(b.get("orderWorkType")) || state.equals("TAKEOUT");
        o.addProperty("orderWorkType", takeout ? "TAKEOUT" : state.equals("SELF") ? "SELF" : "DELIVERY");
        for (String k : EDITABLE) if (b.containsKey(k)) set(o, k, b.get(k));
        for (String k : List.of("orderRoute", "externalOrderIdx")) if (b.containsKey(k)) set(o, k, b.get(k));
        if (str(o, "orderRoute").isEmpty()) o.addProperty("orderRoute", "SHOP");
        o.addProperty("originOrderFoodCost", integer(o, "orderFoodCost"));
        o.addProperty("orderRiderPickupEstimateTime", integer(o, "orderDeliveryTime"));
        if (!takeout) {
            if (str(o, "orderDestinationRoadAddress").isEmpty() && str(o, "orderDestinationJibunAddress").isEmpty()
                    || dbl(o, "orderDestinationLat") == 0) throw new Fail("배달지 주소를 입력해주세요.");
            applyQuote(o);
            if (state.equals("RECEIVE")) checkCash(o);
        }
        String now = now(), idx = orderIdx(now, ++nextOrderIdx);
        merge(o, obj("orderIdx", idx, "orderState", state, "orderRegDatetime", now, STATE_TIME.get(state), now));
        history(o, "INSERT", "order_state", "", state, now, str(shop, "shopName"));
        orders.put(idx, o);
        rememberCustomer(o);
        publishOrder(o, "INSERT");
        return ok("주문이 등록되었습니다.", obj("orderIdx", idx));
    }

    JsonObject changeOrderState(String idx, Map<String, String> b) {
        JsonObject o = order(idx);
        String to = b.getOrDefault("orderState", ""), from = str(o, "orderState");
        if (!SHOP_MOVES.containsKey(to)) throw new Fail("변경할 수 없는 주문 상태입니다.");
        if (isFinal(o)) throw new Fail("완료되거나 취소된 주문은 변경할 수 없습니다.");
        if (!SHOP_MOVES.get(to).contains(from)) throw new Fail("'" + from + "' 상태의 주문은 '" + to + "'(으)로 변경할 수 없습니다.");
        if (to.equals("RESERVE")) {
            String at = b.getOrDefault("orderReserveDatetime", "");
            try { LocalDateTime.parse(at, DT); } catch (DateTimeParseException e) { throw new Fail("예약 시간이 올바르지 않습니다."); }
            o.addProperty("orderReserveDatetime", at);
        }
        if (b.containsKey("orderDeliveryTime")) {
            set(o, "orderDeliveryTime", b.get("orderDeliveryTime"));
            o.addProperty("orderRiderPickupEstimateTime", integer(o, "orderDeliveryTime"));
        }
        if (b.containsKey("orderCookAfterCallUseYn")) o.addProperty("orderCookAfterCallUseYn", b.get("orderCookAfterCallUseYn"));
        if (to.equals("RECEIVE") && !from.equals("CALL") && isDelivery(o)) checkCash(o);
        if (CANCELLED.contains(to)) o.addProperty("orderCancelReason", b.getOrDefault("orderCancelReason", ""));
        if (from.equals("CALL")) clearRider(o);
        if (to.equals("SELF")) o.addProperty("orderWorkType", "SELF");
        moveState(o, to, str(shop, "shopName"));
        return ok("주문 상태가 변경되었습니다.", null);
    }

    JsonObject editOrder(Map<String, String> b) {
        JsonObject o = order(b.getOrDefault("orderIdx", ""));
        if (isFinal(o)) throw new Fail("완료되거나 취소된 주문은 수정할 수 없습니다.");
        if (b.containsKey("orderFoodCost") && num(b.get("orderFoodCost")) < paid(o))
            throw new Fail("결제된 금액보다 작은 주문 금액으로 변경할 수 없습니다.");
        JsonObject before = o.deepCopy();
        for (String k : EDITABLE) if (b.containsKey(k)) set(o, k, b.get(k));
        if (b.containsKey("orderDeliveryTime")) o.addProperty("orderRiderPickupEstimateTime", integer(o, "orderDeliveryTime"));
        if (isDelivery(o) && (b.containsKey("orderDestinationLat") || b.containsKey("orderDestinationAddressCode"))) applyQuote(o);
        String now = now();
        for (String k : EDITABLE)
            if (b.containsKey(k) && !before.get(k).equals(o.get(k)))
                history(o, "UPDATE", k, before.get(k).getAsString(), o.get(k).getAsString(), now, str(shop, "shopName"));
        if (b.containsKey("orderDestinationTelNo")) rememberCustomer(o);
        publishOrder(o, "UPDATE");
        return ok("주문이 수정되었습니다.", null);
    }

    /** Food ready (음식나옴) and its undo. */
    JsonObject ready(String idx, boolean ready) {
        JsonObject o = order(idx);
        String was = str(o, "orderManageCompleteCookDatetime"), now = now(), value = ready ? now : "";
        if (ready && !was.isEmpty()) throw new Fail("이미 음식나옴 처리된 주문입니다.");
        if (!ready && was.isEmpty()) throw new Fail("음식나옴 처리되지 않은 주문입니다.");
        if (isFinal(o)) throw new Fail("완료되거나 취소된 주문입니다.");
        history(o, "UPDATE", "orderManageCompleteCookDatetime", was, value, now, str(shop, "shopName"));
        o.addProperty("orderManageCompleteCookDatetime", value);
        publishOrder(o, "UPDATE");
        return ok(ready ? "음식나옴 처리되었습니다." : "음식나옴이 취소되었습니다.", null);
    }

    /** Today's completed orders: their count and food total. */
    JsonObject incomeToday() {
        String today = LocalDate.now().toString();
        int count = 0, sum = 0;
        for (JsonObject o : orders.values())
            if (COMPLETE.contains(str(o, "orderState")) && str(o, "orderRegDatetime").startsWith(today)) {
                count++;
                sum += integer(o, "orderFoodCost");
            }
        return ok("", obj("totalCallCount", count, "totalOrderFoodCost", sum));
    }

    // ---------------------------------------------------------------- payments

    JsonObject paymentInfo(String idx) {
        JsonObject o = order(idx);
        return ok("", obj("cardPaymentCompany", cardCompanies.deepCopy(), "orderFoodCost", integer(o, "orderFoodCost"),
                "paymentTotalCost", paid(o)));
    }

    JsonObject paymentHistory(String idx) { return ok("", reversed(order(idx).getAsJsonArray("payments").deepCopy())); }

    JsonObject pay(String idx, Map<String, String> b) {
        JsonObject o = order(idx);
        if (CANCELLED.contains(str(o, "orderState"))) throw new Fail("취소된 주문은 결제할 수 없습니다.");
        String type = b.getOrDefault("paymentType", "");
        if (!Set.of("CARD", "CASH", "ADVANCE").contains(type)) throw new Fail("결제 방식이 올바르지 않습니다.");
        int cost = num(b.getOrDefault("paymentCost", "")), unpaid = integer(o, "orderFoodCost") - paid(o);
        if (cost <= 0) throw new Fail("결제 금액을 입력해주세요.");
        if (cost > unpaid) throw new Fail("결제 금액이 미결제 금액(" + Math.max(unpaid, 0) + "원)보다 큽니다.");
        JsonObject in = new JsonObject();
        b.forEach(in::addProperty);
        in.addProperty("paymentCost", cost);
        if (!b.containsKey("paymentTranType")) in.addProperty("paymentTranType", type.equals("CARD") ? "CREDIT" : type);
        if (!b.containsKey("paymentApproveDatetime")) in.addProperty("paymentApproveDatetime", now());
        JsonObject p = newPayment(in);
        o.getAsJsonArray("payments").add(p);
        history(o, "UPDATE", "payment", "", type + " " + cost, now(), str(shop, "shopName"));
        publishOrder(o, "UPDATE");
        return ok("결제가 등록되었습니다.", p.deepCopy());
    }

    JsonObject cancelPayment(String idx, String seq, Map<String, String> b, String by) {
        JsonObject o = order(idx), p = null;
        for (JsonElement e : o.getAsJsonArray("payments")) if (str(e.getAsJsonObject(), "paymentSeq").equals(seq)) p = e.getAsJsonObject();
        if (p == null) throw new Fail("결제 정보가 없습니다.");
        if (str(p, "paymentState").equals("CANCEL")) throw new Fail("이미 취소된 결제입니다.");
        String tran = b.getOrDefault("paymentTranType", str(p, "paymentTranType") + "_CANCEL");
        if (!tran.toUpperCase().contains("CANCEL")) throw new Fail("취소 거래 구분이 올바르지 않습니다.");
        merge(p, obj("paymentTranType", tran, "paymentState", "CANCEL", "paymentCancelDatetime", b.getOrDefault("paymentCancelDatetime", now())));
        if (b.containsKey("paymentResultCode")) p.addProperty("paymentResultCode", b.get("paymentResultCode"));
        history(o, "UPDATE", "payment", str(p, "paymentType") + " " + integer(p, "paymentCost"), tran, now(), by);
        publishOrder(o, "UPDATE");
        return ok("결제가 취소되었습니다.", null);
    }

    // ---------------------------------------------------------------- customers, addresses, charges

    JsonObject customers(Map<String, String> q) {
        int per = Math.max(1, num(q.getOrDefault("perPage", "20"))), page = Math.max(1, num(q.getOrDefault("curPage", "1")));
        String key = q.getOrDefault("searchKey", ""), value = q.getOrDefault("searchValue", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : customers.values())
            if (value.isEmpty() || c.entrySet().stream().anyMatch(e -> (key.isEmpty() || key.equals(e.getKey()))
                    && e.getValue().isJsonPrimitive() && e.getValue().getAsString().contains(value))) hits.add(customerView(c));
        JsonArray list = new JsonArray();
        hits.stream().skip((long) (page - 1) * per).limit(per).forEach(list::add);
        JsonObject r = ok("", list);
        r.getAsJsonObject("meta").addProperty("totalCount", hits.size());
        return r;
    }

    JsonObject customerInfo(Map<String, String> q) {
        JsonObject c = customers.get(q.getOrDefault("telNo", "").replace("-", ""));
        if (c == null) throw new Fail("등록된 고객 정보가 없습니다.");
        return ok("", customerView(c));
    }

    /** A customer with the number of orders placed from their phone number. */
    JsonObject customerView(JsonObject c) {
        return merge(c.deepCopy(), obj("customerUseCount", orders.values().stream()
                .filter(o -> str(o, "orderDestinationTelNo").equals(str(c, "customerTelNo"))).count()));
    }

    JsonObject addressSearch(Map<String, String> q) {
        String query = q.getOrDefault("query", "").replace(" ", "");
        if (query.isEmpty()) throw new Fail("검색어를 입력해주세요.");
        JsonArray list = new JsonArray();
        for (JsonElement e : addresses)
            if (List.of("addressName", "roadAddressName", "buildingName", "placeName").stream()
                    .anyMatch(k -> str(e.getAsJsonObject(), k).replace(" ", "").contains(query))) list.add(e.deepCopy());
        return ok(list.isEmpty() ? "검색 결과가 없습니다." : "", list);
    }

    JsonObject coords2region(Map<String, String> q) {
        JsonObject r = nearestRegion(dbl(q.get("addressLat")), dbl(q.get("addressLng")));
        return ok("", obj("addressCode", str(r, "addressCode"), "addressType", str(r, "addressType")));
    }

    JsonObject deliveryCharge(Map<String, String> q) {
        JsonObject o = newOrder();
        for (String k : List.of("orderDestinationLat", "orderDestinationLng", "orderDestinationAddressCode",
                "orderDestinationAddressType", "orderFoodCost", "orderShopSupportFund")) if (q.containsKey(k)) set(o, k, q.get(k));
        if (dbl(o, "orderDestinationLat") == 0 || dbl(o, "orderDestinationLng") == 0) throw new Fail("배달지 좌표가 없습니다.");
        int delay = applyQuote(o);
        return ok("", obj("orderDeliveryCharge", str(o, "orderDeliveryCharge"), "orderVat", str(o, "orderVat"),
                "orderDeliveryChargeDetail", o.get("orderDeliveryChargeDetail"), "delayTime", delay,
                "shopTaxAgentProcessTargetType", str(charge, "shopTaxAgentProcessTargetType")));
    }

    /**
     * Prices a delivery from the shop to the order's coordinates: base charge up to baseDistanceKm,
     * stepCharge per started stepKm beyond it, plus the company's extra charges; VAT at vatRate. Writes
     * the charge columns on the order (the extra charges are inside orderDeliveryCharge, so
     * orderDeliveryExtraCharge holds none of them) and returns the delay (minutes) of the destination's dong.
     */
    int applyQuote(JsonObject o) {
        double km = distanceKm(dbl(str(shop, "shopAddressLat")), dbl(str(shop, "shopAddressLng")),
                dbl(o, "orderDestinationLat"), dbl(o, "orderDestinationLng"));
        double baseKm = charge.get("baseDistanceKm").getAsDouble(), stepKm = charge.get("stepKm").getAsDouble();
        int base = integer(charge, "baseCharge"), extra = 0;
        int distance = km <= baseKm ? 0 : (int) Math.ceil((km - baseKm) / stepKm) * integer(charge, "stepCharge");
        JsonArray detail = new JsonArray();
        detail.add(chargeItem("B", "기본요금", base, ""));
        if (distance > 0) detail.add(chargeItem("B", String.format("거리요금 (%.1fkm)", km), distance, ""));
        for (JsonElement e : extras) {
            JsonObject x = e.getAsJsonObject();
            int amount = Math.max(integer(x, "maxCharge") > 0 ? Math.min(integer(x, "extraCharge"), integer(x, "maxCharge"))
                    : integer(x, "extraCharge"), integer(x, "minCharge"));
            if (amount == 0) continue;
            extra += amount;
            detail.add(chargeItem("E", str(x, "extraTitle"), amount, str(x, "extraType")));
        }
        int total = base + distance + extra;
        merge(o, obj("orderDeliveryCharge", total, "orderDeliveryExtraCharge", 0, "orderDeliveryChargeDetail", detail,
                "orderVat", (int) Math.round(total * charge.get("vatRate").getAsDouble())));
        JsonObject region = regionOf(o);
        if (str(o, "orderDestinationAddressCode").isEmpty())
            merge(o, obj("orderDestinationAddressCode", str(region, "addressCode"), "orderDestinationAddressType", str(region, "addressType")));
        for (JsonElement e : traffic.getAsJsonArray("delayedDongriList")) {
            JsonObject dong = e.getAsJsonObject();
            if (str(dong, "eupmyeondong").equals(str(region, "eupmyeondong")) && str(dong, "sigungu").equals(str(region, "sigungu")))
                return integer(dong, "dongriCallDelayTime");
        }
        return 0;
    }

    static JsonObject chargeItem(String type, String name, int amount, String extraType) {
        return obj("deliveryType", type, "deliveryFieldName", name, "deliveryCharge", String.valueOf(amount),
                "deliveryExtraCharge", type.equals("E") ? String.valueOf(amount) : "0", "deliveryExtraChargeType", extraType);
    }

    JsonObject regionOf(JsonObject o) {
        for (JsonElement e : regions)
            if (str(e.getAsJsonObject(), "addressCode").equals(str(o, "orderDestinationAddressCode"))) return e.getAsJsonObject();
        return nearestRegion(dbl(o, "orderDestinationLat"), dbl(o, "orderDestinationLng"));
    }

    JsonObject nearestRegion(double lat, double lng) {
        if (lat == 0 || lng == 0) throw new Fail("좌표가 올바르지 않습니다.");
        JsonObject best = null;
        double bestKm = 20; // farther than this is outside the service area
        for (JsonElement e : regions) {
            JsonObject r = e.getAsJsonObject();
            double km = distanceKm(lat, lng, r.get("lat").getAsDouble(), r.get("lng").getAsDouble());
            if (km < bestKm) { bestKm = km; best = r; }
        }
        if (best == null) throw new Fail("서비스 지역이 아닙니다.");
        return best;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- notices and notifications

    JsonObject noticeList() {
        List<JsonObject> list = new ArrayList<>();
        notices.forEach(e -> list.add(e.getAsJsonObject().deepCopy()));
        list.sort(Comparator.comparing((JsonObject n) -> str(n, "noticeRegDatetime")).reversed());
        return ok("", array(list));
    }

    JsonObject notificationList() { return ok("", notifications.deepCopy()); }

    /** Approves or refuses a pending item of a notification list (key column, state column, pending value, allowed answers). */
    JsonObject approve(String list, String keyCol, String stateCol, String pending, Set<String> answers, Map<String, String> b) {
        String key = b.getOrDefault(keyCol, ""), answer = b.getOrDefault(stateCol, "");
        if (!answers.contains(answer)) throw new Fail("처리 구분이 올바르지 않습니다.");
        for (JsonElement e : notifications.getAsJsonArray(list)) {
            JsonObject item = e.getAsJsonObject();
            if (!str(item, keyCol).equals(key)) continue;
            if (!str(item, stateCol).equals(pending)) throw new Fail("이미 처리된 요청입니다.");
            boolean yes = answer.equals("Y") || answer.equals("APPROVE");
            if (yes && list.equals("cashRequestList")) { // the cash leaves the shop's balance
                int cost = num(str(item, "cashRequestTotalCost"));
                if (cost > balance) throw new Fail("캐시가 부족합니다.");
                cash("W", str(item, "cashMoveType"), "캐시 이동", cost, 0, str(item, "cashRequestTargetIdx"), str(item, "cashRequestTargetName"));
                item.addProperty("cashRequestApproveDatetime", now());
            }
            if (yes && list.equals("childShopModifyList")) // the shop becomes a child of the requesting shop
                merge(shop, obj("parentShopIdx", str(item.getAsJsonObject("requestColumnValues"), "parent_shop_idx"),
                        "parentShopName", str(item, "requestUserName")));
            if (list.equals("infoModifyList")) item.addProperty("requestApproveDatetime", now());
            if (item.has("requestApproverUserIdx")) item.addProperty("requestApproverUserIdx", str(shop, "shopIdx"));
            item.addProperty(stateCol, answer);
            return ok(yes ? "승인되었습니다." : "거절되었습니다.", null);
        }
        throw new Fail("요청 정보가 없습니다.");
    }

    // ---------------------------------------------------------------- statistics

    /** Per day of completed orders: counts and food totals by route, payment type and work type. */
    JsonObject salesStat(Map<String, String> q) {
        LocalDate[] range = range(q);
        Map<String, JsonObject> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject o : orders.values()) {
            if (!COMPLETE.contains(str(o, "orderState")) || !inRange(o, range)) continue;
            JsonObject d = days.computeIfAbsent(str(o, "orderRegDatetime").substring(0, 10), day -> obj("statDate", day));
            int cost = integer(o, "orderFoodCost");
            String payType = str(o, "orderFoodPaymentType").toLowerCase(), work = str(o, "orderWorkType");
            add(d, route(o), cost);
            if (Set.of("card", "cash", "advance").contains(payType)) add(d, payType, cost);
            add(d, work.equals("TAKEOUT") ? "takeout" : work.equals("SELF") ? "self" : "delivery", cost);
        }
        return ok("", array(days.values()));
    }

    /** Per day of delivered orders: counts and delivery-charge totals by route. */
    JsonObject deliveryStat(Map<String, String> q) {
        LocalDate[] range = range(q);
        Map<String, JsonObject> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject o : orders.values())
            if (str(o, "orderState").equals("COMPLETE") && inRange(o, range))
                add(days.computeIfAbsent(str(o, "orderRegDatetime").substring(0, 10), day -> obj("statDate", day)), route(o),
                        integer(o, "orderDeliveryCharge"));
        return ok("", array(days.values()));
    }

    JsonObject cashHistory(Map<String, String> q) {
        LocalDate[] range = range(q);
        String gubun = q.getOrDefault("cashGubun", "");
        JsonArray list = new JsonArray();
        int[] sums = new int[4]; // deposit count, amount, withdraw count, amount
        for (JsonElement e : cashHistory) {
            JsonObject c = e.getAsJsonObject();
            LocalDate day = LocalDate.parse(str(c, "cashRegDatetime").substring(0, 10));
            if (day.isBefore(range[0]) || day.isAfter(range[1])) continue;
            if (!gubun.isEmpty() && !gubun.equals("ALL") && !gubun.equals(str(c, "cashGubun"))) continue;
            list.add(c.deepCopy());
            int i = str(c, "cashGubun").equals("D") ? 0 : 2;
            sums[i]++;
            sums[i + 1] += integer(c, "cashTotalCost");
        }
        return ok("", obj("cashHistory", reversed(list), "depositInfo", obj("depositTotalCount", sums[0],
                "depositTotalAmount", sums[1], "withdrawTotalCount", sums[2], "withdrawTotalAmount", sums[3])));
    }

    JsonObject unpayHistory() { return ok("", reversed(unpayHistory.deepCopy())); }

    /** Monthly tax-invoice breakdown: delivery charges and support funds from that month's orders, fixed costs from the seed. */
    JsonObject vatHistory(Map<String, String> q) {
        YearMonth month;
        try {
            month = YearMonth.of(Integer.parseInt(q.getOrDefault("searchYear", "")), Integer.parseInt(q.getOrDefault("searchMonth", "")));
        } catch (RuntimeException e) {
            throw new Fail("조회 연월이 올바르지 않습니다.");
        }
        JsonArray list = new JsonArray();
        if (month.isAfter(YearMonth.now()) || month.isBefore(YearMonth.parse(str(shop, "shopStartDate").substring(0, 7))))
            return ok("", list);
        int charges = 0, vat = 0, fund = 0, calls = 0;
        for (JsonObject o : orders.values())
            if (str(o, "orderState").equals("COMPLETE") && str(o, "orderRegDatetime").startsWith(month.toString())) {
                charges += integer(o, "orderDeliveryCharge");
                vat += integer(o, "orderVat");
                fund += integer(o, "orderShopSupportFund");
                calls++;
            }
        JsonObject d = obj("orderDeliveryChargeSupplyCost", charges, "orderDeliveryChargeVatCost", vat,
                "shopSupportFundSupplyCost", fund, "shopSupportFundVatCost", fund / 10, "callAmountSupplyCost", 0,
                "callAmountVatCost", 0, "shareCallAmountSupplyCost", 0, "shareCallAmountVatCost", 0,
                "manageCostPerCallSupplyCost", 0, "manageCostPerCallVatCost", 0);
        for (Map.Entry<String, JsonElement> e : vatMonthly.entrySet()) {
            d.add(e.getKey(), e.getValue());
            if (e.getKey().endsWith("SupplyCost")) d.addProperty(e.getKey().replace("Supply", "Vat"), e.getValue().getAsInt() / 10);
        }
        int supply = 0, vatTotal = 0;
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            if (e.getKey().endsWith("SupplyCost")) supply += e.getValue().getAsInt();
            if (e.getKey().endsWith("VatCost")) vatTotal += e.getValue().getAsInt();
        }
        merge(d, obj("totalCashSupplyCost", supply, "totalCashVatCost", vatTotal, "issueVatDate", month.atEndOfMonth().toString()));
        d.entrySet().forEach(e -> e.setValue(new JsonPrimitive(e.getValue().getAsString()))); // the reply's costs are strings
        if (calls > 0 || !month.equals(YearMonth.now())) list.add(d);
        return ok("", list);
    }

    static void add(JsonObject d, String name, int sum) {
        d.addProperty(name + "Count", integer(d, name + "Count") + 1);
        d.addProperty(name + "Sum", integer(d, name + "Sum") + sum);
    }

    static String route(JsonObject o) {
        String r = str(o, "orderRoute");
        return Set.of("ADMIN", "BAEMIN", "YOGIYO").contains(r) ? r.toLowerCase() : "shop";
    }

    // ---------------------------------------------------------------- stub controls (the rider and the office side)

    /**
     * What riders and the office do on the real server: CALL (a rider takes it), PICKUP, COMPLETE
     * (the rider collects what is unpaid, the charge leaves the shop's cash), RECEIVE (the rider
     * gives it back); cancelPaymentSeq cancels a payment (a rider's refund).
     */
    JsonObject riderAction(String idx, Map<String, String> b) {
        JsonObject o = order(idx);
        if (b.containsKey("cancelPaymentSeq")) return cancelPayment(idx, b.get("cancelPaymentSeq"), Map.of(), str(o, "riderName"));
        String to = b.getOrDefault("orderState", ""), from = str(o, "orderState");
        if (!RIDER_MOVES.getOrDefault(to, Set.of()).contains(from)) throw new Fail(from + " -> " + to + " 변경은 할 수 없습니다.");
        if (to.equals("CALL")) {
            JsonObject rider = riders.get(0).getAsJsonObject();
            for (JsonElement r : riders) if (str(r.getAsJsonObject(), "riderIdx").equals(b.get("riderIdx"))) rider = r.getAsJsonObject();
            merge(o, obj("riderIdx", str(rider, "riderIdx"), "riderName", str(rider, "riderName"), "riderTelNo",
                    str(rider, "riderTelNo"), "riderCallAmount", integer(o, "orderDeliveryCharge")));
        }
        String by = str(o, "riderName").isEmpty() ? "관리자" : str(o, "riderName");
        if (to.equals("RECEIVE")) clearRider(o);
        if (to.equals("COMPLETE")) {
            int unpaid = integer(o, "orderFoodCost") - paid(o), cost = integer(o, "orderDeliveryCharge"), vat = integer(o, "orderVat");
            if (unpaid > 0) {
                boolean card = str(o, "orderFoodPaymentType").equals("CARD");
                JsonObject van = cardCompanies.get(0).getAsJsonObject(), in = obj("paymentGubun", "R", "paymentType",
                        card ? "CARD" : "CASH", "paymentTranType", card ? "CREDIT" : "CASH", "paymentCost", unpaid,
                        "paymentApproveDatetime", now(), "riderIdx", str(o, "riderIdx"), "riderTelNo", str(o, "riderTelNo"));
                if (card) merge(in, obj("cardPaymentCompanyType", str(van, "cardPaymentCompanyType"), "cardPaymentTid",
                        str(van, "cardPaymentTid"), "cardName", "예제카드", "cardNumber", "5310-****-****-" + (1000 + nextPaymentSeq),
                        "paymentResultCode", "0000", "paymentApproveNumber", String.valueOf(30000000 + nextPaymentSeq)));
                o.getAsJsonArray("payments").add(newPayment(in));
            }
            if (cost + vat > 0)
                cash("W", "DELIVERY_CHARGE", "배달료 (" + idx + ")", cost, vat, str(company, "companyIdx"), str(company, "companyName"));
        }
        moveState(o, to, by);
        return ok("주문 상태가 변경되었습니다.", view(o));
    }

    /** A notice written, changed or removed by the office: {noticeSeq?, noticeTitle, noticeContent, delete?}. */
    JsonObject officeNotice(Map<String, String> b) {
        String seq = b.getOrDefault("noticeSeq", ""), now = now(), action;
        JsonObject n = null;
        int max = 0;
        for (JsonElement e : notices) {
            if (str(e.getAsJsonObject(), "noticeSeq").equals(seq)) n = e.getAsJsonObject();
            max = Math.max(max, num(str(e.getAsJsonObject(), "noticeSeq")));
        }
        if ("Y".equals(b.get("delete"))) {
            if (n == null) throw new Fail("공지 정보가 없습니다.");
            notices.remove(n);
            action = "DELETE";
        } else {
            action = n == null ? "INSERT" : "UPDATE";
            if (n == null) notices.add(n = obj("noticeSeq", String.valueOf(max + 1), "companyName", str(company, "companyName"),
                    "noticeWriterName", b.getOrDefault("noticeWriterName", "관리자"), "noticeRegDatetime", now,
                    "noticeStartDate", now.substring(0, 10), "noticeTitle", "", "noticeContent", ""));
            for (String k : List.of("noticeTitle", "noticeContent")) if (b.containsKey(k)) n.addProperty(k, b.get(k));
            n.addProperty("noticeUptDatetime", now);
        }
        publisher.accept("Newtrack20/Shop/" + str(company, "companyIdx"), message(obj("noticeAction", action,
                "noticeSeq", str(n, "noticeSeq"), "noticeTitle", str(n, "noticeTitle")), action));
        return ok("공지가 반영되었습니다.", n.deepCopy());
    }

    // ---------------------------------------------------------------- helpers

    JsonObject order(String idx) {
        JsonObject o = orders.get(idx);
        if (o == null) throw new Fail("주문 정보가 없습니다.");
        return o;
    }

    void moveState(JsonObject o, String to, String by) {
        String from = str(o, "orderState"), now = now();
        o.addProperty("orderState", to);
        if (!to.equals("RESERVE")) o.addProperty(STATE_TIME.get(to), now);
        history(o, "UPDATE", "order_state", from, to, now, by);
        publishOrder(o, "CHANGE");
    }

    void checkCash(JsonObject o) {
        if (balance < integer(o, "orderDeliveryCharge") + integer(o, "orderVat")) throw new Fail("캐시가 부족합니다. 캐시를 충전해주세요.");
    }

    void clearRider(JsonObject o) {
        merge(o, obj("riderIdx", "", "riderName", "", "riderTelNo", "", "orderCallDatetime", "", "riderCallAmount", 0));
    }

    /** Keeps the customer list as orders come in: a new phone number adds a customer, a delivery updates the address. */
    void rememberCustomer(JsonObject o) {
        JsonObject c = customers.computeIfAbsent(str(o, "orderDestinationTelNo"),
                t -> obj("customerIdx", "CU" + (customers.size() + 1), "customerName", "", "customerTelNo", t));
        if (str(o, "orderWorkType").equals("TAKEOUT")) return;
        for (String k : DESTINATION) c.addProperty("customer" + k, str(o, "orderDestination" + k));
        c.addProperty("customerMemo", str(o, "orderDeliveryMemo"));
    }

    /** Moves cash in ("D", deposit) or out ("W", withdrawal: the codes CashStatsAdapter reads) of the shop's balance and writes the ledger line. */
    void cash(String gubun, String moveType, String moveName, int supply, int vat, String targetIdx, String targetName) {
        balance += (gubun.equals("D") ? 1 : -1) * (supply + vat);
        cashHistory.add(obj("cashSeq", String.valueOf(++nextCashSeq), "cashGubun", gubun, "cashMoveType", moveType,
                "cashMoveTypeName", moveName, "cashCancelType", "", "cashSupplyCost", supply, "cashVatCost", vat,
                "cashTotalCost", supply + vat, "cashUserBalanceCost", balance, "mainIdx", str(shop, "shopIdx"),
                "mainName", str(shop, "shopName"), "targetIdx", targetIdx, "targetName", targetName, "cashRegDatetime", now()));
    }

    JsonObject newOrder() {
        JsonObject o = obj("orderDestinationLat", 0.0, "orderDestinationLng", 0.0, "orderCookAfterCallUseYn", "N",
                "orderDeliveryChargeAutoYn", "Y", "orderAssignCallYn", "N", "orderManageShopCashToPointUseYn", "N");
        STR_COLS.forEach(k -> o.addProperty(k, ""));
        INT_COLS.forEach(k -> o.addProperty(k, 0));
        for (String k : List.of("orderMenu", "orderDeliveryChargeDetail", "chargeItemList", "payments", "history")) o.add(k, new JsonArray());
        return o;
    }

    JsonObject newPayment(JsonObject in) {
        JsonObject p = new JsonObject();
        PAYMENT_COLS.forEach(k -> p.addProperty(k, str(in, k)));
        boolean rider = !str(in, "riderIdx").isEmpty();
        return merge(p, obj("paymentSeq", ++nextPaymentSeq, "paymentCost", integer(in, "paymentCost"),
                "paymentState", str(p, "paymentTranType").toUpperCase().contains("CANCEL") ? "CANCEL" : "APPROVE",
                "lastModifier", rider ? str(in, "riderIdx") : str(shop, "shopIdx"), "lastModifierName", rider ? "기사" : str(shop, "shopName")));
    }

    void history(JsonObject o, String action, String column, String before, String after, String at, String by) {
        o.getAsJsonArray("history").add(obj("actionType", action, "clientVersionType", "A", "columnName", column,
                "columnBeforeValue", before, "columnAfterValue", after, "orderInfoRegDatetime", at, "userInfoRegDatetime", at,
                "lastDeviceIp", "127.0.0.1", "lastDeviceModel", "", "lastModifier", str(shop, "shopIdx"), "lastModifierName", by,
                "orderInfoGroupSeq", String.valueOf(++historySeq), "tableName", "order_info"));
    }

    /** The order as the list, past-list, detail and MQTT replies show it, with the payment sums worked out. */
    JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonArray pays = (JsonArray) v.remove("payments");
        v.remove("history");
        int paid = paid(o);
        merge(v, obj("paidUpOrderFoodCost", paid, "unpaidOrderFoodCost", Math.max(integer(o, "orderFoodCost") - paid, 0),
                "paymentCost", paid, "paymentTotalCount", pays.size(), "paymentType", str(o, "orderFoodPaymentType"),
                "paymentLastSeq", pays.isEmpty() ? 0 : integer(pays.get(pays.size() - 1).getAsJsonObject(), "paymentSeq"),
                "paymentApproveNumber", "", "cardPaymentCompanyType", "", "shopAddressLat", str(shop, "shopAddressLat"),
                "shopAddressLng", str(shop, "shopAddressLng")));
        for (JsonElement e : pays) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "paymentState").equals("CANCEL")) continue;
            v.addProperty("paymentType", str(p, "paymentType"));
            if (str(p, "paymentType").equals("CARD")) merge(v, obj("paymentApproveNumber", str(p, "paymentApproveNumber"),
                    "cardPaymentCompanyType", str(p, "cardPaymentCompanyType")));
        }
        return v;
    }

    /** Sends the order, as MqttOrder reads it, to the shop's topic. */
    void publishOrder(JsonObject o, String action) {
        JsonObject d = merge(view(o), obj("orderAction", action, "shopAddressLat", dbl(str(shop, "shopAddressLat")),
                "shopAddressLng", dbl(str(shop, "shopAddressLng"))));
        for (String k : List.of("shopIdx", "shopName", "shopAddress", "shopAddressSub", "shopDepartureName", "shopTelNo"))
            d.addProperty(k, str(shop, k));
        for (String k : List.of("companyIdx", "companyName", "companyTelNo")) d.addProperty(k, str(company, k));
        publisher.accept("Newtrack20/User/" + str(shop, "shopIdx"), message(d, action));
    }

    JsonObject message(JsonObject data, String action) {
        return obj("data", data, "meta", obj("action", action, "message", "", "mqIdx", String.valueOf(++mqIdx), "result", true));
    }

    static int paid(JsonObject o) {
        int sum = 0;
        for (JsonElement e : o.getAsJsonArray("payments"))
            if (!str(e.getAsJsonObject(), "paymentState").equals("CANCEL")) sum += integer(e.getAsJsonObject(), "paymentCost");
        return sum;
    }

    static boolean isFinal(JsonObject o) { return COMPLETE.contains(str(o, "orderState")) || CANCELLED.contains(str(o, "orderState")); }

    static boolean isDelivery(JsonObject o) { return str(o, "orderWorkType").equals("DELIVERY"); }

    List<JsonObject> sortedOrders() {
        List<JsonObject> list = new ArrayList<>(orders.values());
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "orderRegDatetime")).reversed());
        return list;
    }

    static LocalDate[] range(Map<String, String> q) {
        try {
            LocalDate start = LocalDate.parse(q.getOrDefault("searchStartDate", "")), end = LocalDate.parse(q.getOrDefault("searchEndDate", ""));
            if (start.isAfter(end)) throw new Fail("조회시작일자가 조회종료일자 보다 큽니다.");
            return new LocalDate[] { start, end };
        } catch (DateTimeParseException e) {
            throw new Fail("조회 기간이 올바르지 않습니다.");
        }
    }

    static boolean inRange(JsonObject o, LocalDate[] range) {
        LocalDate day = LocalDate.parse(str(o, "orderRegDatetime").substring(0, 10));
        return !day.isBefore(range[0]) && !day.isAfter(range[1]);
    }

    /** Sets an order column from a request string, as a number where the column is one. */
    static void set(JsonObject o, String k, String value) {
        String v = value == null ? "" : value;
        if (INT_COLS.contains(k)) o.addProperty(k, num(v));
        else if (k.equals("orderDestinationLat") || k.equals("orderDestinationLng")) o.addProperty(k, dbl(v));
        else o.addProperty(k, k.equals("orderDestinationTelNo") ? v.replace("-", "") : v);
    }

    static int num(String s) {
        if (s == null || s.isBlank()) return 0;
        try {
            return Integer.parseInt(s.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            throw new Fail("숫자가 올바르지 않습니다: " + s);
        }
    }

    static double dbl(String s) {
        if (s == null || s.isBlank()) return 0;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail("좌표가 올바르지 않습니다: " + s);
        }
    }

    static double dbl(JsonObject o, String k) { return dbl(str(o, k)); }

    static int integer(JsonObject o, String k) { return num(str(o, k)); }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A JSON object from key, value pairs (String, Number, Boolean or JsonElement values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement j) o.add(k, j);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean z) o.addProperty(k, z);
            else o.addProperty(k, String.valueOf(v));
        }
        return o;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    static JsonArray reversed(JsonArray a) {
        JsonArray r = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) r.add(a.get(i));
        return r;
    }

    static JsonArray array(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String now() { return LocalDateTime.now().format(DT); }

    /** An order id: 'O', the registration date as yyMMdd, then a 3-digit sequence ("O261216001"). */
    static String orderIdx(String regDatetime, int seq) {
        return "O" + LocalDateTime.parse(regDatetime, DT).format(DateTimeFormatter.ofPattern("yyMMdd")) + String.format("%03d", seq);
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject r = meta(true, "SUCCESS", message);
        if (data != null) r.add("data", data);
        return r;
    }

    static JsonObject meta(boolean result, String code, String message) {
        return obj("meta", obj("result", result, "code", code, "message", message));
    }

    /**
     * Replaces "@now-N" (N minutes before start) and "@today-N" (N days before) throughout the seed. A seeded
     * order's "@reg-NNN" becomes its id once its registration time is known (see orderIdx).
     */
    static JsonElement resolve(JsonElement e, LocalDateTime start) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(en -> en.setValue(resolve(en.getValue(), start)));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i), start));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("@now-")) return new JsonPrimitive(start.minusMinutes(Long.parseLong(s.substring(5))).format(DT));
            if (s.startsWith("@today-")) return new JsonPrimitive(start.toLocalDate().minusDays(Long.parseLong(s.substring(7))).toString());
        }
        return e;
    }

    static <T> Set<T> union(Set<T> a, Set<T> b) {
        Set<T> s = new HashSet<>(a);
        s.addAll(b);
        return Set.copyOf(s);
    }
}
