/*
 * Guide page with one button that opens LoginActivity and finishes the hosting activity, so back
 * from login does not return to this guide.
 */
package com.jalmetec.smartfamily;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmetec.smartfamily.ui.activity.login.LoginActivity;

public class EntryFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container is not used to resolve the root layout
        // params of fragment_entry.
        View v = inflater.inflate(R.layout.fragment_entry, null);
        ImageView bt = v.findViewById(R.id.bt_guide);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        return v;
    }

}
