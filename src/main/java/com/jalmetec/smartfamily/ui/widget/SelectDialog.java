/*
 * A list dialog of string options that is sized to a share of the screen width, reports the tapped
 * position and then closes. Every constructor builds the content view, so setListData and
 * setDialogClickCallBack can be called before show. The adapter gives each row a rounded
 * background according to its place in the list and hides the divider under the last row.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;

import java.util.List;

public class SelectDialog extends Dialog {

    private LayoutInflater mInflater;
    private DisableScrollListView vListView;
    private DialogClickCallBack mDialogClickCallBack;

    public SelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        initWithContext(context);
    }

    public SelectDialog(Context context, int theme) {
        super(context, theme);

        initWithContext(context);
    }

    public SelectDialog(Context context) {
        super(context);

        initWithContext(context);
    }
    @SuppressLint("InflateParams")
    private void initWithContext(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View mContentView = mInflater.inflate(R.layout.select_dialog_layout, null);
        vListView = (DisableScrollListView) mContentView.findViewById(R.id.list_view);

        // 80% of the screen width, capped at 1100px
        int width = (int) (Variable.WIDTH * 0.8);
        // For example, a WIDTH of 1080 gives 864, while 1440 gives 1152, which is cut to 1100; the
        // height follows the content.
        if (width > 1100) {
            width = 1100;
        }
        setContentView(mContentView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListData(List<String> list) {
        // Each call replaces the adapter; a null list shows no rows.
        vListView.setAdapter(new ListDataAdapter(list));
    }

    public void setDialogClickCallBack(DialogClickCallBack mDialogClickCallBack) {
        this.mDialogClickCallBack = mDialogClickCallBack;
    }

    public interface DialogClickCallBack {
        void onSelectPosition(SelectDialog dialog, int position);
    }

    private class ListDataAdapter extends BaseAdapter {

        private List<String> list;

        public ListDataAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so getView is not asked for any row.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a new view stores its holder as the tag, and a reused view reads
            // it back.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.select_content_item_layout, null);
                holder.vTitleText = (TextView) convertView.findViewById(R.id.content);
                holder.vLineView = convertView.findViewById(R.id.line_view);

                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.vTitleText.setText(list.get(position));

            // A single row gets all four corners rounded; otherwise the first row gets the top
            // corners and the last row the bottom corners, and rows in between are not given a
            // background here.
            if (list.size() == 1) {
                convertView.setBackgroundResource(R.drawable.all_corner_list_item_selector);
            }else {
                if (position == 0) {
                    convertView.setBackgroundResource(R.drawable.top_corner_list_item_selector);
                }
                if (position == list.size() - 1) {
                    convertView.setBackgroundResource(R.drawable.bottom_corner_list_item_selector);
                }
            }
            // The divider is hidden only under the last row; the explicit VISIBLE restores it on
            // recycled views used for other rows.
            if (position == list.size() - 1) {
                holder.vLineView.setVisibility(View.GONE);
            }else {
                holder.vLineView.setVisibility(View.VISIBLE);
            }

            // position is captured at each bind, so a recycled view reports the row it shows now;
            // the callback is optional, and the dialog closes either way.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialogClickCallBack != null) {
                        mDialogClickCallBack.onSelectPosition(SelectDialog.this, position);
                    }
                    dismiss();
                }
            });

            return convertView;
        }

        class ViewHolder {
            TextView vTitleText;
            View vLineView;
        }

    }
}
