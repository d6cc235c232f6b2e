/*
 * Shows the service menu, switching between two layouts by the user's community type, and starts
 * the activity for each tapped entry. initview inflates and binds the layout, and initdata builds
 * the identity-check dialog. onResume re-reads the user info from MyApp, picks the layout and
 * title, and refreshes communityId. onClick uses that communityId to block every entry except
 * iv_steward until it is non-empty, showing the dialog instead.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ShoppingMall;
import com.jalmetec.smartfamily.Utils.ToastUtils;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.communityactivities.CommunityactivitiesActivity;
import com.jalmetec.smartfamily.ui.activity.home.drycleaningactivity.DryCleanerActivity;
import com.jalmetec.smartfamily.ui.activity.home.payfee.PayFeesActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.PublicRepairsActivity;
import com.jalmetec.smartfamily.ui.activity.home.videomonitor.VideoMonitoringActivity;
import com.jalmetec.smartfamily.ui.activity.me.identitycheck.AddIdentityCheckActivity;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;

public class StewardFragment extends BaseFragment {

    @Bind(R.id.iv_steward)
    ImageView ivSteward;
    @Bind(R.id.tv_steward_payfees)
    TextView tv_payfees;
    @Bind(R.id.tv_steward_publicrepairs)
    TextView tv_publicrepairs;
    @Bind(R.id.tv_steward_communityactivities)
    TextView tv_communityactivities;
    @Bind(R.id.tv_steward_videomonitor)
    TextView tv_videomonitor;
    @Bind(R.id.tv_steward_title)
    TextView tvStewardTitle;
    @Bind(R.id.ll_steward)
    LinearLayout llSteward;
    @Bind(R.id.ll_steward_one)
    LinearLayout llStewardOne;
    private Context context;
    /**
     * Created in initdata and reused for every blocked click.
     */
    private SimpleDialog simpleDialog;
    private UserInfoBean userInfoBean;
    /**
     * Refreshed from MyApp on each onResume, so a value set while another activity was in front is
     * seen once the fragment resumes; null before the first onResume.
     */
    private String communityId;

    @Override
    protected View initview() {
        final View view = View.inflate(getMyContext(), R.layout.fragment_steward, null);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initdata() {
        simpleDialog = new SimpleDialog(getMyContext());

        initDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        // getActivity() must be non-null and MyApp must hold a user info bean, because
        // getCommunityType is called on it without a check.
        MyApp mapapp = (MyApp) getActivity().getApplication();
        userInfoBean = mapapp.getUserInfoBean();
        String communityType = userInfoBean.getCommunityType();
        // Only the exact value 1 selects llStewardOne; any other value, null included, shows
        // llSteward. Example: a type of 2 falls into the else branch and shows llSteward with its
        // own title.
        if (TextUtils.equals(communityType, "1")) {
            tvStewardTitle.setText("生活");
            llSteward.setVisibility(View.GONE);
            llStewardOne.setVisibility(View.VISIBLE);
        } else {
            tvStewardTitle.setText("管家");
            llSteward.setVisibility(View.VISIBLE);
            llStewardOne.setVisibility(View.GONE);
        }
        communityId = userInfoBean.getCommunityId();
    }

    /**
     * The cancel button only closes the dialog; the confirm button starts
     * AddIdentityCheckActivity, then closes it.
     */
    private void initDialog() {
        simpleDialog.setTitle(true, "温馨提示");
        simpleDialog.setMessage(true, "请先进行身份认证");
        simpleDialog.setOnNoClickListener("取消", new SimpleDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View v) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.setOnYesClickListener("确定", new SimpleDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View v) {
                //跳转到实名验证界面
                startActivity(new Intent(getMyContext(), AddIdentityCheckActivity.class));
                simpleDialog.dismiss();
            }
        });
    }

    /**
     * Binds fields and click listeners to the view returned by the base class, besides the bind in
     * initview; onDestroyView's unbind clears the fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the dialog, user info and communityId stay.
        ButterKnife.unbind(this);
    }

    /**
     * These ids match the nine views the binder wires to this method.
     */
    @OnClick({R.id.tv_steward_payfees, R.id.tv_steward_publicrepairs, R.id.tv_steward_communityactivities,
            R.id.tv_steward_videomonitor, R.id.tv_stewardone_videomonitor, R.id.iv_steward,
            R.id.tv_stewardone_dryclean, R.id.tv_stewardone_housekeeping, R.id.tv_Shopping})
    public void onClick(View v) {
        // The gate uses communityId from the last onResume. Example: with an empty communityId,
        // tapping tv_steward_payfees shows the dialog, while tapping iv_steward passes on to the
        // switch.
        if (TextUtils.isEmpty(communityId) && v.getId() != R.id.iv_steward) {
            simpleDialog.show();
        } else {
            switch (v.getId()) {
                case R.id.tv_steward_payfees:
                    startActivity(new Intent(getMyContext(), PayFeesActivity.class));
                    break;
                case R.id.tv_steward_publicrepairs:
                    startActivity(new Intent(getMyContext(), PublicRepairsActivity.class));
                    break;
                case R.id.tv_steward_communityactivities:
                    startActivity(new Intent(getMyContext(), CommunityactivitiesActivity.class));
                    break;
                case R.id.tv_steward_videomonitor:
                    startActivity(new Intent(getMyContext(), VideoMonitoringActivity.class));
                    break;
                // Both video-monitor entries, one in each layout, open the same activity.
                case R.id.tv_stewardone_videomonitor:
                    startActivity(new Intent(getMyContext(), VideoMonitoringActivity.class));
                    break;
                case R.id.tv_stewardone_dryclean:
                    startActivity(new Intent(getMyContext(), DryCleanerActivity.class));
                    break;
                case R.id.tv_stewardone_housekeeping:
                    ToastUtils.show(getMyContext(), "正在开发中...");
                    break;
                case R.id.tv_Shopping:
                    // Two boolean extras with fixed values are passed in a Bundle.
                    Intent intent = new Intent(getMyContext(), ShoppingMall.class);
                    Bundle b = new Bundle();
                    b.putBoolean("isIntegral", false);
                    b.putBoolean("isflag", true);
                    intent.putExtras(b);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Keeps the first non-null result of getContext(); before the fragment is attached this
     * returns null and tries again on the next call.
     */
    public Context getMyContext() {
        if (context == null) {
            context = getContext();
        }
        return context;
    }
}
