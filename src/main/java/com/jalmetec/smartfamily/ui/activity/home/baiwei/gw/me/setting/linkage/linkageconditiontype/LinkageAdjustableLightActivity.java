/*
 * Edits the brightness part of a linkage entry's device_status JSON for a dimmable light. onCreate
 * reads the entry from the intent extras, turns the stored 0–255 level into a 0–100 seekbar
 * percentage, and shows it with a power icon; the seekbar listener then keeps the label, the icon
 * and the committed progress in step. The check button runs setOnRightClick, which rebuilds
 * device_status from progress, returns the entry under result code 4 and finishes.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.linkageconditiontype;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DeviceInfo;
import com.jalmetec.smartfamily.bean.LinkageInfolLink;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.common.BWBaseActivity;
import com.jalmetec.smartfamily.ui.activity.home.baiwei.gw.me.setting.linkage.EditorialLinkageActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkageAdjustableLightActivity extends BWBaseActivity {

    @Bind(R.id.off)
    ImageView off;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.sbr)
    DiscreteSeekBar sbr;
    /**
     * Last committed percentage, 0 to 100, set by the initial parse and when a drag ends, and read
     * only by setOnRightClick; it stays 0 when nothing was parsed, so saving without a drag writes
     * state off.
     */
    private int progress;
    private DeviceInfo deviceInfo;
    private int sceneBeanId;
    private LinkageInfolLink linkageInfolLink;
    /**
     * Result code given to setResult along with the edited entry.
     */
    private int ADJUSTABLELIGHT=4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adjustable_light);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        linkageInfolLink = (LinkageInfolLink) bundle.getSerializable("linkageInfolLink");
        final String device_status = linkageInfolLink.getDevice_status();
        deviceInfo = (DeviceInfo) bundle.getSerializable("deviceInfo");
        setRightLayout(R.mipmap.gou);


        try {
            JSONObject jsonObject = new JSONObject(device_status);

            // Branch order matters: state on takes the first branch, and any other record carrying
            // level takes the second, even {"state":"off","level":0}, which shows 0% with the off
            // icon; only an off record without level reaches the third. A missing level in the
            // first branch throws, is caught below, and leaves the defaults.
            if (!jsonObject.isNull("state") && jsonObject.optString("state").equals("on")){
                int state = jsonObject.getInt("level");
                // Integer division scales 0–255 to percent: level 128 gives 12800/255 = 50, and
                // 255 gives 100. The label is set here because the change listener is attached
                // only after this block.
                sbr.setProgress(state*100/255);
                progress = sbr.getProgress();
                tvName.setText(state*100/255+"%");
                if(state>0){
                    //如果亮度大于零
                    off.setImageResource(R.mipmap.power_on);

                }else{
                    off.setImageResource(R.mipmap.power_off);

                }
            }else if (!jsonObject.isNull("level")){
                int level = jsonObject.getInt("level");
                sbr.setProgress(level*100/255);
                progress = sbr.getProgress();
                tvName.setText(level*100/255+"%");
                if(level>0){
                    //如果亮度大于零
                    off.setImageResource(R.mipmap.power_on);

                }else{
                    off.setImageResource(R.mipmap.power_off);

                }
            }else if (!jsonObject.isNull("state") && jsonObject.optString("state").equals("off")){
                off.setImageResource(R.mipmap.power_off);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sbr.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                tvName.setText(value + "%");
                // A drag to 0 switches the icon off at once, but progress changes only when the
                // touch stops.
                if(value>0){
                    //如果亮度大于零
                    off.setImageResource(R.mipmap.power_on);

                }else{
                    off.setImageResource(R.mipmap.power_off);

                }

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                progress = seekBar.getProgress();
            }
        });
    }

    @Override
    public void setOnRightClick() {
        super.setOnRightClick();

        JSONObject jsonObject = new JSONObject();
        // Percent is scaled back with integer division, so a round trip can drift: level 128 shows
        // as 50 and saves as 50*255/100 = 127. Zero saves state off alone, with no level key.
        if (progress ==0){
            try {
                jsonObject.put("state","off");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            try {
                jsonObject.put("state","on");
                jsonObject.put("level",progress*255/100);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The whole status is replaced, and the entry goes back in the result intent under the key
        // linkageInfolLink that onCreate read it from.
        linkageInfolLink.setDevice_status(jsonObject.toString());
        Intent intent = new Intent(this, EditorialLinkageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("linkageInfolLink",linkageInfolLink);
        intent.putExtras(bundle);
        setResult(ADJUSTABLELIGHT, intent);

        finish();
    }
}
