package com.jalmetec.smartfamily.base;

import com.jalmetec.smartfamily.BaseActivity;

/** Base of the sign-in screens: the common title bar with a title and an optional back button. */
public class LoginBaseAdctivity extends BaseActivity {

    protected void setTitlebar(String title) {
        setTitle(title);
    }

    protected void isShowleft(boolean show) {
        isliftshow(show);
    }
}
