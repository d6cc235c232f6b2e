/*
 * Credits screen in which one activity acts as the view for three request models. On open it
 * fetches the credit total and the sign-in record. Their callbacks fill the total text, the strip
 * adapter and the sign button. Tapping sign sends a sign request, and on success both fetches run
 * again, so the total and the button state always come from the server and are never changed
 * locally. The function button opens the rules page, the detail text opens the detail list, and
 * every error callback only shows its message as a toast.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycredits;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.adapter.CreaditsRecordRVAdapter;
import com.jalmetec.smartfamily.bean.CreaditsRecordBean;
import com.jalmetec.smartfamily.ui.activity.me.TiannengContentActivity;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.ICreaditsRecordView;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.ICreaditsSignView;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.i.IGetMyIntegralView;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.model.CreaditsRecordModel;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.model.CreaditsSignModel;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.model.GetMyIntegralModel;

import java.text.SimpleDateFormat;
import java.util.Date;

/** My credits: the total, the seven-day sign-in strip, sign in, the detail list and the rules. */
public class MyCreditsActivity extends BaseActivity implements View.OnClickListener,
        IGetMyIntegralView, ICreaditsSignView, ICreaditsRecordView {
    private TextView tvCredits;
    private Button btnSign;
    private RecyclerView rvRecord;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_credits);
        setTitle("我的积分");
        setFuncBtn(true, "积分规则");
        tvCredits = (TextView) findViewById(R.id.tv_mycredits_num);
        btnSign = (Button) findViewById(R.id.btn_mycredits_sign);
        rvRecord = (RecyclerView) findViewById(R.id.rv_mycredits_record);
        // Items run left to right; the adapter is only set once a record response arrives.
        rvRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        btnSign.setOnClickListener(this);
        findViewById(R.id.tv_mycredits_detail).setOnClickListener(this);
        // Read once at creation and reused by every request, later refreshes included.
        userId = MyApp.getMycontext().getUserInfoBean().getUserId();
        refresh();
    }

    /**
     * Both requests start together and answer independently; neither waits for the other.
     */
    private void refresh() {
        new GetMyIntegralModel(this).requestData(userId);
        new CreaditsRecordModel(this).requestData(userId);
    }

    @Override
    protected void onFuncBtnClick() {
        startActivity(new Intent(this, TiannengContentActivity.class)
                .putExtra("title", "积分规则").putExtra("url", ServerUrlUtils.URL_INTERGRAL_CREDITSRULE));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mycredits_sign:
                // The button stays enabled while this request runs; it is disabled only when a
                // refreshed record reports a sign-in today.
                new CreaditsSignModel(this).requestData(userId);
                break;
            case R.id.tv_mycredits_detail:
                startActivity(new Intent(this, CreaditsDetailActivity.class));
                break;
        }
    }

    @Override
    public void OnGetMyIntegralSuccess(String codeNum) {
        tvCredits.setText(codeNum);
    }

    @Override
    public void OnGetMyIntegralError(String error) {
        ToastUtils.show(this, error);
    }

    @Override
    public void onSignSuccess() {
        ToastUtils.show(this, "签到成功!");
        // Reloads the total and the record; the record callback then disables the button.
        refresh();
    }

    @Override
    public void onSignError(String error) {
        ToastUtils.show(this, error);
    }

    @Override
    public void OnCreaditsRecordSuccess(CreaditsRecordBean creaditsRecordBean) {
        // A new adapter is built on every record response and replaces the old one; the existing
        // adapter is not updated.
        rvRecord.setAdapter(new CreaditsRecordRVAdapter(creaditsRecordBean.getContinuitySignCount()));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String last = creaditsRecordBean.getLastSignTime();
        // Signed today means the last sign time begins with today's date as yyyy-MM-dd, taken from
        // the device clock and default time zone. So today's date followed by a clock time counts.
        // A null time, a time from another day, or a date in any other format leaves the button
        // enabled.
        boolean signed = last != null && last.startsWith(today);
        btnSign.setEnabled(!signed);
        btnSign.setText(signed ? "今日已签到" : "签到");
    }

    @Override
    public void OnCreaditsRecordError(String error) {
        ToastUtils.show(this, error);
    }
}
