/*
 * Lists plain strings as tappable names in a RecyclerView. A tap on the name text calls the
 * ClickItem listener with the row's current layout position, and does nothing until a listener is
 * set.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

import java.util.ArrayList;

public class AirBoxAdapter extends RecyclerView.Adapter<AirBoxAdapter.AirBoxViewHolder>
{
	private ArrayList<String> list;
	/**
	 * Public, so it can be assigned directly as well as through setClickItem.
	 */
	public ClickItem clickItem;
	public AirBoxAdapter(ArrayList<String> list)
	{
		this.list = list;
	}
	
	@NonNull
	@Override
	public AirBoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.air_box_item, null, false);
		AirBoxViewHolder airBoxViewHolder = new AirBoxViewHolder(view);

		return airBoxViewHolder;
	}
	
	@Override
	public void onBindViewHolder(@NonNull AirBoxViewHolder holder,final  int position)
	{
		String name= list.get(position);
				holder.tv_name.setText(name);
        // A fresh listener replaces the old one on each bind; it reads clickItem when tapped, so a
        // listener set later still applies.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem!=null){
                    int layoutPosition = holder.getLayoutPosition();
                    clickItem.itemClick(v,layoutPosition);
                }
            }
        });
		
	}
	
	@Override
	public int getItemCount()
	{
		// The row count follows the list size, so changes to the list show only after the adapter
		// is notified.
		return list.size();
	}



	static class AirBoxViewHolder extends RecyclerView.ViewHolder
	{
		public TextView tv_name;
		
		public AirBoxViewHolder(View itemView)
		{
			super(itemView);
			tv_name=(TextView)itemView.findViewById(R.id.tv_name);
		}
	}


    public void setClickItem(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface  ClickItem{
        public void itemClick(View v,int position);
    }
	
}
