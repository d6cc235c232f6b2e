/*
 * Creates RecyclerView rows from the fragment_itemshoppin layout, each wrapped in a
 * ShoppinViewHolder, for a list of Business entries handed in together with a Context.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.Business;
import com.jalmetec.smartfamily.viewHolder.ShoppinViewHolder;

import java.util.ArrayList;

public class SpecialProvision extends RecyclerView.Adapter<ShoppinViewHolder> {
    private ArrayList<Business> list;
    private Context context;
    public SpecialProvision() {
    }

    public SpecialProvision(Context context,ArrayList<Business> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public ShoppinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated from the context returned by MyApp.getMycontext(), not from the
        // parent's or the stored one; passing parent with false takes its layout params without
        // attaching the view.
        View inflate = LayoutInflater.from(MyApp.getMycontext()).inflate(R.layout.fragment_itemshoppin, parent, false);

        ShoppinViewHolder shoppinViewHolder=new ShoppinViewHolder(inflate);

        return shoppinViewHolder;
    }

    @Override
    public void onBindViewHolder(ShoppinViewHolder holder, int position) {


    }
    @Override
    public int getItemCount() {
        return 0;
    }


}
