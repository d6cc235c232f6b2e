/*
 * Shows one consultation answer in the activity_web MyWebView, with "title" as the screen title.
 * The page is built from consultIssue as an h3 heading followed by the instructions HTML, and is
 * loaded as UTF-8 data with no base URL. The intent must carry extras, since getExtras is used
 * without a null check.
 */
package com.jalmetec.smartfamily.ui.activity.me.Consultation;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

/** One online-consultation answer: the issue as title, the answer (HTML) below. */
public class ConsultationWeb extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Bundle extras = getIntent().getExtras();
        setTitle(extras.getString("title"));
        ((MyWebView) findViewById(R.id.web_content)).loadDataWithBaseURL(null,
                "<h3>" + extras.getString("consultIssue") + "</h3>" + extras.getString("instructions"),
                "text/html", "UTF-8", null);
    }
}
