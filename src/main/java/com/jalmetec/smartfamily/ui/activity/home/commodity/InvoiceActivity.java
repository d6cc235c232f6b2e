/*
 * Lets the user pick an invoice type and, for the type at picker index 1, enter a company name,
 * then hands the choice back to the caller as a result. onCreate restores any earlier choice from
 * the launching intent, hooks the picker so the name field shows only for index 1, and fills in
 * the notice text. Both buttons close the screen with result code 3. Confirm first snapshots the
 * picker and the field through initEdit, and it will not close while index 1 has an empty name.
 */
package com.jalmetec.smartfamily.ui.activity.home.commodity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerPopupWindow;
import com.jalmetec.smartfamily.ui.widget.PickerView.StringPickerView;

/**
 * 发票界面
 */
public class InvoiceActivity extends BaseActivity {
    @Bind(R.id.spv_invoice_type)
    StringPickerView sp_type;
    @Bind(R.id.et_invoice_danwei)
    EditText et_danwei;
    /**
     * One result intent is reused for every click; extras accumulate on it until setResult.
     */
    private Intent intent;
    private int sp_typeSelectItem;
    private String danwei;
    public static final int ORDERDETAIL_INVOICE_RESULTCODE = 3;
    @Bind(R.id.tv_invoice_fapiao)
    TextView tv_fapiao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_activity);
        ButterKnife.bind(this);
        setTitle("开具发票");
        intent = new Intent();
        initView();
        initData();
        initEdit();
    }

    private void initView() {
        String danwei = getIntent().getStringExtra("danwei");
        // -1 marks an absent extra and leaves the picker's own default selection in place.
        int sp = getIntent().getIntExtra("sp_typeSelectItem", -1);
        if (sp != -1) {
            sp_type.setSelectItem(sp);
        }
        // The name field is revealed only when a previous name was passed in; otherwise its
        // visibility stays as the layout sets it.
        if (!TextUtils.isEmpty(danwei)) {
            et_danwei.setVisibility(View.VISIBLE);
            et_danwei.setText(danwei);
        }

    }

    private void initData() {
        sp_type.setOnSelectFinishListener(new StringPickerPopupWindow.OnFinishListener() {
            @Override
            public void onFinished(int selIndex, String selText) {
                // Index 1 is the only type that needs a company name, which matches the check in
                // onClick.
                if (selIndex == 1) {
                    et_danwei.setVisibility(View.VISIBLE);
                } else {
                    et_danwei.setVisibility(View.GONE);
                }
            }
        });

        String fapiao = "发票须知: 1.发票金额不包括优惠卷优惠金额;2.只开具普通发票";
        //创建一个 SpannableStringBuilder 对象
        SpannableStringBuilder style = new SpannableStringBuilder(fapiao);

        //设置文字的前景色，0,5表示前5个字符
        style.setSpan(new ForegroundColorSpan(Color.RED), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_fapiao.setText(style);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick({R.id.btn_invoice_confirm, R.id.btn_invoice_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_invoice_confirm:
                // Re-reads the picker and the field here, because the values captured in onCreate
                // may be stale after the user edits them.
                initEdit();
                if(sp_typeSelectItem == 1 && TextUtils.isEmpty(danwei)){
                    Toast.makeText(this,"请输入单位名称!",Toast.LENGTH_SHORT).show();
                }else {
                    intent.putExtra("sp_typeSelectItem", sp_typeSelectItem);
                    intent.putExtra("isInvoice", true);
                    if(sp_typeSelectItem == 1){
                        // The name is attached only for index 1, so other types return no danwei
                        // extra.
                        intent.putExtra("danwei", danwei);
                    }
                    setResult(ORDERDETAIL_INVOICE_RESULTCODE, intent);
                    finish();
                }
                break;

            case R.id.btn_invoice_cancel:
                // Cancel reports isInvoice false and leaves any earlier selection out of the
                // result.
                intent.putExtra("isInvoice", false);
                setResult(ORDERDETAIL_INVOICE_RESULTCODE, intent);
                finish();
                break;
        }
    }

    private void initEdit() {
        sp_typeSelectItem = sp_type.getSelectItem();
        // trim makes a whitespace-only name count as empty in the confirm check.
        danwei = et_danwei.getText().toString().trim();
    }
}
