/*
 * A dropdown popup that lists video channel names in a ListView sized to its widest row. The
 * constructor inflates the layout and binds a SimpleAdapter to channelData, a list of one-key maps
 * whose "name" value fills each row. setList appends names, installs the item click handler and
 * resizes the list. getItemText maps a clicked position back to its name.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 摄像机通道选择列表
 */

public class VideoChannelPopupWindow extends PopupWindow {

    Context context;
    ListView channelListView;

    SimpleAdapter channelListViewAdapter;
    /**
     * Shared with the adapter, so the rows change only when this list changes and
     * notifyDataSetChanged is called.
     */
    ArrayList<HashMap<String,Object>> channelData = new ArrayList<HashMap<String,Object>>();

    public VideoChannelPopupWindow(Context context) {
        super(context);
        this.context = context;

        View root = View.inflate(context, R.layout.popup_video_channel_select,null);
        setContentView( root );
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable( true );

        channelListView = (ListView) root.findViewById(R.id.listVideoChannel);
        channelListViewAdapter = new SimpleAdapter(context, channelData, R.layout.video_channel_item,
                new String[] {"name"}, new int[] {R.id.channelName});
        channelListView.setAdapter(channelListViewAdapter);
        channelListViewAdapter.notifyDataSetChanged();
    }



    public void setList(List<String> channelList, AdapterView.OnItemClickListener onItemClickListener){

        // Appends to what is already stored; calling setList twice keeps the earlier names as
        // well.
        for( int i=0; i<channelList.size(); i++){

            HashMap<String, Object> map  = new HashMap<String, Object>();
            map.put("name", channelList.get(i));
            channelData.add(map);
        }

        channelListViewAdapter.notifyDataSetChanged();
        channelListView.setOnItemClickListener(onItemClickListener);
        // 列表宽度取最宽的条目宽度
        int maxWidth = 0;
        for (int i = 0; i < channelListViewAdapter.getCount(); i++) {
            // Each row is built without a recycled view and measured with no width limit to get
            // its natural width. Example: rows measuring 120 and 180 pixels give a list width of
            // 180.
            View item = channelListViewAdapter.getView(i, null, channelListView);
            item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            if (item.getMeasuredWidth() > maxWidth) {
                maxWidth = item.getMeasuredWidth();
            }
        }
        ViewGroup.LayoutParams layoutParams = channelListView.getLayoutParams();
        // Uses the layout params the ListView received when the layout was inflated, overriding
        // only their width.
        layoutParams.width = maxWidth;
        channelListView.setLayoutParams(layoutParams);
    }

    public String getItemText(int pos){
        String str = null;

        // Returns null for a position outside the stored rows or for a row without a stored map.
        if( pos >= 0 && pos < channelData.size() ) {
            HashMap<String, Object> map = channelData.get(pos);
            if( map != null){
                str = (String)map.get("name");
            }
        }

        return str;
    }
}
