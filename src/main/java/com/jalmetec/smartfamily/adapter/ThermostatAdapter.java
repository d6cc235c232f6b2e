/*
 * Shows two setting cards in a RecyclerView, each labelled from the strings array. Views come from
 * item_thermost through ThermostatViewHolder, whose $ helper finds the children. A click on a card
 * goes to the OnitemLintenr set by setOnitemLintenr, with the card's layout position at the time
 * of the click.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class ThermostatAdapter extends RecyclerView.Adapter<ThermostatAdapter.ThermostatViewHolder> {

    /**
     * Holds the two card labels. Its length is the item count and onBindViewHolder indexes it by
     * position, so positions run from 0 to 1.
     */
    private String[] strings=new String[]{"恒温","离家"};

    private OnitemLintenr onitemLintenr;
    private Context context;

    public ThermostatAdapter(Context context) {
        this.context=context;
    }

    @Override
    public ThermostatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Because the root is null, the root layout_* attributes of item_thermost are not applied
        // as layout params.
        View view = LinearLayout.inflate(context, R.layout.item_thermost, null);

        ThermostatViewHolder thermostatViewHolder = new ThermostatViewHolder(view);

        return thermostatViewHolder;
    }

    @Override
    public void onBindViewHolder(final ThermostatViewHolder holder, int position) {
        //自定义的监听
        holder.tv_setting.setText(strings[position]);
        // The listener is attached only if it was set before this bind, so calling
        // setOnitemLintenr later affects a card only after it is bound again.
        if (onitemLintenr!=null){
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.cardView,layoutPosition);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return strings.length;
    }
     static class ThermostatViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView tv_setting;
        private View parentView;
        public ThermostatViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            cardView = $(R.id.cardview);
            tv_setting = $(R.id.tv_setting);
        }

        View getParentView() {
            return parentView;
        }

        /**
         * This cast is unchecked: the caller's target type decides T, and a mismatch fails with a
         * ClassCastException where the result is assigned.
         */
        public <T extends View> T $(@IdRes int id) {
            return (T) parentView.findViewById(id);
        }
    }
    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }
    public interface OnitemLintenr {
        void OnItemClick(View v ,int position);
    }
}
