/*
 * Fragment whose view is a plain black FrameLayout that the remote video is drawn into;
 * setVisibility forwards to that view.
 */
package com.cynonex.voip.sdk;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The fragment the remote video is drawn in. */
public class EVVideoView extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout view = new FrameLayout(inflater.getContext());
		view.setBackgroundColor(Color.BLACK);
		return view;
	}

	/**
	 * Does nothing while getView() is null, that is before onCreateView has run or after the view
	 * is destroyed.
	 */
	public void setVisibility(int visibility) {
		if (getView() != null) {
			getView().setVisibility(visibility);
		}
	}
}
