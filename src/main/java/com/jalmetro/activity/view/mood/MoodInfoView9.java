/*
 * Three-panel mood template with one multi-line fitted label per panel, each capped at three lines
 * and opening a CheckInClickListener on click. It sets no text at runtime and stores the first
 * frame's size in the inherited fields.
 */
package com.jalmetro.activity.view.mood;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmetro.activity.textview.MultiLineFontFitTextView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.CheckInClickListener;

/**
 * Custom View 9 for mood
 */
public class MoodInfoView9 extends MoodBaseView
{
	private String TAG="MoodInfoView2";
	MultiLineFontFitTextView v1_title1;
	MultiLineFontFitTextView v2_title1;
	MultiLineFontFitTextView v3_title1;
	
	public MoodInfoView9(Context context)
	{
		super(context);
		View.inflate(getContext(), R.layout.moodinfoview9, this);
		v1_title1=(MultiLineFontFitTextView) findViewById(R.id.v1_title1);
		// Each cap follows its own lookup, so a missing label id stops the constructor at that
		// point.
		v1_title1.setMaxLineNum(3);
		v2_title1=(MultiLineFontFitTextView) findViewById(R.id.v2_title1);
		v2_title1.setMaxLineNum(3);
		v3_title1=(MultiLineFontFitTextView) findViewById(R.id.v3_title1);
		v3_title1.setMaxLineNum(3);
		v1=(FrameLayout)findViewById(R.id.v1);
		v2=(FrameLayout)findViewById(R.id.v2);
		v3=(FrameLayout)findViewById(R.id.v3);
		// These overwrite MoodBaseView's default of 1 with v1's layout size.
		oriwidth=v1.getLayoutParams().width;
		oriheight=v1.getLayoutParams().height;
		v1_title1.setOnClickListener(new CheckInClickListener(this,this));
		v2_title1.setOnClickListener(new CheckInClickListener(this,this));
		v3_title1.setOnClickListener(new CheckInClickListener(this,this));
		
		Log.v(TAG,TAG+" oriwidth param  oriwidth:"+oriwidth);
		Log.v(TAG,TAG+" oriwidth param  oriheight :"+oriheight);
	}
}
