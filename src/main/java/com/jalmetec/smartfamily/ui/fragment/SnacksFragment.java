/*
 * Sets up a vertical RecyclerView from fragemnt_snacks with a divider decoration; initdata then
 * passes the goods-info endpoint to setCategory.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.view.DividerItemDecoration;

public class SnacksFragment extends BaseFragment {

    public static final String TAG = "tg---";
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected View initview() {
        // Inflated with no parent, so layout_ attributes on the layout's root are not applied at
        // inflate time.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragemnt_snacks, null);

        recyclerView = (RecyclerView) view.findViewById(R.id.ry);
        // Vertical and not reversed, so items run from top to bottom.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));


        return view;
    }

    @Override
    protected void initdata() {
        setCategory("https://203.0.113.10:8081/h5Server/v1/Shop/getGoodInfos");
    }


    public void setCategory(String category) {
    }


}
