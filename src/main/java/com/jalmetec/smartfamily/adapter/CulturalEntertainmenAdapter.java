/*
 * Shows six fixed tiles, each an image with a caption, from two built-in arrays. Tapping a tile's
 * image reports its position to an optional listener.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class CulturalEntertainmenAdapter extends RecyclerView.Adapter<CulturalEntertainmenAdapter.CulturalEntertainmenViewHOler> {
	/**
	 * This array and names run in parallel: index i of each describes the same tile, so both must
	 * keep the same order and length.
	 */
	private int[] imgviews = {R.mipmap.im_zgjn,R.mipmap.im_xww,R.mipmap.im_rsj,R.mipmap.im_mzj,R.mipmap.im_jyw,R.mipmap.im_wsjsw};
	private String[] names = {"中国·济宁","新闻网","人社局","民政局","教育网","卫生计生委"};
	private OnClikItemListener onClikItemListener;

	@Override
	public CulturalEntertainmenViewHOler onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with a null root means the layout_ attributes on the item's root element are
		// not applied.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_culturalent_ertainmen, null, false);
		CulturalEntertainmenViewHOler culturalEntertainmenViewHOler = new CulturalEntertainmenViewHOler(view);
		return culturalEntertainmenViewHOler;
	}

	@Override
	public void onBindViewHolder(final CulturalEntertainmenViewHOler holder, int position) {
		holder.imgview.setImageResource(imgviews[position]);
		holder.tvname.setText(names[position]);
		// Only the image reacts to taps. The caption does not.
		holder.imgview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is optional, and taps are ignored until one is set.
				if (onClikItemListener !=null){
					// The position is read at click time so it matches the current layout.
					int layoutPosition = holder.getLayoutPosition();
					onClikItemListener.onItemClik(v,layoutPosition);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// This fixed count must match the length of both arrays, or binding goes out of bounds.
		return 6;
	}

	static class CulturalEntertainmenViewHOler extends RecyclerView.ViewHolder{
		private ImageView imgview;
		private TextView tvname;

		public CulturalEntertainmenViewHOler(View itemView) {
			super(itemView);
			imgview = (ImageView) itemView.findViewById(R.id.img);
			tvname = (TextView) itemView.findViewById(R.id.tv_name);
		}
	}

	public interface OnClikItemListener{
		public void onItemClik(View view,int position);
	}

	public void setOnClikItemListener(OnClikItemListener onClikItemListener){
		this.onClikItemListener = onClikItemListener;
	}
}
