/*
 * Shows a list of account records in a RecyclerView, one row each with the reason, a signed
 * balance and the modified time. Each holder caches the reason view's default color when it is
 * created. Each bind restores that color before a debit row may paint it black. Row clicks go to
 * the listener set by setOnClickItem, along with the row's position at click time.
 */
package com.jalmetec.smartfamily.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.RecordBean;

import java.util.ArrayList;

public class AccountRecordAdapter extends RecyclerView.Adapter<AccountRecordAdapter.AccountRecordViewHolder>
{
	public ArrayList<RecordBean> listinfo;
	
	public Context context;
	private onClickItem onClickItem;
	
	
	public void setOnClickItem(AccountRecordAdapter.onClickItem onClickItem)
	{
		this.onClickItem = onClickItem;
	}
	
	
	public AccountRecordAdapter(Context context, ArrayList<RecordBean> listinfo)
	{
		this.context = context;
		this.listinfo = listinfo;
	}
	
	@NonNull
	@Override
	public AccountRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_record_item, null);
		AccountRecordViewHolder accountRecordViewHolder = new AccountRecordViewHolder(view);
		return accountRecordViewHolder;
	}
	
	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(@NonNull AccountRecordViewHolder holder, int position)
	{
		RecordBean recordBean = listinfo.get(position);
		String reason = recordBean.getReason();
		int addOrSubtrac = recordBean.getAddOrSubtrac();
		String balance = recordBean.getBalance();
		// Reset to the cached default first, since a recycled holder may still be black from an
		// earlier debit row.
		holder.mode.setTextColor(holder.modeColors);
		// 0 means credit and 1 means debit; for any other value the money text is not set here, so
		// a reused row keeps its old amount.
		if (addOrSubtrac == 0)
		{
			//加号
			holder.money.setText("+" + balance);
		}
		else if (addOrSubtrac == 1)
		{
			holder.money.setText("-" + balance);
			// The debit branch sets the reason color to black.
			holder.mode.setTextColor(context.getResources().getColor(R.color.black));
			
		}
		holder.mode.setText(reason);
		String modifyTime = recordBean.getModifyTime();
		holder.time.setText(modifyTime);

		holder.relativeLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (onClickItem != null)
				{
					// Read at click time rather than captured from position, so the index matches
					// the current layout after items are inserted or removed without a rebind.
					int layoutPosition = holder.getLayoutPosition();
					onClickItem.clickItem(v, layoutPosition);
				}
			}
		});
		
	}
	
	@Override
	public int getItemCount()
	{
		return listinfo.size();
	}
	
	static class AccountRecordViewHolder extends RecyclerView.ViewHolder
	{
		public TextView mode;
		public TextView time;
		public TextView money;
		public RelativeLayout relativeLayout;
		public ColorStateList modeColors;
		
		public AccountRecordViewHolder(View itemView)
		{
			super(itemView);
			mode = (TextView) itemView.findViewById(R.id.tv_mode);
			// Taken once from the inflated layout, before any bind changes the color.
			modeColors = mode.getTextColors();
			time = (TextView) itemView.findViewById(R.id.time);
			money = (TextView) itemView.findViewById(R.id.tv_money);
			relativeLayout = (RelativeLayout) itemView.findViewById(R.id.my_relayout);
		}
	}
	
	public interface onClickItem
	{
		public void clickItem(View v, int position);
		
	}
	
	
}
