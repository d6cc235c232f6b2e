/*
 * Drives the screens behind the me tab under Robolectric and checks both what they show and the
 * store rows their requests changed. Each test makes an account with newPhone and account, signs
 * it in with signedIn, starts activities with start, and acts through type and click. Results
 * arrive asynchronously, so most checks sit behind await, awaitToast or awaitStarted. Results
 * between screens are passed by hand: the launched intent is read from the caller's shadow, the
 * picker is started with it, and its result is fed back with receiveResult. Rows are JsonObject
 * values seeded into store tables before a screen opens, and asserted on afterwards as the same
 * objects, expecting the handled request to have changed them in place.
 */
package com.jalmetec.smartfamily.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.MainActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.CreateAppDirUtils;
import com.jalmetec.smartfamily.bean.MyhouseListItemBean;
import com.jalmetec.smartfamily.ui.activity.me.account.MyAccountActivity;
import com.jalmetec.smartfamily.ui.activity.me.account.OilingRechargeActivity;
import com.jalmetec.smartfamily.ui.activity.me.account.RechargeActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.ChoiceCommunityActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.ChoiceHouseActivity;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.MyCreditsActivity;
import com.jalmetec.smartfamily.ui.activity.me.myhouse.HouseDetailActivity;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.MySettingActivity;
import com.jalmetec.smartfamily.ui.activity.me.shippingaddress.AddAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The "me" tab: daily sign-in, nickname, identity application, household approval, addresses, card and paid top-up. */
public class MeTest extends AccountTestSupport {

    @Test
    public void signInOnceADayEarnsCredits() {
        JsonObject account = account(newPhone(), "pw");
        signedIn(account);
        CreateAppDirUtils.createAppDir();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_me);
        // Clicking rb_me switches MainActivity to the me tab; the tab's fragment is then looked up
        // by its tag so its img_sign button can be reached.
        android.view.View me = main.getSupportFragmentManager().findFragmentByTag("4").getView();
        click(me.findViewById(R.id.img_sign));
        // Waits until the reward dialog is both created and showing, because the sign-in answer
        // arrives asynchronously and getLatestDialog stays null until then.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("+5", ((TextView) dialog.findViewById(R.id.tv_sign_number)).getText().toString());
        // Reads the same JsonObject that account returned, so this expects the sign-in request to
        // have added 5 credits to that row in place.
        assertEquals(5, account.get("integral").getAsInt());

        MyCreditsActivity credits = start(MyCreditsActivity.class);
        TextView total = (TextView) credits.findViewById(R.id.tv_mycredits_num);
        Button sign = (Button) credits.findViewById(R.id.btn_mycredits_sign);
        // Both conditions are awaited together because the total and the button state come from a
        // load that finishes after the activity starts; once signed in today the button is
        // disabled.
        await(() -> "5".equals(total.getText().toString()) && !sign.isEnabled());
        assertEquals("今日已签到", sign.getText().toString());

        com.jalmetec.smartfamily.ui.activity.me.mycredits.CreaditsDetailActivity detail =
                start(com.jalmetec.smartfamily.ui.activity.me.mycredits.CreaditsDetailActivity.class);
        ListView rows = (ListView) detail.findViewById(R.id.lv_creaditsdetail_list);
        // A single sign-in leaves exactly one credit record, so the list must settle at a count of
        // 1.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals("+5", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_item_creaditsnum)).getText().toString());
    }

    @Test
    public void signingInOnTheSeventhDayInARowShowsTheWholeWeekSigned() {
        JsonObject account = account(newPhone(), "pw");
        // Today's date minus 86400000 ms (24 h), formatted as yyyy-MM-dd; for example, if today is
        // the 10th this gives the 9th, and 08:00:00 is appended to make a full timestamp.
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        // Six consecutive days ending yesterday means today's sign-in is the seventh in a row, so
        // the count must become 7.
        account.addProperty("continuitySignCount", 6);
        account.addProperty("lastSignTime", yesterday + " 08:00:00");
        signedIn(account);
        MyCreditsActivity credits = start(MyCreditsActivity.class);
        Button sign = (Button) credits.findViewById(R.id.btn_mycredits_sign);
        android.support.v7.widget.RecyclerView week = (android.support.v7.widget.RecyclerView) credits.findViewById(R.id.rv_mycredits_record);
        // The button only becomes enabled once the week's record has loaded and shows today is not
        // yet signed.
        await(() -> week.getAdapter() != null && sign.isEnabled());
        click(credits, R.id.btn_mycredits_sign);
        await(() -> !sign.isEnabled());
        assertEquals(7, account.get("continuitySignCount").getAsInt());
        android.support.v7.widget.RecyclerView.Adapter days = week.getAdapter();
        // Builds a view holder of view type 0 and binds position 6, the seventh day counting from
        // zero, without needing the RecyclerView to lay out its rows.
        android.support.v7.widget.RecyclerView.ViewHolder seventh = days.createViewHolder(week, 0);
        days.bindViewHolder(seventh, 6);
        assertEquals("已签到", ((TextView) seventh.itemView.findViewById(R.id.tv_creaditsrecord_days)).getText().toString());
    }

    @Test
    public void aPictureFromTheAlbumBecomesTheHeadPhoto() throws Exception {
        JsonObject account = account(newPhone(), "pw");
        signedIn(account);
        // The picture is written under the app's files directory so it has known bytes; the test
        // later compares these with what the image server returns.
        java.io.File picture = new java.io.File(MyApp.getMycontext().getFilesDir(), "album.jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // MyHeadActivity is started first so its shadow can report the result code once the
        // picture from the grid has been applied.
        com.jalmetec.smartfamily.ui.activity.me.myhead.MyHeadActivity head =
                start(com.jalmetec.smartfamily.ui.activity.me.myhead.MyHeadActivity.class);
        com.jalmetec.smartfamily.bean.ImgFileInfo album = new com.jalmetec.smartfamily.bean.ImgFileInfo();
        // The album carries one path, so the grid has a single cell at position 0.
        album.imgPaths.add(picture.getAbsolutePath());
        com.jalmetec.smartfamily.ui.activity.me.myhead.HeadImgsActivity grid = start(
                com.jalmetec.smartfamily.ui.activity.me.myhead.HeadImgsActivity.class, new Intent().putExtra("data", album));
        android.widget.GridView cells = (android.widget.GridView) grid.findViewById(R.id.grid_view);
        // Builds the first cell's view from the grid adapter and clicks its image, which triggers
        // the head-photo upload.
        click(cells.getAdapter().getView(0, null, cells).findViewById(R.id.iv_headimgs_item));
        awaitToast("头像修改成功!");
        // The stored photo value is the address the server gave the upload; it must match the
        // signed-in user bean and the path served back.
        String photo = account.get("photo").getAsString();
        assertEquals(photo, MyApp.getMycontext().getUserInfoBean().getPhoto());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(head).getResultCode());
        // the image server answers the head's address with the picture picked
        try (java.io.InputStream served = new java.net.URL("http://203.0.113.1:8888/" + photo).openStream()) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(picture.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void aNewNicknameReachesTheProfileTheMeTabShows() {
        JsonObject account = account(newPhone(), "pw");
        signedIn(account);
        MySettingActivity setting = start(MySettingActivity.class);
        type(setting, R.id.et_mysetting_nickname, "老王");
        click(setting, R.id.funcBtn);
        // The settings screen finishes only after the nickname request succeeds, so waiting for
        // isFinishing orders the checks after the update.
        await(setting::isFinishing);
        assertEquals("老王", account.get("userNickName").getAsString());
        assertEquals("老王", MyApp.getMycontext().getUserInfoBean().getUserNickName());
    }

    @Test
    public void applyForIdentityWithTheCommunityAndBuildingPickers() {
        JsonObject account = account(newPhone(), "pw");
        signedIn(account);
        AddIdentityCheckActivity add = start(AddIdentityCheckActivity.class);

        click(add, R.id.tv_addcheck_communityname);
        // The click launches the community picker for a result; the intent is taken from the
        // shadow so the picker can be started with it.
        Intent pickCommunity = shadowOf(add).getNextStartedActivity();
        ChoiceCommunityActivity communities = start(ChoiceCommunityActivity.class, pickCommunity);
        ListView list = (ListView) communities.findViewById(R.id.lv_choice_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Scans every row for the community named 翠湖苑; if several match, the last index wins.
        int pick = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A throwaway FrameLayout serves as the parent so each row can be inflated outside the
            // list's own layout.
            android.view.View row = list.getAdapter().getView(i, null, new android.widget.FrameLayout(communities));
            if ("翠湖苑".equals(((TextView) row.findViewById(R.id.tv_item_communityName)).getText().toString())) pick = i;
        }
        list.performItemClick(null, pick, pick);
        // Robolectric does not hand results between activities, so the picker's result code and
        // intent are fed back to the form by hand; the name field shows the choice only after
        // this.
        shadowOf(add).receiveResult(pickCommunity, shadowOf(communities).getResultCode(), shadowOf(communities).getResultIntent());
        assertEquals("翠湖苑", ((TextView) add.findViewById(R.id.tv_addcheck_communityname)).getText().toString());

        click(add, R.id.tv_addcheck_buildingName);
        Intent pickBuilding = shadowOf(add).getNextStartedActivity();
        ChoiceHouseActivity buildings = start(ChoiceHouseActivity.class, pickBuilding);
        ListView rows = (ListView) buildings.findViewById(R.id.lv_public_list);
        // Waits for the building list of the chosen community, which must hold exactly one entry.
        await(() -> rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        shadowOf(add).receiveResult(pickBuilding, shadowOf(buildings).getResultCode(), shadowOf(buildings).getResultIntent());

        type(add, R.id.et_addcheck_name, "李四");
        type(add, R.id.et_addcheck_phone, account.get("phone").getAsString());
        click(add, R.id.btn_addcheck_confirm);
        awaitToast("提交成功,您的审核信息将在3个工作日内得到处理!");
        JsonObject audit = store.find("audits", "userId", account.get("userId").getAsString());
        // The audit row must carry the id of the single building picked, with relationType 1 and
        // auditStatus 1 as submitted.
        assertEquals("1031", audit.get("buildingId").getAsString());
        assertEquals("1", audit.get("relationType").getAsString());
        assertEquals("1", audit.get("auditStatus").getAsString());
    }

    @Test
    public void theOwnerApprovesAHouseholdMember() {
        JsonObject owner = account(newPhone(), "pw");
        signedIn(owner);
        // Seeds a pending member request (relationType 2, auditStatus 1) with an empty userId, for
        // the signed-in owner to decide.
        JsonObject audit = new JsonObject();
        audit.addProperty("id", String.valueOf(store.nextId()));
        audit.addProperty("userId", "");
        audit.addProperty("buildingId", "1011");
        audit.addProperty("relationType", "2");
        audit.addProperty("auditStatus", "1");
        store.table("audits").add(audit);
        // Gson turns the same row into the bean the detail screen expects, so the intent carries
        // exactly the seeded values.
        MyhouseListItemBean member = new com.google.gson.Gson().fromJson(audit, MyhouseListItemBean.class);
        HouseDetailActivity detail = start(HouseDetailActivity.class,
                new Intent().putExtra("myhouseListItemBean", member));
        click(detail, R.id.btn_check_agree);
        await(detail::isFinishing);
        // Approval changes the seeded row in place: status becomes 3 and auditor holds the owner's
        // userId.
        assertEquals("3", audit.get("auditStatus").getAsString());
        assertEquals(owner.get("userId").getAsString(), audit.get("auditor").getAsString());
        // The detail screen reports back with MYHOUSE_CHECK_RESULTCODE rather than RESULT_OK.
        assertEquals(HouseDetailActivity.MYHOUSE_CHECK_RESULTCODE, shadowOf(detail).getResultCode());
    }

    @Test
    public void addAShippingAddressInAMunicipality() {
        JsonObject account = account(newPhone(), "pw");
        signedIn(account);
        AddAddressActivity add = start(AddAddressActivity.class);
        type(add, R.id.et_addshipping_name, "王五");
        type(add, R.id.et_addshipping_phone, "13912345678");
        click(add, R.id.tv_addshipping_address);
        ShadowAlertDialog.getLatestAlertDialog();
        // Each clickOnItem picks from whichever list dialog was shown most recently; after three
        // picks (indices 0, 0 and 2) the area field reads 北京市 朝阳区.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("北京市 朝阳区", ((TextView) add.findViewById(R.id.tv_addshipping_address)).getText().toString());
        type(add, R.id.et_addshipping_specificaddress, "建国路1号");
        click(add, R.id.btn_addshipping_submit);
        await(add::isFinishing);
        // The submitted address is looked up by the user's id; phone and area must match what was
        // typed and picked.
        JsonObject address = store.find("addresses", "userId", account.get("userId").getAsString());
        assertEquals("13912345678", address.get("telePhoneNo").getAsString());
        assertEquals("北京市 朝阳区", address.get("area").getAsString());
    }

    @Test
    public void editingAnAddressKeepsItsPhoneUnderTheListsName() {
        JsonObject account = account(newPhone(), "pw");
        signedIn(account);
        // Seeds a default address for this user, then opens the edit screen with it converted to
        // the bean the screen reads from its intent.
        JsonObject address = new JsonObject();
        address.addProperty("id", String.valueOf(store.nextId()));
        address.addProperty("userId", account.get("userId").getAsString());
        address.addProperty("name", "王五");
        address.addProperty("telePhoneNo", "13912345678");
        address.addProperty("area", "辽宁省 沈阳市 和平区");
        address.addProperty("detailAddress", "中山路1号");
        address.addProperty("isDefault", "1");
        store.table("addresses").add(address);
        Intent edit = new Intent().putExtra("shippingAddressListItemBean",
                new com.google.gson.Gson().fromJson(address, com.jalmetec.smartfamily.bean.ShippingAddressListItemBean.class));
        com.jalmetec.smartfamily.ui.activity.me.shippingaddress.AmendShippingAddressActivity amend =
                start(com.jalmetec.smartfamily.ui.activity.me.shippingaddress.AmendShippingAddressActivity.class, edit);
        type(amend, R.id.et_amendshipping_phone, "13700000000");
        click(amend, R.id.btn_amendshipping_submit);
        await(amend::isFinishing);
        // Only the phone was changed, and the seeded row itself must now hold the new number.
        assertEquals("13700000000", address.get("telePhoneNo").getAsString());
    }

    @Test
    public void collectACouponInTheVoucherCentre() {
        JsonObject account = account(newPhone(), "pw");
        signedIn(account);
        com.jalmetec.smartfamily.ui.activity.me.VoucherCenter.VoucherActivity centre =
                start(com.jalmetec.smartfamily.ui.activity.me.VoucherCenter.VoucherActivity.class);
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) centre.findViewById(R.id.mRecyclerview);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == store.table("coupons").size());
        // Measuring and laying out the RecyclerView forces it to create child views; without this
        // getChildAt(0) has no row to click. The 4000 px height leaves room for every coupon row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        click(list.getChildAt(0).findViewById(R.id.rl_ticketitem));
        String userId = account.get("userId").getAsString();
        // Collecting is asynchronous, so this waits for a userCoupons row for this user before
        // comparing its couponId with the first coupon in the table.
        await(() -> store.find("userCoupons", "userId", userId) != null);
        assertEquals(store.table("coupons").get(0).get("id").getAsString(),
                store.find("userCoupons", "userId", userId).get("couponId").getAsString());
    }

    @Test
    public void pullingMyCouponsDownKeepsTheListWhole() {
        JsonObject account = account(newPhone(), "pw");
        signedIn(account);
        // Seeds one usable coupon held by this user so the usable tab loads a single row.
        JsonObject held = new JsonObject();
        held.addProperty("userId", account.get("userId").getAsString());
        held.addProperty("couponId", "701");
        held.addProperty("couponStatus", "0");
        store.table("userCoupons").add(held);
        com.jalmetec.smartfamily.ui.activity.me.tiannengticket.TiannnegTicketActivity tickets =
                start(com.jalmetec.smartfamily.ui.activity.me.tiannengticket.TiannnegTicketActivity.class);
        com.jalmetec.smartfamily.ui.activity.me.tiannengticket.fragment.TiannengTicketFragment usable =
                (com.jalmetec.smartfamily.ui.activity.me.tiannengticket.fragment.TiannengTicketFragment)
                        tickets.getSupportFragmentManager().getFragments().get(0);
        ListView list = (ListView) usable.getView().findViewById(R.id.lv_ticket_list);
        await(() -> list.getCount() == 1);
        // Starts a pull-to-refresh, which reloads the page while the list still holds its one row.
        usable.beginRefreshing();
        // the header slides in and pushes the list down before the reloaded page arrives
        list.layout(list.getLeft(), list.getTop() + 60, list.getRight(), list.getBottom() + 60);
        // After the reload the list must still hold exactly one row, neither emptied nor doubled.
        await(() -> list.getCount() == 1);
    }

    @Test
    public void logOutForgetsTheTokenAndGoesToLogin() {
        signedIn(account(newPhone(), "pw"));
        com.jalmetec.smartfamily.ui.activity.me.SystemSettingActivity settings =
                start(com.jalmetec.smartfamily.ui.activity.me.SystemSettingActivity.class);
        click(settings, R.id.btn_systemsetting_logout);
        assertEquals(com.jalmetec.smartfamily.ui.activity.login.LoginActivity.class.getName(),
                awaitStarted(settings).getComponent().getClassName());
        assertEquals("", com.jalmetec.smartfamily.Utils.SharePreferenceUtils.getAccessToken());
        assertEquals(true, settings.isFinishing());
    }

    @Test
    public void aRechargeCardTopsUpOnceAndTheBalanceShowsIt() {
        JsonObject account = account(newPhone(), "pw");
        signedIn(account);
        JsonObject card = new JsonObject();
        // A rechargeNo built from nextId keeps card numbers distinct between tests sharing the
        // store.
        card.addProperty("rechargeNo", "T" + store.nextId());
        card.addProperty("rechargeCode", "8888");
        card.addProperty("amount", "30");
        card.addProperty("used", "0");
        store.table("rechargeCards").add(card);

        OilingRechargeActivity top = start(OilingRechargeActivity.class);
        type(top, R.id.tv__moneynum, card.get("rechargeNo").getAsString());
        type(top, R.id.tv__coiling_code, "8888");
        click(top, R.id.bt_ok_Receive);
        // The first use credits 30; the second use of the same card must be refused with the
        // used-card message.
        awaitToast("充值30元");
        click(top, R.id.bt_ok_Receive);
        awaitToast("该充值卡已使用");

        MyAccountActivity mine = start(MyAccountActivity.class);
        TextView money = (TextView) mine.findViewById(R.id.tv_money);
        // The balance loads asynchronously and is formatted with two decimals, so 30 shows as text
        // containing 30.00.
        await(() -> money.getText().toString().contains("30.00"));
        assertNotNull(last("balanceHistory"));
        // The card row is changed in place so that used no longer reads 0.
        assertFalse(card.get("used").getAsString().equals("0"));

        com.jalmetec.smartfamily.ui.activity.me.account.AccountRecordActivity records =
                start(com.jalmetec.smartfamily.ui.activity.me.account.AccountRecordActivity.class);
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) records.findViewById(R.id.mRecyclerview);
        // One top-up gives exactly one account record; the list is then laid out so its first row
        // exists and can be clicked.
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        click(list.getChildAt(0).findViewById(R.id.my_relayout));
        com.jalmetec.smartfamily.ui.activity.me.account.RecordDetailsActivity detail = start(
                com.jalmetec.smartfamily.ui.activity.me.account.RecordDetailsActivity.class, awaitStarted(records));
        assertEquals("平台充值", ((TextView) detail.findViewById(R.id.zf_type)).getText().toString());
        assertEquals(card.get("rechargeNo").getAsString(), ((TextView) detail.findViewById(R.id.transaction_sheet)).getText().toString());
    }

    /** The popup shown last: the pay sheet or its list of methods. */
    private static android.view.View sheet() {
        // Returns the content of the most recent popup window, so calling it after each click
        // picks up whichever sheet was just shown.
        return shadowOf(MyApp.getMycontext()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aPaidTopUpStaysUnpaidAndWechatSaysItIsNotInstalled() {
        JsonObject account = account(newPhone(), "pw");
        signedIn(account);
        RechargeActivity recharge = start(RechargeActivity.class);
        type(recharge, R.id.tv__moneynum, "50");
        TextView credited = (TextView) recharge.findViewById(R.id.money);
        // Typing 50 must show the amount as 50.00 before the pay button is used.
        await(() -> "50.00".equals(credited.getText().toString()));
        click(recharge, R.id.bt_Recharge);
        // Confirming with the sheet's default method fails, yet a recharge row with way 1 and
        // status unpaid must already be stored.
        click(sheet().findViewById(R.id.btn_affirmpay));
        awaitToast("支付失败");
        String userId = account.get("userId").getAsString();
        JsonObject alipay = store.find("recharges", "userId", userId);
        assertEquals("1", alipay.get("way").getAsString());
        assertEquals("unpaid", alipay.get("status").getAsString());

        click(recharge, R.id.bt_Recharge);
        // Opens the list of pay methods, picks tv_pay_wx and confirms; the app reports that WeChat
        // is not installed.
        click(sheet().findViewById(R.id.tv_payway));
        click(sheet().findViewById(R.id.tv_pay_wx));
        click(sheet().findViewById(R.id.btn_affirmpay));
        awaitToast("你没有安装微信,请先安装微信");
        // where returns this user's recharge rows; the second, index 1, belongs to this attempt
        // and must have way 2, while the balance stays 0.00.
        assertEquals("2", store.where("recharges", "userId", userId).get(1).get("way").getAsString());
        assertEquals("0.00", account.get("balance").getAsString());
    }

    @Test
    public void aRefusedTopUpShowsTheReasonInsteadOfPaying() {
        JsonObject account = account(newPhone(), "pw");
        signedIn(account);
        RechargeActivity recharge = start(RechargeActivity.class);
        // The amount 0. must be refused with the amount-error toast once payment is confirmed.
        type(recharge, R.id.tv__moneynum, "0.");
        click(recharge, R.id.bt_Recharge);
        click(sheet().findViewById(R.id.btn_affirmpay));
        awaitToast("充值金额错误");
    }

    @Test
    public void theAddressTickedAsDefaultStaysTickedAfterTheReload() {
        JsonObject account = account(newPhone(), "pw");
        signedIn(account);
        String userId = account.get("userId").getAsString();
        // Seeds two addresses for this user; 赵六 is stored second, so it shows at position 1.
        twoAddresses(userId);
        com.jalmetec.smartfamily.ui.activity.me.shippingaddress.ShippingAddressActivity addresses =
                start(com.jalmetec.smartfamily.ui.activity.me.shippingaddress.ShippingAddressActivity.class);
        ListView list = (ListView) addresses.findViewById(R.id.lv_shippingaddress_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Row 1 is built through the adapter to confirm it is 赵六 before its check box is ticked.
        android.view.View zhao = list.getAdapter().getView(1, null, list);
        assertEquals("赵六", ((TextView) zhao.findViewById(R.id.tv_shippingitem_name)).getText().toString());
        ((android.widget.CheckBox) zhao.findViewById(R.id.cb_shippingitem_check)).setChecked(true);

        // the list reloads with the default first
        await(() -> list.getAdapter().getCount() == 2
                && "赵六".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_shippingitem_name)).getText().toString()));
        // After the reload only the first row, 赵六, is ticked and the second is not.
        assertEquals(true, ((android.widget.CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.cb_shippingitem_check)).isChecked());
        assertEquals(false, ((android.widget.CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.cb_shippingitem_check)).isChecked());
    }

    @Test
    public void movingTheDefaultToAnotherAddressKeepsTheChosenOne() {
        JsonObject account = account(newPhone(), "pw");
        signedIn(account);
        String userId = account.get("userId").getAsString();
        JsonObject zhao = twoAddresses(userId);
        com.jalmetec.smartfamily.ui.activity.me.shippingaddress.ShippingAddressActivity addresses =
                start(com.jalmetec.smartfamily.ui.activity.me.shippingaddress.ShippingAddressActivity.class);
        ListView list = (ListView) addresses.findViewById(R.id.lv_shippingaddress_list);
        // Waits until the list has laid out its rows and no further layout is pending, so
        // getChildAt returns current rows.
        await(() -> list.getChildCount() > 0 && !list.isLayoutRequested());

        // the tick is taken off the old default and put on the address further down; then the
        // list goes back to its top
        click(list.getChildAt(0).findViewById(R.id.cb_shippingitem_check));
        // Scrolls so the second address is on screen; the wait below checks that the last visible
        // child is 赵六 before it is clicked.
        list.setSelection(1);
        await(() -> !list.isLayoutRequested() && "赵六".equals(name(list.getChildAt(list.getChildCount() - 1))));
        click(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.cb_shippingitem_check));
        // The change is done once 赵六's row reads isDefault 0, layout has settled and no dialog is
        // still showing.
        await(() -> "0".equals(zhao.get("isDefault").getAsString()) && !list.isLayoutRequested()
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        list.setSelection(0);

        // After scrolling back to the top, the first visible row must be 赵六 with the same settled
        // state and stored value.
        await(() -> !list.isLayoutRequested() && "赵六".equals(name(list.getChildAt(0)))
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)
                && "0".equals(zhao.get("isDefault").getAsString()));
    }

    /** Stores 王五 as the default address and 赵六 after it, and returns 赵六's row. */
    private JsonObject twoAddresses(String userId) {
        // The loop leaves zhao holding the last row added, 赵六's, with isDefault set to 1 only for
        // 赵六.
        JsonObject zhao = null;
        for (String name : new String[]{"王五", "赵六"}) {
            JsonObject address = new JsonObject();
            address.addProperty("id", String.valueOf(store.nextId()));
            address.addProperty("userId", userId);
            address.addProperty("name", name);
            address.addProperty("telePhoneNo", "13912345678");
            address.addProperty("area", "北京市 朝阳区");
            address.addProperty("detailAddress", "建国路1号");
            address.addProperty("isDefault", name.equals("王五") ? "0" : "1");
            store.table("addresses").add(address);
            zhao = address;
        }
        return zhao;
    }

    /**
     * Reads the name text of one address row, used to tell which address a visible child shows.
     */
    private static String name(android.view.View row) {
        return ((TextView) row.findViewById(R.id.tv_shippingitem_name)).getText().toString();
    }

    @Test
    public void aDiscountWithTenthsShowsThemInTheVoucherCentre() {
        signedIn(account(newPhone(), "pw"));
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", String.valueOf(store.nextId()));
        // Seeds a discount coupon (type 2) with no balance and a discount of 0.85, valid until
        // 2099 so it is always current.
        coupon.addProperty("couponType", 2);
        coupon.addProperty("couponBlances", "");
        coupon.addProperty("discount", "0.85");
        coupon.addProperty("couponInformation", "全场85折");
        coupon.addProperty("backgroundPic", "");
        coupon.addProperty("couponBeginTime", "2026-01-01 00:00:00");
        coupon.addProperty("couponEndTime", "2099-12-31 23:59:59");
        store.table("coupons").add(coupon);
        // The finally block removes the coupon again, so later code reading the coupons table sees
        // it as before.
        try {
            com.jalmetec.smartfamily.ui.activity.me.VoucherCenter.VoucherActivity centre =
                    start(com.jalmetec.smartfamily.ui.activity.me.VoucherCenter.VoucherActivity.class);
            android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) centre.findViewById(R.id.mRecyclerview);
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == store.table("coupons").size());
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            // The seeded coupon was appended last, so its row is at the position of the table's
            // size minus one.
            android.view.View row = list.getLayoutManager().findViewByPosition(store.table("coupons").size() - 1);
            assertEquals("全场85折", ((TextView) row.findViewById(R.id.tv_ticketitem_message)).getText().toString());
            // The 0.85 discount must be shown as 8.5, keeping the tenths.
            assertEquals("8.5", ((TextView) row.findViewById(R.id.tv_tickets_moneynum)).getText().toString());
        } finally {
            store.table("coupons").remove(coupon);
        }
    }
}
