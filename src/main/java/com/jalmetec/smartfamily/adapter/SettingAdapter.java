/*
 * Shows a fixed menu of seven settings entries, each an icon and a label inside a card, and passes
 * card taps to a listener the host registers. imgs and strings are parallel arrays: index i of
 * both fills row i, and the row count comes from imgs, so the two must keep the same length and
 * order. Binding wires the click only when a listener is present, so setOnitemLintenr has to be
 * called before rows are bound.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingViewHolder> {

    private OnitemLintenr onitemLintenr;
    /**
     * Parallel to strings; getItemCount uses this length, so strings needs at least as many
     * entries or binding throws ArrayIndexOutOfBoundsException.
     */
    private int[] imgs = {R.mipmap.user_manage, R.mipmap.equipmentmanage, R.mipmap.room_managet,
            R.mipmap.scene_manage, R.mipmap.timing_setting, R.mipmap.security_setting, R.mipmap.linkage_setting};
    private String[] strings = {"用户设置", "设备管理", "房间管理", "情景设置", "定时设置", "防区设置", "联动设置"};
    private Context context;

    public SettingAdapter(Context context) {
        this.context = context;
    }

    public void setOnitemLintenr(OnitemLintenr onitemLintenr) {
        this.onitemLintenr = onitemLintenr;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row's layout params from XML while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_setting, parent, false);
        SettingViewHolder settingViewHolder = new SettingViewHolder(view);

        return settingViewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final SettingViewHolder holder, int position) {
        holder.img_icon.setImageResource(imgs[position]);
        holder.tv_setting.setText(strings[position]);
        // Rows bound while no listener is set get no click handler until they are bound again.
        if (onitemLintenr != null) {

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of being captured from the bind
                    // argument, so it matches the holder's current layout position.
                    int position = holder.getLayoutPosition();
                    onitemLintenr.OnItemClick(holder.cardView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imgs.length;
    }

    public interface OnitemLintenr {
        void OnItemClick(View view, int position);
    }

    static class SettingViewHolder extends RecyclerView.ViewHolder {
        private View parentView;
        public TextView tv_setting;
        public CardView cardView;
        public ImageView img_icon;

        public SettingViewHolder(final View itemView) {
            super(itemView);
            // Kept so that $ can look up child views under the row root.
            this.parentView = itemView;
            cardView = $(R.id.cardview);
            img_icon = $(R.id.img_icon);
            tv_setting = $(R.id.tv_setting);
        }

        View getParentView() {
            return parentView;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T $(@IdRes int viewId) {
            return (T) getParentView().findViewById(viewId);
        }

    }
}
