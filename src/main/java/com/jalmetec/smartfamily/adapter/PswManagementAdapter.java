/*
 * Shows two fixed rows for password management. Row 0 holds the one-time password, with a generate
 * button and a link to the password record screen. Row 1 holds the emergency password. Both
 * password texts are kept in fields set by setpsw and setEmergencyPwd and read only when a row
 * binds, so callers must notify the adapter after setting them. Generating the password is left to
 * the registered AdapterLintenr, which receives the password view to fill.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.Intercom.PasswordManagement.PasswordRrecord;
import com.jalmetec.smartfamily.ui.widget.RaiseNumberAnimTextView;

public class PswManagementAdapter extends RecyclerView.Adapter<PswManagementAdapter.PswManagementViewHolder> {
    /**
     * Optional; while it is null the generate button does nothing.
     */
    public AdapterLintenr adapterLintenr;
    private Context context;
    /**
     * Defaults to empty, so row 0 shows a blank password until setpsw is called; emergencyPwd
     * starts null.
     */
    private String psw = "";
    private String emergencyPwd;


    public PswManagementAdapter(Context context) {
        this.context = context;

    }


    public void setAdapterLintenr(AdapterLintenr adapterLintenr) {
        this.adapterLintenr = adapterLintenr;
    }

    @Override
    public PswManagementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PswManagementViewHolder viewHolder = null;
        // View types are the enum ordinals returned by getItemViewType, where position 0 gets the
        // DISPOSABLE layout and every other position gets URGENT.
        if (viewType == ITEM_TYPE.DISPOSABLE.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pswmanagement_item, null);
             viewHolder = new PswManagementViewHolder(view);
        } else if (viewType == ITEM_TYPE.URGENT.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pswmanagement_item_urgent, null);
             viewHolder = new PswManagementViewHolder(view);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PswManagementViewHolder holder, int position) {
        // The content is chosen by position, which matches the view type because there are exactly
        // two rows.
        if (position == 0) {
            holder.img_lock.setImageResource(R.mipmap.ic_ycxmm);
            holder.tv_disposable.setText("一次性密码");
            holder.tv_disposable.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_update.setText("(更新一次的有效期为30分钟)");
            holder.tv_generate.setVisibility(View.VISIBLE);
            holder.tv_psw.setTextColor(context.getResources().getColor(R.color.color_179cfb));
            holder.bt_generate.setVisibility(View.VISIBLE);
            holder.tv_psw.setText(psw);
            holder.bt_generate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterLintenr != null) {
                        int layoutPosition = holder.getLayoutPosition();
                        // The listener gets the password text view itself, so it can write the new
                        // password there, plus the row's current layout position.
                        adapterLintenr.OnItemClick(holder.tv_psw, layoutPosition);
                    }
                }
            });
            // Opens the password record screen using the adapter's context.
            holder.tv_generate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到密码记录界面
                    Intent  intent =new Intent(context,PasswordRrecord.class);
                    context.startActivity(intent);
                }
            });
        } else if (position == 1) {
            holder.img_lock.setImageResource(R.mipmap.ic_jjmm);
            holder.tv_disposable.setText("紧急密码");
            holder.tv_disposable.setTextColor(context.getResources().getColor(R.color.MyRed));
            holder.tv_update.setText("(仅供设备断网时使用)");
            // The emergency row hides the record link; bt_generate and its listener are not set
            // for this row.
            holder.tv_generate.setVisibility(View.GONE);
            holder.tv_psw.setTextColor(context.getResources().getColor(R.color.MyRed));
            // Shows whatever setEmergencyPwd last stored, read through the getter.
            holder.tv_psw.setText(getEmergencyPwd());

        }


    }

    @Override
    public int getItemCount() {
        // The row count is fixed at two, whatever the password fields hold.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE.DISPOSABLE.ordinal() : ITEM_TYPE.URGENT.ordinal();
    }


    static class PswManagementViewHolder extends RecyclerView.ViewHolder {

        public ImageView img_lock;
        public TextView tv_disposable;
        public TextView tv_update;
        public TextView tv_generate;
        public RaiseNumberAnimTextView tv_psw;
        public Button bt_generate;
        public LinearLayout layout;

        public PswManagementViewHolder(View itemView) {
            super(itemView);
            img_lock = (ImageView) itemView.findViewById(R.id.img_lock);
            tv_disposable = (TextView) itemView.findViewById(R.id.tv_disposable);
            tv_update = (TextView) itemView.findViewById(R.id.tv_update);
            tv_generate = (TextView) itemView.findViewById(R.id.tv_generate);
            tv_psw = (RaiseNumberAnimTextView) itemView.findViewById(R.id.tv_psw);
            bt_generate = (Button) itemView.findViewById(R.id.bt_generate);
            layout = (LinearLayout) itemView.findViewById(R.id.mlayout);
        }
    }

    /**
     * Stores the one-time password for row 0; it shows at that row's next bind.
     */
    public void setpsw(String psw) {
        this.psw = psw;
    }

    public enum ITEM_TYPE {
        DISPOSABLE,
        URGENT
    }

    public void setEmergencyPwd(String emergencyPwd) {
        this.emergencyPwd = emergencyPwd;
    }

    public String getEmergencyPwd() {
        return emergencyPwd;
    }
}
