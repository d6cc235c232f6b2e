/*
 * Shows six entries in a two-column vertical grid. Tapping an entry opens the web activity with
 * that entry's name as the "name" extra. The web activity picks its page by matching this exact
 * string, so the two name arrays must stay identical.
 */
package com.jalmetec.smartfamily.ui.activity.home.cultural;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.CulturalEntertainmenAdapter;

public class CulturalEntertainmentActivity extends BaseActivity {


    @Bind(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    /**
     * Indexed by the clicked position, and each string must equal one the web activity compares
     * against, or no page is loaded there.
     */
    private String[] names={"中国·济宁","新闻网","人社局","民政局","教育网","卫生计生委"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.culturalent_ertainment_activity);
        // Binding must follow setContentView, because the RecyclerView only exists once the layout
        // is inflated.
        ButterKnife.bind(this);
        setTitle("政务信息");
        // Two spans, vertical, not reversed: positions fill left then right, so positions 0 and 1
        // share the first row and 2 and 3 the second.
        GridLayoutManager layout = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        mRecyclerview.setLayoutManager(layout);
        CulturalEntertainmenAdapter culturalEntertainmenAdapter = new CulturalEntertainmenAdapter();
        mRecyclerview.setAdapter(culturalEntertainmenAdapter);
        culturalEntertainmenAdapter.setOnClikItemListener(new CulturalEntertainmenAdapter.OnClikItemListener() {
            @Override
            public void onItemClik(View view, int pos) {
                Bundle bundle = new Bundle();
                // Only positions 0 to 5 put a name; any other position starts the web activity
                // with an empty bundle.
                if(pos==0){
                    bundle.putString("name",names[pos]);
                }else if(pos==1){
                    bundle.putString("name",names[pos]);
                }else if(pos==2){
                    bundle.putString("name",names[pos]);
                }else if(pos==3){
                    bundle.putString("name",names[pos]);
                }else if(pos==4){
                    bundle.putString("name",names[pos]);
                }else if(pos==5){
                    bundle.putString("name",names[pos]);
                }
                // The bundle is the only data handed over; the web activity derives both its title
                // and its URL from it.
                Intent intent = new Intent(CulturalEntertainmentActivity.this, CulturalEntertainmentWebActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
