/*
 * Binds a list of Business goods to shopping rows. For each item it sets a points badge, a product
 * image, the name, the member price, a struck-through market price, a sales count and a unit
 * label, then attaches the row tap handler. The isScrolling flag, set from outside through
 * setScrolling, makes binding load the placeholder resource instead of the item's image URL. The
 * flag is read only while binding, so real images appear only for rows bound after it is cleared.
 * The click listener is also read at bind time, so it has to be set before rows are bound.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.Business;
import com.jalmetec.smartfamily.viewHolder.ShoppinViewHolder;

import java.util.ArrayList;

public class BusinessAdapter extends RecyclerView.Adapter<ShoppinViewHolder>{
    private ArrayList<Business> list;
    private Context context;
    /**
     * Shares its name with its interface type; while it is null, rows are bound without any click
     * handler.
     */
    private OnitemLintenr OnitemLintenr;
    /**
     * Read only in onBindViewHolder, so changing it affects rows bound afterwards and not the ones
     * already on screen.
     */
    protected boolean isScrolling = false;

    public BusinessAdapter(Context context, ArrayList<Business> list) {
        this.context = context;
        this.list = list;
    }

    /**
     This method is used to set the scrolling flag of the adapter.
     *
     * @param isScrolling The scrolling flag to set.
             */
    public void setScrolling(boolean isScrolling) {
        // Nothing is rebound here; rows already shown keep the image they loaded until the caller
        // refreshes them.
        this.isScrolling = isScrolling;
    }
    public ShoppinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's root layout parameters are
        // resolved for the RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_itemshoppin_all, parent, false);
        ShoppinViewHolder shoppinViewHolder = new ShoppinViewHolder(inflate);
        return shoppinViewHolder;
    }

    @Override
    public void onBindViewHolder(ShoppinViewHolder holder, int position) {
        Business shoppin = list.get(position);
        // Only an isIntegral value of 1 shows the badge; for example, a return of 50 reads
        // "赠送50积分". Every other value hides it, which also clears a badge left visible on a
        // recycled row.
        if (shoppin.getIsIntegral()==1) {
            holder.giftpoints.setVisibility(View.VISIBLE);
            int returnIntegration =shoppin.getReturnIntegration();
            holder.giftpoints.setText("赠送"+returnIntegration+"积分");
        } else {
            holder.giftpoints.setVisibility(View.GONE);
        }

        // getImageUrl() is turned into a string before the emptiness check, so it must be
        // non-null. Either an empty URL or an active scroll loads the placeholder.
        if (TextUtils.isEmpty(shoppin.getImageUrl().toString())||isScrolling) {
            Glide.with(context).load(R.mipmap.im_zhanwei02).into(holder.iv_shop);
        } else {
            // The placeholder doubles as the error image, so a failed load looks the same as a
            // missing URL.
            Glide.with(context).load(shoppin.getImageUrl().toString()).error(R.mipmap.im_zhanwei02).into(holder.iv_shop);
        }
        //显示商品名称
        holder.title.setText(shoppin.getGoodsName());
        //设置商品价格
        holder.tv_jiage.setText("\uffe5" + shoppin.getMemberPrice());
        //设置商品原价，加删除线
        holder.tv_Yjiage.setText("\uffe5" + shoppin.getMarketPrice());
        // setFlags adds strike-through to the paint's existing flags, so the market price is
        // drawn crossed out.
        holder.tv_Yjiage.getPaint().setFlags(holder.tv_Yjiage.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The branch depends on the runtime type of getFactSalesVolume(). Only a String value is
        // compared against the sales volume; any other type, null included, shows the
        // getSalesVolume() text unchanged.
        if (shoppin.getFactSalesVolume()instanceof String) {
            if (shoppin.getFactSalesVolume() != null) {
                String factSalesVolume = shoppin.getFactSalesVolume().toString().trim();
                String salesvolume = shoppin.getSalesVolume();


                if (factSalesVolume != null || !TextUtils.isEmpty(factSalesVolume)) {

                    // A fact volume that is blank after trimming, or "null", falls back to the raw
                    // getSalesVolume() text.
                    if (factSalesVolume.equals("") || factSalesVolume.equals("null")) {
                        holder.tv_xiaolaing.setText("销量 " + salesvolume);
                    } else {
                        // The fact value must parse as an int; a sales value that does not parse
                        // falls back to the fact value. For example, fact "12" and sales "30" shows "销量
                        // 30".
                        int factCount = Integer.parseInt(factSalesVolume);
                        int salesCount;
                        try {
                            salesCount = Integer.parseInt(salesvolume);
                        } catch (NumberFormatException e) {
                            salesCount = factCount;
                        }
                        // The larger of the two counts wins: fact "40" and sales "30" shows "销量
                        // 40". When sales did not parse it equals the fact count, so the fact
                        // count is shown.
                        if (salesCount < factCount) {
                            holder.tv_xiaolaing.setText("销量 " + factCount );
                        } else {
                            holder.tv_xiaolaing.setText("销量 " + salesCount);
                        }
                    }
                }
            }


        } else {
            String salesvolume = shoppin.getSalesVolume();
            holder.tv_xiaolaing.setText("销量 " + salesvolume);

        }

        //设置商品重量
        holder.tv_weight.setText("");
        // The label was cleared just above so a recycled row cannot keep an old unit. It stays
        // empty unless the unit and count are both non-empty and the unit is one of the listed
        // codes. getGoodsUnit() must be non-null because equals is called on it directly.
        if (!shoppin.getGoodsUnit().equals("") && !TextUtils.isEmpty(shoppin.getGoodsUnitCount())){
            // Only the first character of the trimmed unit is checked, and substring(0, 1) throws
            // if the unit is nothing but spaces.
            String pre = shoppin.getGoodsUnit().trim().substring(0, 1);
            String goodsUnitCount = shoppin.getGoodsUnitCount();
            // The count is parsed as a double before the prefix check, so a non-empty count must be
            // numeric even for units that get no label. A whole number prints with a decimal, e.g. "2" becomes
            // "2.0千克".
            double unitCount = Double.parseDouble(goodsUnitCount);
            // Codes are compared against the untrimmed unit, so a unit with surrounding spaces
            // passes the prefix check but matches no code. A code missing from this chain also
            // leaves the label empty. For example, "B_W_02" with count "1.5" shows "1.5千克".
            if (pre.equals("B")){
                String  goodsunit = shoppin.getGoodsUnit() ;
                if (goodsunit.equals("B_W_01")){
                    {holder.tv_weight.setText(unitCount + "克");}
                }
                else if (goodsunit.equals("B_W_02")){
                    {holder.tv_weight.setText(unitCount + "千克");}
                }
                else if (goodsunit.equals("B_W_03")){
                    {holder.tv_weight.setText(unitCount + "两");}
                }
                else if (goodsunit.equals("B_W_04")){
                    {holder.tv_weight.setText(unitCount + "斤");}
                }
                else if (goodsunit.equals("B_W_05")){
                    {holder.tv_weight.setText(unitCount + "公");}
                }
                else if (goodsunit.equals("B_W_06")){
                    {holder.tv_weight.setText(unitCount + "吨");}
                }
                else if (goodsunit.equals("B_M_01")){
                    {holder.tv_weight.setText(unitCount + "元");}
                }
                else if (goodsunit.equals("B_M_02")){
                    {holder.tv_weight.setText(unitCount + "角");}
                }
                else if (goodsunit.equals("B_M_03")){
                    {holder.tv_weight.setText(unitCount + "分");}
                }
                else if (goodsunit.equals("B_S_01")){
                    {holder.tv_weight.setText(unitCount + "毫米");}
                }
                else if (goodsunit.equals("B_S_02")){
                    {holder.tv_weight.setText(unitCount + "厘米");}
                }
                else if (goodsunit.equals("B_S_03")){
                    {holder.tv_weight.setText(unitCount + "分米");}

                }
                else if (goodsunit.equals("B_S_04")){
                    {holder.tv_weight.setText(unitCount + "米");}
                }
                else if (goodsunit.equals("B_P_01")){
                    {holder.tv_weight.setText(unitCount + "盒");}
                }
                else if (goodsunit.equals("B_P_02")){
                    {holder.tv_weight.setText(unitCount + "袋");}
                }
                else if (goodsunit.equals("B_P_03")){
                    {holder.tv_weight.setText(unitCount + "包");}
                }
                else if (goodsunit.equals("B_P_04")){
                    {holder.tv_weight.setText(unitCount + "支");}
                }
                else if (goodsunit.equals("B_P_05")){
                    {holder.tv_weight.setText(unitCount + "只");}
                }
                else if (goodsunit.equals("B_P_06")){
                    {holder.tv_weight.setText(unitCount + "条");}
                }
                else if (goodsunit.equals("B_P_07")){
                    {holder.tv_weight.setText(unitCount + "台");}
                }
                else if (goodsunit.equals("B_P_08")){
                    {holder.tv_weight.setText(unitCount + "件");}
                }
                else if (goodsunit.equals("B_P_09")){
                    {holder.tv_weight.setText(unitCount + "组");}
                }
                else if (goodsunit.equals("B_P_10")){
                    {holder.tv_weight.setText(unitCount + "箱");}
                }
                else if (goodsunit.equals("B_P_11")){
                    {holder.tv_weight.setText(unitCount + "套");}
                }
                else if (goodsunit.equals("B_P_12")){
                    {holder.tv_weight.setText(unitCount + "双");}
                }
                else if (goodsunit.equals("B_P_13")){
                    {holder.tv_weight.setText(unitCount + "桌");}
                }
                else if (goodsunit.equals("B_D_01")){
                    {holder.tv_weight.setText(unitCount + "秒");}
                }
                else if (goodsunit.equals("B_D_02")){
                    {holder.tv_weight.setText(unitCount + "分钟");}
                }
                else if (goodsunit.equals("B_D_03")){
                    {holder.tv_weight.setText(unitCount + "小时");}
                }
                else if (goodsunit.equals("B_D_04")){
                    {holder.tv_weight.setText(unitCount + "日/天");}
                }
                else if (goodsunit.equals("B_D_05")){
                    {holder.tv_weight.setText(unitCount + "月");}
                }
                else if (goodsunit.equals("B_D_06")){
                    {holder.tv_weight.setText(unitCount + "年");}
                }
                else if (goodsunit.equals("B_D_07")){
                    {holder.tv_weight.setText(unitCount + "次");}
                }
                else if (goodsunit.equals("B_D_09")){
                    {holder.tv_weight.setText(unitCount + "场");}
                }
                else if (goodsunit.equals("B_V_02")){
                    {holder.tv_weight.setText(unitCount + "升");}
                }
                else if (goodsunit.equals("B_V_03")){
                    {holder.tv_weight.setText(unitCount + "毫升");}
                }
                else if (goodsunit.equals("B_V_01")){
                    {holder.tv_weight.setText(unitCount + "桶");}
                }
                else if (goodsunit.equals("B_V_04")){
                    {holder.tv_weight.setText(unitCount + "罐");}
                }

                else if (goodsunit.equals("B_V_06")){
                    {holder.tv_weight.setText(unitCount + "瓶");}
                }
                else if (goodsunit.equals("B_V_07")){
                    {holder.tv_weight.setText(unitCount + "杯");}
                }
            }
        }
        //点击事件
        if (OnitemLintenr != null) {
            // The handler is attached only if a listener exists when the row is bound; a row bound
            // before setOnitemLintenr gets no handler until it is bound again.
            holder.llayouut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read on tap, so it is the row's current layout position
                    // rather than the one passed to this bind.
                    int position = holder.getLayoutPosition();
                    OnitemLintenr.OnItemClick(holder.llayouut, position);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, held by reference, so changes the caller
        // makes are counted once the adapter is notified.
        return list.size();
    }
    public void setOnitemLintenr(BusinessAdapter.OnitemLintenr onitemLintenr) {
        OnitemLintenr = onitemLintenr;
    }
    /**
     * Receives the row's layout view and its layout position at tap time.
     */
    public interface OnitemLintenr {
        void OnItemClick(View v, int position);
    }

}
