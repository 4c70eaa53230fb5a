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
    static final Map<String, String> STATE_TIME = Map.ofEntries(
            Map.entry("WAIT", "orderWaitDatetime"), Map.entry("RECEIVE", "orderReceiveDatetime"),
            Map.entry("CALL", "orderCallDatetime"), Map.entry("PICKUP", "orderPickupDatetime"),
            Map.entry("COMPLETE", "orderCompleteDatetime"), Map.entry("TAKEOUT_COMPLETE", "orderCompleteDatetime"),
            Map.entry("CANCEL", "orderCancelDatetime"), Map.entry("SELF_CANCEL", "orderCancelDatetime"),
            Map.entry("TAKEOUT_CANCEL", "orderCancelDatetime"), Map.entry("SELF", "orderSelfDatetime"),
            Map.entry("SELF_COMPLETE", "orderSelfCompleteDatetime"), Map.entry("TAKEOUT", "orderTakeoutDatetime"),
            Map.entry("RESERVE", "orderReserveDatetime"));
    /** States the shop may ask for (PUT orderState), each with the states it may come from. */
    static final Map<String, Set<String>> SHOP_MOVES = Map.of(
            "WAIT", union(Set.of("RESERVE", "CALL", "SELF"), RECEIVE_JOIN),
            "RECEIVE", union(Set.of("WAIT", "RESERVE", "CALL"), RECEIVE_JOIN),
            "RESERVE", union(Set.of("WAIT", "RESERVE"), RECEIVE_JOIN),
            "SELF", union(Set.of("WAIT", "RESERVE"), RECEIVE_JOIN),
            "CANCEL", union(Set.of("WAIT", "RESERVE", "CALL"), RECEIVE_JOIN),
            "SELF_COMPLETE", Set.of("SELF"), "SELF_CANCEL", Set.of("SELF"),
            "TAKEOUT_COMPLETE", Set.of("TAKEOUT"), "TAKEOUT_CANCEL", Set.of("TAKEOUT"));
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
    String password;
    int balance, nextOrderIdx, nextPaymentSeq, nextCashSeq, historySeq, mqIdx;
    String brokerUrl = "";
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
            if (!in.has("originOrderFoodCost")) o.addProperty("originOrderFoodCost", integer(o, "orderFoodCost"));
            if (str(o, "orderWorkType").isEmpty()) o.addProperty("orderWorkType", "DELIVERY");
            if (isDelivery(o) && !in.has("orderDeliveryCharge")) applyQuote(o);
            String by = str(shop, "shopName");
            history(o, "INSERT", "order_state", "", str(o, "orderState"), str(o, "orderRegDatetime"), by);
            for (JsonElement p : pays) {
                JsonObject pay = newPayment(p.getAsJsonObject());
                o.getAsJsonArray("payments").add(pay);
            }
            orders.put(str(o, "orderIdx"), o);
            nextOrderIdx = Math.max(nextOrderIdx, num(str(o, "orderIdx")));
        }
    }

    // ---------------------------------------------------------------- login and account

    JsonObject login(Map<String, String> b) {
        if (!userId.equals(b.get("userId")) || !password.equals(b.get("userPassword")))
            throw new Fail("아이디 또는 비밀번호가 일치하지 않습니다.");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JsonObject d = myInfo();
        d.addProperty("token", token);
        d.add("authorities", authorities.deepCopy());
        d.add("clientVersion", clientVersion.deepCopy());
        d.addProperty("companyTelNo", str(company, "companyTelNo"));
        JsonObject mqtt = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add(brokerUrl);
        mqtt.add("brokerUrls", urls);
        mqtt.addProperty("user", str(mqttUser, "user"));
        mqtt.addProperty("password", str(mqttUser, "password"));
        d.add("mqtt", mqtt);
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
        JsonObject d = shop.deepCopy();
        d.addProperty("shopAccountBalance", String.valueOf(balance));
        d.addProperty("unpayCash", String.valueOf(unpayCash()));
        d.addProperty("companyIdx", str(company, "companyIdx"));
        d.addProperty("companyName", str(company, "companyName"));
        return d;
    }

    JsonObject shopInfo() {
        JsonObject d = new JsonObject();
        d.add("shopInfo", myInfo());
        d.add("companyInfo", company.deepCopy());
        int receive = 0, call = 0, pickup = 0;
        for (JsonObject o : orders.values()) {
            String s = str(o, "orderState");
            if (s.equals("WAIT") || RECEIVE_JOIN.contains(s)) receive++;
            else if (s.equals("CALL")) call++;
            else if (s.equals("PICKUP")) pickup++;
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("receiveCount", receive);
        stats.addProperty("callCount", call);
        stats.addProperty("pickupCount", pickup);
        stats.addProperty("progressCount", call + pickup);
        d.add("companyOrder", stats);
        d.add("companyExtra", extras.deepCopy());
        d.add("deliveryCallTraffic", trafficData());
        return ok("", d);
    }

    JsonObject trafficData() {
        JsonObject t = traffic.deepCopy();
        t.addProperty("companyIdx", str(company, "companyIdx"));
        return t;
    }

    int unpayCash() {
        int sum = 0;
        for (JsonElement e : unpayHistory) {
            JsonObject u = e.getAsJsonObject();
            sum += (str(u, "cashMoveType").endsWith("COLLECT") ? -1 : 1) * integer(u, "unpayCashTotalCost");
        }
        return Math.max(sum, 0);
    }

    // ---------------------------------------------------------------- orders

    JsonObject orderList() {
        String today = LocalDate.now().toString();
        JsonArray list = new JsonArray();
        for (JsonObject o : sortedOrders())
            if (str(o, "orderRegDatetime").startsWith(today) || !isFinal(o)) list.add(view(o));
        return ok("", list);
    }

    JsonObject pastOrders(Map<String, String> q) {
        LocalDate[] range = range(q);
        JsonArray list = new JsonArray();
        for (JsonObject o : sortedOrders()) if (inRange(o, range)) list.add(view(o));
        return ok("", list);
    }

    JsonObject orderDetail(String idx) {
        JsonObject o = order(idx), d = view(o);
        JsonArray hist = new JsonArray(), pays = new JsonArray();
        o.getAsJsonArray("history").forEach(h -> hist.add(h.deepCopy()));
        o.getAsJsonArray("payments").forEach(p -> pays.add(p.deepCopy()));
        d.add("orderHistoryDetailList", reversed(hist));
        d.add("paymentHistoryList", reversed(pays));
        return ok("", d);
    }

    JsonObject registerOrder(Map<String, String> b) {
        String state = b.getOrDefault("orderState", "");
        if (!Set.of("SELF", "WAIT", "RECEIVE", "TAKEOUT").contains(state)) throw new Fail("주문 상태가 올바르지 않습니다.");
        String pay = b.getOrDefault("orderFoodPaymentType", "");
        if (!Set.of("CARD", "CASH", "ADVANCE", "VARIETY").contains(pay)) throw new Fail("결제 방식을 선택해주세요.");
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
                    || !o.has("orderDestinationLat") || dbl(o, "orderDestinationLat") == 0) throw new Fail("배달지 주소를 입력해주세요.");
            applyQuote(o);
            if (state.equals("RECEIVE")) checkCash(o);
        }
        String idx = String.valueOf(++nextOrderIdx), now = now();
        o.addProperty("orderIdx", idx);
        o.addProperty("orderState", state);
        o.addProperty("orderRegDatetime", now);
        o.addProperty(STATE_TIME.get(state), now);
        history(o, "INSERT", "order_state", "", state, now, str(shop, "shopName"));
        orders.put(idx, o);
        rememberCustomer(o);
        publishOrder(o, "INSERT");
        JsonObject d = new JsonObject();
        d.addProperty("orderIdx", idx);
        return ok("주문이 등록되었습니다.", d);
    }

    JsonObject changeOrderState(String idx, Map<String, String> b) {
        JsonObject o = order(idx);
        String to = b.getOrDefault("orderState", ""), from = str(o, "orderState");
        Set<String> allowed = SHOP_MOVES.get(to);
        if (allowed == null) throw new Fail("변경할 수 없는 주문 상태입니다.");
        if (isFinal(o)) throw new Fail("완료되거나 취소된 주문은 변경할 수 없습니다.");
        if (!allowed.contains(from)) throw new Fail("'" + from + "' 상태의 주문은 '" + to + "'(으)로 변경할 수 없습니다.");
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

    JsonObject ready(String idx, boolean ready) {
        JsonObject o = order(idx);
        boolean done = !str(o, "orderManageCompleteCookDatetime").isEmpty();
        if (ready && done) throw new Fail("이미 음식나옴 처리된 주문입니다.");
        if (!ready && !done) throw new Fail("음식나옴 처리되지 않은 주문입니다.");
        if (isFinal(o)) throw new Fail("완료되거나 취소된 주문입니다.");
        String now = now(), value = ready ? now : "";
        history(o, "UPDATE", "orderManageCompleteCookDatetime", str(o, "orderManageCompleteCookDatetime"), value, now, str(shop, "shopName"));
        o.addProperty("orderManageCompleteCookDatetime", value);
        publishOrder(o, "UPDATE");
        return ok(ready ? "음식나옴 처리되었습니다." : "음식나옴이 취소되었습니다.", null);
    }

    JsonObject incomeToday() {
        String today = LocalDate.now().toString();
        int count = 0, sum = 0;
        for (JsonObject o : orders.values())
            if (COMPLETE.contains(str(o, "orderState")) && str(o, "orderRegDatetime").startsWith(today)) {
                count++;
                sum += integer(o, "orderFoodCost");
            }
        JsonObject d = new JsonObject();
        d.addProperty("totalCallCount", count);
        d.addProperty("totalOrderFoodCost", sum);
        return ok("", d);
    }

    // ---------------------------------------------------------------- payments

    JsonObject paymentInfo(String idx) {
        JsonObject o = order(idx), d = new JsonObject();
        d.add("cardPaymentCompany", cardCompanies.deepCopy());
        d.addProperty("orderFoodCost", integer(o, "orderFoodCost"));
        d.addProperty("paymentTotalCost", paid(o));
        return ok("", d);
    }

    JsonObject paymentHistory(String idx) {
        JsonArray list = new JsonArray();
        order(idx).getAsJsonArray("payments").forEach(p -> list.add(p.deepCopy()));
        return ok("", reversed(list));
    }

    JsonObject pay(String idx, Map<String, String> b) {
        JsonObject o = order(idx);
        if (CANCELLED.contains(str(o, "orderState"))) throw new Fail("취소된 주문은 결제할 수 없습니다.");
        String type = b.getOrDefault("paymentType", "");
        if (!Set.of("CARD", "CASH", "ADVANCE").contains(type)) throw new Fail("결제 방식이 올바르지 않습니다.");
        int cost = num(b.getOrDefault("paymentCost", ""));
        int unpaid = integer(o, "orderFoodCost") - paid(o);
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
        for (JsonElement e : o.getAsJsonArray("payments"))
            if (str(e.getAsJsonObject(), "paymentSeq").equals(seq)) p = e.getAsJsonObject();
        if (p == null) throw new Fail("결제 정보가 없습니다.");
        if (str(p, "paymentTranType").toUpperCase().contains("CANCEL")) throw new Fail("이미 취소된 결제입니다.");
        String tran = b.getOrDefault("paymentTranType", str(p, "paymentTranType") + "_CANCEL");
        if (!tran.toUpperCase().contains("CANCEL")) throw new Fail("취소 거래 구분이 올바르지 않습니다.");
        p.addProperty("paymentTranType", tran);
        p.addProperty("paymentState", "CANCEL");
        p.addProperty("paymentCancelDatetime", b.getOrDefault("paymentCancelDatetime", now()));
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
        for (JsonObject c : customers.values()) {
            boolean match = value.isEmpty();
            for (Map.Entry<String, JsonElement> e : c.entrySet())
                if (!match && (key.isEmpty() || key.equals(e.getKey())) && e.getValue().isJsonPrimitive()
                        && e.getValue().getAsString().contains(value)) match = true;
            if (match) hits.add(customerView(c));
        }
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

    JsonObject customerView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("customerUseCount", orders.values().stream()
                .filter(o -> str(o, "orderDestinationTelNo").equals(str(c, "customerTelNo"))).count());
        return v;
    }

    JsonObject addressSearch(Map<String, String> q) {
        String query = q.getOrDefault("query", "").trim();
        if (query.isEmpty()) throw new Fail("검색어를 입력해주세요.");
        JsonArray list = new JsonArray();
        for (JsonElement e : addresses) {
            JsonObject a = e.getAsJsonObject();
            for (String k : List.of("addressName", "roadAddressName", "buildingName", "placeName"))
                if (str(a, k).replace(" ", "").contains(query.replace(" ", ""))) { list.add(a.deepCopy()); break; }
        }
        return ok(list.isEmpty() ? "검색 결과가 없습니다." : "", list);
    }

    JsonObject coords2region(Map<String, String> q) {
        JsonObject r = nearestRegion(dbl(q.get("addressLat")), dbl(q.get("addressLng")));
        JsonObject d = new JsonObject();
        d.addProperty("addressCode", str(r, "addressCode"));
        d.addProperty("addressType", str(r, "addressType"));
        return ok("", d);
    }

    JsonObject deliveryCharge(Map<String, String> q) {
        JsonObject o = newOrder();
        for (String k : List.of("orderDestinationLat", "orderDestinationLng", "orderDestinationAddressCode",
                "orderDestinationAddressType", "orderFoodCost", "orderShopSupportFund"))
            if (q.containsKey(k)) set(o, k, q.get(k));
        if (dbl(o, "orderDestinationLat") == 0 || dbl(o, "orderDestinationLng") == 0) throw new Fail("배달지 좌표가 없습니다.");
        int delay = applyQuote(o);
        JsonObject d = new JsonObject();
        d.addProperty("orderDeliveryCharge", String.valueOf(integer(o, "orderDeliveryCharge")));
        d.addProperty("orderVat", String.valueOf(integer(o, "orderVat")));
        d.add("orderDeliveryChargeDetail", o.get("orderDeliveryChargeDetail"));
        d.addProperty("delayTime", delay);
        d.addProperty("shopTaxAgentProcessTargetType", str(charge, "shopTaxAgentProcessTargetType"));
        return ok("", d);
    }

    /**
     * Prices a delivery from the shop to the order's coordinates: base charge up to baseDistanceKm,
     * stepCharge per started stepKm beyond it, plus the company's extra charges; VAT at vatRate. Writes
     * the charge columns on the order and returns the delay (minutes) of the destination's dong.
     */
    int applyQuote(JsonObject o) {
        double km = distanceKm(dbl(str(shop, "shopAddressLat")), dbl(str(shop, "shopAddressLng")),
                dbl(o, "orderDestinationLat"), dbl(o, "orderDestinationLng"));
        double baseKm = charge.get("baseDistanceKm").getAsDouble(), stepKm = charge.get("stepKm").getAsDouble();
        int base = integer(charge, "baseCharge");
        int distance = km <= baseKm ? 0 : (int) Math.ceil((km - baseKm) / stepKm) * integer(charge, "stepCharge");
        JsonArray detail = new JsonArray();
        detail.add(chargeItem("B", "기본요금", base, ""));
        if (distance > 0) detail.add(chargeItem("B", String.format("거리요금 (%.1fkm)", km), distance, ""));
        int extra = 0;
        for (JsonElement e : extras) {
            JsonObject x = e.getAsJsonObject();
            int amount = integer(x, "extraCharge");
            if (integer(x, "maxCharge") > 0) amount = Math.min(amount, integer(x, "maxCharge"));
            amount = Math.max(amount, integer(x, "minCharge"));
            if (amount == 0) continue;
            extra += amount;
            detail.add(chargeItem("E", str(x, "extraTitle"), amount, str(x, "extraType")));
        }
        int total = base + distance + extra;
        o.addProperty("orderDeliveryCharge", total);
        o.addProperty("orderDeliveryExtraCharge", extra);
        o.addProperty("orderVat", (int) Math.round(total * charge.get("vatRate").getAsDouble()));
        o.add("orderDeliveryChargeDetail", detail);
        JsonObject region = regionOf(o);
        if (str(o, "orderDestinationAddressCode").isEmpty()) {
            o.addProperty("orderDestinationAddressCode", str(region, "addressCode"));
            o.addProperty("orderDestinationAddressType", str(region, "addressType"));
        }
        for (JsonElement e : traffic.getAsJsonArray("delayedDongriList")) {
            JsonObject dong = e.getAsJsonObject();
            if (str(dong, "eupmyeondong").equals(str(region, "eupmyeondong")) && str(dong, "sigungu").equals(str(region, "sigungu")))
                return integer(dong, "dongriCallDelayTime");
        }
        return 0;
    }

    static JsonObject chargeItem(String type, String name, int amount, String extraType) {
        JsonObject d = new JsonObject();
        d.addProperty("deliveryType", type);
        d.addProperty("deliveryFieldName", name);
        d.addProperty("deliveryCharge", String.valueOf(amount));
        d.addProperty("deliveryExtraCharge", type.equals("E") ? String.valueOf(amount) : "0");
        d.addProperty("deliveryExtraChargeType", extraType);
        return d;
    }

    JsonObject regionOf(JsonObject o) {
        for (JsonElement e : regions)
            if (str(e.getAsJsonObject(), "addressCode").equals(str(o, "orderDestinationAddressCode"))) return e.getAsJsonObject();
        return nearestRegion(dbl(o, "orderDestinationLat"), dbl(o, "orderDestinationLng"));
    }

    JsonObject nearestRegion(double lat, double lng) {
        if (lat == 0 || lng == 0) throw new Fail("좌표가 올바르지 않습니다.");
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : regions) {
            JsonObject r = e.getAsJsonObject();
            double km = distanceKm(lat, lng, r.get("lat").getAsDouble(), r.get("lng").getAsDouble());
            if (km < bestKm) { bestKm = km; best = r; }
        }
        if (best == null || bestKm > 20) throw new Fail("서비스 지역이 아닙니다.");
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
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return ok("", a);
    }

    JsonObject notificationList() { return ok("", notifications.deepCopy()); }

    /** Approves or refuses a pending notification item: list, key column, state column, pending value, allowed answers. */
    JsonObject approve(String list, String keyCol, String stateCol, String pending, Set<String> answers, Map<String, String> b) {
        String key = b.getOrDefault(keyCol, ""), answer = b.getOrDefault(stateCol, "");
        if (!answers.contains(answer)) throw new Fail("처리 구분이 올바르지 않습니다.");
        for (JsonElement e : notifications.getAsJsonArray(list)) {
            JsonObject item = e.getAsJsonObject();
            if (!str(item, keyCol).equals(key)) continue;
            if (!str(item, stateCol).equals(pending)) throw new Fail("이미 처리된 요청입니다.");
            boolean yes = answer.equals("Y") || answer.equals("APPROVE");
            if (yes && list.equals("cashRequestList")) {
                int cost = num(str(item, "cashRequestTotalCost"));
                if (cost > balance) throw new Fail("캐시가 부족합니다.");
                cash("WITHDRAW", str(item, "cashMoveType"), "캐시 이동", cost, 0, str(item, "cashRequestTargetIdx"), str(item, "cashRequestTargetName"));
                item.addProperty("cashRequestApproveDatetime", now());
            }
            if (yes && list.equals("childShopModifyList")) {
                shop.addProperty("parentShopIdx", str(item.getAsJsonObject("requestColumnValues"), "parent_shop_idx"));
                shop.addProperty("parentShopName", str(item, "requestUserName"));
            }
            if (list.equals("infoModifyList")) item.addProperty("requestApproveDatetime", now());
            if (item.has("requestApproverUserIdx")) item.addProperty("requestApproverUserIdx", str(shop, "shopIdx"));
            item.addProperty(stateCol, answer);
            return ok(yes ? "승인되었습니다." : "거절되었습니다.", null);
        }
        throw new Fail("요청 정보가 없습니다.");
    }

    // ---------------------------------------------------------------- statistics

    JsonObject salesStat(Map<String, String> q) {
        LocalDate[] range = range(q);
        Map<String, JsonObject> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject o : orders.values()) {
            if (!COMPLETE.contains(str(o, "orderState")) || !inRange(o, range)) continue;
            JsonObject d = days.computeIfAbsent(str(o, "orderRegDatetime").substring(0, 10), ShopStore::statDay);
            int cost = integer(o, "orderFoodCost");
            add(d, route(o), cost);
            String payType = str(o, "orderFoodPaymentType").toLowerCase();
            if (Set.of("card", "cash", "advance").contains(payType)) add(d, payType, cost);
            add(d, str(o, "orderWorkType").equals("TAKEOUT") ? "takeout" : str(o, "orderWorkType").equals("SELF") ? "self" : "delivery", cost);
        }
        return ok("", toArray(days));
    }

    JsonObject deliveryStat(Map<String, String> q) {
        LocalDate[] range = range(q);
        Map<String, JsonObject> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject o : orders.values())
            if (str(o, "orderState").equals("COMPLETE") && inRange(o, range))
                add(days.computeIfAbsent(str(o, "orderRegDatetime").substring(0, 10), ShopStore::statDay), route(o),
                        integer(o, "orderDeliveryCharge"));
        return ok("", toArray(days));
    }

    JsonObject cashHistory(Map<String, String> q) {
        LocalDate[] range = range(q);
        String gubun = q.getOrDefault("cashGubun", "");
        JsonArray list = new JsonArray();
        int depositN = 0, depositSum = 0, withdrawN = 0, withdrawSum = 0;
        for (JsonElement e : cashHistory) {
            JsonObject c = e.getAsJsonObject();
            LocalDate day = LocalDate.parse(str(c, "cashRegDatetime").substring(0, 10));
            if (day.isBefore(range[0]) || day.isAfter(range[1])) continue;
            if (!gubun.isEmpty() && !gubun.equals("ALL") && !gubun.equals(str(c, "cashGubun"))) continue;
            list.add(c.deepCopy());
            if (str(c, "cashGubun").equals("DEPOSIT")) { depositN++; depositSum += integer(c, "cashTotalCost"); }
            else { withdrawN++; withdrawSum += integer(c, "cashTotalCost"); }
        }
        JsonObject info = new JsonObject(), d = new JsonObject();
        info.addProperty("depositTotalCount", depositN);
        info.addProperty("depositTotalAmount", depositSum);
        info.addProperty("withdrawTotalCount", withdrawN);
        info.addProperty("withdrawTotalAmount", withdrawSum);
        d.add("cashHistory", reversed(list));
        d.add("depositInfo", info);
        return ok("", d);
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
        JsonObject d = new JsonObject();
        int supplyTotal = 0, vatTotal = 0;
        for (Map.Entry<String, JsonElement> e : vatMonthly.entrySet()) {
            if (!e.getKey().endsWith("SupplyCost")) { d.add(e.getKey(), e.getValue()); continue; }
            int supply = e.getValue().getAsInt();
            d.addProperty(e.getKey(), String.valueOf(supply));
            d.addProperty(e.getKey().replace("Supply", "Vat"), String.valueOf(supply / 10));
            supplyTotal += supply;
            vatTotal += supply / 10;
        }
        int[][] computed = { { charges, vat }, { fund, fund / 10 }, { 0, 0 }, { 0, 0 }, { 0, 0 } };
        String[] names = { "orderDeliveryCharge", "shopSupportFund", "callAmount", "shareCallAmount", "manageCostPerCall" };
        for (int i = 0; i < names.length; i++) {
            d.addProperty(names[i] + "SupplyCost", String.valueOf(computed[i][0]));
            d.addProperty(names[i] + "VatCost", String.valueOf(computed[i][1]));
            supplyTotal += computed[i][0];
            vatTotal += computed[i][1];
        }
        d.addProperty("totalCashSupplyCost", String.valueOf(supplyTotal));
        d.addProperty("totalCashVatCost", String.valueOf(vatTotal));
        d.addProperty("issueVatDate", month.atEndOfMonth().toString());
        if (calls > 0 || !month.equals(YearMonth.now())) list.add(d);
        return ok("", list);
    }

    static JsonObject statDay(String day) {
        JsonObject d = new JsonObject();
        d.addProperty("statDate", day);
        return d;
    }

    static void add(JsonObject d, String name, int sum) {
        d.addProperty(name + "Count", integer(d, name + "Count") + 1);
        d.addProperty(name + "Sum", integer(d, name + "Sum") + sum);
    }

    static String route(JsonObject o) {
        String r = str(o, "orderRoute");
        return Set.of("ADMIN", "BAEMIN", "YOGIYO").contains(r) ? r.toLowerCase() : "shop";
    }

    static JsonArray toArray(Map<String, JsonObject> days) {
        JsonArray a = new JsonArray();
        days.values().forEach(a::add);
        return a;
    }

    // ---------------------------------------------------------------- stub controls (the rider and the office side)

    /**
     * What riders and the office do on the real server: CALL (a rider takes it), PICKUP, COMPLETE
     * (the rider collects what is unpaid, the charge leaves the shop's cash), RECEIVE (the rider
     * gives it back); cancelPaymentSeq cancels a payment (a rider's refund).
     */
    JsonObject riderAction(String idx, Map<String, String> b) {
        JsonObject o = order(idx);
        if (b.containsKey("cancelPaymentSeq"))
            return cancelPayment(idx, b.get("cancelPaymentSeq"), Map.of(), str(o, "riderName"));
        String to = b.getOrDefault("orderState", ""), from = str(o, "orderState");
        Map<String, Set<String>> moves = Map.of("CALL", RECEIVE_JOIN, "PICKUP", Set.of("CALL"), "COMPLETE", Set.of("PICKUP"), "RECEIVE", Set.of("CALL"));
        if (!moves.containsKey(to) || !moves.get(to).contains(from)) throw new Fail(from + " -> " + to + " 변경은 할 수 없습니다.");
        if (to.equals("CALL")) {
            JsonObject rider = riders.get(0).getAsJsonObject();
            for (JsonElement r : riders) if (str(r.getAsJsonObject(), "riderIdx").equals(b.get("riderIdx"))) rider = r.getAsJsonObject();
            for (String k : List.of("riderIdx", "riderName", "riderTelNo")) o.addProperty(k, str(rider, k));
            o.addProperty("riderCallAmount", integer(o, "orderDeliveryCharge"));
        }
        String by = str(o, "riderName").isEmpty() ? "관리자" : str(o, "riderName");
        if (to.equals("RECEIVE")) clearRider(o);
        if (to.equals("COMPLETE")) {
            int unpaid = integer(o, "orderFoodCost") - paid(o);
            if (unpaid > 0) {
                boolean card = str(o, "orderFoodPaymentType").equals("CARD");
                JsonObject in = new JsonObject();
                in.addProperty("paymentGubun", "R");
                in.addProperty("paymentType", card ? "CARD" : "CASH");
                in.addProperty("paymentTranType", card ? "CREDIT" : "CASH");
                in.addProperty("paymentCost", unpaid);
                in.addProperty("paymentApproveDatetime", now());
                if (card) {
                    JsonObject van = cardCompanies.get(0).getAsJsonObject();
                    in.addProperty("cardPaymentCompanyType", str(van, "cardPaymentCompanyType"));
                    in.addProperty("cardPaymentTid", str(van, "cardPaymentTid"));
                    in.addProperty("cardName", "예제카드");
                    in.addProperty("cardNumber", "5310-****-****-" + (1000 + nextPaymentSeq));
                    in.addProperty("paymentResultCode", "0000");
                    in.addProperty("paymentApproveNumber", String.valueOf(30000000 + nextPaymentSeq));
                }
                in.addProperty("riderIdx", str(o, "riderIdx"));
                in.addProperty("riderTelNo", str(o, "riderTelNo"));
                o.getAsJsonArray("payments").add(newPayment(in));
            }
            int cost = integer(o, "orderDeliveryCharge"), vat = integer(o, "orderVat");
            if (cost + vat > 0)
                cash("WITHDRAW", "DELIVERY_CHARGE", "배달료 (" + idx + ")", cost, vat, str(company, "companyIdx"), str(company, "companyName"));
        }
        moveState(o, to, by);
        return ok("주문 상태가 변경되었습니다.", view(o));
    }

    /** A notice written, changed or removed by the office: {noticeSeq?, noticeTitle, noticeContent, delete?}. */
    JsonObject officeNotice(Map<String, String> b) {
        String seq = b.getOrDefault("noticeSeq", ""), now = now(), action;
        JsonObject n = null;
        for (JsonElement e : notices) if (str(e.getAsJsonObject(), "noticeSeq").equals(seq)) n = e.getAsJsonObject();
        if ("Y".equals(b.get("delete"))) {
            if (n == null) throw new Fail("공지 정보가 없습니다.");
            notices.remove(n);
            action = "DELETE";
        } else if (n != null) {
            action = "UPDATE";
        } else {
            int max = 0;
            for (JsonElement e : notices) max = Math.max(max, num(str(e.getAsJsonObject(), "noticeSeq")));
            n = new JsonObject();
            n.addProperty("noticeSeq", String.valueOf(max + 1));
            n.addProperty("companyName", str(company, "companyName"));
            n.addProperty("noticeWriterName", b.getOrDefault("noticeWriterName", "관리자"));
            n.addProperty("noticeRegDatetime", now);
            n.addProperty("noticeStartDate", now.substring(0, 10));
            n.addProperty("noticeTitle", "");
            n.addProperty("noticeContent", "");
            notices.add(n);
            action = "INSERT";
        }
        if (!action.equals("DELETE")) {
            if (b.containsKey("noticeTitle")) n.addProperty("noticeTitle", b.get("noticeTitle"));
            if (b.containsKey("noticeContent")) n.addProperty("noticeContent", b.get("noticeContent"));
            n.addProperty("noticeUptDatetime", now);
        }
        JsonObject data = new JsonObject();
        data.addProperty("noticeAction", action);
        data.addProperty("noticeSeq", str(n, "noticeSeq"));
        data.addProperty("noticeTitle", str(n, "noticeTitle"));
        publisher.accept("Newtrack20/Shop/" + str(company, "companyIdx"), message(data, action));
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
        for (String k : List.of("riderIdx", "riderName", "riderTelNo", "orderCallDatetime")) o.addProperty(k, "");
        o.addProperty("riderCallAmount", 0);
    }

    void rememberCustomer(JsonObject o) {
        String tel = str(o, "orderDestinationTelNo");
        JsonObject c = customers.computeIfAbsent(tel, t -> {
            JsonObject n = new JsonObject();
            n.addProperty("customerIdx", "CU" + (customers.size() + 1));
            n.addProperty("customerName", "");
            n.addProperty("customerTelNo", t);
            return n;
        });
        if (!isDelivery(o) && !str(o, "orderWorkType").equals("SELF")) return;
        for (String k : List.of("AddressType", "AddressCode", "RoadAddress", "RoadAddressSub", "JibunAddress", "JibunAddressSub", "Lat", "Lng"))
            c.addProperty("customer" + k, str(o, "orderDestination" + k));
        c.addProperty("customerMemo", str(o, "orderDeliveryMemo"));
    }

    void cash(String gubun, String moveType, String moveName, int supply, int vat, String targetIdx, String targetName) {
        balance += (gubun.equals("DEPOSIT") ? 1 : -1) * (supply + vat);
        JsonObject c = new JsonObject();
        c.addProperty("cashSeq", String.valueOf(++nextCashSeq));
        c.addProperty("cashGubun", gubun);
        c.addProperty("cashMoveType", moveType);
        c.addProperty("cashMoveTypeName", moveName);
        c.addProperty("cashCancelType", "");
        c.addProperty("cashSupplyCost", supply);
        c.addProperty("cashVatCost", vat);
        c.addProperty("cashTotalCost", supply + vat);
        c.addProperty("cashUserBalanceCost", balance);
        c.addProperty("mainIdx", str(shop, "shopIdx"));
        c.addProperty("mainName", str(shop, "shopName"));
        c.addProperty("targetIdx", targetIdx);
        c.addProperty("targetName", targetName);
        c.addProperty("cashRegDatetime", now());
        cashHistory.add(c);
    }

    JsonObject newOrder() {
        JsonObject o = new JsonObject();
        STR_COLS.forEach(k -> o.addProperty(k, ""));
        INT_COLS.forEach(k -> o.addProperty(k, 0));
        o.addProperty("orderDestinationLat", 0.0);
        o.addProperty("orderDestinationLng", 0.0);
        o.addProperty("orderCookAfterCallUseYn", "N");
        o.addProperty("orderDeliveryChargeAutoYn", "Y");
        o.addProperty("orderAssignCallYn", "N");
        o.addProperty("orderManageShopCashToPointUseYn", "N");
        for (String k : List.of("orderMenu", "orderDeliveryChargeDetail", "chargeItemList", "payments", "history")) o.add(k, new JsonArray());
        return o;
    }

    JsonObject newPayment(JsonObject in) {
        JsonObject p = new JsonObject();
        for (String k : List.of("paymentGubun", "paymentType", "paymentTranType", "cardPaymentCompanyType", "cardPaymentTid",
                "cardCode", "cardName", "cardNumber", "paymentResultCode", "paymentApproveNumber", "paymentApproveDatetime",
                "paymentCancelDatetime", "riderIdx", "riderTelNo"))
            p.addProperty(k, str(in, k));
        p.addProperty("paymentSeq", ++nextPaymentSeq);
        p.addProperty("paymentCost", integer(in, "paymentCost"));
        p.addProperty("paymentState", str(p, "paymentTranType").contains("CANCEL") ? "CANCEL" : "APPROVE");
        boolean rider = !str(in, "riderIdx").isEmpty();
        p.addProperty("lastModifier", rider ? str(in, "riderIdx") : str(shop, "shopIdx"));
        p.addProperty("lastModifierName", rider ? "기사" : str(shop, "shopName"));
        return p;
    }

    void history(JsonObject o, String action, String column, String before, String after, String at, String by) {
        JsonObject h = new JsonObject();
        h.addProperty("actionType", action);
        h.addProperty("clientVersionType", "A");
        h.addProperty("columnName", column);
        h.addProperty("columnBeforeValue", before);
        h.addProperty("columnAfterValue", after);
        h.addProperty("orderInfoRegDatetime", at);
        h.addProperty("userInfoRegDatetime", at);
        h.addProperty("lastDeviceIp", "127.0.0.1");
        h.addProperty("lastDeviceModel", "");
        h.addProperty("lastModifier", str(shop, "shopIdx"));
        h.addProperty("lastModifierName", by);
        h.addProperty("orderInfoGroupSeq", String.valueOf(++historySeq));
        h.addProperty("tableName", "order_info");
        o.getAsJsonArray("history").add(h);
    }

    /** The order as the list, past-list, detail and MQTT replies show it, with the payment sums worked out. */
    JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonArray pays = (JsonArray) v.remove("payments");
        v.remove("history");
        int paid = paid(o);
        v.addProperty("paidUpOrderFoodCost", paid);
        v.addProperty("unpaidOrderFoodCost", Math.max(integer(o, "orderFoodCost") - paid, 0));
        v.addProperty("paymentCost", paid);
        v.addProperty("paymentTotalCount", pays.size());
        v.addProperty("paymentLastSeq", pays.isEmpty() ? 0 : integer(pays.get(pays.size() - 1).getAsJsonObject(), "paymentSeq"));
        v.addProperty("paymentType", str(o, "orderFoodPaymentType"));
        v.addProperty("paymentApproveNumber", "");
        v.addProperty("cardPaymentCompanyType", "");
        for (JsonElement e : pays) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "paymentState").equals("CANCEL")) continue;
            v.addProperty("paymentType", str(p, "paymentType"));
            if (str(p, "paymentType").equals("CARD")) {
                v.addProperty("paymentApproveNumber", str(p, "paymentApproveNumber"));
                v.addProperty("cardPaymentCompanyType", str(p, "cardPaymentCompanyType"));
            }
        }
        v.addProperty("shopAddressLat", str(shop, "shopAddressLat"));
        v.addProperty("shopAddressLng", str(shop, "shopAddressLng"));
        return v;
    }

    void publishOrder(JsonObject o, String action) {
        JsonObject d = view(o);
        d.addProperty("orderAction", action);
        for (String k : List.of("shopIdx", "shopName", "shopAddress", "shopAddressSub", "shopDepartureName", "shopTelNo"))
            d.addProperty(k, str(shop, k));
        d.addProperty("shopAddressLat", dbl(str(shop, "shopAddressLat")));
        d.addProperty("shopAddressLng", dbl(str(shop, "shopAddressLng")));
        for (String k : List.of("companyIdx", "companyName", "companyTelNo")) d.addProperty(k, str(company, k));
        publisher.accept("Newtrack20/User/" + str(shop, "shopIdx"), message(d, action));
    }

    JsonObject message(JsonObject data, String action) {
        JsonObject meta = new JsonObject(), m = new JsonObject();
        meta.addProperty("action", action);
        meta.addProperty("message", "");
        meta.addProperty("mqIdx", String.valueOf(++mqIdx));
        meta.addProperty("result", true);
        m.add("data", data);
        m.add("meta", meta);
        return m;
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

    static double dbl(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? dbl(o.get(k).getAsString()) : 0; }

    static int integer(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? num(o.get(k).getAsString()) : 0; }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray reversed(JsonArray a) {
        JsonArray r = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) r.add(a.get(i));
        return r;
    }

    static String now() { return LocalDateTime.now().format(DT); }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject r = meta(true, "SUCCESS", message);
        if (data != null) r.add("data", data);
        return r;
    }

    static JsonObject meta(boolean result, String code, String message) {
        JsonObject meta = new JsonObject(), r = new JsonObject();
        meta.addProperty("result", result);
        meta.addProperty("code", code);
        meta.addProperty("message", message);
        r.add("meta", meta);
        return r;
    }

    /** Replaces "@now-N" (N minutes before start) and "@today-N" (N days before) throughout the seed. */
    static JsonElement resolve(JsonElement e, LocalDateTime start) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolve(en.getValue(), start));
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
