/*
 * Displays a single screenshot image that Glide loads from a URL, or nothing when no URL is set.
 * getItemCount is 1 only for a non-empty URL, so onBindViewHolder runs for position 0 alone and
 * loads the current url into the row's image view.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.R;

public class OpenRecordDetailsAdapter extends RecyclerView.Adapter<OpenRecordDetailsAdapter.OpenRecordDetailsViewHolder> {
    private Context context;

    public OpenRecordDetailsAdapter(Context context) {
        this.context=context;
    }

    private String url;

    @NonNull
    @Override
    public OpenRecordDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.openrecorddetails_item, null);
        OpenRecordDetailsViewHolder openRecordViewHolder = new OpenRecordDetailsViewHolder(view);
        return openRecordViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull OpenRecordDetailsViewHolder holder, int position) {

        Glide.with(context)
                .load(url)
                .into(holder.imgScreenshot);

    }

    @Override
    public int getItemCount() {
        return TextUtils.isEmpty(url) ? 0 : 1;
    }

    /**
     * Does not notify the adapter, so a URL set after the list is shown appears only once the
     * caller triggers a refresh; null or an empty string leaves zero rows.
     */
    public void addFile(String url) {
        this.url = url;
    }

    static class OpenRecordDetailsViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgScreenshot;

        public OpenRecordDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            imgScreenshot = itemView.findViewById(R.id.img_screenshot);
        }
    }
}
