/*
 * A FrameLayout for the first main-page panel. Each constructor inflates the layout into this view
 * and then calls initView, which needs those children. initView wires click listeners on the item
 * views and registers two ad buttons, tagged 0 and 4, with the shared TAdButtonGroup. When an ad
 * button reports a display, the text view with the same tag shows the item's name. resize scales
 * the whole panel by the ratio of the given height to the 243 dp base height.
 */
package com.calmedex.activity.mainpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.brinedor.adbuttonlib.TAdButton;
import com.brinedor.adbuttonlib.TAdButton.TAdButtonLisener;
import com.brinedor.adbuttonlib.TAdButtonGroup;
import com.brinedor.adbuttonlib.TAdItem;
import com.obrora.application.ObroRaApplication;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AppUtils;
import unnamed.OnMainItemClickListener;
import unnamed.ObroRaClickListener;
import unnamed.MusicBookClickListener;
import unnamed.LibraryClickListener;
import unnamed.ModernClickListener;
import unnamed.NextPageClickListener;

public class ViewMainPage1 extends FrameLayout implements TAdButtonLisener
{

	/**
	 * Set through the setOnClickListener overload below, separately from View's own click
	 * listener.
	 */
	public OnMainItemClickListener clickerListener;
	View item_obrora, item_library, item_newStyle, item_morden, item_musicBook, layout_next_page;
	/**
	 * Base design size; resize divides the incoming image size by these values.
	 */
	int srcWidthDp = 320, srcHeightDp = 243;
	ViewGroup layout_area;
	
	MainFontFitTextView item_name01;
	TAdButton item_adC01;
	
	MainFontFitTextView item_name05;
	TAdButton  item_adC05;

	public void initView()
	{
		item_obrora = findViewById(R.id.item_obrora);
		item_obrora.setOnClickListener(new ObroRaClickListener(this));

		item_musicBook = findViewById(R.id.item_musicBook);
		item_musicBook.setOnClickListener(new MusicBookClickListener(this));

		item_library = findViewById(R.id.item_library);

		item_library.setOnClickListener(new LibraryClickListener(this));

		item_morden = findViewById(R.id.item_morden);
		item_morden.setOnClickListener(new ModernClickListener(this));

		layout_next_page = findViewById(R.id.layout_next_page);
		layout_next_page.setOnClickListener(new NextPageClickListener(this));

		item_name01 = (MainFontFitTextView) findViewById(R.id.tx_ad01);
		item_adC01 = (TAdButton)findViewById(R.id.item_adC01);
		// Tags 0 and 4 must match both the registerAdButton indices and the checks in
		// onAdButtonDisplay.
		item_adC01.setAdButtonLisener(0, this);
		
		item_name05 = (MainFontFitTextView)findViewById(R.id.tx_ad05);
		item_adC05 = (TAdButton)findViewById(R.id.item_adC05);
		item_adC05.setAdButtonLisener(4, this);
		
		// The group is a shared instance obtained from the application object, not from this
		// view's context.
		TAdButtonGroup.instance(ObroRaApplication.getInstance()).registerAdButton(item_adC01, 0);
		TAdButtonGroup.instance(ObroRaApplication.getInstance()).registerAdButton(item_adC05, 4);
	}

	public ViewMainPage1(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
		        Context.LAYOUT_INFLATER_SERVICE);

		// attachToRoot=true makes the inflated children part of this view, so the findViewById
		// calls that follow can find them.
		inflater.inflate(R.layout.view_main_page_1, this, true);

		layout_area = (ViewGroup) findViewById(R.id.layout_area);

		initView();
	}

	public ViewMainPage1(Context context)
	{
		super(context);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
		        Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.view_main_page_1, this, true);
		layout_area = (ViewGroup) findViewById(R.id.layout_area);

		initView();
	}

	/**
	 * This is an overload that takes OnMainItemClickListener; it does not replace
	 * View.setOnClickListener(OnClickListener).
	 */
	public void setOnClickListener(OnMainItemClickListener listener)
	{
		clickerListener = listener;
	}

	public boolean hasNewRecommendMaterail()
	{
		// Returns true only when the badge button exists and is VISIBLE.
		return flag_newMag != null && flag_newMag.getVisibility() == View.VISIBLE;
	}

	Button flag_newMag;
	FrameLayout lyNewMag;

	public void resize(int srcImageWidth, int srcImageHeight)
	{
		float widthFactor = (float) srcImageWidth / srcWidthDp;
		// Example: a height of 486 gives 486/243 = 2.0, which AppUtils.scaleView applies to this
		// view.
		float heightFactor = (float) srcImageHeight / (float) srcHeightDp;

		AppUtils.scaleView(this, heightFactor);

		// requestLayout makes the new scale take effect on the next layout pass.
		this.requestLayout();
	}

	@Override
	public void onAdButtonDisplay(int btnTag, TAdItem item)
	{
		// Tags other than 0 and 4 are ignored, and the null checks cover calls made before
		// initView has set the text views.
		if(btnTag == 0 && item_name01 != null)
		{
			item_name01.setText(item.getDisplayName());
		}
		if(btnTag == 4 && item_name05 != null)
		{
			item_name05.setText(item.getDisplayName());
		}
	}
}
