/*
 * Lists notices from a list of Ggao, each row with an image, a title and a creation time, reusing
 * rows through ViewHolder.get with homeone_notice_lvitem. The image address joins a fixed server
 * base with the notice's stored image path. Glide shows a placeholder when that load fails.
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
import com.jalmetec.smartfamily.bean.Ggao;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class HomeoneNoticeLVAdapter extends BaseAdapter{

    private static final String TAG = "sjc-----------";
    private List<Ggao> noticeList;

    public HomeoneNoticeLVAdapter(List<Ggao> noticeList) {
        this.noticeList = noticeList;
    }

    @Override
    public int getCount() {
        return noticeList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Ggao ggao = noticeList.get(position);
        ViewHolder viewHolder = ViewHolder.get(parent.getContext(),convertView,parent,position,R.layout.homeone_notice_lvitem);
        ImageView iv_notice_icon = (ImageView) viewHolder.getView(R.id.iv_notice_icon);
        TextView tv_notice_title = (TextView) viewHolder.getView(R.id.tv_notice_title);
        TextView tv_notice_time = (TextView) viewHolder.getView(R.id.tv_notice_time);
        // Glide gets the application context from MyApp instead of the row's context, so the load
        // follows the application lifecycle rather than the screen's.
        Glide.with(MyApp.getMycontext()).load("https://203.0.113.1:8888/"+ggao.getImageUrl())
                .error(R.mipmap.im_zhanwei02).into(iv_notice_icon);
        tv_notice_title.setText(ggao.getTitle());
        // The time string is shown as stored, with no formatting.
        tv_notice_time.setText(ggao.getCreateTime());

        return viewHolder.getConvertView();
    }
}
