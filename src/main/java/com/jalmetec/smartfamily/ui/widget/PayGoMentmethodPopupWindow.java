/*
 * Bottom sheet of payment ways. Each choice writes the way's label into whichever pay sheet
 * created this one and shows that sheet again, and then this sheet dismisses itself. Each
 * constructor sets exactly one of the two parent fields, and choose relies on that to pick the
 * parent to update.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jalmetec.smartfamily.R;

/** Payment-method sheet of the shared pay sheets: Alipay, WeChat or balance, then back to the pay sheet. */
public class PayGoMentmethodPopupWindow extends BottomPushPopupWindow<Object> implements View.OnClickListener {
    private GoPayPopupWindow goPayPopupWindow;
    private NoIntegralPayFeesPopupWindow noIntegralPayFeesPopupWindow;

    public PayGoMentmethodPopupWindow(Context context, Object o, GoPayPopupWindow parent) {
        // super runs generateCustomView before this field is set; the field is read only later,
        // when a row is clicked.
        super(context, o);
        this.goPayPopupWindow = parent;
    }

    public PayGoMentmethodPopupWindow(Context context, Object o, NoIntegralPayFeesPopupWindow parent) {
        super(context, o);
        this.noIntegralPayFeesPopupWindow = parent;
    }

    @Override
    protected View generateCustomView(Object o) {
        // Inflated with the context that the superclass constructor set just before calling this.
        View view = View.inflate(context, R.layout.mypaymentmet_popuwindow, null);
        view.findViewById(R.id.ib_payfees_close).setOnClickListener(this);
        view.findViewById(R.id.tv_pay_goodstype).setOnClickListener(this);
        view.findViewById(R.id.tv_pay_wx).setOnClickListener(this);
        view.findViewById(R.id.balance_layout).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close button matches no case and falls through to dismiss without a choice.
            case R.id.tv_pay_goodstype:
                choose("支付宝");
                break;
            case R.id.tv_pay_wx:
                choose("微信");
                break;
            case R.id.balance_layout:
                choose("余额");
                break;
        }
        // Runs after every click, so the sheet closes whether or not a way was picked.
        dismiss();
    }

    private void choose(String payway) {
        if (goPayPopupWindow != null) {
            goPayPopupWindow.setTvPayway(payway);
            // The cast needs the context given to the constructor to be an Activity.
            goPayPopupWindow.show((Activity) context);
        } else {
            // Reached when this sheet was made by the second constructor.
            noIntegralPayFeesPopupWindow.setTvPayway(payway);
            noIntegralPayFeesPopupWindow.show((Activity) context);
        }
    }
}
