/*
 * Drives the shop screens against the store seeded by the test support: the goods detail screen
 * adding to the cart, the mall's category tabs, search, sorting and paging, and the points mall.
 * Each test starts an activity with intent extras and acts through click and type. It then waits
 * on the screen's text or on rows in the store's tables. cartLine reads the carts table for the
 * current user. listed counts rows in the mall's visible list and returns -1 while the list or its
 * adapter is not built yet, so no count check can match early.
 */
package com.jalmetec.smartfamily.services;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.CommodityDetailsActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ShoppingMall;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Test;

public class ShopTest extends ServicesTestSupport {

    /**
     * Scans the carts rows whose userId equals uid() and returns the first one whose goodsId
     * matches, or null when there is none. Because a second add must raise that line's quantity,
     * the test reads back one line rather than counting rows.
     */
    private JsonObject cartLine(String goodsId) {
        for (JsonObject line : store.where("carts", "userId", uid())) if (line.get("goodsId").getAsString().equals(goodsId)) return line;
        return null;
    }

    @Test
    public void goodsDetailAddsToCart() {
        CommodityDetailsActivity a = start(CommodityDetailsActivity.class, intent(CommodityDetailsActivity.class).putExtra("id", "101"));
        // The name and the 总计 total are both awaited before the price is asserted, so the price is
        // read only after the detail has filled in.
        await(() -> text(a, R.id.tv_commodity).equals("有机大米") && text(a, R.id.tv_zongji).startsWith("总计"));
        assertEquals("￥ 59.90", text(a, R.id.tv_money));
        click(a, R.id.bt_ShoppingCart);
        await(() -> cartLine("101") != null);
        // The first tap only has to create the line; the second tap must bring the same line's
        // quantity to "2", compared as a string.
        click(a, R.id.bt_ShoppingCart);
        await(() -> cartLine("101").get("quantity").getAsString().equals("2"));
    }

    @Test
    public void addOnAGoodsNoLongerListedAddsNothing() {
        // Id 999999 names goods the store holds no row for, yet the screen still has to finish
        // loading, which the total text appearing shows.
        CommodityDetailsActivity a = start(CommodityDetailsActivity.class, intent(CommodityDetailsActivity.class).putExtra("id", "999999"));
        await(() -> text(a, R.id.tv_zongji).startsWith("总计"));
        click(a, R.id.bt_ShoppingCart);
        // After the tap the total stays at 0.0 and no cart line exists for that id.
        assertEquals("总计:￥0.0", text(a, R.id.tv_zongji));
        assertEquals(null, cartLine("999999"));
    }

    /**
     * Looks up the pager view, then the RecyclerView ry inside it. A missing view or adapter at
     * any step gives -1, which no test waits for.
     */
    private static int listed(ShoppingMall mall) {
        View page = mall.findViewById(R.id.pager);
        RecyclerView list = page == null ? null : (RecyclerView) page.findViewById(R.id.ry);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void mallListsGoodsByCategoryAndSearch() {
        // With isIntegral and isflag both false the ordinary mall opens; the points mall test
        // passes both as true.
        ShoppingMall mall = start(ShoppingMall.class, intent(ShoppingMall.class).putExtra("isIntegral", false).putExtra("isflag", false));
        // The categories give two tabs; the first is 生鲜, and its list must show two goods.
        await(() -> ((TabLayout) mall.findViewById(R.id.tab_FindFragment_title)).getTabCount() == 2);
        assertEquals("生鲜", ((TabLayout) mall.findViewById(R.id.tab_FindFragment_title)).getTabAt(0).getText().toString());
        await(() -> listed(mall) == 2);
        // The search icon opens the search box; the query is then submitted by sending
        // IME_ACTION_SEARCH straight to the EditText.
        click(mall, R.id.im_sousuo);
        type(mall, R.id.sv_sousuo, "鸡蛋");
        ((EditText) mall.findViewById(R.id.sv_sousuo)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 鸡蛋 matches exactly one goods.
        await(() -> listed(mall) == 1);
        // a search with no result leaves no row of the last one to tap
        type(mall, R.id.sv_sousuo, "无此商品");
        ((EditText) mall.findViewById(R.id.sv_sousuo)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> listed(mall) == 0);
    }

    @Test
    public void loadingMoreAfterASortAddsTheNextPage() {
        // Ten copies of goods 102, each with a fresh id from store.nextId(), are added to its
        // category. The first page then shows 10 rows, and loading more raises the total to 12,
        // which is 10 plus the two goods already listed.
        java.util.List<JsonObject> added = new java.util.ArrayList<>();
        for (int i = 0; i < 10; i++) {
            JsonObject g = store.find("goods", "id", "102").deepCopy();
            g.addProperty("id", String.valueOf(store.nextId()));
            added.add(g);
        }
        // The copies are removed in finally so later tests see the seeded catalogue even when this
        // one fails.
        store.table("goods").addAll(added);
        try {
            ShoppingMall mall = start(ShoppingMall.class, intent(ShoppingMall.class).putExtra("isIntegral", false).putExtra("isflag", false));
            await(() -> listed(mall) == 10);
            RecyclerView list = (RecyclerView) mall.findViewById(R.id.pager).findViewById(R.id.ry);
            // The adapter from before the sort is kept so the wait after tapping the sort can tell
            // the new adapter from the old one. A row count alone would already read 10 before the
            // sorted list arrives.
            RecyclerView.Adapter unsorted = list.getAdapter();
            click(mall, R.id.rv_xinping);
            await(() -> list.getAdapter() != unsorted && listed(mall) == 10);
            ((BGARefreshLayout) mall.findViewById(R.id.pager).findViewById(R.id.rl_communityactivity_refresh)).beginLoadingMore();
            await(() -> listed(mall) == 12);
        } finally {
            store.table("goods").removeAll(added);
        }
    }

    @Test
    public void pointsMallListsOnlyPointsGoods() {
        // With both extras true the points mall opens under the title 积分商城 and lists a single
        // goods.
        ShoppingMall mall = start(ShoppingMall.class, intent(ShoppingMall.class).putExtra("isIntegral", true).putExtra("isflag", true));
        assertEquals("积分商城", text(mall, R.id.titleText));
        await(() -> listed(mall) == 1);
    }
}
