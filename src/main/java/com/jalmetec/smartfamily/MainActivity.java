/*
 * Hosts the app's main screen: a bottom radio bar switches among six fragments kept in a list and
 * shown one at a time inside a frame, with a title bar, a notice icon and a guide overlay.
 * onCreate binds views, then initData reads the user from the application object, picks the home
 * slot from the community type, builds or restores the fragments, registers the push alias and
 * tags, checks for updates, starts keep-alive services, and posts a login log and an unread-notice
 * request. currentIndex is the shared state: click handlers, onResume and onActivityResult set it,
 * then showFragment hides the previous fragment and adds or shows the selected one. Saved state
 * keeps currentIndex so a recreated activity can reattach fragments by their index tags.
 */
package com.jalmetec.smartfamily;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.jpushdemo.ExampleUtil;
import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.Utils.UpdateUtils;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeActivity;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.AmendAddressActivity;
import com.jalmetec.smartfamily.ui.activity.onepixel.ForegroundLiveService;
import com.jalmetec.smartfamily.ui.activity.onepixel.LiveService;
import com.jalmetec.smartfamily.ui.fragment.BaseFragment;
import com.jalmetec.smartfamily.ui.fragment.FragmentFactory;
import com.jalmetec.smartfamily.ui.widget.PhoneDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    private final static String TAG = "sjc---------";
    /**
     * Request code used when opening the community picker; onActivityResult reacts only to result
     * code 3 and does not check the request code.
     */
    public static final int CHOOSECOMMUNITY_REQUESTCODE = 0;
    public static final int CHOOSECOMMUNITY_RESULTCODE = 3;
    //Home界面只有四个RadioButton
    //用来显示被切换的Fragment
    @Bind(R.id.layout_content)
    FrameLayout layoutContent;
    @Bind(R.id.rb_home)
    RadioButton rbHome;
    @Bind(R.id.rb_live)
    RadioButton rbLive;
    @Bind(R.id.rb_steward)
    RadioButton rbSteward;
    @Bind(R.id.rb_me)
    RadioButton rbMe;

    @Bind(R.id.rg_home)
    RadioGroup rgHome;
    @Bind(R.id.titleText_home)
    TextView titleTextHome;


    @Bind(R.id.iv_right_icom_home)
    ImageView ivRightIcomHome;

    //用来暂时存放创建的Fragment
    private List<BaseFragment> fragmnetList;
    /**
     * Bundle key under which currentIndex is saved; reading it back falls back to 0.
     */
    private final static String CURRENT_FRAGMENT = "STATE_FRAGMENT_SHOW";
    private FragmentManager fragmentManager;//创建所需要的变量
    private MyApp myApp;
    private UserInfoBean userInfoBean;
    private Gson gson = new Gson();
    private String myEmUserId = null;
    /**
     * Set by the first Back press and cleared by mHandler two seconds later; a second press while
     * it is true finishes the activity.
     */
    private boolean isExit = false;
    /**
     * Index into fragmnetList and also the tag each fragment is added under: 0 is home for
     * ordinary communities, 5 is home when the community type is "1", 1 is live, 3 is steward and
     * 4 is me.
     */
    private int currentIndex = 0;
    /**
     * Starts as a bare placeholder so the first showFragment has something to hide; afterwards
     * showFragment and restoreFragment set it to the fragment last shown.
     */
    private Fragment currentFragment = new Fragment();

    @Bind(R.id.titlebar)
    RelativeLayout titlebar;
    @Bind(R.id.iv_main_guideicon)
    ImageView iv_Guideicon;
    @Bind(R.id.ibtn_main_iknow)
    ImageButton ibtn_Iknow;
    @Bind(R.id.ibtn_main_guideme)
    ImageButton ibtn_Guideme;
    @Bind(R.id.rl_main_guide)
    RelativeLayout rl_Guide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Views must be bound before initData, which touches rgHome, rbSteward and the other bound
        // fields.
        ButterKnife.bind(this);


        initData(savedInstanceState);
        // isShowGuide reads userInfoBean and currentIndex, so it must run after initData has set
        // both.
        isShowGuide();
    }

    /**
     * Shows the guide overlay only when the stored registration user id equals the logged-in
     * user's id. On slot 4 it uses the second image and hides the "guide me" button; on any other
     * slot it uses the first image and shows that button.
     */
    private void isShowGuide() {
        String RegUserId = SharePreferenceUtils.getRegUserId();
        String UserId = userInfoBean.getUserId();
        boolean isguide = TextUtils.equals(RegUserId, UserId);
        if (isguide) {
            rl_Guide.setVisibility(View.VISIBLE);
            if (currentIndex == 4) {
                iv_Guideicon.setImageResource(R.mipmap.im_yindao2);
                ibtn_Guideme.setVisibility(View.GONE);
            } else {
                iv_Guideicon.setImageResource(R.mipmap.im_yindao1);
                ibtn_Guideme.setVisibility(View.VISIBLE);
            }
        } else {
            rl_Guide.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the update-checked flag first; both update callbacks below set it back to true, so it
     * records only that an answer came back.
     */
    private void initData(Bundle savedInstanceState) {
        //检查版本更新完成
        SharePreferenceUtils.setIsAlreadyCheckUpdate(false);


        fragmentManager = getSupportFragmentManager();//初始化FragmentManager
        fragmnetList = new ArrayList<BaseFragment>();//初始化需要的集合

        // Checks the home button programmatically; the fragment itself is shown later by
        // initFragmnet.
        rgHome.check(R.id.rb_home);//设置默认界面
        myApp = (MyApp) getApplication();
        // Cached copy of the user; onResume and setCommunityName replace it from myApp when the
        // application's bean changes.
        userInfoBean = myApp.getUserInfoBean();

       // Type "1" uses slot 5 as home and relabels the steward button; any other value, null
       // included, uses slot 0 with the steward label.
       String communityType = myApp.getUserInfoBean().getCommunityType();
        if (TextUtils.equals("1", communityType)) {
            currentIndex = 5;
            isShowSteward(false);
        } else {
            currentIndex = 0;
            isShowSteward(true);

        }
        //设置Fragment
        initFragmnet(savedInstanceState);

        // Registers this activity with AppManager; onDestroy passes it to finishActivity.
        AppManager.getAppManager().addActivity(this);
        //设置极光推送用户名


        setJPushUserId(userInfoBean.getUserId(), userInfoBean.getCommunityId());
        //检查版本更新
        new UpdateUtils(this).update(new UpdateUtils.OnUpdateListener() {
            @Override
            public void onShowVerName(String verName) {
                Log.i(TAG, "onShowVerName: " + verName);
                SharePreferenceUtils.setIsAlreadyCheckUpdate(true);
            }
            @Override
            public void onNoVerName() {
                Log.e(TAG, "onNoVerName: ");
                SharePreferenceUtils.setIsAlreadyCheckUpdate(true);
            }
        });

        //各种意外死掉后启动程序
        LiveService.toLiveService(this);
        //1像素保活动服务
        Intent intent = new Intent(this, ForegroundLiveService.class);
        startService(intent);
        //上传访问log
        loginLog();

        setNoticeNum();
    }

    /**
     * With a saved state, fragments are looked up by the index tags showFragment gave them, so a
     * slot is null if its fragment was never added, and restoreFragment fills those gaps. Without
     * a saved state, all six are created fresh and only the current slot is added.
     */
    private void initFragmnet(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(CURRENT_FRAGMENT, 0);
            fragmnetList.clear();
            fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("0"));
            fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("1"));
            fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("2"));
            fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("3"));
            fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("4"));
            fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("5"));
            restoreFragment();
        } else {
            //创建Fragment并且将它们添加到上面的集合中
            fragmnetList.add(FragmentFactory.create(0));
            fragmnetList.add(FragmentFactory.create(1));
            fragmnetList.add(FragmentFactory.create(2));
            fragmnetList.add(FragmentFactory.create(3));
            fragmnetList.add(FragmentFactory.create(4));
            fragmnetList.add(FragmentFactory.create(5));
            showFragment();
        }
    }

    /**
     * 底部按钮点击事件
     *
     * @param view
     */
    @OnClick({R.id.titleText_home, R.id.iv_right_icom_home, R.id.rb_home, R.id.rb_live, R.id.rb_steward, R.id.rb_me,R.id.ibtn_main_iknow,R.id.ibtn_main_guideme})
    public void onClick(View view) {
        // All eight bound click views route here; each tab case sets currentIndex before calling
        // showFragment, which reads it.
        switch (view.getId()) {
            case R.id.titleText_home:
                Intent communityIntent = new Intent(this, AmendAddressActivity.class);
                // The picker is opened for a result; when it returns result code 3,
                // onActivityResult refreshes the title and the home slot.
                communityIntent.putExtra("ishome", true);
                startActivityForResult(communityIntent, CHOOSECOMMUNITY_REQUESTCODE);
                break;
            case R.id.iv_right_icom_home:
                startActivity(new Intent(MainActivity.this, NoticeActivity.class));
                break;
            case R.id.rb_home:
                // The home tab re-reads the community type on every click, since it may have
                // changed since launch.
                String communityType = myApp.getUserInfoBean().getCommunityType();
                if (TextUtils.equals("1", communityType)) {
                    currentIndex = 5;
                    isShowSteward(false);
                } else {
                    currentIndex = 0;
                    isShowSteward(true);

                }
                showFragment();
                // Only the home tab keeps the title bar visible; the other tabs hide it.
                isShowTitlebar(true);
                break;
            case R.id.rb_live:
                currentIndex = 1;
                isShowTitlebar(false);
                showFragment();
                break;
            case R.id.rb_steward://管家
                currentIndex = 3;
                isShowTitlebar(false);
                showFragment();

                break;
            case R.id.rb_me:
                currentIndex = 4;
                isShowTitlebar(false);
                showFragment();
                // Re-evaluated here so the guide switches to its second image once the user
                // reaches the me tab.
                isShowGuide();

                break;
            case R.id.ibtn_main_iknow:
                rl_Guide.setVisibility(View.GONE);
                // Only a dismissal on the me tab clears the stored registration id that
                // isShowGuide compares with the user id; a dismissal elsewhere just hides the
                // overlay.
                if(currentIndex==4){
                    SharePreferenceUtils.setRegUserId("");
                }
                break;
            case R.id.ibtn_main_guideme:
                // Acts like a click on the me tab; setChecked moves the radio group's selection so
                // the bottom bar matches the fragment shown.
                currentIndex = 4;
                isShowTitlebar(false);
                showFragment();
                rbMe.setChecked(true);
                iv_Guideicon.setImageResource(R.mipmap.im_yindao2);
                ibtn_Guideme.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * 切换fragment
     */
    private void showFragment() {
        // The notice icon is hidden for slot 5 and shown for slot 0; other slots leave its
        // visibility as it was.
        if (currentIndex == 5) {
            ivRightIcomHome.setVisibility(View.GONE);

        } else if (currentIndex == 0) {
            ivRightIcomHome.setVisibility(View.VISIBLE);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment not yet attached is added with its index as tag, which is how initFragmnet
        // finds it after recreation; an attached one is only shown.
        if (!fragmnetList.get(currentIndex).isAdded()) {
            transaction.hide(currentFragment).add(R.id.layout_content, fragmnetList.get(currentIndex), "" + currentIndex);
        } else {
            if (currentFragment == null) {
                currentFragment = fragmnetList.get(currentIndex);
            }
            transaction.hide(currentFragment).show(fragmnetList.get(currentIndex));
        }
        currentFragment = fragmnetList.get(currentIndex);
        // commit schedules the transaction, so the fragment change takes effect on a later pass of
        // the main thread.
        transaction.commit();
    }

    /**
     * 回复fragment
     */
    private void restoreFragment() {
        // Handles all six slots in one transaction. A missing slot gets a new fragment but is
        // added only if it is the current one; the current existing fragment is shown and every
        // other existing one is hidden. Example: with currentIndex 1 and only tags 0 and 1 found,
        // 0 is hidden, 1 is shown, and 2 to 5 are created but not added.
        FragmentTransaction mBeginTreansaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmnetList.size(); i++) {
            if (fragmnetList.get(i) == null) {
                fragmnetList.set(i, FragmentFactory.create(i));
                if (i == currentIndex) {
                    mBeginTreansaction.add(R.id.layout_content, fragmnetList.get(i), "" + i);
                }
            } else if (i == currentIndex) {
                mBeginTreansaction.show(fragmnetList.get(i));
            } else {
                mBeginTreansaction.hide(fragmnetList.get(i));
            }
        }
        mBeginTreansaction.commit();
        // Set after the commit so the next showFragment hides the restored fragment.
        currentFragment = fragmnetList.get(currentIndex);
    }


    /**
     * Receives the push SDK's answer to setAliasAndTags. Code 0 is success and records the pushed
     * user and community; 6002, which the existing comment treats as a timeout, schedules one
     * retry a minute later; any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            Log.i(TAG, "gotResult: code====" + code);
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    // Storing userId plus communityId lets setJPushUserId skip registration the
                    // next time the same pair is seen.
                    SharePreferenceUtils.setPush_mark(userInfoBean.getUserId() + userInfoBean.getCommunityId());
                    break;

                case 6002:
                    // 超时后60秒重试
                    final Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            // Retries when a user id is present or tags were built. The retry
                            // reuses mAliasCallback, so another 6002 schedules another retry.
                            if (!TextUtils.isEmpty(userInfoBean.getUserId()) || tagSet != null) {
                                JPushInterface.setAliasAndTags(MyApp.getMycontext(), userInfoBean.getUserId(), tagSet, mAliasCallback);
                            }
                            timer.cancel();
                        }
                    };
                    timer.schedule(task, 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

    /**
     * Tags from the last setJPushUserId call, reused by the retry timer.
     */
    private Set<String> tagSet;

    /**
     * Pushes the alias and community tags only when userid and communityid concatenated differ
     * from the stored mark. communityid is comma-separated: userid "12" with "7,9" gives mark
     * "127,9" and tags 7 and 9. If any tag fails isValidTagAndAlias, the alias is sent with no
     * tags at all.
     */
    public void setJPushUserId(String userid, String communityid) {
        String pushMark = SharePreferenceUtils.getPush_mark();
        String push_mark = userid + communityid;
        if (!TextUtils.equals(push_mark, pushMark)) {
            String[] sArray = null;
            if (!TextUtils.isEmpty(communityid)) {
                sArray = communityid.split(",");
            }
            // LinkedHashSet drops duplicate tags while keeping their order, so "7,7,9" yields 7
            // then 9.
            tagSet = new LinkedHashSet<>();
            if (!TextUtils.isEmpty(communityid)) {
                for (String sTagItme : sArray) {
                    if (!ExampleUtil.isValidTagAndAlias(sTagItme)) {
                        JPushInterface.setAliasAndTags(MyApp.getMycontext(), userid, null, mAliasCallback);
                        return;
                    }
                    tagSet.add(sTagItme);
                }
            }
            // With no tags collected, null is passed rather than an empty set.
            if (tagSet.size() == 0) {
                JPushInterface.setAliasAndTags(MyApp.getMycontext(), userid , null, mAliasCallback);
            } else {
                JPushInterface.setAliasAndTags(MyApp.getMycontext(), userid, tagSet, mAliasCallback);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 from the community picker triggers a refresh.
        if (resultCode == CHOOSECOMMUNITY_RESULTCODE) {
            // setCommunityName reloads userInfoBean from myApp, so the community type read next is
            // the newly chosen one.
            setCommunityName();
            String communityType = userInfoBean.getCommunityType();


            if(TextUtils.equals("1",communityType)) {
                currentIndex = 5;
                isShowSteward(false);
                showFragment();
            }else{
                currentIndex = 0;
                isShowSteward(true);
                showFragment();
            }

        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //界面从后台切换到前台时候，判断小区是否有更换   如果有跳转到主页小区设置为默认值
        String communityId = userInfoBean.getCommunityId();
        UserInfoBean userInfoBean1 = myApp.getUserInfoBean();
        String communityId1 = userInfoBean1.getCommunityId();
        if (!TextUtils.equals(communityId, communityId1)) {
            userInfoBean = userInfoBean1 ;
            setCommunityName();
            // The unread count is refreshed only while the ordinary home slot is showing.
            if (currentIndex == 0) setNoticeNum();
            if (userInfoBean1.getCommunityType().equals("1")) {
                // The home slot is swapped only if the user is on the other home slot; on any
                // other tab the fragment stays and only the button label changes.
                if (currentIndex == 0) {
                    currentIndex = 5;
                    showFragment();
                }
                isShowSteward(false);
            } else {
                if (currentIndex == 5) {
                    currentIndex = 0;
                    showFragment();
                }
                isShowSteward(true);
            }

        } else {
            setCommunityName();
        }
    }

    /**
     * Re-reads the bean from myApp, shows its community name or clears the title, and keeps the
     * community phone for showPhoneDialog.
     */
    private void setCommunityName() {
        userInfoBean = myApp.getUserInfoBean();
        String communitynameString = userInfoBean.getCommunityName();
        if (TextUtils.isEmpty(communitynameString)) {
            titleTextHome.setText("");
        } else {

            titleTextHome.setText(communitynameString);
        }

        phoneString = userInfoBean.getCommunityPhone();
    }

    /**
     * true labels the button 管家 (steward) and false 生活 (life); only the text changes, and the
     * button still selects slot 3.
     */
    public void isShowSteward(boolean FlagSteward){
        if(FlagSteward){
            rbSteward.setText("管家");
        }else{
            rbSteward.setText("生活");
        }
    }

    public void isShowTitlebar(boolean isFlag) {
        if (isFlag) {
            titlebar.setVisibility(View.VISIBLE);
        } else {
            titlebar.setVisibility(View.GONE);

        }

    }

    private String phoneString;

    /**
     * The confirm button opens the dialer prefilled with phoneString only when it is non-empty,
     * without dismissing the dialog; the cancel button dismisses it.
     */
    private void showPhoneDialog() {
        final PhoneDialog phoneDialog = new PhoneDialog(this);
        Log.i(TAG, "phoneString==" + phoneString);
        phoneDialog.setMyphone(phoneString);
        phoneDialog.setYeslistener(new PhoneDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {
                if (!phoneString.equals("")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneString));
                    startActivity(intent);

                }
            }
        });
        phoneDialog.setNolistener(new PhoneDialog.OnNoClickListener() {
            @Override
            public void onClickListener(View view) {
                phoneDialog.dismiss();
            }
        });
        phoneDialog.show();
    }


    /**
     * Posts the user id and sets the notice icon from the reply: returnCode "OK" with a non-zero
     * obj shows the badged icon, and zero shows the plain one. A JSON error or a request failure
     * is only logged.
     */
    public void setNoticeNum() {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("userId", userInfoBean.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/Notice/getUnReadingNoticeCount", requestJson.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseData));
                    String result = jsonObject.getString("returnCode");
                    Log.i(TAG, "result消息" + jsonObject.toString());
                    if (result.equals("OK")) {
                        // getInt throws JSONException when obj is missing or not numeric, which
                        // lands in the catch below.
                        Integer count = jsonObject.getInt("obj");
                        if (count != 0) {
                            if (ivRightIcomHome != null) {
                                ivRightIcomHome.setImageResource(R.drawable.ic_xiaoxi_hd);
                            }
                        } else {
                            ivRightIcomHome.setImageResource(R.drawable.ic_xiaoxi);
                        }

                    }
                } catch (JSONException e) {
                    Log.i(TAG, "result消息异常");

                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
                Log.i(TAG, "result消息失败");
            }
        });
    }



    @Override
    protected void onDestroy() {
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within two seconds: the first sets isExit and queues a message
        // that clears it after 2000 ms, and the second finishes. Returning true consumes the key,
        // so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                Toast.makeText(getApplicationContext(), "再按一次退出应用", Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any message clears isExit; in this class only onKeyDown sends to it, after a delay.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Both save overloads store currentIndex under CURRENT_FRAGMENT for initFragmnet to read
        // back.
        outState.putInt(CURRENT_FRAGMENT, currentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(CURRENT_FRAGMENT, currentIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * Posts the access user id and community id stored in preferences as a login record; a success
     * reply is only logged and failures are ignored.
     */
    public void loginLog(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
            jsonObject.put("communityId",SharePreferenceUtils.getCommunityId());
            Log.i(TAG, "loginlog==" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/User/insertUserLoginLogData", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] responseData) {
                try {
                    JSONObject jsonObject1 = new JSONObject(new String(responseData));
                    String result = jsonObject1.getString("returnCode");

                    if (result.equals("OK")) {

                        Log.i(TAG, "登录日志上传成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseData, Throwable error) {
            }
        });
    }
}
