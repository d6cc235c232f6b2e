/*
 * Shows a grid of image files by path and lets the user pick them: one photo by tapping the cell
 * when built with isMultiPhoto false, or up to maxCount photos by tapping the check area when
 * multi-select. getView binds each cell from data and select_paths, loads the file with Glide and
 * records in hashMap whether that position's image loaded, and both click handlers refuse to act
 * until that record is true. Multi-select changes are written into select_paths and reported
 * through OnSelectImageListener, while a single pick is handed to ImgsActivity.sendBroadCast when
 * the context is that activity.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.ImgsActivity;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.Variable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ImgsAdapter extends BaseAdapter {

    private static final String TAG = "sjc---------------";
    private Context context;
    private ArrayList<String> data;
    /**
     * Selected paths, matched against data entries by string equality.
     */
    private ArrayList<String> select_paths = new ArrayList<>();
    /**
     * Square size of each cell's image view, one third of Variable.WIDTH, built once in the
     * constructor and shared by every holder.
     */
    private RelativeLayout.LayoutParams lp;
    private int maxCount;
    private boolean isMultiPhoto;
    private boolean isSingle;
    /**
     * Keyed by list position, not path: true after Glide delivers the image, false after it fails,
     * absent while the load is pending.
     */
    private Map<Integer,Boolean> hashMap = new HashMap<>();//存储各位置图片是否加载成功

    /**
     * Keeps the given list itself as the selection, so later taps add to and remove from the
     * caller's list, then redraws every cell so checkboxes and covers match it.
     */
    public void notifyDataSetChanged(ArrayList<String> select_paths) {
        this.select_paths = select_paths;
        notifyDataSetChanged();
    }

    //监听选择事件的接口
    public interface OnSelectImageListener{
        void onErrorMessage(String message);
        void onAddImage(int position);
        void onRemoveImage(int position);
    }
    private OnSelectImageListener onSelectImageListener;
    public void setOnSelectImageListener(OnSelectImageListener onSelectImageListener) {
        this.onSelectImageListener = onSelectImageListener;
    }

    public ImgsAdapter(Context context, ArrayList<String> data, int maxCount, boolean isMultiPhoto) {
        this.context = context;
        this.data = data;
        this.maxCount = maxCount;
        this.isMultiPhoto = isMultiPhoto;
        lp = new RelativeLayout.LayoutParams(Variable.WIDTH/3, Variable.WIDTH/3);
        // isSingle is always the inverse of isMultiPhoto; in single mode getView hides the
        // checkbox and the whole cell picks one photo.
        if (!isMultiPhoto){//不是多选
            isSingle = true;
        }
    }


    @Override
    public int getCount() {

        return data.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // The layout params are applied only here, since a recycled cell already carries them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.imgsitem, null);
            holder = new Holder();
            holder.image_layout = (RelativeLayout) convertView.findViewById(R.id.image_layout);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
            holder.clickView = convertView.findViewById(R.id.click_view);
            holder.coverView = convertView.findViewById(R.id.cover_view);
            holder.imageView.setLayoutParams(lp);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        //赋值
        if (isSingle){
            if (holder.checkBox.getVisibility() == View.VISIBLE){
                holder.checkBox.setVisibility(View.GONE);
            }
        } else {
            if (select_paths.contains(data.get(position))) {
                //显示遮罩层
                if (holder.coverView.getVisibility() == View.GONE) {
                    holder.coverView.setVisibility(View.VISIBLE);
                }

                holder.checkBox.setChecked(true);
            } else {
                //隐藏遮罩层
                if (holder.coverView.getVisibility() == View.VISIBLE) {
                    holder.coverView.setVisibility(View.GONE);
                }

                holder.checkBox.setChecked(false);
            }
        }
        //Glide加载
        Glide.with(context).load(new File(data.get(position)))
                .override(Variable.WIDTH/2, Variable.WIDTH/2)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.ic_jia)
                .error(R.mipmap.ic_jia)
                .listener(new RequestListener<File, GlideDrawable>() {
                    // Returning false from both callbacks lets Glide still put the loaded image or
                    // the error drawable into the view; the listener only records the outcome.
                    @Override
                    public boolean onException(Exception e, File file, Target<GlideDrawable> target, boolean isFirstResource) {
                        Log.i(TAG, "onException: 加载失败");
                        // position is the one captured at bind time, so the result is filed under
                        // the position this request was made for.
                        hashMap.put(position,false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, File file, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Log.i(TAG, "onException: 加载成功");
                        hashMap.put(position,true);
                        return false;
                    }
                })
                .into(holder.imageView);

        //获取当前的checkbox
        final CheckBox checkBox = holder.checkBox;
        //获取覆盖的层
        final View coverView = holder.coverView;
        // 1. 给这个子View的clickView添加点击事件
        holder.clickView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //判断该位置图片的加载状态
                Boolean aBoolean = hashMap.get(position);
                Log.i(TAG, "convertView onClick: tag--" + aBoolean);
                // Null (still loading) and false (failed) both block the tap with a toast, so only
                // images that decoded can be selected or picked.
                if (!Boolean.TRUE.equals(aBoolean)) {
                    Toast.makeText(context, "错误图片,请重新选择!", Toast.LENGTH_SHORT).show();
                    return;
                }
                //是否已经选中了
                if(checkBox.isChecked())
                {
                    checkBox.setChecked(false);
                    coverView.setVisibility(View.GONE);
                    //从集合中移除
                    if(select_paths.contains(data.get(position)))
                    {
                        select_paths.remove(data.get(position));
                    }
                    //移除回调
                    if(onSelectImageListener!=null)
                    {
                        onSelectImageListener.onRemoveImage(position);
                    }
                }
               // 没有被选中
                else
                {
                    //保存数量是否被够了
                    if(select_paths.size()== maxCount)
                    {
                        //发送信息
                        if(onSelectImageListener!=null)
                        {
                            onSelectImageListener.onErrorMessage("选取照片已达到上限");
                        }
                    }
                    else
                    {
                        checkBox.setChecked(true);
                        coverView.setVisibility(View.VISIBLE);
                        // The contains test keeps a path from being added twice if the list passed
                        // to notifyDataSetChanged already held it.
                        if(!select_paths.contains(data.get(position)))
                        {
                            select_paths.add(data.get(position));
                        }
                        //添加回调
                        if(onSelectImageListener!=null)
                        {
                            onSelectImageListener.onAddImage(position);
                        }
                    }
                }
            }
        });
        // 2. 给这个子View的整个itemview添加点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //判断该位置图片的加载状态
                Boolean aBoolean = hashMap.get(position);
                Log.i(TAG, "convertView onClick: tag--" + aBoolean);
                if (!Boolean.TRUE.equals(aBoolean)) {
                    Toast.makeText(context, "错误图片,请重新选择!", Toast.LENGTH_SHORT).show();
                    return;
                }
                //只有单选,imageView响应点击才起作用
                if (isSingle){
                    // The pick is delivered only when the adapter was created with an ImgsActivity
                    // as its context; any other context ignores the tap.
                    if(context instanceof ImgsActivity) {
                        ArrayList<String> photos = new ArrayList<>();
                        photos.add(data.get(position));
                        ((ImgsActivity) context).sendBroadCast(photos);
                    }
                }

            }
        });
        return convertView;
    }

    class Holder{
        ImageView imageView;//图片
        CheckBox checkBox;//图片右上角的对号
        View coverView;// 图片选中蒙层
        RelativeLayout image_layout;
        View clickView;//用于定义checkbox点击响应区域层
    }
}
