/*
 * Shows a screen with a back button and a tab strip over a swipeable pager whose pages come from
 * CharacteristicTourismAdapter. onCreate inflates the layout, looks up the tab layout, pager and
 * back button by id, sets the title, then wires adapter, pager and tabs together. The back button
 * only finishes the activity.
 */
package com.jalmetec.smartfamily.ui.activity.home.featuretour;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.CharacteristicTourismAdapter;
import com.jalmetec.smartfamily.bean.FeatureTourListBean;

import java.util.List;

/**
 * 特色教育界面
 */

public class FeatureTourActivity extends AppCompatActivity {

	@Bind(R.id.backBtn)
	ImageView backBtn;
	@Bind(R.id.titleText)
	TextView titleText;

	private static final String TAG = "sjc--------";

	private int currentpage = 1;
	private int pageSize = 10;
	private Gson gson = null;
	private List<FeatureTourListBean> dataList = null;

	TabLayout tabFindFragmentTitle;
	ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feature_tour);
		tabFindFragmentTitle = (TabLayout) findViewById(R.id.tab_FindFragment_title);
		pager = (ViewPager) findViewById(R.id.pager);
		backBtn =(ImageView)findViewById(R.id.backBtn) ;
		setTitle("特色教育");
		// Initialization uses pager and tabFindFragmentTitle, so it must run after the
		// findViewById calls above have filled them.
		Initialization();
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	/**
	 * 初始化
	 */
	private void Initialization() {
		CharacteristicTourismAdapter adapter = new CharacteristicTourismAdapter(getSupportFragmentManager(), this);
		pager.setAdapter(adapter);
		// setupWithViewPager builds the tabs from the pages of the pager's adapter, so the adapter
		// has to be set on the pager first.
		tabFindFragmentTitle.setupWithViewPager(pager);
		tabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);//设置固定大小，不需要滚动
	}

}
