/*
 * Page fragment that inflates the snacks layout as its view, loads no data, and offers a factory
 * that stores a page number in fragment arguments.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jalmetec.smartfamily.R;

public class VegetablesFragment extends BaseFragment {
    public static final String ARG_PAGE = "ARG_PAGE";
    @Override
    protected View initview() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragemnt_snacks,null);
        return inflate;
    }

    @Override
    protected void initdata() {

    }
    /**
     * Builds a SnacksFragment whose arguments carry the page number under ARG_PAGE.
     */
    public static SnacksFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        SnacksFragment fragment = new SnacksFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
