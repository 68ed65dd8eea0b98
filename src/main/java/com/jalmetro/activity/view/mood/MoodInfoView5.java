/*
 * Mood template of three panels, each with a multi-line label capped at four lines and a
 * single-line label. All six labels open a CheckInClickListener on click. The constructor ends by
 * writing the current time into the first panel's single-line label through handleTime. Because
 * that label is not kept as a field, handleTime looks it up again by id.
 */
package com.jalmetro.activity.view.mood;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmetro.activity.textview.FontFitTextView;
import com.jalmetro.activity.textview.MultiLineFontFitTextView;

import java.util.Date;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;

/**
 * Custom View 5 for mood : time
 */
public class MoodInfoView5 extends MoodBaseView
{
	private String TAG="MoodInfoView6";
	MultiLineFontFitTextView v1_title1;
	MultiLineFontFitTextView v2_title1;
	MultiLineFontFitTextView v3_title1;
	
	public MoodInfoView5(Context context)
	{
		super(context);
		View.inflate(getContext(), R.layout.moodinfoview5, this);
		v1_title1=(MultiLineFontFitTextView) findViewById(R.id.v1_title1);
		v1_title1.setMaxLineNum(4);
		v2_title1=(MultiLineFontFitTextView) findViewById(R.id.v2_title1);
		v2_title1.setMaxLineNum(4);
		v3_title1=(MultiLineFontFitTextView) findViewById(R.id.v3_title1);
		v3_title1.setMaxLineNum(4);
		v1=(FrameLayout)findViewById(R.id.v1);
		v2=(FrameLayout)findViewById(R.id.v2);
		v3=(FrameLayout)findViewById(R.id.v3);
		// These overwrite MoodBaseView's default of 1 with v1's layout size.
		oriwidth=v1.getLayoutParams().width;
		oriheight=v1.getLayoutParams().height;
		v1_title1.setOnClickListener(new CheckInClickListener(this,this));
		v2_title1.setOnClickListener(new CheckInClickListener(this,this));
		v3_title1.setOnClickListener(new CheckInClickListener(this,this));

		// These second-row labels are locals, so only their click listeners are set here.
		FontFitTextView v1_title2 = (FontFitTextView) findViewById(R.id.v1_title2);
		FontFitTextView v2_title2 = (FontFitTextView) findViewById(R.id.v2_title2);
		FontFitTextView v3_title2 = (FontFitTextView) findViewById(R.id.v3_title2);

		v1_title2.setOnClickListener(new CheckInClickListener(this,this));
		v2_title2.setOnClickListener(new CheckInClickListener(this,this));
		v3_title2.setOnClickListener(new CheckInClickListener(this,this));

		Log.v(TAG,TAG+" oriwidth param  oriwidth:"+oriwidth);
		Log.v(TAG,TAG+" oriwidth param  oriheight :"+oriheight);

		// This must come after inflate, or the lookup inside handleTime finds nothing.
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
		// findViewById returns null if the id is not in the inflated tree, and the check below
		// allows for that.
		FontFitTextView v1_title2= (FontFitTextView) findViewById(R.id.v1_title2);

		if(v1_title2!=null)
		{
			// Format type 8 is the same one used by MoodInfoView6 and MoodInfoView8.
			handleCaption(formatTextByType(date,8), v1_title2);
		}
	}
}
