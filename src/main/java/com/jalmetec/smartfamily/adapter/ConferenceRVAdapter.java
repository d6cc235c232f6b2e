/*
 * Renders a fixed row of 34 cells, each with an optional coloured time piece and up to one of
 * three timeline markers. The caller passes eight lists of positions, one per background drawable.
 * onBindViewHolder checks them in a fixed order, and the first list holding the position picks the
 * background. A position found in no list hides the piece. Marker choice depends only on the
 * position number. The constructor keeps the caller's list references, so changes made to those
 * lists take effect at the next bind.
 */
package com.jalmetec.smartfamily.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.viewHolder.ConferenceRVViewHolder;

import java.util.List;

public class ConferenceRVAdapter extends RecyclerView.Adapter<ConferenceRVViewHolder> {
    private static final String TAG = "dev--------";
	/**
	 * Each list holds item positions (0 to 33) that get one background. A position may appear in
	 * several lists, but only the first match in bind order is used.
	 */
	private List<Integer> blueSemicircleLeft;
	private List<Integer> blueSemicircleRight;
	private List<Integer> graySemicircleLeft;
	private List<Integer> graySemicircleRight;
	private List<Integer> grayColor;
	private List<Integer> blueColor;
	private List<Integer> grayRadiusColor;
	private List<Integer> blueRadiusColor;

	public ConferenceRVAdapter(List<Integer> blueSemicircleLeft, List<Integer> blueSemicircleRight, List<Integer> graySemicircleLeft, List<Integer> graySemicircleRight, List<Integer> grayColor, List<Integer> blueColor, List<Integer> grayRadiusColor, List<Integer> blueRadiusColor) {
		this.blueSemicircleLeft = blueSemicircleLeft;
		this.blueSemicircleRight = blueSemicircleRight;
		this.graySemicircleLeft = graySemicircleLeft;
		this.graySemicircleRight = graySemicircleRight;
		this.grayColor = grayColor;
		this.blueColor = blueColor;
		this.grayRadiusColor = grayRadiusColor;
		this.blueRadiusColor = blueRadiusColor;
	}

	@Override
    public ConferenceRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing the parent with attachToRoot false lets the item's layout parameters resolve
		// against the RecyclerView, while the RecyclerView still attaches the view itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conference_rv_item, parent, false);
		ConferenceRVViewHolder conferenceRVViewHolder = new ConferenceRVViewHolder(view);
        return conferenceRVViewHolder;
    }

    @Override
    public void onBindViewHolder(final ConferenceRVViewHolder holder, int position) {
	    // isShow records whether some list has matched. Each later loop runs only while it is
	    // still false, giving the priority blue left, blue right, gray right, gray left, gray,
	    // blue, gray radius, blue radius. For example, a position in both grayColor and blueColor
	    // gets gray_bg.
	    boolean isShow = false;
	    for (int i=0; i<blueSemicircleLeft.size(); i++){
		    // The Integer element is unboxed for this comparison, so a null entry in any list
		    // throws NullPointerException.
		    if (position == blueSemicircleLeft.get(i)){
			    isShow = true;
			    // Visibility is set again on every match because a recycled holder may have been
			    // hidden by an earlier bind.
			    holder.tv_time_piece.setVisibility(View.VISIBLE);
			    holder.tv_time_piece.setBackgroundResource(R.drawable.conference_semicircle_blue_left);
			    break;
		    }
	    }
	    if (!isShow){
		    for (int i=0; i<blueSemicircleRight.size(); i++){
				if (position == blueSemicircleRight.get(i)){
					isShow = true;
					holder.tv_time_piece.setVisibility(View.VISIBLE);
					holder.tv_time_piece.setBackgroundResource(R.drawable.conference_semicircle_blue_right);
					break;
				}
		    }
	    }
	    if (!isShow){
		    for (int i=0; i<graySemicircleRight.size(); i++){
			    if (position == graySemicircleRight.get(i)){
				    isShow = true;
				    holder.tv_time_piece.setVisibility(View.VISIBLE);
				    holder.tv_time_piece.setBackgroundResource(R.drawable.conference_semicircle_gray_right);
				    break;
			    }
		    }
	    }
	    if (!isShow){
		    for (int i=0; i<graySemicircleLeft.size(); i++){
			    if (position == graySemicircleLeft.get(i)){
				    isShow = true;
				    holder.tv_time_piece.setVisibility(View.VISIBLE);
				    holder.tv_time_piece.setBackgroundResource(R.drawable.conference_semicircle_gray_left);
				    break;
			    }
		    }
	    }
	    if (!isShow){
		    for (int i=0; i<grayColor.size(); i++){
			    if (position == grayColor.get(i)){
				    isShow = true;
				    holder.tv_time_piece.setVisibility(View.VISIBLE);
				    holder.tv_time_piece.setBackgroundResource(R.drawable.gray_bg);
				    break;
			    }
		    }
	    }
	    if (!isShow){
		    for (int i=0; i<blueColor.size(); i++){
			    if (position == blueColor.get(i)){
				    isShow = true;
				    holder.tv_time_piece.setVisibility(View.VISIBLE);
				    holder.tv_time_piece.setBackgroundResource(R.drawable.blue_bg);
				    break;
			    }
		    }
	    }
	    if (!isShow){
		    for (int i=0; i<grayRadiusColor.size(); i++){
			    if (position == grayRadiusColor.get(i)){
				    isShow = true;
				    holder.tv_time_piece.setVisibility(View.VISIBLE);
				    holder.tv_time_piece.setBackgroundResource(R.drawable.conference_semicircle_gray);
				    break;
			    }
		    }
	    }
	    if (!isShow){
		    for (int i=0; i<blueRadiusColor.size(); i++){
			    if (position == blueRadiusColor.get(i)){
				    isShow = true;
				    holder.tv_time_piece.setVisibility(View.VISIBLE);
				    holder.tv_time_piece.setBackgroundResource(R.drawable.conference_semicircle_blue);
				    break;
			    }
		    }
	    }
	    // No list contains this position, so the piece is hidden and a recycled view does not keep
	    // an old background.
	    if (!isShow){
		    holder.tv_time_piece.setVisibility(View.GONE);
	    }

	    //position 1,7,13,19,25,31 最后
	    if (position==1||position==7||position==13||position==19||position==25||position==31){
		    // Odd positions from 1 in steps of six show only line3. Each branch sets all three
		    // lines so that no state carries over from a recycled holder.
		    holder.v_time_line3.setVisibility(View.VISIBLE);
		    holder.v_time_line1.setVisibility(View.GONE);
		    holder.v_time_line2.setVisibility(View.GONE);

	    } else if (position==3||position==5||position==9||position==11||position==15||position==17||position==21||position==23||position==27||position==29){
		    //position 3,5,9,11,15,17,21,23,27,29 中间
		    holder.v_time_line2.setVisibility(View.VISIBLE);
		    // The remaining odd positions from 3 to 29 show only line2.
		    holder.v_time_line3.setVisibility(View.GONE);
		    holder.v_time_line1.setVisibility(View.GONE);

	    } else if (position==2||position==4||position==6||position==8||position==10||position==12||position==14||position==16||position==18||position==20
			    ||position==22||position==24||position==26||position==28||position==30){
		    //position 2,4,6,...,30 第一个
		    holder.v_time_line1.setVisibility(View.VISIBLE);
		    // Every even position from 2 to 30 shows only line1.
		    holder.v_time_line3.setVisibility(View.GONE);
		    holder.v_time_line2.setVisibility(View.GONE);
	    }else {
			// Only positions 0, 32 and 33 reach this branch, so those cells show no marker.
			holder.v_time_line1.setVisibility(View.GONE);
		    holder.v_time_line3.setVisibility(View.GONE);
		    holder.v_time_line2.setVisibility(View.GONE);

	    }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 34 whatever the lists hold, so list entries outside 0 to 33 never
        // match a cell.
        return 34;
    }
}
