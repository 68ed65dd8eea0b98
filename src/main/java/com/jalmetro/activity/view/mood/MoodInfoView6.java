/*
 * Three-panel mood template with one single-line fitted label per panel. The constructor wires
 * click listeners, records the first frame's size and then writes the current time into the first
 * panel's label. A later handleTime call with another date replaces only that label.
 */
package com.jalmetro.activity.view.mood;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmetro.activity.textview.FontFitTextView;

import java.util.Date;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;

/**
 * Custom View 6 for mood : time
 */
public class MoodInfoView6 extends MoodBaseView
{
	private String TAG="MoodInfoView6";
	FontFitTextView v1_title1;
	FontFitTextView v2_title1;
	FontFitTextView v3_title1;
	
	public MoodInfoView6(Context context)
	{
		super(context);
		View.inflate(getContext(), R.layout.moodinfoview6, this);
		v1_title1=(FontFitTextView) findViewById(R.id.v1_title1);
		v2_title1=(FontFitTextView) findViewById(R.id.v2_title1);
		v3_title1=(FontFitTextView) findViewById(R.id.v3_title1);
		v1=(FrameLayout)findViewById(R.id.v1);
		v2=(FrameLayout)findViewById(R.id.v2);
		v3=(FrameLayout)findViewById(R.id.v3);
		// This is v1's layout size, where -1 or -2 would mean match_parent or wrap_content.
		oriwidth=v1.getLayoutParams().width;
		oriheight=v1.getLayoutParams().height;
		v1_title1.setOnClickListener(new CheckInClickListener(this,this));
		v2_title1.setOnClickListener(new CheckInClickListener(this,this));
		v3_title1.setOnClickListener(new CheckInClickListener(this,this));
		Log.v(TAG,TAG+" oriwidth param  oriwidth:"+oriwidth);
		Log.v(TAG,TAG+" oriwidth param  oriheight :"+oriheight);

		// Called last, so v1_title1 is already assigned.
		handleTime(new Date());

	}
	
	@Override
	public boolean hasTime()
	{
		return true;
	}

	@Override
	public void handleTime(Date date)
	{
		// v2_title1 and v3_title1 never receive a time.
		if(v1_title1!=null)
		{
			handleCaption(formatTextByType(date, 8), v1_title1);
		}
	}
}
