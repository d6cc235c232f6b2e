/*
 * Fills a ListView of image folders from a list of string maps, one map per row, read through the
 * keys "folder_name", "img_count" and "img_path". getView inflates img_list_item only when no
 * recycled row is offered, caches its three child views in an ImgViewHolder stored as the row's
 * tag, and on every bind sets the two texts and has Glide load the folder's image file into the
 * thumbnail.
 */
package com.jalmetec.smartfamily.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ImgListAdapter extends BaseAdapter {
    List<HashMap<String, String>> listData;

    public ImgListAdapter(List<HashMap<String, String>> listData) {
        this.listData = listData;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any folders exist and
        // getView is then never called.
        return listData== null ? 0:listData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImgViewHolder vh;
        // Reusing convertView and reading its tag means findViewById runs only once per inflated
        // row, not on every scroll.
        if(convertView==null){
            convertView = View.inflate(Utils.getContext(), R.layout.img_list_item,null);
            vh = new ImgViewHolder(convertView);
            convertView.setTag(vh);
        }else {
            vh = (ImgViewHolder) convertView.getTag();
        }

        //赋值
        vh.vFolderName.setText(listData.get(position).get("folder_name"));
        // The Glide call below decodes the file square at half of Variable.WIDTH, crops to fill,
        // skips the disk cache and shows ic_jia both while loading and on failure; with a WIDTH of
        // 1080 the thumbnail is decoded at 540 by 540.
        vh.vImgCount.setText(listData.get(position).get("img_count"));
        //Glide
        Glide.with(Utils.getContext()).load(new File(listData.get(position).get("img_path")))
                .override(Variable.WIDTH/2,Variable.WIDTH/2)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.ic_jia)
                .error(R.mipmap.ic_jia)
                .into(vh.vFirstImgview);

        return convertView;
    }

    private class ImgViewHolder {
        View rootView;
        ImageView vFirstImgview;
        TextView vFolderName;
        TextView vImgCount;

        ImgViewHolder(View rootView){
            this.rootView = rootView;
            vFirstImgview = (ImageView) rootView.findViewById(R.id.filephoto_imgview);
            vFolderName = (TextView) rootView.findViewById(R.id.filename_textview);
            vImgCount = (TextView) rootView.findViewById(R.id.filecount_textview);
        }
    }
}
