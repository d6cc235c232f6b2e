/*
 * Displays an array of strings as a list in a dialog and reports each tap as its position plus the
 * tapped string. The array can be given to the constructor or to setContent. initData builds a
 * fresh adapter over the current array and installs it together with the item-click handler. It
 * runs both from onCreate and from setContent.
 */
package com.jalmetec.smartfamily.ui.activity.home.baiwei.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

public class CommonListDialog extends Dialog {
    private ListView lv_commondialog_list;
    /**
     * Starts as an empty array, so the adapter reports zero rows when no content is supplied.
     */
    private String content[] = new String[0];
    private OnLvItemOnClickListener listener;

    public CommonListDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    public CommonListDialog(Context context, String content[]) {
        super(context, R.style.SimpleDialog);
        this.content = content;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_list);
        initView();
        initData();
    }

    public void setContent(String[] content) {
        this.content = content;
        initData();
    }

    private void initData() {
        // The list is null until onCreate finds it, so a setContent call before showing only
        // stores the array, and the adapter is built later in onCreate.
        if (lv_commondialog_list != null) {
            lv_commondialog_list.setAdapter(new CommonDialogAdapter());
            lv_commondialog_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listener != null) {
                        // Reads the array current at click time, which matches the adapter because
                        // setContent replaces both together.
                        listener.onClickListener(view, position, content[position]);
                    }

                }
            });
        }

    }

    private void initView() {
        lv_commondialog_list = (ListView) findViewById(R.id.lv_commondialog_list);
    }

    public void setOnLvItemOnClickListener(OnLvItemOnClickListener listener) {
        this.listener = listener;
    }

    private class CommonDialogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return content.length;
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
            // Passes convertView on to ViewHolder.get with the row layout, then returns the
            // holder's view after setting the row text from content.
            ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position,
                    R.layout.lv_commondialog_item);
            TextView view = (TextView) viewHolder.getView(R.id.tv_item_content);
            view.setText(content[position]);
            return viewHolder.getConvertView();
        }
    }


    public interface OnLvItemOnClickListener {
        void onClickListener(View view, int position, String content);
    }
}
