/*
 * Shows a list of InstructionsBean rows in a RecyclerView, each with its name and a download
 * status text. The click behaviour of a row is chosen at bind time from isDownload. Rows already
 * downloaded only show a short toast. The other rows pass the clicked view and the row's current
 * layout position to the listener set through setOnitemLintenr. Neither click path does anything
 * until a listener has been registered.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Toasts;
import com.jalmetec.smartfamily.bean.InstructionsBean;

import java.util.ArrayList;

public class InstructionListAdaper extends RecyclerView.Adapter<InstructionListAdaper.InstructionListViewHolder> {

    /**
     * Stored as passed, not copied. getItemCount and every bind read this same list, so changes
     * the caller makes to it show up in later reads.
     */
    private ArrayList<InstructionsBean> list;
    private Context context;
    /**
     * Null until setOnitemLintenr is called; both row click handlers check it before acting.
     */
    private OnitemLintenr onitemLintenr;

    public InstructionListAdaper(Context context, ArrayList<InstructionsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public InstructionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instruction, null);
        InstructionListViewHolder instructionListViewHolder = new InstructionListViewHolder(view);
        return instructionListViewHolder;
    }

    @Override
    public void onBindViewHolder(final InstructionListViewHolder holder, int position) {
        InstructionsBean instructionsBean = list.get(position);
        holder.txtname.setText(instructionsBean.getName());
        boolean download = instructionsBean.isDownload();
        // A fresh click listener is attached in both branches, so a recycled row never keeps the
        // handler chosen for the item it showed before.
        if (download) {
            holder.donw.setText("已下载");
            holder.rlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast for a downloaded row appears only when a listener is registered,
                    // although the listener itself is not called here.
                    if (onitemLintenr != null) {
                        Toasts.showShort(context, "已经下载了");
                    }
                }
            });
        } else {
            holder.donw.setText("未下载");
            holder.rlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemLintenr != null) {
                        // The position is read when the click happens, not taken from the bind's
                        // position argument, so it matches where the row sits at that moment.
                        int layoutPosition = holder.getLayoutPosition();
                        onitemLintenr.OnItemClick(v, layoutPosition);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    static class InstructionListViewHolder extends RecyclerView.ViewHolder {
        public TextView txtname;
        public TextView donw;
        public RelativeLayout rlayout;

        public InstructionListViewHolder(View itemView) {
            super(itemView);
            txtname = (TextView) itemView.findViewById(R.id.txt_name);
            donw = (TextView) itemView.findViewById(R.id.img);
            rlayout = (RelativeLayout) itemView.findViewById(R.id.rlayout);
        }
    }

    /**
     * Replaces any earlier listener. Rows that are already bound pick up the new one, because
     * their handlers read this field at click time.
     */
    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public interface OnitemLintenr {
        void OnItemClick(View view, int position);
    }
}
