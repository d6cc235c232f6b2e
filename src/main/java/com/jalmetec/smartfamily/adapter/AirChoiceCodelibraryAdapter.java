/*
 * Shows two fixed choice tiles, each an icon with a label, and takes their count from the imgs
 * array. A tap on a tile's image reports the tile's RelativeLayout and current position to
 * OnitemLintenr.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class AirChoiceCodelibraryAdapter extends RecyclerView.Adapter<AirChoiceCodelibraryAdapter.AirChoiceCodelibraryViewHoler>
{
	/**
	 * Order matters: index 0 pairs with the first label in onBindViewHolder and index 1 with the
	 * second.
	 */
	private int[] imgs = {R.mipmap.ktiao, R.mipmap.zdinyi
	};
	
	private OnitemLintenr onitemLintenr;
	
	
	public void setOnitemLintenr(OnitemLintenr onitemLintenr)
	{
		this.onitemLintenr = onitemLintenr;
		
	}
	
	public interface OnitemLintenr
	{
		public void OnItemClick(View view, int position);
		
	}
	
	@NonNull
	@Override
	public AirChoiceCodelibraryViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice, null, false);
		AirChoiceCodelibraryViewHoler airChoiceCodelibraryViewHoler = new AirChoiceCodelibraryViewHoler(view);
		return airChoiceCodelibraryViewHoler;
	}
	
	@Override
	public void onBindViewHolder(@NonNull AirChoiceCodelibraryViewHoler holder, int position)
	{
		// Labels are picked by position only, so a third entry in imgs would make a row whose
		// image and text are not set here.
		if (position==0){
			holder.imgview.setImageResource(imgs[0]);
			holder.textView.setText("单体空调");
		}else if (position==1){
			holder.imgview.setImageResource(imgs[1]);
			holder.textView.setText("红外学习");

		}
		
		holder.imgview.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (onitemLintenr != null)
				{
					int layoutPosition = holder.getLayoutPosition();
					// The listener receives the holder's RelativeLayout rather than the tapped
					// ImageView, so the caller gets the whole tile view.
					onitemLintenr.OnItemClick(holder.relativeLayout, layoutPosition);
				}
			}
		});
		
	}
	
	@Override
	public int getItemCount()
	{
		// Two entries give two rows, at positions 0 and 1.
		return imgs.length;
	}
	
	static class AirChoiceCodelibraryViewHoler extends RecyclerView.ViewHolder
	{
		public ImageView imgview;
		private TextView textView;

		private RelativeLayout relativeLayout;
		public AirChoiceCodelibraryViewHoler(View itemView)
		{
			super(itemView);
			imgview = (ImageView) itemView.findViewById(R.id.img);
			textView = (TextView) itemView.findViewById(R.id.tv_name);
			relativeLayout=(RelativeLayout)itemView.findViewById(R.id.mrlyout);
		}
	}
}
