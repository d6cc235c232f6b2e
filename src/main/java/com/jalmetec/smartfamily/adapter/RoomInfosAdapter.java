/*
 * Lists rooms by name, marks one row with a check image and reports row taps to a listener. Until
 * the first tap, flag stays true and only the first row is marked. A tap clears flag, stores the
 * tapped layout position in lastClicked, calls the listener and redraws every row, so afterwards
 * only the tapped row keeps its mark. The listener must be set before rows are bound, because the
 * click handler is attached only when the listener is non-null at bind time.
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
import com.jalmetec.smartfamily.bean.RoomInfo;

import java.util.HashMap;
import java.util.List;

public class RoomInfosAdapter extends RecyclerView.Adapter<RoomInfosAdapter.RoomInfosViewHodler> {
    private Context context;
    private List<RoomInfo> roomInfos;
    private boolean flag=true;
    private HashMap<Integer,Boolean> map=new HashMap<>();
    /**
     * Holds the last tapped position; -1 means no row has been tapped yet.
     */
    private int[] lastClicked={-1};

    public RoomInfosAdapter(Context context, List<RoomInfo> roomInfos) {
        this.context = context;
        this.roomInfos = roomInfos;
        // Row 0 starts as selected and the rest as unselected; the put for 0 runs even when the
        // list is empty.
        map.put(0,true);
        for(int i=1;i<roomInfos.size();i++)
        {
            map.put(i,false);
        }
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }



    private OnitemLintenr onitemLintenr;

    @Override
    public RoomInfosViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_roominfos,null,false);
        final RoomInfosViewHodler roomInfosViewHodler=new RoomInfosViewHodler(view);
        return roomInfosViewHodler;
    }

    @Override
    public void onBindViewHolder(final RoomInfosViewHodler holder, final int position) {
       final RoomInfo roomInfo=roomInfos.get(position);
        String name=roomInfo.getName();
       holder.tvname.setText(name);
        if(flag){
        if(position==0)
       {
           holder.img_right.setVisibility(View.VISIBLE);
       }
        else
        {
            holder.img_right.setVisibility(View.GONE);
        }
        }
        if(onitemLintenr!=null)
        {

            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flag=false;
                    // The holder's layout position is read at click time rather than the bound
                    // position, so it reflects where the row is when tapped.
                    int layoutPosition =  holder.getLayoutPosition();
                    lastClicked[0]=layoutPosition;
                    onitemLintenr.OnItemClick(holder.relativeLayout,layoutPosition);
                    notifyDataSetChanged();
                }
            });

        }

        // Once a row has been tapped, this overrides the first-row default: with lastClicked[0] =
        // 2, row 2 shows the mark and rows 0, 1 and 3 hide it.
        if(lastClicked[0]!=-1)
        {

            for(int k=0;k<lastClicked.length;k++)
            {
                int  clickedPosition=lastClicked[0];
                if(clickedPosition==position){
                    holder.img_right.setVisibility(View.VISIBLE);
                }
                else{
                    holder.img_right.setVisibility(View.GONE);
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        return roomInfos.size();
    }

    static class RoomInfosViewHodler extends RecyclerView.ViewHolder{
        public TextView tvname;
        public ImageView img_right;
        public RelativeLayout relativeLayout;

        public RoomInfosViewHodler(View itemView) {
            super(itemView);
            tvname = (TextView) itemView.findViewById(R.id.tv_nane);
            img_right = (ImageView) itemView.findViewById(R.id.img_right);
            relativeLayout=itemView.findViewById(R.id.mrelayout);

        }
    }

    public interface OnitemLintenr{
        void OnItemClick(View view,int poss);
    }
}
