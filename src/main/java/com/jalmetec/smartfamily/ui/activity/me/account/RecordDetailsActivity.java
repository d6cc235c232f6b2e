/*
 * Displays one account record passed in the launching intent. onCreate inflates and binds the
 * layout, reads the Serializable RecordBean stored under the key recordBean, and calls initData.
 * initData chooses labels and the transaction number by the record's topUpWay, then prefixes the
 * amount with a sign chosen by addOrSubtrac.
 */
package com.jalmetec.smartfamily.ui.activity.me.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.RecordBean;

public class RecordDetailsActivity extends BaseActivity {
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.zf_zfb)
    TextView zfZfb;
    @Bind(R.id.zf_type)
    TextView zfType;
    @Bind(R.id.view_line2)
    View viewLine2;
    @Bind(R.id.view_line3)
    View viewLine3;
    @Bind(R.id.transaction_sheet)
    TextView transactionSheet;
    @Bind(R.id.transaction_time)
    TextView transactionTime;
    @Bind(R.id.view_line4)
    View viewLine4;
    @Bind(R.id.balancet)
    TextView balancet;
    @Bind(R.id.view_line5)
    View viewLine5;
    @Bind(R.id.type)
    TextView tv_type;
    private String TAG = "ht----";
    /**
     * Set once in onCreate from the intent extras, before initData reads it; the caller must put
     * the record under the key recordBean.
     */
    private RecordBean recordBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_details_activity);
        ButterKnife.bind(this);
        setTitle("记录详情");
        Bundle bundle = getIntent().getExtras();
        recordBean = (RecordBean) bundle.getSerializable("recordBean");
        initData();
    }

    private void initData() {
        // This default label only remains for topUpWay 1 or an unlisted value, because the 2 and 3
        // branches overwrite it.
        zfType.setText("手机充值");
        int addOrSubtrac = recordBean.getAddOrSubtrac();
        String modifyTime = recordBean.getModifyTime();
        transactionTime.setText(modifyTime);
        // 1: paid recharge, 2: platform recharge, 3: mall purchase
        int topUpWay = recordBean.getTopUpWay();
        if (topUpWay == 1) {
            RecordBean.AccountBalanceRechargeVoBean accountBalanceRechargeVo = recordBean.getAccountBalanceRechargeVo();
            // When the nested recharge object is absent, the method, transaction number and
            // balance views all keep their layout text.
            if(accountBalanceRechargeVo!=null) {
                tv_type.setText("交易方式");
                int way = accountBalanceRechargeVo.getWay();
                // Way values other than 1 and 2 leave the payment-method view unchanged.
                if (way == 1) {
                    zfZfb.setText("支付宝");
                } else if (way == 2) {
                    zfZfb.setText("微信");
                }
                String paymentNo = accountBalanceRechargeVo.getPaymentNo();
                transactionSheet.setText(paymentNo);
                balancet.setText(recordBean.getUserBalance());
            }
        } else if (topUpWay == 2) {
            zfType.setText("平台充值");
            zfZfb.setText("平台直冲");
            // Unlike topUpWay 1, the balance is shown even when the nested object is null; only
            // the recharge number depends on that object.
            balancet.setText(recordBean.getUserBalance());
            RecordBean.AccountRechageFlatVoBean accountRechageFlatVo = recordBean.getAccountRechageFlatVo();
            if(accountRechageFlatVo!=null){
            String rechargeNo = accountRechageFlatVo.getRechargeNo();

            transactionSheet.setText(rechargeNo);}
        } else if(topUpWay == 3){
            zfType.setText("商城消费");
            tv_type.setText("交易类型");
            zfZfb.setText("商城购物消费");
            // For purchases, the record's relation id is shown as the transaction number.
            transactionSheet.setText(recordBean.getRelationId());
            balancet.setText(recordBean.getUserBalance());
        }
        // 0: amount added, 1: amount deducted
        if (addOrSubtrac == 0) {
            // For example, a balance of 50 with addOrSubtrac 1 shows -50. Any flag other than 0 or
            // 1 leaves tvMoney with its layout text.
            tvMoney.setText("+"+recordBean.getBalance());
        } else if (addOrSubtrac == 1) {
            tvMoney.setText("-"+recordBean.getBalance());
        }
    }
}
