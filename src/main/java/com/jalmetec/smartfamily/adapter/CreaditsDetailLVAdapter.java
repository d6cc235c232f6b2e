/*
 * Lists credit history entries, one row per bean, each showing an icon, a description, a date and
 * a signed amount. The icon comes from modleId, the sign and colour come from exp, and the date is
 * trimmed from createDate.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.CreaditsDetailBean;
import com.jalmetec.smartfamily.viewHolder.ViewHolder;

import java.util.ArrayList;

public class CreaditsDetailLVAdapter extends BaseAdapter {
	private ArrayList<CreaditsDetailBean> dataList;

	public CreaditsDetailLVAdapter(ArrayList<CreaditsDetailBean> dataList) {
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		CreaditsDetailBean creaditsDetailBean = dataList.get(i);
		ViewHolder viewHolder = ViewHolder.get(viewGroup.getContext(), view, viewGroup, i, R.layout.creadtsdetail_list_item);
		ImageView iv_item_icon = viewHolder.getView(R.id.iv_item_icon);
		TextView tv_item_type = viewHolder.getView(R.id.tv_item_type);
		TextView tv_item_time = viewHolder.getView(R.id.tv_item_time);
		TextView tv_item_creaditsnum = viewHolder.getView(R.id.tv_item_creaditsnum);
		int modleId = creaditsDetailBean.getModleId();
		// Ids 1, 2 and 5 share one icon, as do 9 and 10. Any other id leaves the ImageView's image
		// untouched.
		switch (modleId){
			case 1:
				iv_item_icon.setImageResource(R.drawable.ic_wdjf_qd);
				break;
			case 2:
				iv_item_icon.setImageResource(R.drawable.ic_wdjf_qd);
				break;
			case 3:
				iv_item_icon.setImageResource(R.drawable.ic_wdjf_scxz);
				break;
			case 4:
				iv_item_icon.setImageResource(R.drawable.ic_wdjf_smrz);
				break;
			case 5:
				iv_item_icon.setImageResource(R.drawable.ic_wdjf_qd);
				break;
			case 6:
				iv_item_icon.setImageResource(R.drawable.ic_wdjf_gw);
				break;
			case 7:
				iv_item_icon.setImageResource(R.drawable.ic_wdjf_pl);
				break;
			case 8:
				iv_item_icon.setImageResource(R.drawable.ic_wdjf_thh);
				break;
			case 9:
				iv_item_icon.setImageResource(R.mipmap.ic_wdjf_wyjf);
				break;
			case 10:
				iv_item_icon.setImageResource(R.mipmap.ic_wdjf_wyjf);
				break;
			default:
				break;
		}
		tv_item_type.setText(creaditsDetailBean.getDes());
		String exp = creaditsDetailBean.getExp();
		int codeNum = creaditsDetailBean.getCodeNum();
		// exp alone sets the sign, because the amount is passed through Math.abs. For example, exp
		// "2" with codeNum 5 or -5 both show "-5". A switch on a null String throws
		// NullPointerException, so exp must not be null.
		switch (exp){
			case "1":
				// exp "1" marks a gain, shown with a plus sign in red. "2" and "3" are shown as
				// deductions in black. Other values leave the text unchanged.
				tv_item_creaditsnum.setText("+" + Math.abs(codeNum));
				tv_item_creaditsnum.setTextColor(viewGroup.getContext().getResources().getColor(R.color.MyRed));
				break;
			case "2":
				tv_item_creaditsnum.setText("-" + Math.abs(codeNum));
				tv_item_creaditsnum.setTextColor(viewGroup.getContext().getResources().getColor(R.color.black));
				break;
			case "3":
				tv_item_creaditsnum.setText("-" + Math.abs(codeNum));
				tv_item_creaditsnum.setTextColor(viewGroup.getContext().getResources().getColor(R.color.black));
				break;
			default:
				break;
		}
		// The date must be longer than ten characters. Its first ten characters are kept and the
		// dashes are turned into dots, so "yyyy-MM-dd HH:mm" becomes "yyyy.MM.dd". Null or shorter
		// values leave the text unchanged.
		if (creaditsDetailBean.getCreateDate() !=null && creaditsDetailBean.getCreateDate().length() >10){
			tv_item_time.setText(creaditsDetailBean.getCreateDate().substring(0,10).replace("-", "."));
		}

		return viewHolder.getConvertView();
	}
}
