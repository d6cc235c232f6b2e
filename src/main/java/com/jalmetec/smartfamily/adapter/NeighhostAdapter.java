/*
 * Lists nearby community groups in a ListView; each NeighborListItemBean row has an image loaded
 * through Glide from a fixed server base joined with the bean's relative imageUrl, with
 * im_zhanwei02 shown on failure. Each row also shows a title, a topic count, a member count and a
 * follow toggle. The toggle's text, background and click action come from the bean's isMyCoterie
 * flag, and a click only reports the bean and the wanted state to IsJoinItemListener. That
 * listener is called without a null check, so setIsJoinItemListener has to be called before rows
 * can be tapped.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.NeighborListItemBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

/*
 * 类说明 周边馨宅页面适配器
 */

public class NeighhostAdapter extends BaseAdapter {
    private static final String TAG = "sjc-----";
    /**
     * The list is held by reference, so changes the caller makes to it show up once the adapter is
     * told to redraw.
     */
    List<NeighborListItemBean> listData;

    public NeighhostAdapter(List<NeighborListItemBean> dataList) {
        this.listData = dataList;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final NeighborListItemBean neighborListItemBean = listData.get(position);

        ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.neighhouse_lv_item);
        ImageView iv_neighhouse_item_icon = (ImageView) viewHolder.getView(R.id.iv_neighhouse_item_icon);
        TextView tv_neighhouse_item_title = (TextView) viewHolder.getView(R.id.tv_neighhouse_item_title);
        TextView tv_neighhouse_item_talknum = (TextView) viewHolder.getView(R.id.tv_neighhouse_item_talknum);
        TextView tv_neighhouse_item_peoplenum = (TextView) viewHolder.getView(R.id.tv_neighhouse_item_peoplenum);
        final TextView tv_isattention = (TextView) viewHolder.getView(R.id.tv_isattention);

        //使用glide框架绘制图片
        Glide.with(MyApp.getMycontext())
                .load("https://203.0.113.22:8888/" + neighborListItemBean.getImageUrl())
                .error(R.mipmap.im_zhanwei02)
                .into(iv_neighhouse_item_icon);

        String title = neighborListItemBean.getName();
        tv_neighhouse_item_title.setText(title);
        // Counts are appended to fixed prefixes, so a post count of 12 shows as "话题: 12".
        String postcount = "话题: " + neighborListItemBean.getPostCount();
        String membercount = "人气: " + neighborListItemBean.getMemberCount();
        tv_neighhouse_item_talknum.setText(postcount);
        tv_neighhouse_item_peoplenum.setText(membercount);

        String ismycoterie = neighborListItemBean.getIsMyCoterie();
        // "0" means not followed, so the button offers to follow and reports isJoin true. "1"
        // means followed, so it offers to unfollow and reports false. Other values match no case
        // and leave the button's text, background and listener as they were.
        switch (ismycoterie) {
            case "0": //未关注
                tv_isattention.setText("关注");
                tv_isattention.setBackgroundResource(R.drawable.blueradius_shape_bg);

                tv_isattention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.isJoinItem(neighborListItemBean, true);
                    }
                });
                break;
            case "1": //已关注
                tv_isattention.setText("取消关注");
                tv_isattention.setBackgroundResource(R.drawable.grayradius_shape_bg);
                tv_isattention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.isJoinItem(neighborListItemBean, false);
                    }
                });
                break;
        }

        return viewHolder.getConvertView();
    }

    private IsJoinItemListener listener;

    public interface IsJoinItemListener {
        void isJoinItem(NeighborListItemBean neighborListItemBean, boolean isJoin);
    }

    public void setIsJoinItemListener(IsJoinItemListener listener) {
        this.listener = listener;
    }
}
