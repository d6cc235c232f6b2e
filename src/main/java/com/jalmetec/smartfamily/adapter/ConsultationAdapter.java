/*
 * Shows each consultation's issue text as a RecyclerView row and forwards row clicks to a listener
 * set through setOnitemLintenr. The adapter reads the list it was given without copying it, so the
 * caller must call the usual notify methods after changing that list.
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
import com.jalmetec.smartfamily.bean.OnlineConsultingBean;

import java.util.ArrayList;

/**
 * 在线咨询适配器
 */

public class ConsultationAdapter extends RecyclerView.Adapter<ConsultationAdapter.ConsultationViewHolder> {
	private Context context;
	private ArrayList<OnlineConsultingBean> listinfos;
	/**
	 * The click handler calls this listener without checking it, so it must be set before any row
	 * can be tapped.
	 */
	public OnitemLintenr onitemLintenr;
	public ConsultationAdapter(Context context, ArrayList<OnlineConsultingBean> listinfos){
		this.context = context;
		this.listinfos = listinfos;
	}

	@Override
	public ConsultationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with a null root means the layout_ attributes on the item's root element are
		// not applied.
		View view = LayoutInflater.from(context).inflate(R.layout.consultation_item, null);
		ConsultationViewHolder consultationViewHolder = new ConsultationViewHolder(view);
		return consultationViewHolder;
	}

	@Override
	public void onBindViewHolder(final ConsultationViewHolder holder, int position) {
		OnlineConsultingBean onlineConsultingBean = listinfos.get(position);
		String consultIssue = onlineConsultingBean.getConsultIssue();
		holder.tv_title.setText(consultIssue);
		// The click target is wired only when the item layout contains my_layout.
		if (holder.linearLayout !=null){
			holder.linearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at click time rather than captured at bind time, so it
					// stays correct after items are inserted or removed.
					int layoutPosition = holder.getLayoutPosition();
					onitemLintenr.OnItemClick(holder.linearLayout,layoutPosition);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return  listinfos.size();
	}

	static class ConsultationViewHolder extends RecyclerView.ViewHolder{
		public TextView tv_title;
		public RelativeLayout linearLayout;

		public ConsultationViewHolder(View itemView) {
			super(itemView);
			tv_title = (TextView) itemView.findViewById(R.id.tv_title);
			linearLayout = (RelativeLayout) itemView.findViewById(R.id.my_layout);
		}

	}

	public void setOnitemLintenr(OnitemLintenr onitemLintenr){
		this.onitemLintenr = onitemLintenr;
	}
	public interface OnitemLintenr{
		public void OnItemClick(View view,int position);
	}

}
