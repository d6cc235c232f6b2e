/*
 * Wraps each subclass screen in one shared title bar. onCreate installs the titlebar_activity
 * frame. setupViews binds the bar's widgets and routes their clicks to overridable hooks. The
 * overridden setContentView variants then place subclass content inside layoutContent rather than
 * replacing the frame. The activity registers with AppManager on creation and is removed on
 * destroy. It keeps one loading dialog, created lazily and dropped on close or destroy.
 */
package com.jalmetec.smartfamily;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.ScreenUtils;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;
import com.jalmetec.smartfamily.ui.widget.LoadingDialog;

public class BaseActivity extends FragmentActivity {

    protected RelativeLayout titleBar; // 标题条
    protected FrameLayout layoutContent; // 内容
    protected TextView titleText; // 标题
    protected TextView funcBtn; // 右上功能按钮
    protected ImageButton backBtn; // 返回按钮
    private LoadingDialog tcLoadingDialog;//加载dialog
    protected ImageView iv_right_icom;
    protected View base_linecolor;
    public static final String TAG = "sjc----------";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version directly, because the overridden setContentView below only
        // fills layoutContent, which exists only after this frame is inflated and setupViews has
        // run.
        super.setContentView(R.layout.titlebar_activity);
        // Must run before a subclass calls setContentView, since that call uses layoutContent;
        // subclasses therefore call super.onCreate first.
        setupViews();
        AppManager.getAppManager().addActivity(this);

    }

    protected void setupViews() {
        titleBar = (RelativeLayout) findViewById(R.id.titlebar);
        layoutContent = (FrameLayout) findViewById(R.id.layout_content);
        backBtn = (ImageButton) findViewById(R.id.backBtn);
        titleText = (TextView) findViewById(R.id.titleText);
        funcBtn = (TextView) findViewById(R.id.funcBtn);
        iv_right_icom = (ImageView) findViewById(R.id.iv_right_icom);
        base_linecolor = findViewById(R.id.base_linecolor);
        // 设置监听
        funcBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onFuncBtnClick();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onBack();
            }
        });
        // This second listener on funcBtn replaces the one set above; both call onFuncBtnClick.
        funcBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onFuncBtnClick();
            }
        });

        iv_right_icom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                rightBtnClick();
            }
        });

        // A zero Variable.WIDTH is taken to mean screen metrics are not yet measured, so
        // ScreenUtils.initScreen runs here until something sets it.
        if (Variable.WIDTH == 0) {
            ScreenUtils.initScreen(this);
        }

    }

    /**
     * 设置标题栏下面的线条颜色
     *
     * @param resID 背景资源ID
     */
    protected void setTitlebarLineColor(int resID) {
        base_linecolor.setBackgroundResource(resID);

    }


    @Override
    public void setContentView(int layoutResID) {
        // Clears previous content first, so each call shows exactly one layout, then calls
        // onContentChanged as the framework's own setContentView would.
        layoutContent.removeAllViews();
        View.inflate(this, layoutResID, layoutContent);
        onContentChanged();
    }

    @Override
    public void setContentView(View view) {
        layoutContent.removeAllViews();
        layoutContent.addView(view);
        onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        layoutContent.removeAllViews();
        layoutContent.addView(view, params);
        onContentChanged();
    }

    /**
     * GONE frees the back button's space. This method also hides funcBtn through goneRight, so
     * call setFuncBtn after it to show that button.
     */
    protected void isliftshow(boolean b) {
        if (b) {
            backBtn.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.GONE);
        }
        goneRight();
    }


    protected void goneRight() {
        funcBtn.setVisibility(View.GONE);
    }

    protected void isrightshow(boolean b) {
        if (b) {
            iv_right_icom.setVisibility(View.VISIBLE);
        } else {
            iv_right_icom.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void setTitle(int title) {
        titleText.setText(title);
    }

    /**
     * Uses INVISIBLE, which keeps the back button's space in the layout, unlike the GONE used by
     * isliftshow.
     */
    public void showBack(boolean b) {
        if (b) {
            backBtn.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.INVISIBLE);
        }
    }

    public void setFuncBtn(boolean b, String text) {
        if (b) {
            funcBtn.setVisibility(View.VISIBLE);
        } else {
            funcBtn.setVisibility(View.INVISIBLE);
        }
        // The text is set even when the button is hidden, so it is already in place when shown
        // later.
        funcBtn.setText(text);
    }

    public void setFuncBtn(boolean b, int resID) {
        if (b) {
            funcBtn.setVisibility(View.VISIBLE);
        } else {
            funcBtn.setVisibility(View.INVISIBLE);
        }
        funcBtn.setBackgroundResource(resID);
    }

    /**
     * By default the back button closes this screen; override to intercept it.
     */
    protected void onBack() {
        finish();
    }

    /**
     * Empty hook; subclasses override it to act on the top-right text button.
     */
    protected void onFuncBtnClick() {

    }

    public void showTitleBar(boolean b) {
        if (b) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }


    /**
     * Empty hook for the right-hand icon, called from its click listener.
     */
    protected void rightBtnClick() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog before the activity goes away and clears the field, then unregisters
        // from AppManager.
        closeLoadingDialog();
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 显示加载dialog
     */
    public void showLoadingDialog(boolean isCanCancel, String msg) {
        // An existing dialog is reused, so msg only applies when none is held: showing "A" then
        // "B" without closing keeps "A".
        if (tcLoadingDialog == null) {
            tcLoadingDialog = new LoadingDialog(this, msg);
        }

        // With isCanCancel false, the first back press (repeat count 0) is consumed so back cannot
        // dismiss the dialog. The listener stays on a reused dialog even if a later call passes
        // true.
        if (!isCanCancel) {
            tcLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    }
                    return false;
                }
            });
        }

        if (!tcLoadingDialog.isShowing()) {
            tcLoadingDialog.show();
        }
    }

    public void showLoadingDialog(final boolean isCanCancel) {
        // Unlike the two-argument version, this makes a new dialog with fixed text whenever none
        // is showing, replacing a held but hidden one. If one is already showing, nothing changes.
        if (tcLoadingDialog == null || !tcLoadingDialog.isShowing()) {
            tcLoadingDialog = new LoadingDialog(this, "加载中...");
            if (!isCanCancel) {
                tcLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            return true;
                        }
                        return false;
                    }
                });
            }
            if (!tcLoadingDialog.isShowing()) {
                tcLoadingDialog.show();
            }
        }
    }

    public void closeLoadingDialog() {
        if (tcLoadingDialog != null) {
            tcLoadingDialog.dismiss();
            // Nulling the field makes the next show create a fresh dialog, so a new message takes
            // effect.
            tcLoadingDialog = null;
        }
    }

    public void cancelKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The decor view's window token hides the keyboard whichever view has focus; nothing
            // happens if the service is unavailable.
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
