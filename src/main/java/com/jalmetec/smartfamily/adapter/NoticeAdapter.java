/*
 * Binds a list of Ggao notices to rows that show a shortened title, the date part of the creation
 * time and a red badge for unread notices. RecyclerView calls onCreateViewHolder to inflate each
 * row and onBindViewHolder to fill it, and getItemCount reads the list given at construction. The
 * click callback from setOnitemLintenr is attached during binding, so it has to be set before rows
 * are bound. When set, a row click reports the row's position and hides that row's badge.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.Ggao;
import com.jalmetec.smartfamily.viewHolder.NoticeViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import q.rorbin.badgeview.QBadgeView;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeViewHolder> {

    /**
     * The raw ArrayList is stored as the notice list without a copy, so changes the caller makes
     * to it show up at the next count or bind.
     */
    public NoticeAdapter(Context context, ArrayList list) {
        this.context = context;
        this.list = list;
    }

    private String TAG = "tg--";
    private Context context;
    private ArrayList<Ggao> list;

    public OnitemLintenr onitemLintenr;
    private boolean flag = false;
    private HashMap<Integer, Boolean> hashMap = new HashMap<>();

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.notice_item_activity, viewGroup, false);
        NoticeViewHolder noticeViewHolder = new NoticeViewHolder(view);
        return noticeViewHolder;
    }

    @Override
    public void onBindViewHolder(final NoticeViewHolder holder, int i) {
        // Marks the holder as not recyclable, so RecyclerView keeps it out of its pool of reusable
        // holders; every bind below also creates a new badge view for the date.
        holder.setIsRecyclable(false);
        Ggao ggao = list.get(i);
        String title = ggao.getTitle();

        final QBadgeView qBadgeView = new QBadgeView(context);
        qBadgeView.bindTarget(holder.date);
        if (ggao.getUrgentLevel()==1){
            int color = Color.parseColor("#33a7a7a7");
            holder.relativeLayout.setBackgroundColor(color);
        }   else {holder.relativeLayout.setBackgroundColor(Color.WHITE);}


        // A title of exactly 13 characters also takes the else branch, where all 13 are copied and
        // "..." is appended; a 12-character title is shown as is.
        if (title.length() < 13) {
            holder.title.setText(ggao.getTitle());
        } else {
            // Long titles are cut to their first 13 characters
            char[] chars = title.toCharArray();
            String news = "";
            for (int t = 0; t < 13; t++) {
                news += chars[t] + "";
            }
            holder.title.setText(news + "...");
        }
        String createTime = ggao.getCreateTime();
        // Only the text before the first space is shown, and a value with no space is shown whole.
        String[] split = createTime.split(" ");
        String string = split[0];
        holder.date.setText(string);


        if (ggao.getIsReading() == 0) {
            qBadgeView.setBadgeTextSize(2, false);
            qBadgeView.setBadgeTextColor(Color.RED);
            qBadgeView.setBadgeNumber(1);
            qBadgeView.setGravityOffset(-2, 35, false);
        } else {
            qBadgeView.hide(true);
        }
        if (onitemLintenr != null) {
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.relativeLayout, position);
                    // Only the badge view is hidden; the notice's reading flag is not changed
                    // here.
                    qBadgeView.hide(true);
                }
            });
        }
        flag = true;
    }

    @Override
    public int getItemCount() {
        int size = list.size();
        Log.i(TAG, "getItemCount: size--" + size);
        return size;
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public interface OnitemLintenr {
        void OnItemClick(View view, int position);
    }
}
