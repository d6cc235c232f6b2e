/*
 * Shows the text from the detail extra, the full content of a local instruction file sent by
 * InstructionListActivity, in the titleView TextView; the intent must carry extras.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.agreement;

import android.os.Bundle;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;

public class InstructionsDetailsAcitivity extends BWBaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instructions_details);
        Bundle data = getIntent().getExtras();
        setTitle("指令详情");
        String detail = data.getString("detail");//返回的数据
        TextView txt = (TextView) findViewById(R.id.titleView);
        txt.setText(detail);
    }
}
