/*
 * Banner image loader that draws each item with Glide and falls back to im_zhanwei02 on error.
 * When built with isCommodityDetails true, path is treated as relative and appended to a fixed
 * server prefix before loading.
 */
package com.jalmetec.smartfamily;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader extends com.youth.banner.loader.ImageLoader {

    private Activity activity;
    private boolean isCommodityDetails=false;
    public ImageLoader(Activity activity) {
        this.activity = activity;
    }

    public ImageLoader(boolean isCommodityDetails) {
        this.isCommodityDetails = isCommodityDetails;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String paths are first set directly as a URI, before Glide's request for the same image
        // completes.
        if (path instanceof String) {
            Uri uri = Uri.parse((String) path);
            imageView.setImageURI(uri);
        }
        Glide.with(context)
                .load(isCommodityDetails?"https://203.0.113.10:8888/"+path:path)
                .error(R.mipmap.im_zhanwei02)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }
}
