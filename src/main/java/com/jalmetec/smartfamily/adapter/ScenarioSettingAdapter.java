/*
 * Shows scene names in a RecyclerView, with an edit image and a trash image on each row. Both
 * images call the same clickItem callback with the tapped image view and the holder's current
 * layout position. The callback must therefore tell edit from delete by that view, for example by
 * its id. Taps are ignored while no callback is set.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.SceneInfo;

import java.util.List;

public class ScenarioSettingAdapter extends RecyclerView.Adapter<ScenarioSettingAdapter.ScenarioSettingViewHodler> {
    private Context context;
    private List<SceneInfo> sceneInfos;
    /**
     * Read on each tap, so setOnClickItem can be called after rows are bound.
     */
    private OnClickItem onClickItem;

    public ScenarioSettingAdapter(Context context, List<SceneInfo> sceneInfos) {
        this.context = context;
        this.sceneInfos = sceneInfos;
    }

    @Override
    public ScenarioSettingViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout parameters of the XML root are not used.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.scenario_setting_item,null);
        ScenarioSettingViewHodler scenarioSettingViewHodler=new ScenarioSettingViewHodler(view);
        return scenarioSettingViewHodler;
    }

    @Override
    public void onBindViewHolder(final ScenarioSettingViewHodler holder, int position) {
        SceneInfo sceneInfo=sceneInfos.get(position);
        String device_name=sceneInfo.getName();
        holder.textname.setText(device_name);

        holder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickItem!=null)
                {
                    int layoutPosition=holder.getLayoutPosition();
                    onClickItem.clickItem(v,layoutPosition);
                }
            }
        });

        // The trash image shares the edit handler's logic; only the view passed as v differs.
        holder.lajitong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickItem!=null)
                {
                    int layoutPosition=holder.getLayoutPosition();
                    onClickItem.clickItem(v,layoutPosition);
                }
            }
        });



    }

    @Override
    public int getItemCount() {
        return sceneInfos.size();
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    static class ScenarioSettingViewHodler extends RecyclerView.ViewHolder{
        public TextView textname;
        public ImageView lajitong;

        public ImageView img_edit;
        public ScenarioSettingViewHodler(View itemView) {
            super(itemView);
            textname=itemView.findViewById(R.id.tv_name);
            lajitong=itemView.findViewById(R.id.lajitong);
            img_edit=itemView.findViewById(R.id.img_edit);
        }
    }

    public interface OnClickItem{
        void clickItem(View view,int pos);
    }
}
