/*
 * Shows two cards in a ViewPager, each with a title, body text and image, and opens
 * MedicalCareWebActivity when a card is clicked. onCreate binds views first, because myViewpager
 * stays null until ButterKnife.bind runs. It then fills the CardPagerAdapter and builds a
 * ShadowTransformer over the same pager and adapter. Only after that are the adapter and the click
 * callback attached. The clicked index goes to the web screen under the key "pos".
 */
package com.jalmetec.smartfamily.ui.activity.home.medicalcare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.CardItem;
import com.jalmetec.smartfamily.adapter.CardPagerAdapter;
import com.jalmetec.smartfamily.ui.activity.home.cultural.ShadowTransformer;

public class MedicalCareActivity extends BaseActivity {
    @Bind(R.id.my_viewpager)
    ViewPager myViewpager;
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    /**
     * Body text for the first card; both card strings begin with two ideographic spaces (U+3000)
     * that indent the paragraph.
     */
    private String text_1 = "\u3000\u3000\"江苏省苏北人民医院即扬州大学临床医学院、扬州大学医学院附属医院。医院前身是美国浸礼会" +
            "1900年创办的扬州浸会医院，1994年被评定为全省首批" +
            "9家三级甲等综合医院之一。";
    private String text_2 = "\u3000\u3000\"扬州大学附属医院（扬州市第一人民医院），创建于1960年，" +
            "系扬州大学唯一直属附属医院。历经建设与发展，现" +
            "已成为一所集医疗、教学、科研、急救、预防、康复为一体的综合性三级甲等医院。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medical_care_activity);
        ButterKnife.bind(this);
        setTitle("智慧医疗");

        mCardAdapter = new CardPagerAdapter();
        mCardAdapter.addCardItem(new CardItem("苏北医院", text_1,R.drawable.im_subei));
        mCardAdapter.addCardItem(new CardItem("扬大附属(西区)", text_2, R.drawable.im_yangda));


        // The transformer gets the pager and adapter before the adapter is set on the pager;
        // scaling is switched on before it is registered as the page transformer.
        mCardShadowTransformer = new ShadowTransformer(myViewpager, mCardAdapter);
        mCardShadowTransformer.enableScaling(true);
        myViewpager.setPageTransformer(false, mCardShadowTransformer);
        // With a limit of 2, both pages of this two-card pager stay loaded whichever one is
        // current.
        myViewpager.setOffscreenPageLimit(2);
        myViewpager.setAdapter(mCardAdapter);
        mCardAdapter.setOnItemClick(new CardPagerAdapter.OnItemClick() {
            @Override
            public void onClikItemView(View v,int i) {
                Intent intent=new Intent(MedicalCareActivity.this,MedicalCareWebActivity.class);
                Bundle bundle=new Bundle();
                // Only indices 0 and 1 put "pos" into the bundle; any other index would start the
                // web screen with an empty bundle.
                if(i==0){
                    bundle.putInt("pos",i);
                }else if(i==1){
                    bundle.putInt("pos",i);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });

    }
}
