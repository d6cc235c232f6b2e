package com.jalmetec.smartfamily.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Tab fragment: the view comes from {@link #initview()}, data is loaded by {@link #initdata()} once the activity exists. */
public abstract class BaseFragment extends Fragment {

    protected abstract View initview();

    protected abstract void initdata();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initview();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initdata();
    }
}
