/*
 * Inflates a three-panel mood template. Each panel has two single-line fitted labels and one
 * multi-line label, and every label opens a CheckInClickListener on click. The constructor calls
 * handleTime once with the current date. That call, and any later call with another date, rewrites
 * only the first panel's two single-line labels; the others keep their layout text.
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
 * 情绪模版1
 */
public class MoodInfoView1 extends MoodBaseView
{
	private String TAG="MoodInfoView1";
	FontFitTextView v1_title1;
	FontFitTextView v1_title2;
	MultiLineFontFitTextView v1_title3;
	
	FontFitTextView v2_title1;
	FontFitTextView v2_title2;
	MultiLineFontFitTextView v2_title3;
	
	FontFitTextView v3_title1;
	FontFitTextView v3_title2;
	MultiLineFontFitTextView v3_title3;
	
	public MoodInfoView1(Context context)
	{
		super(context);
		View.inflate(getContext(), R.layout.moodinfoview1, this);
		v1_title1=(FontFitTextView) findViewById(R.id.v1_title1);
		v1_title2=(FontFitTextView) findViewById(R.id.v1_title2);
		v1_title3=(MultiLineFontFitTextView) findViewById(R.id.v1_title3);
		// The multi-line caps differ by panel: panels one and two allow three lines, panel three
		// allows one.
		v1_title3.setMaxLineNum(3);
		v2_title1=(FontFitTextView) findViewById(R.id.v2_title1);
		v2_title2=(FontFitTextView) findViewById(R.id.v2_title2);
		v2_title3=(MultiLineFontFitTextView) findViewById(R.id.v2_title3);
		v2_title3.setMaxLineNum(3);
		v3_title1=(FontFitTextView) findViewById(R.id.v3_title1);
		v3_title2=(FontFitTextView) findViewById(R.id.v3_title2);
		v3_title3=(MultiLineFontFitTextView) findViewById(R.id.v3_title3);
		v3_title3.setMaxLineNum(1);
		v1=(FrameLayout)findViewById(R.id.v1);
		v2=(FrameLayout)findViewById(R.id.v2);
		v3=(FrameLayout)findViewById(R.id.v3);
		// These overwrite the inherited default of 1. A value of -1 or -2 means the layout uses
		// match_parent or wrap_content.
		oriwidth=v1.getLayoutParams().width;
		oriheight=v1.getLayoutParams().height;
		Log.v(TAG,TAG+" oriwidth param  oriwidth:"+oriwidth);
		Log.v(TAG,TAG+" oriwidth param  oriheight :"+oriheight);
		v1_title1.setOnClickListener(new CheckInClickListener(this,this));
		v1_title2.setOnClickListener(new CheckInClickListener(this,this));
		v1_title3.setOnClickListener(new CheckInClickListener(this,this));
		v2_title1.setOnClickListener(new CheckInClickListener(this,this));
		v2_title2.setOnClickListener(new CheckInClickListener(this,this));
		v2_title3.setOnClickListener(new CheckInClickListener(this,this));
		v3_title1.setOnClickListener(new CheckInClickListener(this,this));
		v3_title2.setOnClickListener(new CheckInClickListener(this,this));
		v3_title3.setOnClickListener(new CheckInClickListener(this,this));
		
		// This runs after every field is assigned, so both first-panel labels are found.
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
		// A null label is skipped rather than causing a failure.
		if(v1_title1!=null)
		{
			// Format types 11 and 12 go to formatTextByType, one for each of the two first-panel
			// labels.
			handleCaption(formatTextByType(date,11), v1_title1);
		}
		if(v1_title2!=null)
		{
			handleCaption(formatTextByType(date,12), v1_title2);
		}
	}
}
