/*
 * Binds the popup's thirteen layout views to the matching fields of NoIntegralPayFeesPopupWindow
 * and routes clicks on the pay-way text, the close button and the confirm button to its onClick.
 * bind runs once against the inflated view passed as source, and unbind clears the same thirteen
 * fields. Each field is looked up and then cast in two steps, so the description strings name the
 * field in any failure message.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

/**
 * 使用 butterknife 进行注解
 */
public class NoIntegralPayFeesPopupWindow$$ViewBinder<T extends NoIntegralPayFeesPopupWindow> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws if the id is absent from source, so every id here must exist in the
     * inflated layout. castView throws if the view has a different type, so the layout types must
     * match the fields.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //费项的类型
        View view = (View) finder.findRequiredView(source, R.id.tv_payfess_type, "field 'tvPayfessType'");
        target.tvPayfessType = (TextView) finder.castView(view, R.id.tv_payfess_type, "field 'tvPayfessType'");
        //点击支付的方式
        View view2 = (View) finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway' and method 'onClick'");
        target.tvPayway = (TextView) finder.castView(view2, R.id.tv_payway, "field 'tvPayway'");
        // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself,
        // so a fast double tap on the pay-way text calls onClick once rather than opening two
        // method popups.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // 支付的费用
        View view3 = (View) finder.findRequiredView(source, R.id.tv_payfees_moneynum, "field 'tvPayfeesMoneynum'");
        target.tvPayfeesMoneynum = (TextView) finder.castView(view3, R.id.tv_payfees_moneynum, "field 'tvPayfeesMoneynum'");
        //关闭
        View view4 = (View) finder.findRequiredView(source, R.id.ib_payfees_close, "field 'ibPayfeesClose' and method 'onClick'");
        target.ibPayfeesClose = (ImageButton) finder.castView(view4, R.id.ib_payfees_close, "field 'ibPayfeesClose'");
        // The close button goes through the same onClick; the target tells the three clickable
        // views apart by view.getId().
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //商品类型
        View view5 = (View) finder.findRequiredView(source, R.id.tv_pay_goodstype, "field 'tvPayGoodstype'");
        target.tvPayGoodstype = (TextView) finder.castView(view5, R.id.tv_pay_goodstype, "field 'tvPayGoodstype'");
        //最高积分的文字
        View view6 = (View) finder.findRequiredView(source, R.id.tv_zuigao, "field 'tvZuigao'");
        target.tvZuigao = (TextView) finder.castView(view6, R.id.tv_zuigao, "field 'tvZuigao'");
        //最高积分的数字
        View view7 = (View) finder.findRequiredView(source, R.id.tv_maximum_integral, "field 'tvMaximumIntegral'");
        target.tvMaximumIntegral = (TextView) finder.castView(view7, R.id.tv_maximum_integral, "field 'tvMaximumIntegral'");
        //我的积分的文字
        View view8 = (View) finder.findRequiredView(source, R.id.tv_my, "field 'tvMy'");
        target.tvMy = (TextView) finder.castView(view8, R.id.tv_my, "field 'tvMy'");
        //已抵扣的文字
        View view9 = (View) finder.findRequiredView(source, R.id.tv_already, "field 'tvAlready'");
        target.tvAlready = (TextView) finder.castView(view9, R.id.tv_already, "field 'tvAlready'");
        //已抵扣金额的数字
        View view10 = (View) finder.findRequiredView(source, R.id.tv_tv_already_num, "field 'tvTvAlreadyNum'");
        target.tvTvAlreadyNum = (TextView) finder.castView(view10, R.id.tv_tv_already_num, "field 'tvTvAlreadyNum'");
        //使用积分的数量
        View view11 = (View) finder.findRequiredView(source, R.id.tv_orderdetail_freight, "field 'tvOrderdetailFreight'");
        // This one is cast to EditText, not TextView, because the window reads and listens to it
        // as the point input; a TextView in the layout under this id would fail the cast.
        target.tvOrderdetailFreight = (EditText) finder.castView(view11, R.id.tv_orderdetail_freight, "field 'tvOrderdetailFreight'");
        //合计金额
        View view12 = (View) finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment'");
        target.tvPayment = (TextView) finder.castView(view12, R.id.tv_payment, "field 'tvPayment'");
        //确认支付
        View view13 = (View) finder.findRequiredView(source, R.id.btn_affirmpay, "field 'btnAffirmpay' and method 'onClick'");
        target.btnAffirmpay = (Button) finder.castView(view13, R.id.btn_affirmpay, "field 'btnAffirmpay'");
        // Debouncing matters most here: a double tap on confirm would otherwise start two order
        // requests.
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * 解绑
     */
    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled here so the window holds no views once unbound; the
        // target must not touch them afterward.
        target.tvPayfessType = null;
        target.tvPayway = null;
        target.tvPayfeesMoneynum = null;
        target.ibPayfeesClose = null;
        target.tvPayGoodstype = null;
        target.tvZuigao = null;
        target.tvMaximumIntegral = null;
        target.tvMy = null;
        target.tvAlready = null;
        target.tvTvAlreadyNum = null;
        target.tvOrderdetailFreight = null;
        target.tvPayment = null;
        target.btnAffirmpay = null;
    }
}
