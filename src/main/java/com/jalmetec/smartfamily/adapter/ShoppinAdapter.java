/*
 * Binds product entries to RecyclerView rows: a Glide image with a fallback, the name, the member
 * price, a struck-through market price, an optional gift-points label, a sales count and a unit
 * label. Sales: when factSalesVolume is a String, the larger of it and salesVolume is shown;
 * otherwise salesVolume is shown as is. Unit: units whose first character is "B" map to a Chinese
 * unit word after the parsed count; other units are appended to the raw count. Row taps go to the
 * listener from setOnitemLintenr, which must be set before binding.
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
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.Shoppin;
import com.jalmetec.smartfamily.viewHolder.ShoppinViewHolder;

import java.util.ArrayList;

public class ShoppinAdapter extends RecyclerView.Adapter<ShoppinViewHolder> {


    /**
     * The field shares its name with the nested interface; in expressions the simple name resolves
     * to this field.
     */
    private OnitemLintenr OnitemLintenr;
    private ArrayList<Shoppin> list;
    private Context context;

    public ShoppinAdapter(Context context, ArrayList<Shoppin> list) {

        this.context = context;
        this.list = list;

    }


    @Override
    public ShoppinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context, not the adapter's context; parent with false
        // keeps the XML layout params without attaching.
        View inflate = LayoutInflater.from(MyApp.getMycontext()).inflate(R.layout.fragment_itemshoppin_all, parent, false);
        ShoppinViewHolder shoppinViewHolder = new ShoppinViewHolder(inflate);

        return shoppinViewHolder;
    }

    @Override
    public void onBindViewHolder(final ShoppinViewHolder holder, int position) {
        Shoppin shoppin = list.get(position);
        int isIntegral = shoppin.getIsIntegral();
        // 1 shows the label, e.g. a returnIntegration of 50 gives "赠送50积分"; any other value hides
        // it, and the GONE branch clears it on reused holders.
        if (isIntegral == 1) {
            holder.giftpoints.setVisibility(View.VISIBLE);
            int returnIntegration = shoppin.getReturnIntegration();
            holder.giftpoints.setText("赠送" + returnIntegration + "积分");
        } else {
            holder.giftpoints.setVisibility(View.GONE);
        }
        // getImageUrl must be non-null because toString is called on it; the placeholder mipmap is
        // shown when loading fails.
        Glide.with(context).load(shoppin.getImageUrl().toString()).error(R.mipmap.im_zhanwei02).into(holder.iv_shop);
        holder.title.setText(shoppin.getGoodsName());
        holder.tv_jiage.setText("￥" + shoppin.getMemberPrice());
        holder.tv_Yjiage.setText("￥" + shoppin.getMarketPrice());
        // The strike flag is ORed into the existing flags, so setting it again on every bind
        // changes nothing.
        holder.tv_Yjiage.getPaint().setFlags(holder.tv_Yjiage.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // instanceof is false for null and for non-String values, and both go to the else branch,
        // which shows salesVolume.
        boolean hasFactSalesVolume = shoppin.getFactSalesVolume() instanceof String;

        if (hasFactSalesVolume) {
            if (shoppin.getFactSalesVolume() != null || !shoppin.equals("null")) {
                // The trimmed text is the value compared and parsed below.
                String suliang = shoppin.getFactSalesVolume().toString().trim();
                String salesvolume = shoppin.getSalesVolume();

                if (suliang != null || !TextUtils.isEmpty(suliang)) {
                    // Empty or literal "null" text means there is no fact count, so salesVolume is
                    // shown unchanged.
                    if (suliang.equals("") || suliang.equals("null")) {
                        holder.tv_xiaolaing.setText("销量 " + salesvolume);
                    } else {
                        // The fact value must be an integer string, or parseInt throws; a sales
                        // value that does not parse falls back to it. The larger one is shown; for
                        // example, "120" and "80" give "销量 120".
                        int factCount = Integer.parseInt(suliang);
                        int salesCount;
                        try {
                            salesCount = Integer.parseInt(salesvolume);
                        } catch (NumberFormatException e) {
                            salesCount = factCount;
                        }

                        if (salesCount < factCount) {
                            holder.tv_xiaolaing.setText("销量 " + factCount);
                        } else {
                            holder.tv_xiaolaing.setText("销量 " + salesCount);
                        }

                    }
                }
            }
        } else {
            // salesVolume is concatenated as is; a null value displays as "销量 null".
            String salesvolume = shoppin.getSalesVolume();
            holder.tv_xiaolaing.setText("销量 " + salesvolume);
        }
        // getGoodsUnit() must be non-null. An empty unit or count skips the unit text, so
        // tv_weight stays empty.
        holder.tv_weight.setText("");
        if (!shoppin.getGoodsUnit().equals("") && !TextUtils.isEmpty(shoppin.getGoodsUnitCount())) {
            // After trimming, the first character chooses the branch, so leading spaces do not
            // change it.
            String pre = shoppin.getGoodsUnit().trim().substring(0, 1);
            String goodsUnitCount = shoppin.getGoodsUnitCount();
            // A non-empty goodsUnitCount must parse as a number even for non-"B" units. Because it is a
            // Double, the text shows a decimal, e.g. "2" with B_W_02 gives "2.0千克".
            Double unitCount = Double.parseDouble(goodsUnitCount);
            // A "B" prefix marks a coded unit that is looked up in the chain below.
            if (pre.equals("B")) {

                String goodsunit = shoppin.getGoodsUnit();

                // A "B" code that is not in this chain leaves tv_weight empty.
                if (goodsunit.equals("B_W_01")) {

                    holder.tv_weight.setText(unitCount + "克");

                } else if (goodsunit.equals("B_W_02")) {

                    holder.tv_weight.setText(unitCount + "千克");
                } else if (goodsunit.equals("B_W_03")) {

                    holder.tv_weight.setText(unitCount + "两");
                } else if (goodsunit.equals("B_W_04")) {

                    holder.tv_weight.setText(unitCount + "斤");
                } else if (goodsunit.equals("B_W_05")) {

                    holder.tv_weight.setText(unitCount + "公");
                } else if (goodsunit.equals("B_W_06")) {

                    holder.tv_weight.setText(unitCount + "吨");
                } else if (goodsunit.equals("B_M_01")) {

                    holder.tv_weight.setText(unitCount + "元");
                } else if (goodsunit.equals("B_M_02")) {

                    holder.tv_weight.setText(unitCount + "角");
                } else if (goodsunit.equals("B_M_03")) {

                    holder.tv_weight.setText(unitCount + "分");
                } else if (goodsunit.equals("B_S_01")) {

                    holder.tv_weight.setText(unitCount + "毫米");
                } else if (goodsunit.equals("B_S_02")) {

                    holder.tv_weight.setText(unitCount + "厘米");
                } else if (goodsunit.equals("B_S_03")) {

                    holder.tv_weight.setText(unitCount + "分米");
                } else if (goodsunit.equals("B_S_04")) {

                    holder.tv_weight.setText(unitCount + "米");
                } else if (goodsunit.equals("B_P_01")) {

                    holder.tv_weight.setText(unitCount + "盒");
                } else if (goodsunit.equals("B_P_02")) {

                    holder.tv_weight.setText(unitCount + "袋");
                } else if (goodsunit.equals("B_P_03")) {

                    holder.tv_weight.setText(unitCount + "包");
                } else if (goodsunit.equals("B_P_04")) {

                    holder.tv_weight.setText(unitCount + "支");
                } else if (goodsunit.equals("B_P_05")) {
                    holder.tv_weight.setText(unitCount + "只");
                } else if (goodsunit.equals("B_P_06")) {
                    holder.tv_weight.setText(unitCount + "条");
                } else if (goodsunit.equals("B_P_07")) {
                    holder.tv_weight.setText(unitCount + "台");
                } else if (goodsunit.equals("B_P_08")) {
                    holder.tv_weight.setText(unitCount + "件");
                } else if (goodsunit.equals("B_P_09")) {
                    holder.tv_weight.setText(unitCount + "组");
                } else if (goodsunit.equals("B_P_10")) {
                    holder.tv_weight.setText(unitCount + "箱");
                } else if (goodsunit.equals("B_P_11")) {
                    holder.tv_weight.setText(unitCount + "套");
                } else if (goodsunit.equals("B_P_12")) {
                    holder.tv_weight.setText(unitCount + "双");
                } else if (goodsunit.equals("B_P_13")) {
                    holder.tv_weight.setText(unitCount + "桌");
                } else if (goodsunit.equals("B_D_01")) {
                    holder.tv_weight.setText(unitCount + "秒");
                } else if (goodsunit.equals("B_D_02")) {
                    holder.tv_weight.setText(unitCount + "分钟");
                } else if (goodsunit.equals("B_D_03")) {
                    holder.tv_weight.setText(unitCount + "小时");
                } else if (goodsunit.equals("B_D_04")) {
                    holder.tv_weight.setText(unitCount + "日/天");
                } else if (goodsunit.equals("B_D_05")) {
                    holder.tv_weight.setText(unitCount + "月");
                } else if (goodsunit.equals("B_D_06")) {
                    holder.tv_weight.setText(unitCount + "年");
                } else if (goodsunit.equals("B_D_07")) {
                    holder.tv_weight.setText(unitCount + "次");
                } else if (goodsunit.equals("B_D_09")) {
                    holder.tv_weight.setText(unitCount + "场");
                } else if (goodsunit.equals("B_V_02")) {
                    holder.tv_weight.setText(unitCount + "升");
                } else if (goodsunit.equals("B_V_03")) {
                    holder.tv_weight.setText(unitCount + "毫升");
                } else if (goodsunit.equals("B_V_01")) {
                    holder.tv_weight.setText(unitCount + "桶");
                } else if (goodsunit.equals("B_V_04")) {
                    holder.tv_weight.setText(unitCount + "罐");
                } else if (goodsunit.equals("B_V_06")) {
                    holder.tv_weight.setText(unitCount + "瓶");
                } else if (goodsunit.equals("B_V_07")) {
                    holder.tv_weight.setText(unitCount + "杯");
                }

            } else {
                // A non-coded unit shows the raw count string, not the parsed Double, followed by
                // the trimmed unit; for example "500" and "g " give "500g".
                holder.tv_weight.setText(goodsUnitCount + shoppin.getGoodsUnit().trim());
            }
        }
        // The click is wired only when a listener exists at bind time.
        if (OnitemLintenr != null) {

            holder.llayouut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the holder's current
                    // layout position.
                    int position = holder.getLayoutPosition();
                    OnitemLintenr.OnItemClick(holder.llayouut, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // list must be non-null; it is used by reference, so changes need a notify call.
        return list.size();
    }

    /**
     * Call this before rows are bound; rows bound earlier keep no click handler until they are
     * rebound.
     */
    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.OnitemLintenr = onitemLintenr;
    }

    public interface OnitemLintenr {
        void OnItemClick(View view, int position);
    }
}
