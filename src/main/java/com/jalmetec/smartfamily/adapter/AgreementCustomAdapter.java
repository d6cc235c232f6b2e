/*
 * Lays out a row of name tiles from a DataTramsportBean list and turns the last slot into a "+"
 * tile. Clicks on the "+" tile go to OnItemClick and clicks on a name tile go to OnItemoTherOne,
 * both with the position read at click time. Nothing happens on a click while no listener is set.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.DataTramsportBean;

import java.util.ArrayList;

public class AgreementCustomAdapter  extends RecyclerView.Adapter<AgreementCustomAdapter.AgreementCustomViewHoler> {
    private ArrayList<DataTramsportBean> arrayList;
    private Context context;
    private OnitemLintenr onitemLintenr;

    public AgreementCustomAdapter(Context context, ArrayList<DataTramsportBean> arrayList) {

        this.context=context;
        this.arrayList=arrayList;
    }

    @NonNull
    @Override
    public AgreementCustomViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.agreemet_custom_item,null,false);
        AgreementCustomViewHoler agreementCustomViewHoler=new AgreementCustomViewHoler(view);
        return agreementCustomViewHoler;
    }

    @Override
    public void onBindViewHolder(@NonNull AgreementCustomViewHoler holder, int position) {

               // The bean at the last index is never read: with three beans, positions 0 and 1
               // show their names and position 2 shows "+". An empty list yields no rows.
               if (position==arrayList.size()-1){
					   holder.info.setBackgroundResource(R.mipmap.basezimu);
					   holder.info.setText("+");
					   holder.info.setTextColor(context.getResources().getColor(R.color.MyGreen));
					   holder.info.setOnClickListener(new View.OnClickListener() {
						   @Override
						   public void onClick(View v) {
							   if (onitemLintenr!=null){
								   int layoutPosition = holder.getLayoutPosition();
								   onitemLintenr.OnItemClick(v,layoutPosition);
							   }
						   }
								});
						}else {
							   // Every name tile gets its background, text, color and listener set
							   // just as the "+" tile does, so a recycled tile carries nothing
							   // over from its last role.
							   DataTramsportBean dataTramsportBean = arrayList.get(position);
							   String name = dataTramsportBean.getName();
							   holder.info.setBackgroundResource(R.mipmap.basezimu);
							   holder.info.setText(name);
							   holder.info.setTextColor(context.getResources().getColor(R.color.MyGreen));
							   holder.info.setOnClickListener(new View.OnClickListener() {
										 @Override
										 public void onClick(View v) {
												if (onitemLintenr!=null){
														int layoutPosition = holder.getLayoutPosition();
														onitemLintenr.OnItemoTherOne(v,layoutPosition);
													}
												}
								   });
						}




        }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    /**
     * The listener field is read inside the click handlers, so setting it after rows are bound
     * still takes effect on the next click.
     */
    public  void setOnitemLintenr(OnitemLintenr onitemLintenr){

        this.onitemLintenr=onitemLintenr;
    }

    /**
     * Two callbacks keep the trailing add tile apart from the regular entries.
     */
    public interface OnitemLintenr{
        public void OnItemClick(View view,int position);
        public void OnItemoTherOne(View view,int position);

    }

    static class AgreementCustomViewHoler extends RecyclerView.ViewHolder{

        public TextView info;

        public AgreementCustomViewHoler(View itemView) {
            super(itemView);
            info=(TextView) itemView.findViewById(R.id.info);


        }
    }
}
