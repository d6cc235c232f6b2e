/*
 * Checks that each web screen hands its WebView the expected address and that list, pager and grid
 * screens open the right page, without any page being fetched. Screens are built with start(),
 * items are clicked by hand, and the intent each click fires is taken from Robolectric's queue and
 * fed into the next screen. loaded finds the first WebView in a screen's view tree and reads the
 * last address given to it, while laidOut and listView reach views that would otherwise have no
 * view holders or no known id.
 */
package com.jalmetec.smartfamily.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.HomeWeb;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.ui.activity.home.Order.DiningRoomOrderActivity;
import com.jalmetec.smartfamily.ui.activity.home.Order.RecordOfPaymentActivity;
import com.jalmetec.smartfamily.ui.activity.home.cultural.CulturalEntertainmentActivity;
import com.jalmetec.smartfamily.ui.activity.home.cultural.CulturalEntertainmentWebActivity;
import com.jalmetec.smartfamily.ui.activity.home.featuretour.FeatureTourActivity;
import com.jalmetec.smartfamily.ui.activity.home.medicalcare.MedicalCareActivity;
import com.jalmetec.smartfamily.ui.activity.home.medicalcare.MedicalCareWebActivity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.ForRecommendActvity;
import com.jalmetec.smartfamily.ui.activity.home.recommend.MoreRecommendContentActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.ShanDongActivity;
import com.jalmetec.smartfamily.ui.activity.home.shandongweb.ShanDongWebViewActivity;
import com.jalmetec.smartfamily.ui.activity.me.TiannengContentActivity;

import org.junit.Test;

/** Web pages (the WebView gets the address, nothing is fetched), recommendations, the canteen, and the screens nothing starts. */
public class PagesTest extends ServicesTestSupport {

    /**
     * Uses the address last passed to the WebView, so a screen that loads two addresses reports
     * only the second.
     */
    private static String loaded(Activity a) {
        return shadowOf(webView(a.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /**
     * RecyclerView builds view holders only during layout, so the view is measured and laid out at
     * 480 by 1600 before any holder is looked up.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv;
    }

    @Test
    public void adPagesInternalAndExternal() {
        // With flag true the id is an advert number, and the address is built from it, the user id
        // and community 101 from signIn.
        HomeWeb inside = start(HomeWeb.class, intent(HomeWeb.class).putExtra("id", "3").putExtra("flag", true));
        assertEquals("https://203.0.113.10:8888/wisdom_yz/ShowInternalAdv.html?adid=3&userid=" + uid() + "&communityid=101", loaded(inside));
        // With flag false the id is itself the address and is loaded unchanged.
        HomeWeb outside = start(HomeWeb.class, intent(HomeWeb.class).putExtra("id", "http://www.example.com/promo").putExtra("flag", false));
        assertEquals("http://www.example.com/promo", loaded(outside));
    }

    @Test
    public void recommendationsOpenTheirContent() {
        ForRecommendActvity list = start(ForRecommendActvity.class);
        ListView lv = (ListView) list.findViewById(R.id.lv_listview);
        await(() -> lv.getCount() == 2);
        // A null view is passed, so the listener must rely on the position alone; position 1 is
        // the second of the two rows.
        lv.performItemClick(null, 1, 1);
        MoreRecommendContentActivity page = start(MoreRecommendContentActivity.class, awaitStarted(list));
        // The id 82 in the expected address belongs to the second recommendation.
        assertEquals("https://203.0.113.10:8888/wisdom_yz/ShowRecommend.html?id=82&userId=" + uid(), loaded(page));
    }

    @Test
    public void medicalCareCardOpensTheHospitalSite() {
        MedicalCareActivity cards = start(MedicalCareActivity.class);
        ViewPager pager = (ViewPager) cards.findViewById(R.id.my_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Clicking the first pager child opens the first of the two cards.
        click(pager.getChildAt(0));
        MedicalCareWebActivity web = start(MedicalCareWebActivity.class, awaitStarted(cards));
        assertEquals("https://jining.m.quyiyuan.com/", loaded(web));
    }

    @Test
    public void culturalAndCountyPortalsInTheX5WebView() {
        CulturalEntertainmentActivity grid = start(CulturalEntertainmentActivity.class);
        RecyclerView rv = laidOut((RecyclerView) grid.findViewById(R.id.mRecyclerview));
        // Six entries are expected, and the one at position 1 must put the name 新闻网 in its intent.
        assertEquals(6, rv.getAdapter().getItemCount());
        // The view holder exists only because laidOut ran first.
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img));
        Intent page = awaitStarted(grid);
        assertEquals("新闻网", page.getStringExtra("name"));
        CulturalEntertainmentWebActivity web = start(CulturalEntertainmentWebActivity.class, page);
        assertTrue(loaded(web).contains("www.jnnews.tv"));

        // The portal is started by class with a name extra, and its zhzw button leads to the web
        // screen.
        ShanDongActivity portal = start(ShanDongActivity.class, intent(ShanDongActivity.class).putExtra("name", "党政服务"));
        click(portal, R.id.zhzw);
        ShanDongWebViewActivity gov = start(ShanDongWebViewActivity.class, awaitStarted(portal));
        assertEquals("http://203.0.113.146:9006/#/Home", loaded(gov));
    }

    @Test
    public void screensNothingStartsOpenByName() {
        FeatureTourActivity tour = start(FeatureTourActivity.class);
        // Passes if the screen sets up when built by class and shows exactly one tab.
        assertEquals(1, ((TabLayout) tour.findViewById(R.id.tab_FindFragment_title)).getTabCount());
    }

    /**
     * Depth-first in child order; returns the first ListView found, or null when the tree has
     * none, so a list can be found from the window's root without an id.
     */
    private static ListView listView(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = listView(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void featureTourListsTheCommunityToursAndOpensOne() {
        FeatureTourActivity tour = start(FeatureTourActivity.class);
        ListView[] list = new ListView[1];
        // The one-element array lets the lambda keep the list it found; the search is repeated
        // each round because the list may not exist yet when waiting starts.
        await(() -> (list[0] = listView(tour.getWindow().getDecorView())) != null && list[0].getCount() == 2);
        assertEquals("运河非遗手作课堂", list[0].getAdapter().getItem(1));
        // Position 1 is 运河非遗手作课堂, so the intent must carry id 62.
        list[0].performItemClick(null, 1, 1);
        Intent page = awaitStarted(tour);
        assertEquals(TiannengContentActivity.class.getName(), page.getComponent().getClassName());
        // The address is ServerUrlUtils.URL_FEATURETOUR_CONTENT with the tour id as its query.
        assertEquals(ServerUrlUtils.URL_FEATURETOUR_CONTENT + "?id=62", page.getStringExtra("url"));
    }

    @Test
    public void canteenBillPaidFromBalanceShowsInTheRecords() {
        DiningRoomOrderActivity order = start(DiningRoomOrderActivity.class);
        // the pay sheet gets the balance the screen fetched
        await(() -> org.robolectric.util.ReflectionHelpers.getField(order, "userBalance") != null);
        // Paying 18.50 from the 200.00 that signIn sets leaves the 181.50 awaited below.
        type(order, R.id.ed__moneynum, "18.50");
        click(order, R.id.bu_ok);
        await(() -> popup() != null && popup().findViewById(R.id.btn_affirmpay) != null);
        // Kept, because popup() returns the method list once tv_payway opens it.
        View sheet = popup();
        click(sheet.findViewById(R.id.tv_payway));
        // The canteen sheet's balance entry is balance_layout, not the shop sheet's mlayout.
        click(popup().findViewById(R.id.balance_layout));
        click(sheet.findViewById(R.id.btn_affirmpay));
        await(() -> balance().equals("181.50"));
        JsonObject meal = last("meals");
        // The newest meals row must have status "2" once paid.
        assertEquals("2", meal.get("status").getAsString());

        RecordOfPaymentActivity records = start(RecordOfPaymentActivity.class);
        RecyclerView rv = (RecyclerView) records.findViewById(R.id.mRecyclerview);
        // The records screen must list exactly the one meal this fresh user paid for.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }
}
