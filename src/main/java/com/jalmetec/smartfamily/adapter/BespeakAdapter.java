/*
 * Shows classification entries with a title and a remote image, and lets the user toggle a check
 * mark on each by tapping. Selection state lives in hanmap, keyed by layout position. flag turns
 * on after the first tap so that later binds restore each mark from the map. Taps are reported to
 * OnitemLintenr along with the mark view.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.TopLevelBean;

import java.util.ArrayList;
import java.util.HashMap;

public class BespeakAdapter extends RecyclerView.Adapter<BespeakAdapter.BespeakViewHolder>
{
	private int pos = 0;
	/**
	 * Maps a layout position to whether its mark is shown; positions never tapped have no entry
	 * and bind as unmarked once flag is set.
	 */
	private HashMap<Integer, Boolean> hanmap = new HashMap<>();
	private boolean flag = false;
	private ArrayList<TopLevelBean> lists;
	private Context context;
	
	/**
	 * 记录选中的Item
	 */
	private int mPosition = 0;
	
	public BespeakAdapter(Context context, ArrayList<TopLevelBean> lists)
	{
		this.context = context;
		this.lists = lists;
	}
	
	public interface OnitemLintenr
	{
		public void OnItemClick(View view, int position);
		
	}
	
	private OnitemLintenr onitemtemClick;
	
	@NonNull
	@Override
	public BespeakViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.bespeak_adapter, null);
		BespeakViewHolder bespeakViewHolder = new BespeakViewHolder(view);
		return bespeakViewHolder;
	}
	
	@Override
	public void onBindViewHolder(@NonNull BespeakViewHolder holder, final int position)
	{
		TopLevelBean topLevelBean = lists.get(position);
		String classifyName = topLevelBean.getClassifyName();
		String image = topLevelBean.getImage();
		holder.title.setText(classifyName);
		// Before the first tap, the mark's visibility is not touched here, so rows show the
		// layout's default.
		if (flag)
		{
			Boolean aBoolean = hanmap.get(position);
			if (aBoolean != null && aBoolean)
			{
				holder.img_xz.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.img_xz.setVisibility(View.INVISIBLE);
			}
			
		}
		// Image paths are relative to a fixed server prefix, and a drawable placeholder shows if
		// loading fails.
		Glide.with(context).load("https://203.0.113.1:8888/" + image).error(R.drawable.im_type_zw).into(holder.img_clothes);
			
		// The click handler is attached only if a listener was set before binding; rows bound
		// earlier get none until they are rebound.
		if (onitemtemClick != null)
		{
			holder.my_rela.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					flag = true;
					int layoutPosition = holder.getLayoutPosition();
					// The toggle follows the view's current visibility: a visible mark turns
					// invisible and stores false, otherwise it turns visible and stores true.
					int visibility = holder.img_xz.getVisibility();
					if (visibility == View.VISIBLE)
					{
						holder.img_xz.setVisibility(View.INVISIBLE);
						hanmap.put(layoutPosition, false);
					}
					else
					{
						holder.img_xz.setVisibility(View.VISIBLE);
						hanmap.put(layoutPosition, true);
					}
					onitemtemClick.OnItemClick(holder.img_xz, layoutPosition);
				}
			});
		}
		
		
	}
	
	@Override
	public int getItemCount()
	{
		return lists.size();
	}
	
	static class BespeakViewHolder extends RecyclerView.ViewHolder
	{
		public TextView title;
		public ImageView img_clothes, img_xz;
		public LinearLayout my_rela;
		
		public BespeakViewHolder(View itemView)
		{
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.tv_title);
			img_clothes = (ImageView) itemView.findViewById(R.id.img_clothes);
			img_xz = (ImageView) itemView.findViewById(R.id.img_xz);
			my_rela = (LinearLayout) itemView.findViewById(R.id.my_rela);
			
		}
	}
	
	public void setOnitemtemClick(OnitemLintenr onitemtemClick)
	{
		this.onitemtemClick = onitemtemClick;
	}
	
	/**
	 * 选中的位置
	 *
	 * @param position
	 */
	public void setPosition(int position)
	{
		this.mPosition = position;
	}
	
}
