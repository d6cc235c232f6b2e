/*
 * Routes account, residence, sign-in, coupon, circle, address and top-up requests by path prefix,
 * and answers each from rows it reads and changes in the shared Store's tables, returning null for
 * paths it does not handle; no SMS, payment or weather service is contacted.
 */
package stubs.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

/**
 * Stand-in backend for app shell and account: sign-up, sign-in, SMS codes, profile, identity,
 * houses, cars, addresses, balance, coupons, credits, sign-in days, circles, notice count, login log, head photos, weather,
 * version file (picture upload, usage reports, credit total, balance and address list are ServicesHandler's). Every answer is computed from the shared Store.
 * Tables: accounts, smsCodes, communities, buildings, audits, cars, addresses, balanceHistory, recharges,
 * rechargeCards, coupons, userCoupons, consults, integralDetails, coteries, coterieMembers, posts, pictures,
 * loginLogs, appVersions, weather; read only: notices, noticeReads (ServicesHandler).
 */
public final class AccountHandler implements Handler {
    private static final String AUTH = "/userAuth/services/UserManage/";
    private static final String H5 = "/h5Server/v1/";
    private static final int SIGN_POINTS = 5;
    private final Store store;
    private final Random random = new Random();

    public AccountHandler(Store store) {
        this.store = store;
    }

    @Override
    public Reply handle(Request request) throws Exception {
        String path = request.path;
        if (path.startsWith(AUTH)) {
            return userAuth(path.substring(AUTH.length()), request.json());
        }
        if (path.equals("/version/client/jalmetec_version.xml")) {
            return versionFile();
        }
        if (path.startsWith("/wisdomREST/accountBalance/recharge") || path.startsWith("/wisdomREST/pay/checkAlipayStatus")) {
            return path.contains("recharge") ? recharge(request.json()) : checkRecharge(request.json());
        }
        if (path.startsWith(H5)) {
            return h5(path.substring(H5.length()), request.json());
        }
        return null;
    }

    // ---------------------------------------------------------------- userAuth

    private Reply userAuth(String op, JsonObject in) {
        String phone = str(in, "moblePhone");
        JsonObject account = phone.isEmpty() ? null : store.find("accounts", "phone", phone);
        switch (op) {
            case "getShortMessageCode": {
                String type = str(in, "requestType");
                if (type.equals("1") && account != null) return auth("R001", null);
                if (!type.equals("1") && account == null) return auth("L003", null);
                JsonObject code = new JsonObject();
                code.addProperty("phone", phone);
                code.addProperty("requestType", type);
                code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
                synchronized (store) {
                    store.table("smsCodes").removeAll(store.where("smsCodes", "phone", phone));
                    store.table("smsCodes").add(code);
                }
                // The verification code is only printed to standard error; no SMS is sent to the
                // phone.
                System.err.println("stand-in: SMS to " + phone + ": code " + str(code, "code"));
                return auth("SM000", null);
            }
            case "doRegister": {
                if (account != null) return auth("R001", null);
                if (!codeMatches(phone, str(in, "smcode"))) return auth("SM003", null);
                account = new JsonObject();
                account.addProperty("userId", String.valueOf(store.nextId()));
                account.addProperty("phone", phone);
                account.addProperty("pwd", str(in, "pwd"));
                account.addProperty("token", "");
                account.addProperty("userNickName", phone);
                account.addProperty("balance", "0.00");
                account.addProperty("integral", 0);
                account.addProperty("continuitySignCount", 0);
                store.table("accounts").add(account);
                useCode(phone);
                JsonObject result = new JsonObject();
                result.addProperty("userID", str(account, "userId"));
                return auth("R000", result);
            }
            case "doLogin": {
                if (in.has("token")) {
                    JsonObject byToken = str(in, "token").isEmpty() ? null : store.find("accounts", "token", str(in, "token"));
                    return byToken == null ? auth("LT001", null) : auth("LT000", session(byToken));
                }
                if (phone.isEmpty()) return auth("L001", null);
                if (in.has("smcode")) {
                    if (account == null) return auth("L003", null);
                    if (!codeMatches(phone, str(in, "smcode"))) return auth("SM003", null);
                    useCode(phone);
                    return auth("L000", session(account));
                }
                if (str(in, "pwd").isEmpty()) return auth("L002", null);
                if (account == null) return auth("L003", null);
                if (!str(account, "pwd").equals(str(in, "pwd"))) return auth("L004", null);
                return auth("L000", session(account));
            }
            case "doForgetPasswordUpdatePassword": {
                if (account == null) return auth("L003", null);
                if (!codeMatches(phone, str(in, "smcode"))) return auth("SM003", null);
                if (!str(in, "newPassword").equals(str(in, "confirmPassword"))) return auth("cp001", null);
                account.addProperty("pwd", str(in, "newPassword"));
                account.addProperty("token", "");
                useCode(phone);
                return auth("cp000", null);
            }
            default:
                return null;
        }
    }

    private boolean codeMatches(String phone, String code) {
        JsonObject issued = store.find("smsCodes", "phone", phone);
        return issued != null && !code.isEmpty() && str(issued, "code").equals(code);
    }

    private void useCode(String phone) {
        synchronized (store) {
            store.table("smsCodes").removeAll(store.where("smsCodes", "phone", phone));
        }
    }

    /** A new token for the account: {userID, token}. */
    private JsonObject session(JsonObject account) {
        account.addProperty("token", Long.toHexString(random.nextLong()) + Long.toHexString(store.nextId()));
        JsonObject result = new JsonObject();
        result.addProperty("userID", str(account, "userId"));
        result.addProperty("token", str(account, "token"));
        return result;
    }

    private static Reply auth(String code, JsonObject result) {
        JsonObject out = new JsonObject();
        out.addProperty("responseCode", code);
        if (result != null) out.add("result", result);
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- h5Server

    private Reply h5(String op, JsonObject in) {
        switch (op) {
            case "User/getUserInfo": {
                JsonObject account = account(in, "userID");
                return account == null ? fail("用户不存在") : ok(profile(account));
            }
            case "User/updateUserBaseInfo": return updateUserBaseInfo(in);
            case "User/insertUserLoginLogData": return record("loginLogs", in);
            case "User/getResidenceCommunitys": {
                JsonArray out = new JsonArray();
                for (JsonObject a : store.where("audits", "userId", str(in, "userId"))) {
                    if (str(a, "auditStatus").equals("3")) out.add(pick(a, "communityId", "communityName", "buildingId", "buildingAddress"));
                }
                return ok(out);
            }
            case "User/getUserAuditList": return ok(array(store.where("audits", "userId", str(in, "userId"))));
            case "User/selectUserAudit": {
                JsonObject a = store.find("audits", "id", str(in, "id"));
                return a == null ? fail("记录不存在") : ok(a);
            }
            case "User/getCommunitysByParam": {
                TreeMap<String, JsonArray> byLetter = new TreeMap<>();
                for (JsonObject c : store.table("communities")) {
                    if (!str(c, "communityName").contains(str(in, "communityName"))) continue;
                    String letter = str(c, "firstLetter");
                    if (!byLetter.containsKey(letter)) byLetter.put(letter, new JsonArray());
                    byLetter.get(letter).add(pick(c, "communityId", "communityName", "firstLetter"));
                }
                JsonObject obj = new JsonObject();
                for (String letter : byLetter.keySet()) obj.add(letter, byLetter.get(letter));
                return ok(obj);
            }
            case "User/getBuildingByCommunityId": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject b : store.where("buildings", "communityId", str(in, "communityId"))) {
                    if (str(b, "buildingAddress").contains(str(in, "buildingAddress"))) found.add(b);
                }
                return ok(page(found, in));
            }
            case "User/userAuthentication": return apply(in, str(in, "userId"));
            case "User/userAuthenticationByOwer": return apply(in, null);
            case "User/getMyHouseAuditList": {
                List<JsonObject> members = new ArrayList<>();
                for (JsonObject a : store.where("audits", "buildingId", str(in, "buildingId"))) {
                    if (!str(a, "userId").equals(str(in, "userId"))) members.add(a);
                }
                return ok(array(members));
            }
            case "User/delAuthentication": {
                JsonObject a = store.find("audits", "id", str(in, "id"));
                if (a == null) return fail("记录不存在");
                store.table("audits").remove(a);
                return ok(null);
            }
            case "User/userAuditByOwner": {
                JsonObject a = store.find("audits", "id", str(in, "id"));
                if (a == null) return fail("记录不存在");
                a.addProperty("auditStatus", str(in, "auditStatus"));
                a.addProperty("auditor", str(in, "auditor"));
                if (str(in, "auditStatus").equals("3")) residentOf(a);
                return ok(null);
            }
            case "Notice/getUnReadingNoticeCount": {
                JsonObject account = account(in, "userId");
                int unread = 0;
                if (account != null) {
                    for (JsonObject n : store.where("notices", "communityId", str(account, "communityId"))) {
                        boolean read = false;
                        for (JsonObject r : store.where("noticeReads", "userId", str(account, "userId"))) {
                            read |= str(r, "noticeId").equals(str(n, "id"));
                        }
                        if (!read) unread++;
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("returnCode", "OK");
                out.addProperty("obj", unread);
                return Reply.json(out);
            }
            case "Weather/getCityWeather": {
                JsonObject city = store.find("weather", "cityChName", str(in, "cityChName"));
                if (city == null) return fail("暂无该城市天气");
                JsonObject detail = new JsonObject();
                detail.add("forecast", city.get("forecast"));
                JsonObject obj = new JsonObject();
                obj.addProperty("weatherDetail", detail.toString());
                return ok(obj);
            }
            case "Sing/getMySign": {
                JsonObject account = account(in, "userId");
                return account == null ? fail("用户不存在") : ok(pick(account, "lastSignTime", "continuitySignCount"));
            }
            case "Sing/doSign": return sign(in);
            case "Integral/getIntegralDetail": {
                List<JsonObject> rows = store.where("integralDetails", "userId", str(in, "userId"));
                List<JsonObject> newestFirst = new ArrayList<>();
                for (int i = rows.size() - 1; i >= 0; i--) newestFirst.add(rows.get(i));
                return ok(page(newestFirst, in));
            }
            case "Coterie/getCoterieCategorys": {
                JsonArray out = new JsonArray();
                for (JsonObject c : store.where("coteries", "communityId", str(in, "communityId"))) {
                    JsonObject row = c.deepCopy();
                    String id = str(c, "coteRierelationId");
                    row.addProperty("memberCount", String.valueOf(store.where("coterieMembers", "coterierelationid", id).size()));
                    row.addProperty("postCount", String.valueOf(store.where("posts", "coterierelationid", id).size()));
                    row.addProperty("isMyCoterie", member(str(in, "userId"), id) != null ? "1" : "0");
                    out.add(row);
                }
                return ok(out);
            }
            case "Coterie/joinCoterie": {
                if (store.find("coteries", "coteRierelationId", str(in, "coterierelationid")) == null) return fail("圈子不存在");
                if (member(str(in, "userid"), str(in, "coterierelationid")) == null) {
                    store.table("coterieMembers").add(pick(in, "userid", "coterierelationid"));
                }
                return ok(null);
            }
            case "Coterie/quitCoterie": {
                JsonObject m = member(str(in, "userid"), str(in, "coterierelationid"));
                if (m == null) return fail("未加入该圈子");
                store.table("coterieMembers").remove(m);
                return ok(null);
            }
            case "Coterie/addCoteriePostings": {
                if (member(str(in, "userid"), str(in, "coterierelationid")) == null) return fail("请先加入该圈子");
                JsonObject post = pick(in, "userid", "attids", "title", "content", "coterierelationid", "communityId");
                post.addProperty("id", String.valueOf(store.nextId()));
                post.addProperty("createTime", now());
                store.table("posts").add(post);
                return ok(null);
            }
            case "Car/queryRegistrationList": return ok(array(store.where("cars", "createUser", str(in, "createUser"))));
            case "Car/addCarOwnerRegistration": {
                for (JsonObject car : store.table("cars")) {
                    if (str(car, "plateNo").equalsIgnoreCase(str(in, "plateNo"))) return fail("该车牌已登记");
                }
                store.table("cars").add(pick(in, "createUser", "plateNo", "linkMan", "linkManTel", "linkManAddress", "drivingLicensePhoto"));
                return ok(null);
            }
            case "OrderAddress/addMyAddress": {
                JsonObject address = pick(in, "userId", "name", "telePhoneNo", "area", "detailAddress");
                address.addProperty("id", String.valueOf(store.nextId()));
                address.addProperty("isDefault", store.where("addresses", "userId", str(in, "userId")).isEmpty() ? "0" : "1");
                store.table("addresses").add(address);
                return ok(null);
            }
            case "OrderAddress/updateMyAddress": {
                JsonObject address = store.find("addresses", "id", str(in, "id"));
                if (address == null) return fail("地址不存在");
                for (String field : new String[]{"name", "telePhoneNo", "area", "detailAddress"}) address.addProperty(field, str(in, field));
                return ok(null);
            }
            case "OrderAddress/modifyMyAddress": {
                if (store.find("addresses", "id", str(in, "id")) == null) return fail("地址不存在");
                for (JsonObject a : store.where("addresses", "userId", str(in, "userId"))) {
                    a.addProperty("isDefault", str(a, "id").equals(str(in, "id")) ? "0" : "1");
                }
                return ok(null);
            }
            case "OrderAddress/delMyAddress": {
                JsonObject address = store.find("addresses", "id", str(in, "id"));
                if (address == null) return fail("地址不存在");
                store.table("addresses").remove(address);
                return ok(null);
            }
            case "accountBalance/getUserBalanceHistory": {
                List<JsonObject> rows = store.where("balanceHistory", "userId", str(in, "userId"));
                List<JsonObject> newestFirst = new ArrayList<>();
                for (int i = rows.size() - 1; i >= 0; i--) newestFirst.add(rows.get(i));
                return ok(page(newestFirst, in));
            }
            case "accountBalance/calculateBalance": {
                JsonObject out = new JsonObject();
                out.addProperty("returnCode", "OK");
                out.addProperty("obj", money(str(in, "balance")));
                return Reply.json(out);
            }
            case "Coupon/couponRecharge": return cardRecharge(in);
            case "Coupon/getUnReceiveCoupon": {
                JsonArray out = new JsonArray();
                for (JsonObject c : store.table("coupons")) {
                    if (owned(str(in, "userId"), str(c, "id")) != null) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(c, "id"));
                    row.add("couponVo", c);
                    out.add(row);
                }
                return ok(out);
            }
            case "Coupon/receiveCoupon": {
                if (store.find("coupons", "id", str(in, "id")) == null) return fail("优惠券不存在");
                if (owned(str(in, "userId"), str(in, "id")) != null) return fail("已领取过该优惠券");
                JsonObject mine = new JsonObject();
                mine.addProperty("userId", str(in, "userId"));
                mine.addProperty("couponId", str(in, "id"));
                mine.addProperty("couponStatus", "0");
                store.table("userCoupons").add(mine);
                return ok(null);
            }
            case "Coupon/queryCouponPageList": {
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject mine : store.where("userCoupons", "userId", str(in, "userId"))) {
                    JsonObject c = store.find("coupons", "id", str(mine, "couponId"));
                    if (c == null || !str(mine, "couponStatus").equals(str(in, "couponStatus"))) continue;
                    boolean expired = str(c, "couponEndTime").compareTo(today) < 0;
                    if (in.has("overTimeFlag") && expired != str(in, "overTimeFlag").equals("1")) continue;
                    rows.add(c);
                }
                return ok(page(rows, in));
            }
            case "ConServices/getOnlineConsultList": return ok(page(store.table("consults"), in));
            default:
                return null;
        }
    }

    private Reply updateUserBaseInfo(JsonObject in) {
        JsonObject account = account(in, "userID");
        if (account == null) return fail("用户不存在");
        switch (str(in, "from")) {
            case "1": {
                if (!str(in, "imageSrc").startsWith("data:image/")) return fail("图片格式错误");
                String path = "head/" + str(account, "userId") + "/" + store.nextId() + ".jpg";
                JsonObject picture = new JsonObject();
                picture.addProperty("path", path);
                picture.addProperty("userId", str(account, "userId"));
                picture.addProperty("imageCode", str(in, "imageSrc"));
                store.table("pictures").add(picture);
                account.addProperty("photo", path);
                break;
            }
            case "2":
                if (str(in, "userNickName").isEmpty()) return fail("昵称不能为空");
                account.addProperty("userNickName", str(in, "userNickName"));
                break;
            case "3": {
                JsonObject residence = null;
                for (JsonObject a : store.where("audits", "userId", str(account, "userId"))) {
                    if (str(a, "auditStatus").equals("3") && str(a, "buildingId").equals(str(in, "buildingId"))) residence = a;
                }
                if (residence == null) return fail("该地址未通过认证");
                residentOf(residence);
                break;
            }
            default:
                return fail("参数错误");
        }
        return ok(profile(account));
    }

    /** An identity application: by the user for himself, or by an owner for a member of his house. */
    private Reply apply(JsonObject in, String userId) {
        JsonObject building = store.find("buildings", "buildingId", str(in, "buildingId"));
        JsonObject community = store.find("communities", "communityId", str(in, "communityId"));
        if (building == null || community == null) return fail("请选择小区和楼栋");
        if (userId == null) {
            JsonObject member = store.find("accounts", "phone", str(in, "mobilePhone"));
            userId = member == null ? "" : str(member, "userId");
        }
        for (JsonObject a : store.where("audits", "buildingId", str(in, "buildingId"))) {
            if (!userId.isEmpty() && str(a, "userId").equals(userId) && !str(a, "auditStatus").equals("2")) return fail("该房屋已提交过认证");
        }
        JsonObject audit = pick(in, "userName", "idCardType", "idCardNo", "mobilePhone", "communityId", "buildingId",
                "relationType", "gender", "nationality", "ethnicGroup", "owerId");
        audit.addProperty("id", String.valueOf(store.nextId()));
        audit.addProperty("userId", userId);
        audit.addProperty("communityName", str(community, "communityName"));
        audit.addProperty("buildingAddress", str(building, "buildingAddress"));
        audit.addProperty("auditStatus", "1");
        audit.addProperty("auditCommnet", "");
        store.table("audits").add(audit);
        return ok(null);
    }

    /** Makes a passed application the user's current residence (and owner flag when relationType is 1). */
    private void residentOf(JsonObject audit) {
        JsonObject account = store.find("accounts", "userId", str(audit, "userId"));
        if (account == null) return;
        JsonObject community = store.find("communities", "communityId", str(audit, "communityId"));
        account.addProperty("communityId", str(audit, "communityId"));
        account.addProperty("communityName", str(audit, "communityName"));
        account.addProperty("communityType", community == null ? "0" : str(community, "communityType"));
        account.addProperty("communityPhone", community == null ? "" : str(community, "communityPhone"));
        account.addProperty("buildingId", str(audit, "buildingId"));
        account.addProperty("buildingName", str(audit, "buildingAddress"));
        account.addProperty("isAudit", "1");
        account.addProperty("isOwer", str(audit, "relationType").equals("1") ? "1" : "0");
        for (String f : new String[]{"userName", "gender", "nationality", "idCardType", "idCardNo", "ethnicGroup"}) {
            account.addProperty(f, str(audit, f));
        }
    }

    private Reply sign(JsonObject in) {
        JsonObject account = account(in, "userId");
        if (account == null) return fail("用户不存在");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        String last = str(account, "lastSignTime");
        if (last.startsWith(today)) return fail("今天已经签到过了");
        int days = last.startsWith(yesterday) ? account.get("continuitySignCount").getAsInt() + 1 : 1;
        account.addProperty("continuitySignCount", days);
        account.addProperty("lastSignTime", now());
        account.addProperty("integral", account.get("integral").getAsInt() + SIGN_POINTS);
        JsonObject detail = new JsonObject();
        detail.addProperty("userId", str(account, "userId"));
        detail.addProperty("modleId", 1);
        detail.addProperty("des", "每日签到");
        detail.addProperty("exp", "1");
        detail.addProperty("codeNum", SIGN_POINTS);
        detail.addProperty("createDate", now());
        store.table("integralDetails").add(detail);
        JsonObject obj = new JsonObject();
        obj.addProperty("integral", SIGN_POINTS);
        return ok(obj);
    }

    private Reply cardRecharge(JsonObject in) {
        JsonObject account = account(in, "exchangeUser");
        JsonObject card = store.find("rechargeCards", "rechargeNo", str(in, "rechargeNo"));
        if (account == null) return fail("用户不存在");
        if (card == null || !str(card, "rechargeCode").equals(str(in, "rechargeCode"))) return fail("卡号或密码错误");
        if (str(card, "used").equals("1")) return fail("该充值卡已使用");
        card.addProperty("used", "1");
        credit(account, str(card, "amount"), 2, str(card, "rechargeNo"), "充值卡充值");
        JsonObject out = new JsonObject();
        out.addProperty("returnCode", "OK");
        out.addProperty("obj", str(card, "amount"));
        return Reply.json(out);
    }

    /** A top-up order through Alipay (way 1) or WeChat (way 2); it stays unpaid until the payment is seen. */
    private Reply recharge(JsonObject in) {
        JsonObject account = account(in, "userId");
        if (account == null) return fail("用户不存在");
        if (!str(in, "way").equals("1") && !str(in, "way").equals("2")) return fail("支付方式错误");
        if (money(str(in, "amount")) <= 0) return fail("充值金额错误");
        JsonObject order = pick(in, "userId", "way", "amount", "balance");
        order.addProperty("orderNumber", "CZ" + store.nextId());
        order.addProperty("status", "unpaid");
        store.table("recharges").add(order);
        if (str(in, "way").equals("1")) {
            JsonObject out = new JsonObject();
            out.addProperty("returnCode", "OK");
            // The Alipay order string holds only app_id, out_trade_no and total_amount, with no
            // sign parameter, while order strings for Alipay's app payment carry a merchant
            // signature that Alipay checks before it accepts them.
            out.addProperty("obj", "app_id=stand-in&out_trade_no=" + str(order, "orderNumber") + "&total_amount=" + str(in, "amount"));
            return Reply.json(out);
        }
        JsonObject pay = new JsonObject();
        // appid and partnerid are fixed texts here, not IDs that WeChat Pay issues to a merchant.
        pay.addProperty("appid", "YOUR_WX_APP_ID");
        pay.addProperty("partnerid", "stand-in");
        pay.addProperty("prepayid", str(order, "orderNumber"));
        pay.addProperty("noncestr", Long.toHexString(random.nextLong()));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // paySign is the fixed text "unsigned", whereas WeChat Pay's app payment expects a
        // signature computed over the other fields with the merchant key and refuses a payment
        // whose sign does not match.
        pay.addProperty("paySign", "unsigned");
        return ok(pay);
    }

    private Reply checkRecharge(JsonObject in) {
        JsonObject order = store.find("recharges", "orderNumber", str(in, "orderNumber"));
        if (order == null) return null; // a shop, dry-cleaning, fee or booking order: ServicesHandler's
        return str(order, "status").equals("paid") ? ok(null) : fail("订单未支付");
    }

    private void credit(JsonObject account, String amount, int way, String relationId, String reason) {
        double balance = money(str(account, "balance")) + money(amount);
        account.addProperty("balance", String.format("%.2f", balance));
        JsonObject row = new JsonObject();
        row.addProperty("userId", str(account, "userId"));
        row.addProperty("addOrSubtrac", 0);
        row.addProperty("topUpWay", way);
        row.addProperty("balance", amount);
        row.addProperty("userBalance", str(account, "balance"));
        row.addProperty("relationId", relationId);
        row.addProperty("reason", reason);
        row.addProperty("modifyTime", now());
        JsonObject card = new JsonObject();
        card.addProperty("rechargeNo", relationId);
        row.add("accountRechageFlatVo", card);
        store.table("balanceHistory").add(row);
    }

    private Reply versionFile() {
        List<JsonObject> versions = store.table("appVersions");
        if (versions.isEmpty()) return Reply.notFound();
        JsonObject v = versions.get(versions.size() - 1);
        String xml = "<?xml version=\"1.0\" encoding=\"GB2312\"?>\n<update>\n<smartfamily version=\"" + str(v, "version")
                + "\" name=\"" + str(v, "name") + "\" url=\"" + str(v, "url") + "\"/>\n</update>\n";
        return Reply.bytes(xml.getBytes(Charset.forName("GB2312")), "text/xml;charset=GB2312");
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject account(JsonObject in, String field) {
        String id = str(in, field);
        return id.isEmpty() ? null : store.find("accounts", "userId", id);
    }

    /** The profile: every field present (empty when not yet known). */
    private JsonObject profile(JsonObject account) {
        JsonObject p = new JsonObject();
        for (String f : new String[]{"userId", "userNickName", "userName", "photo", "communityId", "communityName", "communityType",
                "communityPhone", "buildingId", "buildingName", "isAudit", "isOwer", "nationality", "idCardType", "idCardNo",
                "gender", "ethnicGroup"}) {
            p.addProperty(f, str(account, f));
        }
        p.addProperty("mobilePhone", str(account, "phone"));
        return p;
    }

    private JsonObject member(String userId, String coterieId) {
        for (JsonObject m : store.where("coterieMembers", "userid", userId)) {
            if (str(m, "coterierelationid").equals(coterieId)) return m;
        }
        return null;
    }

    private JsonObject owned(String userId, String couponId) {
        for (JsonObject m : store.where("userCoupons", "userId", userId)) {
            if (str(m, "couponId").equals(couponId)) return m;
        }
        return null;
    }

    private Reply record(String table, JsonObject in) {
        JsonObject row = in.deepCopy();
        row.addProperty("time", now());
        store.table(table).add(row);
        return ok(null);
    }

    /** {total, list} of the requested page (page from 1, rows per page; all when absent). */
    private static JsonObject page(List<JsonObject> rows, JsonObject in) {
        int size = in.has("rows") ? in.get("rows").getAsInt() : Integer.MAX_VALUE;
        int page = in.has("page") ? Math.max(1, in.get("page").getAsInt()) : 1;
        JsonArray list = new JsonArray();
        long from = (long) (page - 1) * size;
        for (int i = (int) Math.min(from, rows.size()); i < rows.size() && i < from + size; i++) list.add(rows.get(i));
        JsonObject obj = new JsonObject();
        obj.addProperty("total", rows.size());
        obj.add("list", list);
        return obj;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(r);
        return out;
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (from.has(f) && !from.get(f).isJsonNull()) out.add(f, from.get(f));
        }
        return out;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double money(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Reply ok(JsonElement obj) {
        JsonObject out = new JsonObject();
        out.addProperty("returnCode", "OK");
        if (obj != null) out.add("obj", obj);
        return Reply.json(out);
    }

    private static Reply fail(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("returnCode", "FAIL");
        out.addProperty("errMessage", message);
        return Reply.json(out);
    }
}
