/*
 * Fills a ListView with the line items of one order: product image, name, quantity and total
 * price. When built with isGotoEvaluate true, each row also shows an evaluate button. That button
 * opens IndentEvaluateActivity through the owning IndentFragment, so the result comes back to that
 * fragment. Row views come from the shared ViewHolder helper.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.IndentListItemBean;
import com.jalmetec.smartfamily.ui.activity.me.allindent.IndentEvaluateActivity;
import com.jalmetec.smartfamily.ui.activity.me.allindent.fragment.IndentFragment;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.List;

public class AllIndentItemLVAdapter extends BaseAdapter
{
	private static final String TAG = "sjc-----------";
	
	List<IndentListItemBean.OrderDetailVosBean> orderDetailVos;
	boolean isGotoEvaluate;

	/**
	 * Both the new-evaluation and view-evaluation buttons start the activity with this code, so
	 * the fragment's result handler sees the same code for either.
	 */
	private static final int APPLY_EVALUATE_REQUESTCODE = 2;
	
	
	public AllIndentItemLVAdapter(List<IndentListItemBean.OrderDetailVosBean> orderDetailVos, boolean isGotoEvaluate, IndentFragment fragment)
	{
		this.orderDetailVos = orderDetailVos;
		this.isGotoEvaluate = isGotoEvaluate;
		this.fragment=fragment;
	}

	@Override
	public int getCount()
	{
		return orderDetailVos.size();
	}
	
	/**
	 * Returns null here and 0 below; rows are addressed only by position into orderDetailVos.
	 */
	@Override
	public Object getItem(int position)
	{
		return null;
	}
	
	@Override
	public long getItemId(int position)
	{
		return 0;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final IndentListItemBean.OrderDetailVosBean orderDetailVosBean = orderDetailVos.get(position);
		ViewHolder viewHolder = ViewHolder.get(parent.getContext(), convertView, parent, position, R.layout.indent_rvitem_lvitem);
		ImageView iv_lvitem_images = viewHolder.getView(R.id.iv_lvitem_images);
		TextView tv_lvitem_goodsname = viewHolder.getView(R.id.tv_lvitem_goodsname);
		TextView tv_lvitem_goodsnum = viewHolder.getView(R.id.tv_lvitem_goodsnum);
		TextView tv_lvitem_moneynum= viewHolder.getView(R.id.tv_lvitem_moneynum);
		TextView tv_evaluate = viewHolder.getView(R.id.tv_lvitem_evaluate);

		String goodscommentid = orderDetailVosBean.getGoodsCommentId();
		
		// With isGotoEvaluate false the button is hidden with GONE, so it takes no space in the
		// row.
		if (isGotoEvaluate){
			tv_evaluate.setVisibility(View.VISIBLE);
			// "0"表示该商品尚未评价
			if (TextUtils.equals("0",goodscommentid)){
				tv_evaluate.setText("评价");
				// The isclick extra is true here and false in the view branch; that is the only
				// difference between the two intents.
				tv_evaluate.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Log.i(TAG, "onClick: 评价");
						if (fragment!=null){
								fragment.startActivityForResult(
										new Intent(fragment.getContext(), IndentEvaluateActivity.class)
												.putExtra("orderDetailVosBean", orderDetailVosBean)
												.putExtra("isclick",true),
										APPLY_EVALUATE_REQUESTCODE);
							}
					}
				});
			}else {
				tv_evaluate.setText("查看评价");
				tv_evaluate.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Log.i(TAG, "onClick: 查看评价");
						fragment.startActivityForResult(
								new Intent(fragment.getContext(), IndentEvaluateActivity.class)
										.putExtra("orderDetailVosBean", orderDetailVosBean)
										.putExtra("isclick",false),
								APPLY_EVALUATE_REQUESTCODE);
					}
				});
			}

		}else {
			tv_evaluate.setVisibility(View.GONE);
		}
		
		// The stored image path is relative and gets a fixed server prefix; a placeholder shows if
		// loading fails.
		Glide.with(parent.getContext())
				.load("https://203.0.113.1:8888/"+orderDetailVosBean.getImageUrl())
				.error(R.mipmap.im_zhanwei02)
				.into(iv_lvitem_images);
		tv_lvitem_goodsname.setText(orderDetailVosBean.getGoodsName());
		// For a quantity of 2 and a total price of 12.50, the row shows "×2" and "¥12.50".
		tv_lvitem_goodsnum.setText("×"+orderDetailVosBean.getQuantity());
		tv_lvitem_moneynum.setText("¥"+orderDetailVosBean.getTotalPrice());
		return viewHolder.getConvertView();
	}
	
	/**
	 * Set in the constructor; it receives the activity results and supplies the Context for each
	 * Intent.
	 */
	private IndentFragment fragment;
}
