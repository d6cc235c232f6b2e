/*
 * Shows one feedback entry fetched by its id. onCreate inflates and binds the views, reads the id
 * from the launching intent and sets a three-column grid. intData then posts the id and fills the
 * title, time, content, an optional colored reply and an image grid from the response. The grid
 * shows host-prefixed URLs, while the field list keeps the raw paths, which go to the photo viewer
 * along with the tapped position.
 */
package com.jalmetec.smartfamily.ui.activity.home.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.ui.activity.home.publicrepairs.RepairsPhotoActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackDetailsActivity extends BaseActivity {

	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_time)
	TextView tvTime;
	@Bind(R.id.tv_content)
	TextView tvContent;
	@Bind(R.id.my_recyclerview)
	RecyclerView my_recyclerview;
	@Bind(R.id.estatereply)
	TextView tvestatereply;
	@Bind(R.id.mylayout)
	LinearLayout mylayout;
	/**
	 * Raw image paths from the last response, as handed to the photo viewer; it is replaced with a
	 * fresh list only when the response has images.
	 */
	private ArrayList<String> list;
	/**
	 * Feedback id taken from the launching intent and posted unchanged as the request's id.
	 */
	private String id;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_details_activity);
		// Binding must follow setContentView so the bound views exist; the grid setup and the
		// request below both use them.
		ButterKnife.bind(this);
		Bundle bundle = getIntent().getExtras();
		list=new ArrayList<>();
		// The launcher must put a String extra named id into the intent's extras bundle, as the
		// history screen does.
		id = bundle.getString("id");
		setTitle("反馈详情");
		my_recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
		intData();
	}

	private void intData()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("id", id);
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		TCHttpUtil.httpPostJsonString(this, "https://203.0.113.10:8081/h5Server/v1/Feedback/getUserfeedbackDetail", jsonObject.toString(),
				new TCHttpUtil.TCHttpResponseHandler()
				{
					@Override
					public void onSuccess(int ret_code, byte[] response)
					{
						try
						{
							// A response lacking returnCode, obj, any of the three text fields or
							// imageList throws JSONException, which is logged and leaves the
							// screen unfilled.
							JSONObject jsonObject = new JSONObject(new String(response));
							Log.i("TAG","object1==="+jsonObject.toString());
							if (jsonObject.getString("returnCode").equals("OK"))
							{
								JSONObject object = jsonObject.getJSONObject("obj");
								String feedbackTitle = object.getString("feedbackTitle");
								String feedbackTime = object.getString("feedbackTime");
								String feedbackContext = object.getString("feedbackContext");
								JSONArray imageList = object.getJSONArray("imageList");
								// Reply panel rule: a missing or null replyStatus hides it, 0
								// hides it, 1 shows it, and any other value leaves the layout's
								// own visibility.
								if(!object.isNull("replyStatus")) {
									int replyStatus = object.getInt("replyStatus");
									if (replyStatus ==0) {
										//没还有
										mylayout.setVisibility(View.GONE);
									} else if (replyStatus ==1) {
										mylayout.setVisibility(View.VISIBLE);
										if(!object.isNull("estateReply")){
										String estatereply = object.getString("estateReply");
											// The label prefix is five characters, so the span
											// from 0 to 5 colors only the label; a reply of done
											// shows the colored label followed by done in the
											// default color.
											SpannableStringBuilder textForSpan = new SpannableStringBuilder("反馈结果:"+estatereply);
											ForegroundColorSpan span=new ForegroundColorSpan(getResources().getColor(R.color.btn_blue_normal));
											textForSpan.setSpan(span,0,5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
											tvestatereply.setText(textForSpan);
										}
									}
								}else{
									//没还有
									mylayout.setVisibility(View.GONE);
								}
								// With an empty imageList the grid gets no adapter and the field
								// list keeps its earlier contents.
								if(imageList.length()!=0){
									list=new ArrayList<String>();
									//图片
									ArrayList<String> list= new ArrayList<>();
									for (int i=0;i<imageList.length();i++)
									{
										// For an entry a.jpg, the grid loads the host-prefixed URL
										// ending in /a.jpg, while the viewer list gets just a.jpg
										// at the same index.
										list.add("https://203.0.113.10:8888/"+ imageList.get(i));
										FeedbackDetailsActivity.this.list.add(imageList.get(i).toString());
									}
									ImgAdapter imgAdapter = new ImgAdapter(getBaseContext(), list);
									my_recyclerview.setAdapter(imgAdapter);
									imgAdapter.setOnitemLintenr(new ImgAdapter.OnitemLintenr()
									{
										@Override
										public void OnItemClick(View view, int position)
										{
											Intent intent = new Intent(getBaseContext(), RepairsPhotoActivity.class);
											intent.putExtra("position",position);
											// The viewer gets the raw paths, indexed the same way
											// as the grid, together with the tapped position.
											intent.putStringArrayListExtra("photoList", FeedbackDetailsActivity.this.list);
											startActivity(intent);
										}
									});
								}
								tvTitle.setText(feedbackTitle);
								tvTime.setText(feedbackTime);
								tvContent.setText(feedbackContext);
							}
							Log.i("详情==",jsonObject.toString());
						} catch (JSONException e)
						{
							e.printStackTrace();
							Log.i("详情==",e.toString());
						}
					}

					@Override
					public void onFailure(int ret_code, byte[] response, Throwable e)
					{
						Log.i("详情==","详情失败");
					}
				});

	}
	/**
	 * Grid adapter that inflates an image item per row, loads that row's URL into it with Glide
	 * and reports taps to an optional listener.
	 */
	static class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ImgViewHolder>
	{

		private ArrayList<String> list;
		private Context context;

		public ImgAdapter(Context context, ArrayList<String> list)
		{
			this.context = context;
			this.list = list;
		}

		@Override
		public ImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View view = LayoutInflater.from(context).inflate(R.layout.img_item, parent, false);
			ImgViewHolder imgViewHolder=new ImgViewHolder(view);
			return imgViewHolder;
		}

		@Override
		public void onBindViewHolder(final ImgViewHolder holder, int position)
		{
			String s = list.get(position);
			Glide.with(context).load(s).into(holder.imgview);
			// A click handler is attached only if a listener was already set when this row was
			// bound.
			if(OnitemLintenr!=null){
				holder.imgview.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// The position is read at click time rather than captured at bind time, so
						// it matches the row's current place in the layout.
						int layoutPosition = holder.getLayoutPosition();
						OnitemLintenr.OnItemClick(holder.imgview,layoutPosition);
					}
				});
			}
		}

		@Override
		public int getItemCount()
		{
			return list.size();
		}

		class ImgViewHolder extends RecyclerView.ViewHolder {
			public ImageView imgview;

			public ImgViewHolder(View itemView)
			{
				super(itemView);
				imgview = (ImageView) itemView.findViewById(R.id.imgView);
			}
		}

		/**
		 * Tap listener; while it is null, bound rows get no click handler.
		 */
		private OnitemLintenr OnitemLintenr;

		public void setOnitemLintenr(OnitemLintenr onitemLintenr)
		{
			OnitemLintenr = onitemLintenr;
		}

		public interface OnitemLintenr
		{
			void OnItemClick(View view,int position);
		}
	}
}
