/*
 * Routes requests by port and path prefix into a shop and community API switch and a payment
 * switch, and replies in a returnCode envelope: obj on success, errMessage with NO or FAIL on
 * refusal. Among the payment calls, only balance payment marks a row paid.
 */
package stubs.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in backend for community services and shop: answers from the shared Store.
 * Catalogues come from the seed files (goods, goodsCategories, adverts, pickAddresses, activities, notices,
 * conServices, taskTypes, bills, dryClassifies, dryServices, resources, directors, recommends, tours, a shipped order); carts, orders, comments,
 * sign-ups, votes, feedback, repairs, dry orders, bookings and payments are what the app makes. Balance and points are
 * AccountHandler's (accounts.balance, accounts.integral, with balanceHistory and integralDetails rows), and so are
 * the coupons a user holds (userCoupons over coupons). Money is kept as text with two decimals; balance pay takes the amount from the stored balance, Alipay and
 * WeChat hand out their order data and the order stays unpaid until a client reports (none does here).
 */
public final class ServicesHandler implements Handler {
    private static final String API = "/h5Server/v1/";
    private final Store store;

    public ServicesHandler(Store store) {
        this.store = store;
    }

    @Override
    public Reply handle(Request request) throws Exception {
        if (!request.host.startsWith("203.0.113.")) return null;
        String p = request.path;
        JsonObject in = request.json();
        if (request.port == 8081 && p.startsWith(API)) return api(p.substring(API.length()), in);
        if (request.port == 8080 && p.startsWith("/wisdomREST/")) return pay(p.substring("/wisdomREST/".length()), in);
        if (request.port == 8080 && p.equals("/h5clientserver/services/shoppingServer/insertClickLog")) {
            record("clickLogs", in);
            return ok(new JsonPrimitive("OK"));
        }
        return null;
    }

    private Reply api(String op, JsonObject in) {
        switch (op) {
            // ---- shop ----
            case "Advert/getAdvertisementList": {
                JsonArray out = new JsonArray();
                for (JsonObject a : store.table("adverts")) if (s(a, "urlPlace").equals(s(in, "urlPlace"))) out.add(a);
                return ok(out);
            }
            case "Shop/getGoodsCategories": {
                JsonArray out = new JsonArray();
                for (JsonObject c : store.table("goodsCategories")) if (s(c, "goodsType").equals(s(in, "goodsType"))) out.add(c);
                return ok(out);
            }
            case "Shop/getGoodInfos":
                return ok(goodsPage(in));
            case "Shop/getRefinementGoodsTop": {
                List<JsonObject> top = new ArrayList<>(store.table("goods"));
                top.sort(Comparator.comparingInt((JsonObject g) -> i(g, "salesVolume")).reversed());
                JsonArray out = new JsonArray();
                for (JsonElement g : page(top, i(in, "page"), i(in, "rows")).getAsJsonArray("list")) out.add(listed(g.getAsJsonObject()));
                return ok(out);
            }
            case "Shop/getGoodInfoDetail": {
                JsonObject g = store.find("goods", "id", s(in, "id"));
                return g == null ? no("商品不存在") : ok(g);
            }
            case "Shop/getShoppingCarts":
                return ok(cart(in.has("userId") ? s(in, "userId") : s(in, "userid")));
            case "Shop/addShoppingCart": {
                JsonObject g = store.find("goods", "id", s(in, "goodsId"));
                if (g == null) return no("商品不存在");
                JsonObject line = cartLine(s(in, "userId"), s(in, "goodsId"));
                int qty = (line == null ? 0 : i(line, "quantity")) + Math.max(1, i(in, "quantity"));
                if (line == null) {
                    line = new JsonObject();
                    line.addProperty("id", String.valueOf(store.nextId()));
                    line.addProperty("userId", s(in, "userId"));
                    line.addProperty("goodsId", s(in, "goodsId"));
                    store.table("carts").add(line);
                }
                line.addProperty("quantity", String.valueOf(qty));
                return ok(line);
            }
            case "Shop/updateShoppingCart": {
                JsonObject line = cartLine(s(in, "userId"), s(in, "goodsId"));
                if (line == null) return no("购物车中没有该商品");
                line.addProperty("quantity", String.valueOf(i(in, "quantity")));
                return ok(line);
            }
            case "Shop/delShoppingCart": {
                JsonObject line = cartLine(s(in, "userId"), s(in, "goodsId"));
                if (line != null) store.table("carts").remove(line);
                return ok(new JsonPrimitive("OK"));
            }
            case "Integral/getMyIntegral": {
                JsonObject o = new JsonObject();
                o.addProperty("codeNum", points(s(in, "userId")));
                return ok(o);
            }
            case "accountBalance/getUserBalance":
                return ok(new JsonPrimitive(balance(s(in, "userId")).toPlainString()));
            case "OrderAddress/getMyAddress": {
                String user = in.has("userId") ? s(in, "userId") : s(in, "userid");
                List<JsonObject> mine = store.where("addresses", "userId", user);
                mine.sort(Comparator.comparing(a -> !"0".equals(s(a, "isDefault"))));
                return ok(array(mine));
            }
            case "Order/getPickAddress":
                return ok(page(store.where("pickAddresses", "communityId", s(in, "communityId")), 1, 1000));
            case "Order/nowBuy": {
                JsonObject o = new JsonObject();
                o.add("coupons", array(coupons(s(in, "userId"))));
                o.addProperty("totalMoney", cartTotal(s(in, "userId"), ids(s(in, "shoppingCartIds"))).toPlainString());
                return ok(o);
            }
            case "Coupon/useCoupon": {
                JsonObject c = store.find("coupons", "id", s(in, "couponId"));
                if (c == null) return no("优惠券不存在");
                String user = cartOwner(ids(s(in, "shoppingCartIds")));
                return ok(new JsonPrimitive(discount(c, cartTotal(user, ids(s(in, "shoppingCartIds")))).toPlainString()));
            }
            case "Order/placeAnOrder":
                return placeOrder(in);
            case "Order/cancelOrder": {
                JsonObject o = store.find("orders", "orderNumber", s(in, "orderNumber"));
                if (o == null || !s(o, "userId").equals(s(in, "userId"))) return no("订单不存在");
                if (!"1".equals(s(o, "status"))) return no("订单已支付，不能取消");
                o.addProperty("status", "0");
                o.addProperty("orderstatusName", "已取消");
                restock(o);
                return ok(new JsonPrimitive("OK"));
            }
            case "Order/getMyOrder": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject o : store.where("orders", "userId", s(in, "userId"))) if (!"0".equals(s(o, "status"))) mine.add(o);
                return ok(page(newestFirst(mine), i(in, "page"), i(in, "rows")));
            }
            case "Order/getOrderDetail":
                return orderDetail(store.find("orders", "orderNumber", s(in, "orderNumber")));
            case "Integral/isrefund": {
                JsonObject o = store.find("orders", "orderNumber", s(in, "orderNumber"));
                if (o == null || !s(o, "userId").equals(s(in, "userId"))) return no("订单不存在");
                return ok(new JsonPrimitive("2".equals(s(o, "isrefund")) ? "0" : "1"));
            }
            case "Order/addOrderRefundment": {
                JsonObject o = store.find("orders", "orderNumber", s(in, "orderNumber"));
                if (o == null) return no("订单不存在");
                if (!"2".equals(s(o, "isrefund"))) return no("该订单不能退款");
                if (s(in, "refundReason").trim().isEmpty()) return no("请填写退款原因");
                o.addProperty("isrefund", "3");
                o.addProperty("orderstatusName", "退款中");
                o.addProperty("refundReason", s(in, "refundReason"));
                o.add("refundImages", array(ids(s(in, "attids"))));
                o.addProperty("refundTime", now());
                return ok(new JsonPrimitive("OK"));
            }
            case "Order/addOrderComment": {
                JsonObject d = orderLine(s(in, "orderDetailId"));
                if (d == null) return no("订单商品不存在");
                if (!"0".equals(s(d, "goodsCommentId"))) return no("已评价");
                JsonObject c = new JsonObject();
                c.addProperty("id", String.valueOf(store.nextId()));
                for (String k : new String[]{"userId", "goodsId", "title", "content", "level", "orderDetailId"}) c.addProperty(k, s(in, k));
                c.addProperty("createTime", now());
                store.table("goodsComments").add(c);
                d.addProperty("goodsCommentId", s(c, "id"));
                return ok(new JsonPrimitive("OK"));
            }
            case "Order/viewMyComment": {
                JsonObject c = store.find("goodsComments", "orderDetailId", s(in, "id"));
                if (c == null) return no("暂无评价");
                JsonObject o = new JsonObject();
                o.addProperty("content", s(c, "content"));
                o.addProperty("level", i(c, "level"));
                return ok(o);
            }
            case "User/insertUserReportData":
                record("reports", in);
                return ok(new JsonPrimitive("OK"));
            case "foundation/upLoadPic": {
                String code = s(in, "imageCode");
                if (!code.startsWith("data:image/")) return no("图片格式错误");
                JsonObject pic = new JsonObject();
                String path = "upload/" + store.nextId() + ".jpg";
                pic.addProperty("path", path);
                pic.addProperty("userId", s(in, "userid"));
                pic.addProperty("imageCode", code);
                store.table("pictures").add(pic);
                return ok(new JsonPrimitive(path));
            }
            // ---- community activities ----
            case "CommunityActivities/getCommunityActivities":
            case "CommunityActivities/getMyCommunityActivities": {
                boolean mine = op.endsWith("getMyCommunityActivities");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject a : store.where("activities", "communityId", s(in, "communityId"))) {
                    boolean over = "3".equals(s(a, "activityStatus"));
                    if (over != "1".equals(s(in, "activitieStatus"))) continue;
                    if (mine && !joined(a, s(in, "userId"))) continue;
                    out.add(a);
                }
                return ok(page(out, i(in, "page"), i(in, "rows")));
            }
            case "CommunityActivities/expandActivitieDetail": {
                JsonObject a = store.find("activities", "id", s(in, "id"));
                if (a == null) return no("活动不存在");
                JsonObject o = new JsonObject();
                o.addProperty("id", s(a, "id"));
                o.addProperty("title", s(a, "title"));
                o.addProperty("communityactivitiesrelationid", s(a, "communityActivitiesRelationId"));
                o.addProperty("begintime", s(a, "beginTime"));
                o.addProperty("endtime", s(a, "endTime"));
                o.add("commentsVos", array(store.where("activityComments", "communityActivitiesRelationId", s(a, "communityActivitiesRelationId"))));
                return ok(o);
            }
            case "CommunityActivities/addActivitiesComments": {
                if (s(in, "comment").trim().isEmpty()) return no("评论内容不能为空");
                JsonObject c = new JsonObject();
                c.addProperty("communityActivitiesRelationId", s(in, "communityActivitiesRelationId"));
                c.addProperty("userId", s(in, "userId"));
                c.addProperty("userNickName", s(in, "title").startsWith("回复") ? "" : s(in, "title"));
                c.addProperty("title", s(in, "title"));
                c.addProperty("comment", s(in, "comment"));
                c.addProperty("createTime", now());
                store.table("activityComments").add(c);
                return ok(c);
            }
            case "CommunityActivities/expandSingUpDetail": {
                JsonObject o = new JsonObject();
                o.addProperty("singUp", signUp(s(in, "communityActivitiesRelationId"), s(in, "userId")) == null ? 0 : 1);
                return ok(o);
            }
            case "CommunityActivities/mySingUp": {
                String rel = s(in, "communityActivitiesRelationId");
                if (activityByRelation(rel) == null) return fail("活动不存在");
                if (signUp(rel, s(in, "userId")) != null) return fail("您已报名该活动");
                JsonObject su = in.deepCopy();
                su.addProperty("createTime", now());
                store.table("signUps").add(su);
                return ok(new JsonPrimitive("OK"));
            }
            case "CommunityActivities/expandVoteDetail": {
                JsonObject a = activityByRelation(s(in, "communityActivitiesRelationId"));
                if (a == null) return no("活动不存在");
                String user = s(in, "userId");
                JsonObject o = new JsonObject();
                o.addProperty("property", s(a, "property"));
                o.addProperty("selectType", i(a, "selectType"));
                o.addProperty("isImage", i(a, "isImage"));
                o.addProperty("isVoted", voted(a, user) ? 1 : 0);
                JsonArray items = new JsonArray();
                for (JsonElement e : a.getAsJsonArray("voteItemVos")) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    int count = 0;
                    boolean mine = false;
                    for (JsonObject v : store.where("votes", "itemId", s(item, "id"))) {
                        count++;
                        mine |= s(v, "userId").equals(user);
                    }
                    item.addProperty("itemCount", count);
                    item.addProperty("isVoted", mine ? 1 : 0);
                    items.add(item);
                }
                o.add("voteItemVos", items);
                return ok(o);
            }
            case "CommunityActivities/vote": {
                JsonObject a = activityByRelation(s(in, "communityActivitiesRelationId"));
                if (a == null) return fail("活动不存在");
                String user = s(in, "userId");
                if (voted(a, user)) return fail("您已投过票");
                List<String> picked = ids(s(in, "itemids"));
                if (picked.isEmpty()) return fail("请选择投票项");
                if (i(a, "selectType") == 0 && picked.size() > 1) return fail("只能选择一项");
                for (String item : picked) {
                    boolean known = false;
                    for (JsonElement e : a.getAsJsonArray("voteItemVos")) known |= s(e.getAsJsonObject(), "id").equals(item);
                    if (!known) return fail("投票项不存在");
                }
                for (String item : picked) {
                    JsonObject v = new JsonObject();
                    v.addProperty("itemId", item);
                    v.addProperty("userId", user);
                    v.addProperty("communityActivitiesRelationId", s(a, "communityActivitiesRelationId"));
                    store.table("votes").add(v);
                }
                return ok(new JsonPrimitive("OK"));
            }
            // ---- notices, services, recommendations ----
            case "Notice/getNoticeList": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject n : store.where("notices", "communityId", s(in, "communityId"))) {
                    JsonObject row = n.deepCopy();
                    boolean read = false;
                    for (JsonObject r : store.where("noticeReads", "userId", s(in, "userId"))) read |= s(r, "noticeId").equals(s(n, "id"));
                    row.addProperty("isReading", read ? 1 : 0);
                    out.add(row);
                }
                return ok(page(out, i(in, "page"), i(in, "rows")));
            }
            case "ConServices/getConvenienceServicesList":
                return ok(page(store.where("conServices", "communityId", s(in, "communityId")), i(in, "page"), i(in, "rows")));
            case "Recommend/getRecommendInfo":
                return ok(page(store.table("recommends"), i(in, "page"), i(in, "rows")));
            case "Tourism/QueryResult":
                return ok(page(store.where("tours", "communityId", s(in, "communityId")), i(in, "currentpage"), i(in, "pageSize")));
            // ---- feedback ----
            case "Feedback/addUserFeedback": {
                if (s(in, "feedbackTitle").isEmpty() || s(in, "feedbackContext").isEmpty()) return no("标题和内容不能为空");
                JsonObject f = new JsonObject();
                f.addProperty("id", store.nextId());
                f.addProperty("userId", s(in, "userId"));
                f.addProperty("communityId", s(in, "communityId"));
                f.addProperty("feedbackTitle", s(in, "feedbackTitle"));
                f.addProperty("feedbackContext", s(in, "feedbackContext"));
                f.addProperty("feedbackTime", now());
                f.add("imageList", array(ids(s(in, "images"))));
                f.addProperty("replyStatus", 0);
                f.addProperty("estateReply", "");
                store.table("feedbacks").add(f);
                return ok(f);
            }
            case "Feedback/getUserFeedbackList": {
                List<JsonObject> mine = store.where("feedbacks", "userId", s(in, "userId"));
                return ok(page(newestFirst(mine), i(in, "page"), i(in, "rows")));
            }
            case "Feedback/getUserfeedbackDetail": {
                JsonObject f = store.find("feedbacks", "id", s(in, "id"));
                return f == null ? no("反馈不存在") : ok(f);
            }
            // ---- public repairs ----
            case "Complain/getTaskTypeList":
                return ok(page(store.table("taskTypes"), 1, 1000));
            case "Complain/submitComplain": {
                JsonObject type = store.find("taskTypes", "id", s(in, "taskTypeCode"));
                if (type == null) return no("请选择报修类型");
                if (s(in, "title").isEmpty() || s(in, "content").isEmpty()) return no("标题和内容不能为空");
                JsonObject r = new JsonObject();
                r.addProperty("id", store.nextId());
                r.addProperty("userId", s(in, "userId"));
                r.addProperty("communityId", in.has("communityid") ? s(in, "communityid") : s(in, "communityId"));
                r.addProperty("title", s(in, "title"));
                r.addProperty("content", s(in, "content"));
                r.addProperty("taskTypeName", s(type, "typeName"));
                r.add("images", array(ids(s(in, "images"))));
                r.addProperty("createTime", now());
                r.addProperty("status", 1);
                r.add("taskLogs", new JsonArray());
                store.table("repairs").add(r);
                return ok(r);
            }
            case "Complain/getComplainInfo": {
                // status 1 asks for open repairs, 2 for finished ones (stored as 3, which the list shows as finished).
                boolean done = i(in, "status") == 2;
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject r : store.where("repairs", "userId", s(in, "userId"))) {
                    if ((i(r, "status") >= 2) == done) out.add(r);
                }
                return ok(page(newestFirst(out), i(in, "page"), i(in, "rows")));
            }
            case "Complain/getComplainInfoDetail": {
                JsonObject r = store.find("repairs", "id", s(in, "id"));
                return r == null ? no("报修不存在") : ok(r);
            }
            case "Complain/submitEvaluate": {
                for (JsonObject r : store.table("repairs")) {
                    for (JsonElement e : r.getAsJsonArray("taskLogs")) {
                        JsonObject log = e.getAsJsonObject();
                        if (!s(log, "id").equals(s(in, "historyId"))) continue;
                        if (!s(r, "userId").equals(s(in, "userId"))) return no("无权评价");
                        if (log.has("taskLogEvaluateVo") && log.get("taskLogEvaluateVo").isJsonObject()) return no("已评价");
                        JsonObject ev = new JsonObject();
                        for (String k : new String[]{"responseSpeed", "serviceQuality", "serviceAttitude"}) ev.addProperty(k, i(in, k));
                        ev.addProperty("content", s(in, "content"));
                        log.add("taskLogEvaluateVo", ev);
                        r.addProperty("status", 3);
                        return ok(new JsonPrimitive("OK"));
                    }
                }
                return no("处理记录不存在");
            }
            // ---- property fees ----
            case "Fee/getMyCharges": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject b : store.table("bills")) {
                    if (s(b, "buildingId").equals(s(in, "buildingId")) || s(b, "userId").equals(s(in, "userId"))) mine.add(b);
                }
                JsonObject o = new JsonObject();
                o.addProperty("errcode", "0");
                o.addProperty("totalRecord", mine.size());
                o.add("result", page(mine, i(in, "page"), i(in, "rows")).get("list"));
                return ok(o);
            }
            // ---- canteen ----
            case "User/doMealInventory": {
                BigDecimal charge = money(s(in, "finalCharge"));
                int used = Math.abs(i(in, "integralCode"));
                if (charge.signum() <= 0) return no("请输入正确的金额");
                if (used > points(s(in, "userId"))) return no("积分不足");
                JsonObject meal = new JsonObject();
                meal.addProperty("paymentCoding", "M" + store.nextId());
                meal.addProperty("userId", s(in, "userId"));
                meal.addProperty("integralCode", used);
                meal.addProperty("finalCharge", charge.subtract(new BigDecimal(used).divide(new BigDecimal(100), 2, RoundingMode.DOWN)).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString());
                meal.addProperty("status", "1");
                store.table("meals").add(meal);
                return ok(meal);
            }
            case "User/mealInventory": {
                List<JsonObject> paid = new ArrayList<>();
                for (JsonObject m : store.where("meals", "userId", s(in, "userId"))) {
                    if (!"2".equals(s(m, "status"))) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("paymoney", s(m, "finalCharge"));
                    row.addProperty("paytime", s(m, "payTime"));
                    paid.add(row);
                }
                return ok(page(paid, i(in, "page"), i(in, "rows")));
            }
            // ---- dry cleaning ----
            case "Dry/dryIndexCleanseClassifyVoList": {
                JsonArray out = new JsonArray();
                for (JsonObject top : store.where("dryClassifies", "parentId", "0")) {
                    JsonObject o = top.deepCopy();
                    JsonArray subs = new JsonArray();
                    for (JsonObject sub : store.where("dryClassifies", "parentId", s(top, "classifyId"))) {
                        JsonObject so = sub.deepCopy();
                        so.add("serviceInfo", array(store.where("dryServices", "classifyId", s(sub, "classifyId"))));
                        subs.add(so);
                    }
                    o.add("dryCleanseClassify", subs);
                    o.add("serviceInfo", array(store.where("dryServices", "classifyId", s(top, "classifyId"))));
                    o.addProperty("communityId", s(in, "communityId"));
                    out.add(o);
                }
                return ok(out);
            }
            case "Dry/getSecondDryCleanseClassify": {
                JsonArray out = new JsonArray();
                for (JsonObject sub : store.where("dryClassifies", "parentId", s(in, "classifyId"))) {
                    JsonObject so = sub.deepCopy();
                    so.add("serviceInfo", array(store.where("dryServices", "classifyId", s(sub, "classifyId"))));
                    out.add(so);
                }
                return ok(out);
            }
            case "Dry/getServicesInfoByClassifyId":
                return ok(array(store.where("dryServices", "classifyId", s(in, "classifyId"))));
            case "Dry/dryCleanseClassifyVoList":
                return ok(array(store.where("dryClassifies", "parentId", "0")));
            case "Dry/createDryOrder":
                return createDryOrder(in);
            case "Dry/getOrderList": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : store.where("dryOrders", "buyerId", s(in, "buyerId"))) {
                    if (s(in, "status").isEmpty() || s(o, "status").equals(s(in, "status"))) out.add(o);
                }
                return ok(page(newestFirst(out), i(in, "page"), i(in, "rows")));
            }
            case "Dry/getOrderDetail": {
                JsonObject o = store.find("dryOrders", "orderNo", s(in, "orderNo"));
                return o == null ? no("订单不存在") : ok(o);
            }
            case "Dry/updateOrderStatus": {
                JsonObject o = store.find("dryOrders", "orderNo", s(in, "orderNo"));
                if (o == null) return no("订单不存在");
                if (i(o, "status") > 2) return no("订单已完成，不能取消");
                o.addProperty("status", 4);
                o.addProperty("updateTime", now());
                return ok(new JsonPrimitive("OK"));
            }
            // ---- bookings ----
            case "Reservation/queryReservationResourceList":
                return ok(page(store.where("resources", "resourceType", s(in, "resourceType")), 1, 1000));
            case "Reservation/queryReservationDirectorList":
                return ok(array(store.table("directors")));
            case "Reservation/queryReservationRecordList": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject b : store.where("bookings", "resourceId", s(in, "resourceId"))) {
                    if (!s(b, "queryDay").equals(s(in, "queryDay")) || i(b, "status") == 0) continue;
                    if (in.has("reservationUser") && !s(b, "reservationUser").equals(s(in, "reservationUser"))) continue;
                    out.add(b);
                }
                return ok(page(out, 1, 1000));
            }
            case "Reservation/ifBid": {
                String day = day(s(in, "reservationTime"));
                for (JsonObject b : store.where("bookings", "resourceId", s(in, "resourceId"))) {
                    if (s(b, "queryDay").equals(day) && i(b, "status") != 0) return ok(new JsonPrimitive("1"));
                }
                return ok(new JsonPrimitive("0"));
            }
            case "Reservation/resourceBid":
                return bid(in);
            case "Reservation/updateReservationRecordStatus": {
                JsonObject b = store.find("bookings", "id", s(in, "id"));
                if (b == null) return no("预订不存在");
                b.addProperty("status", i(in, "status"));
                return ok(new JsonPrimitive("OK"));
            }
            default:
                return null;
        }
    }

    // ---- pay server (:8080/wisdomREST) ----
    private Reply pay(String op, JsonObject in) {
        switch (op) {
            case "pay/aliPay":
            case "pay/aliPayDryCleanse": {
                String number = in.has("orderNumber") ? s(in, "orderNumber") : s(in, "orderNo");
                Due due = payable(number);
                if (due == null) return fail("订单不存在");
                if (paid(due)) return fail("订单已支付");
                return ok(new JsonPrimitive(alipayOrder(number, amountDue(due))));
            }
            case "wx/weixinPay": {
                String number = in.has("orderNumber") ? s(in, "orderNumber") : s(in, "orderNo");
                Due due = payable(number);
                if (due == null) return fail("订单不存在");
                if (paid(due)) return fail("订单已支付");
                return ok(wechatOrder(number));
            }
            case "pay/checkAlipayStatus":
            case "pay/checkAlipayBillStatus": {
                Due due = payable(s(in, "orderNumber"));
                return due != null && paid(due) ? ok(new JsonPrimitive("OK")) : no("未支付");
            }
            case "accountBalance/balancePay": {
                Due due = payable(s(in, "orderNumber"));
                if (due == null) return fail("订单不存在");
                if (paid(due)) return fail("订单已支付");
                return payFromBalance(owner(due), due, amountDue(due));
            }
            case "bill/pay": {
                JsonObject bill = store.find("bills", "billNumber", s(in, "billNumber"));
                if (bill == null) return fail("账单不存在");
                if ("1".equals(s(bill, "payStatus"))) return ok(new JsonPrimitive("1"));
                int used = i(in, "jifen");
                if (used > points(s(in, "userId"))) return fail("积分不足");
                BigDecimal amount = money(s(bill, "feeTradeDebtors")).subtract(money(s(in, "disAmount"))).max(BigDecimal.ZERO);
                bill.addProperty("pendingIntegral", used);
                // payType 1 is WeChat, 2 Alipay on this call.
                return "1".equals(s(in, "payType")) ? ok(wechatOrder(s(bill, "billNumber"))) : ok(new JsonPrimitive(alipayOrder(s(bill, "billNumber"), amount)));
            }
            case "multiplePay/pay": {
                Due due = payable(s(in, "orderNumber"));
                if (due == null) return fail("订单不存在");
                if (paid(due)) return fail("订单已支付");
                String type = s(in, "payType");
                // payType 1 Alipay, 2 WeChat, 3 balance.
                if ("3".equals(type)) return payFromBalance(s(in, "userId"), due, amountDue(due));
                if ("2".equals(type)) return ok(wechatOrder(s(in, "orderNumber")));
                return ok(new JsonPrimitive(alipayOrder(s(in, "orderNumber"), amountDue(due))));
            }
            default:
                return null;
        }
    }

    private Reply payFromBalance(String user, Due due, BigDecimal amount) {
        JsonObject a = account(user);
        if (a == null) return fail("用户不存在");
        BigDecimal balance = balance(user);
        if (balance.compareTo(amount) < 0) return fail("余额不足");
        a.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        markPaid(due);
        JsonObject row = new JsonObject();
        row.addProperty("userId", user);
        row.addProperty("addOrSubtrac", 1);
        row.addProperty("topUpWay", 3);
        row.addProperty("balance", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        row.addProperty("userBalance", s(a, "balance"));
        row.addProperty("relationId", due.number);
        row.addProperty("reason", "余额支付");
        row.addProperty("modifyTime", now());
        store.table("balanceHistory").add(row);
        return ok(new JsonPrimitive("OK"));
    }

    /** The shop order, dry-cleaning order, fee bill, canteen bill or booking that a pay call names. */
    private static final class Due {
        final String table;
        final JsonObject row;
        final String number;

        Due(String table, JsonObject row, String number) {
            this.table = table;
            this.row = row;
            this.number = number;
        }
    }

    private Due payable(String number) {
        for (String[] t : new String[][]{{"orders", "orderNumber"}, {"dryOrders", "orderNo"}, {"bills", "billNumber"},
                {"meals", "paymentCoding"}, {"bookings", "paymentCoding"}}) {
            JsonObject o = store.find(t[0], t[1], number);
            if (o != null) return new Due(t[0], o, number);
        }
        return null;
    }

    private String owner(Due d) {
        JsonObject due = d.row;
        switch (d.table) {
            case "dryOrders":
                return s(due, "buyerId");
            case "bookings":
                return s(due, "reservationUser");
            default:
                return s(due, "userId");
        }
    }

    private BigDecimal amountDue(Due d) {
        JsonObject due = d.row;
        switch (d.table) {
            case "orders":
                return money(s(due, "payAmount"));
            case "dryOrders":
                return money(s(due, "orderMoney")).add(i(due, "isFreight") == 0 ? money(s(due, "freight")) : BigDecimal.ZERO);
            case "bills":
                return money(s(due, "feeTradeDebtors"));
            default:
                return money(s(due, "finalCharge"));
        }
    }

    private boolean paid(Due d) {
        JsonObject due = d.row;
        switch (d.table) {
            case "orders":
                return !"1".equals(s(due, "status"));
            case "dryOrders":
                // 0 ordered, 1 taken by the shop, 2 priced and waiting for payment, 3 done, 4 cancelled.
                return i(due, "status") != 2;
            case "bills":
                return "1".equals(s(due, "payStatus"));
            case "meals":
                return "2".equals(s(due, "status"));
            default:
                // a booking waits for its payment in status 2
                return i(due, "status") != 2;
        }
    }

    private void markPaid(Due d) {
        JsonObject due = d.row;
        switch (d.table) {
            case "orders":
                due.addProperty("status", "2");
                due.addProperty("orderstatusName", "待发货");
                due.addProperty("isrefund", "2");
                addPoints(s(due, "userId"), i(due, "returnIntegration"), "购物赠送");
                break;
            case "dryOrders":
                due.addProperty("status", 3);
                due.addProperty("updateTime", now());
                break;
            case "bills":
                due.addProperty("payStatus", "1");
                addPoints(s(due, "userId"), -i(due, "pendingIntegral"), "物业缴费抵扣");
                break;
            case "meals":
                addPoints(s(due, "userId"), -i(due, "integralCode"), "食堂消费抵扣");
                due.addProperty("status", "2");
                due.addProperty("payTime", now());
                break;
            default:
                addPoints(s(due, "reservationUser"), -i(due, "integralCode"), "预订抵扣");
                due.addProperty("status", 1);
        }
    }

    /**
     * Alipay's app payment expects a signed order string that also carries sign, sign_type,
     * charset, version and timestamp. This one holds only app_id, biz_content and method, and its
     * biz_content holds only the trade number and the amount.
     */
    private String alipayOrder(String number, BigDecimal amount) {
        return "app_id=standin&biz_content={\"out_trade_no\":\"" + number + "\",\"total_amount\":\"" + amount.setScale(2, RoundingMode.HALF_UP) + "\"}&method=alipay.trade.app.pay";
    }

    /**
     * WeChat Pay's app payment takes a package value and a signature computed over the other
     * fields. Here package is absent and paySign is the same fixed text on every call.
     */
    private JsonObject wechatOrder(String number) {
        JsonObject o = new JsonObject();
        o.addProperty("appid", "standin");
        o.addProperty("partnerid", "standin");
        o.addProperty("prepayid", "wx" + number);
        o.addProperty("noncestr", Long.toHexString(store.nextId()));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("paySign", "standin");
        return o;
    }

    // ---- shop helpers ----
    private JsonObject goodsPage(JsonObject in) {
        List<JsonObject> out = new ArrayList<>();
        String name = s(in, "goodsName");
        for (JsonObject g : store.table("goods")) {
            if (in.has("categoryId") && !s(in, "categoryId").isEmpty() && !s(g, "categoryId").equals(s(in, "categoryId"))) continue;
            if (!name.isEmpty() && !s(g, "goodsName").contains(name)) continue;
            if ("1".equals(s(in, "isIntegral")) && i(g, "isIntegral") != 1) continue;
            out.add(g);
        }
        String[] order = s(in, "orderBy").split(" ");
        if (order.length == 2) {
            Comparator<JsonObject> by;
            if (order[0].equals("memberprice")) by = Comparator.comparing(g -> money(s(g, "memberPrice")));
            else if (order[0].equals("salesvolume")) by = Comparator.comparingInt(g -> i(g, "salesVolume"));
            else by = Comparator.comparingLong(g -> Long.parseLong(s(g, "id")));
            out.sort(order[1].equals("desc") ? by.reversed() : by);
        }
        JsonObject page = page(out, i(in, "page"), i(in, "rows"));
        JsonArray list = new JsonArray();
        for (JsonElement g : page.getAsJsonArray("list")) list.add(listed(g.getAsJsonObject()));
        page.add("list", list);
        return page;
    }

    /** A goods row of the lists and of an order's detail, whose image the app loads as given: the file server's full address. */
    private static JsonObject listed(JsonObject g) {
        JsonObject row = g.deepCopy();
        row.addProperty("imageUrl", "https://203.0.113.10:8888/" + s(g, "imageUrl"));
        return row;
    }

    private JsonObject cartLine(String user, String goodsId) {
        for (JsonObject line : store.where("carts", "userId", user)) if (s(line, "goodsId").equals(goodsId)) return line;
        return null;
    }

    /** The user's cart grouped by merchant, as the cart screens read it. */
    private JsonArray cart(String user) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject line : store.where("carts", "userId", user)) {
            JsonObject g = store.find("goods", "id", s(line, "goodsId"));
            if (g == null) continue;
            JsonObject shop = shops.get(s(g, "merchantId"));
            if (shop == null) {
                shop = new JsonObject();
                shop.addProperty("name", s(g, "merchantName"));
                shop.addProperty("isService", i(g, "isService"));
                shop.add("shoppingCartVos", new JsonArray());
                shops.put(s(g, "merchantId"), shop);
            }
            JsonObject vo = line.deepCopy();
            vo.add("goodsInfoVo", g);
            shop.getAsJsonArray("shoppingCartVos").add(vo);
        }
        JsonArray out = new JsonArray();
        for (JsonObject shop : shops.values()) out.add(shop);
        return out;
    }

    private BigDecimal cartTotal(String user, List<String> cartIds) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : store.where("carts", "userId", user)) {
            if (!cartIds.isEmpty() && !cartIds.contains(s(line, "id"))) continue;
            JsonObject g = store.find("goods", "id", s(line, "goodsId"));
            if (g != null) total = total.add(money(s(g, "memberPrice")).multiply(new BigDecimal(i(line, "quantity"))));
        }
        return total;
    }

    private String cartOwner(List<String> cartIds) {
        for (JsonObject line : store.table("carts")) if (cartIds.contains(s(line, "id"))) return s(line, "userId");
        return "";
    }

    /** The user's unused coupons that are within their dates. */
    private List<JsonObject> coupons(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mine : store.where("userCoupons", "userId", user)) {
            JsonObject c = store.find("coupons", "id", s(mine, "couponId"));
            if (c == null || !"0".equals(s(mine, "couponStatus")) || s(c, "couponEndTime").compareTo(now()) < 0) continue;
            JsonObject row = c.deepCopy();
            row.addProperty("userRelationId", s(mine, "couponId"));
            out.add(row);
        }
        return out;
    }

    private JsonObject heldCoupon(String user, String couponId) {
        for (JsonObject mine : store.where("userCoupons", "userId", user)) if (s(mine, "couponId").equals(couponId)) return mine;
        return null;
    }

    /** Coupon types: 0 money off, 1 exchange (the whole line), 2 discount (discount in tenths), 3 fixed price. */
    private BigDecimal discount(JsonObject c, BigDecimal total) {
        switch (i(c, "couponType")) {
            case 1:
                return total;
            case 2: { // "0.8" or "8" both mean 8折: the buyer pays 80%
                BigDecimal rate = money(s(c, "discount"));
                if (rate.compareTo(BigDecimal.ONE) > 0) rate = rate.divide(BigDecimal.TEN);
                return total.subtract(total.multiply(rate).setScale(2, RoundingMode.HALF_UP));
            }
            case 3:
                return total.subtract(money(s(c, "couponBlances"))).max(BigDecimal.ZERO);
            default:
                return money(s(c, "couponBlances")).min(total);
        }
    }

    private Reply placeOrder(JsonObject in) {
        String user = s(in, "userId");
        JsonArray lines = in.has("orderDetailVos") && in.get("orderDetailVos").isJsonArray() ? in.getAsJsonArray("orderDetailVos") : new JsonArray();
        if (lines.size() == 0) return no("购物车为空");
        JsonArray shortage = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        int returnPoints = 0;
        JsonArray details = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            JsonObject g = store.find("goods", "id", s(l, "goodsId"));
            int qty = i(l, "quantity");
            if (g == null || qty <= 0 || i(g, "goodsIntrade") < qty) {
                JsonObject sh = new JsonObject();
                sh.addProperty("orderstatusName", g == null ? s(l, "goodsId") : s(g, "goodsName"));
                shortage.add(sh);
                continue;
            }
            total = total.add(money(s(g, "memberPrice")).multiply(new BigDecimal(qty)));
            returnPoints += i(g, "returnIntegration") * qty;
            JsonObject d = new JsonObject();
            d.addProperty("id", String.valueOf(store.nextId()));
            d.addProperty("goodsId", s(g, "id"));
            d.addProperty("goodsName", s(g, "goodsName"));
            d.addProperty("imageUrl", s(g, "imageUrl"));
            d.addProperty("merchantId", s(g, "merchantId"));
            d.addProperty("quantity", String.valueOf(qty));
            d.addProperty("price", s(g, "memberPrice"));
            d.addProperty("totalPrice", money(s(g, "memberPrice")).multiply(new BigDecimal(qty)).setScale(2, RoundingMode.HALF_UP).toPlainString());
            d.addProperty("goodsCommentId", "0");
            details.add(d);
        }
        if (shortage.size() > 0) {
            JsonObject r = new JsonObject();
            r.addProperty("returnCode", "NO");
            r.add("obj", shortage);
            r.addProperty("errMessage", "库存不足");
            return Reply.json(r);
        }
        BigDecimal off = BigDecimal.ZERO;
        JsonObject coupon = s(in, "couponId").isEmpty() ? null : store.find("coupons", "id", s(in, "couponId"));
        JsonObject held = coupon == null ? null : heldCoupon(user, s(coupon, "id"));
        if (coupon != null) {
            boolean usable = false;
            for (JsonObject c : coupons(user)) usable |= s(c, "id").equals(s(coupon, "id"));
            if (!usable) return no("优惠券不可用");
            off = discount(coupon, total);
        }
        int points = Math.abs(i(in, "integralCode"));
        if (points > points(user)) return no("积分不足");
        if (points % 1000 != 0) return no("积分需为1000的整数倍");
        BigDecimal pay = total.subtract(off).subtract(new BigDecimal(points).divide(new BigDecimal(100), 2, RoundingMode.DOWN)).max(BigDecimal.ZERO);
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            JsonObject g = store.find("goods", "id", s(d, "goodsId"));
            g.addProperty("goodsIntrade", String.valueOf(i(g, "goodsIntrade") - i(d, "quantity")));
            g.addProperty("salesVolume", String.valueOf(i(g, "salesVolume") + i(d, "quantity")));
            JsonObject line = cartLine(user, s(d, "goodsId"));
            if (line != null) store.table("carts").remove(line);
        }
        if (held != null) held.addProperty("couponStatus", "1");
        addPoints(user, -points, "购物抵扣");
        JsonObject o = new JsonObject();
        o.addProperty("orderNumber", "S" + System.currentTimeMillis() % 100000000 + store.nextId());
        o.addProperty("userId", user);
        o.addProperty("totalMoney", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("payAmount", pay.setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("returnIntegration", returnPoints);
        o.addProperty("integralCode", points);
        o.addProperty("couponId", s(in, "couponId"));
        o.addProperty("addressId", s(in, "addressId"));
        o.addProperty("delivery", s(in, "delivery"));
        o.addProperty("remarks", s(in, "remarks"));
        if (in.has("orderInvoice")) o.add("orderInvoice", in.get("orderInvoice"));
        o.addProperty("status", pay.signum() == 0 ? "2" : "1");
        o.addProperty("orderstatusName", pay.signum() == 0 ? "待发货" : "待付款");
        o.addProperty("isrefund", pay.signum() == 0 ? "2" : "1");
        o.addProperty("createTime", now());
        o.add("orderDetailVos", details);
        store.table("orders").add(o);
        if (pay.signum() == 0) addPoints(user, returnPoints, "购物赠送");
        return ok(o);
    }

    private JsonObject orderLine(String detailId) {
        for (JsonObject o : store.table("orders")) {
            for (JsonElement e : o.getAsJsonArray("orderDetailVos")) if (s(e.getAsJsonObject(), "id").equals(detailId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The order page: address, lines per merchant, money, invoice title (none when empty), shipping and the points moved by it. */
    private Reply orderDetail(JsonObject o) {
        if (o == null) return no("订单不存在");
        JsonObject out = new JsonObject();
        JsonObject address = store.find("addresses", "id", s(o, "addressId"));
        if ("0".equals(s(o, "delivery")) && address != null) out.add("sendAddressVo", address);
        Map<String, JsonObject> merchants = new LinkedHashMap<>();
        for (JsonElement e : o.getAsJsonArray("orderDetailVos")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject m = merchants.get(s(d, "merchantId"));
            if (m == null) {
                m = new JsonObject();
                JsonObject g = store.find("goods", "id", s(d, "goodsId"));
                m.addProperty("merchantName", g == null ? "" : s(g, "merchantName"));
                m.add("orderDetailVos", new JsonArray());
                merchants.put(s(d, "merchantId"), m);
            }
            m.getAsJsonArray("orderDetailVos").add(listed(d));
        }
        JsonArray ms = new JsonArray();
        for (JsonObject m : merchants.values()) ms.add(m);
        out.add("merchantVos", ms);
        out.addProperty("totalMoney", money(s(o, "totalMoney")));
        out.addProperty("payAmount", money(s(o, "payAmount")));
        out.addProperty("remarks", s(o, "remarks"));
        out.addProperty("discountMoney", money(s(o, "totalMoney")).subtract(money(s(o, "payAmount"))).max(BigDecimal.ZERO));
        boolean invoice = o.has("orderInvoice") && o.get("orderInvoice").isJsonObject() && !s(o.getAsJsonObject("orderInvoice"), "title").isEmpty();
        out.add("orderInvoiceVo", invoice ? o.get("orderInvoice") : JsonNull.INSTANCE);
        out.add("orderExpressDetailVo", o.has("orderExpressDetail") ? o.get("orderExpressDetail") : JsonNull.INSTANCE);
        JsonArray points = new JsonArray();
        if (i(o, "integralCode") > 0) points.add(pointsRow(i(o, "integralCode"), "2"));
        if (!"1".equals(s(o, "status")) && i(o, "returnIntegration") > 0) points.add(pointsRow(i(o, "returnIntegration"), "1"));
        out.add("integralDetailsList", points);
        out.addProperty("orderNumber", s(o, "orderNumber"));
        out.addProperty("status", s(o, "status"));
        return ok(out);
    }

    private static JsonObject pointsRow(int codeNum, String exp) {
        JsonObject r = new JsonObject();
        r.addProperty("codeNum", codeNum);
        r.addProperty("exp", exp);
        return r;
    }

    private void restock(JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("orderDetailVos")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject g = store.find("goods", "id", s(d, "goodsId"));
            if (g != null) g.addProperty("goodsIntrade", String.valueOf(i(g, "goodsIntrade") + i(d, "quantity")));
        }
        addPoints(s(order, "userId"), i(order, "integralCode"), "取消订单退还");
        JsonObject held = heldCoupon(s(order, "userId"), s(order, "couponId"));
        if (held != null) held.addProperty("couponStatus", "0");
    }

    // ---- dry cleaning ----
    private Reply createDryOrder(JsonObject in) {
        List<String> classifyIds = ids(s(in, "classifyIds"));
        if (classifyIds.isEmpty()) return no("请选择服务类型");
        JsonObject address = store.find("addresses", "id", s(in, "defaultAddressId"));
        if (address == null || !s(address, "userId").equals(s(in, "userId"))) return no("请选择地址");
        Date pickUp;
        try {
            pickUp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(s(in, "pickUpTime"));
        } catch (Exception e) {
            return no("请选择取件时间");
        }
        if (pickUp.getTime() < (System.currentTimeMillis() - 60000) / 60000 * 60000) return no("取件时间不能早于当前时间");
        JsonArray classifies = new JsonArray();
        for (String id : classifyIds) {
            JsonObject c = store.find("dryClassifies", "classifyId", id);
            if (c == null) return no("服务类型不存在");
            classifies.add(c);
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "D" + store.nextId());
        o.addProperty("buyerId", s(in, "userId"));
        o.addProperty("communityId", s(in, "communityId"));
        o.addProperty("status", 0);
        o.addProperty("takeStatus", i(in, "takeStatus"));
        o.addProperty("pickUpTime", s(in, "pickUpTime"));
        o.addProperty("updateTime", now());
        o.addProperty("remark", s(in, "remark"));
        o.addProperty("receivingUserName", s(address, "name"));
        o.addProperty("receivingPhone", s(address, "telePhoneNo"));
        o.addProperty("receivingAddress", s(address, "area") + " " + s(address, "detailAddress"));
        o.addProperty("isFreight", i(in, "takeStatus") == 1 ? 0 : 1);
        o.addProperty("freight", "5.00");
        BigDecimal money = BigDecimal.ZERO;
        for (JsonElement e : classifies) money = money.add(money(s(e.getAsJsonObject(), "price")));
        o.addProperty("orderMoney", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.add("dryCleanseClassifyVo", classifies);
        store.table("dryOrders").add(o);
        return ok(o);
    }

    // ---- bookings ----
    private Reply bid(JsonObject in) {
        JsonObject res = store.find("resources", "id", s(in, "resourceId"));
        if (res == null) return no("资源不存在");
        String dayOf = day(s(in, "reservationTime"));
        String begin = s(in, "beginTime"), end = s(in, "endTime");
        for (JsonObject b : store.where("bookings", "resourceId", s(res, "id"))) {
            if (!s(b, "queryDay").equals(dayOf) || i(b, "status") == 0) continue;
            boolean wholeDay = s(b, "beginTime").isEmpty() || begin.isEmpty();
            if (wholeDay || (begin.compareTo(s(b, "endTime")) < 0 && s(b, "beginTime").compareTo(end) < 0)) return no("该时段已被预订");
        }
        if (!begin.isEmpty() && begin.compareTo(end) >= 0) return no("结束时间须晚于开始时间");
        String user = s(in, "reservationUser");
        int used = Math.abs(i(in, "integralCode"));
        if (used > points(user)) return no("积分不足");
        JsonObject b = new JsonObject();
        b.addProperty("id", store.nextId());
        b.addProperty("resourceId", Integer.parseInt(s(res, "id")));
        b.addProperty("reservationUser", user);
        b.addProperty("queryDay", dayOf);
        b.addProperty("reservationTime", s(in, "reservationTime"));
        b.addProperty("beginTime", begin);
        b.addProperty("endTime", end);
        b.addProperty("integralCode", String.valueOf(used));
        BigDecimal charge = i(res, "isCharged") == 1 ? money(s(res, "chargeStandard")) : BigDecimal.ZERO;
        charge = charge.subtract(new BigDecimal(used).divide(new BigDecimal(100), 2, RoundingMode.DOWN)).max(BigDecimal.ZERO);
        b.addProperty("finalCharge", charge.setScale(2, RoundingMode.HALF_UP).toPlainString());
        b.addProperty("paymentCoding", "R" + b.get("id").getAsLong());
        // status 1 booked, 2 booked and waiting for payment (KTV), 0 cancelled.
        b.addProperty("status", Integer.parseInt(s(in, "status").isEmpty() ? "1" : s(in, "status")));
        JsonObject person = store.find("users", "userId", user);
        b.addProperty("mobilePhone", person == null ? "" : s(person, "phone"));
        store.table("bookings").add(b);
        return ok(b);
    }

    // ---- activities ----
    private JsonObject activityByRelation(String relationId) {
        return store.find("activities", "communityActivitiesRelationId", relationId);
    }

    private JsonObject signUp(String relationId, String user) {
        for (JsonObject su : store.where("signUps", "communityActivitiesRelationId", relationId)) if (s(su, "userId").equals(user)) return su;
        return null;
    }

    private boolean voted(JsonObject activity, String user) {
        for (JsonObject v : store.where("votes", "communityActivitiesRelationId", s(activity, "communityActivitiesRelationId"))) {
            if (s(v, "userId").equals(user)) return true;
        }
        return false;
    }

    private boolean joined(JsonObject activity, String user) {
        String rel = s(activity, "communityActivitiesRelationId");
        if (signUp(rel, user) != null || voted(activity, user)) return true;
        for (JsonObject c : store.where("activityComments", "communityActivitiesRelationId", rel)) if (s(c, "userId").equals(user)) return true;
        return false;
    }

    // ---- accounts held here: balance and points ----
    private JsonObject account(String user) {
        return store.find("accounts", "userId", user);
    }

    private BigDecimal balance(String user) {
        JsonObject a = account(user);
        return a == null ? BigDecimal.ZERO : money(s(a, "balance"));
    }

    private int points(String user) {
        JsonObject a = account(user);
        return a == null ? 0 : i(a, "integral");
    }

    private void addPoints(String user, int delta, String reason) {
        JsonObject a = account(user);
        if (delta == 0 || a == null) return;
        a.addProperty("integral", Math.max(0, i(a, "integral") + delta));
        JsonObject detail = new JsonObject();
        detail.addProperty("userId", user);
        detail.addProperty("modleId", 2);
        detail.addProperty("des", reason);
        detail.addProperty("exp", delta > 0 ? "1" : "2");
        detail.addProperty("codeNum", Math.abs(delta));
        detail.addProperty("createDate", now());
        store.table("integralDetails").add(detail);
    }

    // ---- plumbing ----
    private void record(String table, JsonObject in) {
        JsonObject r = in.deepCopy();
        r.addProperty("time", now());
        store.table(table).add(r);
    }

    private static JsonObject page(List<JsonObject> all, int page, int rows) {
        if (page < 1) page = 1;
        if (rows < 1) rows = all.size();
        JsonArray list = new JsonArray();
        for (int k = (page - 1) * rows; k < Math.min(all.size(), page * rows); k++) list.add(all.get(k));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", all.size());
        return o;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        return out;
    }

    private static JsonArray array(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(o instanceof JsonElement ? (JsonElement) o : new JsonPrimitive(o.toString()));
        return a;
    }

    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String part : joined.split(",")) if (!part.trim().isEmpty()) out.add(part.trim());
        return out;
    }

    private static String day(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int i(JsonObject o, String key) {
        try {
            return new BigDecimal(s(o, key).trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The leading number of a money text such as "120.00" or "120.00元"; 0 when there is none. */
    private static BigDecimal money(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*-?\\d+(\\.\\d+)?").matcher(text);
        return m.find() ? new BigDecimal(m.group().trim()) : BigDecimal.ZERO;
    }

    private static Reply ok(JsonElement obj) {
        JsonObject r = new JsonObject();
        r.addProperty("returnCode", "OK");
        r.add("obj", obj);
        return Reply.json(r);
    }

    private static Reply no(String message) {
        return envelope("NO", message);
    }

    private static Reply fail(String message) {
        return envelope("FAIL", message);
    }

    private static Reply envelope(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("returnCode", code);
        r.addProperty("errMessage", message);
        return Reply.json(r);
    }
}
