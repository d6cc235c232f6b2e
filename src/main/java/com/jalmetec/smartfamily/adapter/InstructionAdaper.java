/*
 * Lists instruction entries by name in a RecyclerView. Each row's layout and its image both report
 * taps through the one OnItemClick callback, passing the view that was tapped so the listener can
 * tell a row tap from an image tap. The position is read with getLayoutPosition when the tap
 * happens, not taken from the bind.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.InstructionsBean;

import java.util.ArrayList;

public class InstructionAdaper extends RecyclerView.Adapter<InstructionAdaper.InstructionListViewHolder> {

    private ArrayList<InstructionsBean> list;
    private Context context;
    private OnitemLintenr onitemLintenr;

    public InstructionAdaper(Context context, ArrayList<InstructionsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public InstructionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instructiona, null);
        InstructionListViewHolder instructionListViewHolder = new InstructionListViewHolder(view);
        return instructionListViewHolder;
    }

    @Override
    public void onBindViewHolder(final InstructionListViewHolder holder, int position) {
        // Every position up to getItemCount must have an entry, since the count is list.size() and
        // no bounds check is made.
        InstructionsBean instructionsBean = list.get(position);
        holder.txtname.setText(instructionsBean.getName());

        // Listeners are set again on every bind, so a recycled holder always reports through the
        // holder passed in here.
        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemLintenr != null) {
                    // Read at tap time so the index reflects where the row is laid out now, even
                    // if rows moved since binding.
                    int layoutPosition = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(v, layoutPosition);
                }
            }
        });
        // Same callback as the row tap; here v is the donw ImageView, which the listener can
        // compare against to tell the two apart.
        holder.donw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemLintenr != null) {
                    int layoutPosition = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(v, layoutPosition);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class InstructionListViewHolder extends RecyclerView.ViewHolder {

        public TextView txtname;

        public ImageView donw;

        public RelativeLayout rlayout;

        public InstructionListViewHolder(View itemView) {

            super(itemView);

            txtname = (TextView) itemView.findViewById(R.id.txt_name);
            donw = (ImageView) itemView.findViewById(R.id.img);
            rlayout = (RelativeLayout) itemView.findViewById(R.id.rlayout);
        }
    }

    /**
     * Until a listener is set, taps on rows and images are ignored.
     */
    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    public interface OnitemLintenr {
        void OnItemClick(View v, int pos);
    }
}
