/*
 * Fills AdMob native app-install and content ad views with their text and images, then sizes and
 * places every part of the ad in one of two layouts, home page or save page. Each layout scales
 * from the screen width on a 300-unit grid. Two static fields hold shared state: populate methods
 * set imageScale to the main image's width-to-height ratio, and each reset method reads it and
 * records the active layout in curPos. A populate method should run before a reset method, because
 * the reset reads imageScale and the icon container's visibility. When the main image must be
 * downloaded, the download callback replays whichever layout curPos names once the real ratio is
 * known.
 */
package com.brinedor.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fotoabroad.fotoabroadlib.R;
import com.google.android.gms.ads.formats.NativeAd.Image;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;
import java.util.Random;

import unnamed.ByteDownloader;
import unnamed.ByteDownloadListener;

/**
 * Holds only static methods and static state, so every ad view in the process shares the same
 * imageScale and curPos, and the last ad populated sets the ratio the next reset uses.
 */
public class ADMobUtil {

	private static String TAG = "ADMobUtil";
	
	/**
	 * Width divided by height of the main image of the most recently populated ad, for example
	 * 1200 by 628 gives about 1.91; stays 1 until an ad sets it.
	 */
	static float imageScale = 1f;
	/**
	 * Written only by the reset methods: 1.0 after a home-page layout, 2.0 after a save-page
	 * layout; starts at 1, so a download that finishes before any reset applies the home layout.
	 */
	static float curPos = 1f;
	
	/**
	 * Binds each asset view by its layout id, fills the texts, icon and main image, and finally
	 * hands the ad to the view; it does not size anything, that is left to a reset method.
	 */
	public static void populateAppInstallAdView(NativeAppInstallAd ad, final NativeAppInstallAdView view, final Context context) {
		view.setHeadlineView(view.findViewById(R.id.appinstall_headline));
		view.setImageView(view.findViewById(R.id.appinstall_image));
		view.setBodyView(view.findViewById(R.id.appinstall_body));
		view.setCallToActionView(view.findViewById(R.id.appinstall_call_to_action));
		view.setIconView(view.findViewById(R.id.appinstall_app_icon));  

		
	    // The headline, call to action and body must be non-null, or toString throws before any
	    // text is set.
	    String headline = ad.getHeadline().toString().toString();
	    String calltoaction = ad.getCallToAction().toString().toString();
	    String body = ad.getBody().toString().toString();
	    ((TextView)view.getHeadlineView()).setText(headline);
	    ((TextView)view.getBodyView()).setText(body);
	    ((Button) view.getCallToActionView()).setText(calltoaction);
	    
	    Image iconIMage = ad.getIcon();
	    // The icon is shown only when both the image and its Uri exist; INVISIBLE rather than GONE
	    // keeps the slot's space, and the home layouts test this visibility to widen the text
	    // block.
	    if (iconIMage!= null && iconIMage.getUri() != null) {
	    	view.findViewById(R.id.iconcontainer).setVisibility(View.VISIBLE);
		    ((ImageView) view.getIconView()).setImageDrawable(iconIMage.getDrawable());        	
	    }
	    else{
	    	view.findViewById(R.id.iconcontainer).setVisibility(View.INVISIBLE);	    	
	    }

	    List<Image> imageis = ad.getImages();
		// Only the first image is used; with an empty list the image view is left as it was and
		// imageScale keeps its previous value.
		if (imageis.size() > 0) {
			
			Drawable mainImage = imageis.get(0).getDrawable();
			Uri uri = imageis.get(0).getUri();

			// A drawable that is already loaded gives the ratio straight away; the zero-height
			// test avoids dividing by zero, which would leave an infinite ratio.
			if (mainImage != null && mainImage.getIntrinsicHeight() != 0) {
                // Integer sizes are cast to float first, so 600 by 314 gives 1.91 rather than the
                // integer result 1.
                imageScale =  (float)mainImage.getIntrinsicWidth() / mainImage.getIntrinsicHeight();
		    	((ImageView)view.getImageView()).setImageDrawable(mainImage);
			}
			else if( uri != null){
				// No drawable yet: assume the default ratio and download the image
				imageScale =  1.91f;
				
				// The download runs through the ByteDownloader listener; only onSuccess acts, so
				// until it fires the layout works from the 1.91 estimate and the image view stays
				// empty.
				String imageURL = uri.toString();					
				ByteDownloader httpClient = new ByteDownloader();
				httpClient.download(context, imageURL, new ByteDownloadListener(){

					@Override
					public void onStart() {
						
					}

					@Override
					public void onProgress(long done, long total) {
						
					}

					@Override
					public void onSuccess(int status, byte[] bytes) {
						// Any Throwable from decoding or from the layout calls is swallowed, so a
						// bad image leaves the ad with the estimated layout instead of crashing.
						try{
				            // Returns null for bytes that are not a decodable image, which skips
				            // the whole update below.
				            Bitmap mappedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
							if (mappedBitmap != null) {		           
								((ImageView)view.getImageView()).setImageBitmap(mappedBitmap);	
								// Replaces the 1.91 estimate with the downloaded bitmap's real
								// ratio, so the layout must be applied again for the image box to
								// match.
								imageScale =  (float)mappedBitmap.getWidth() / mappedBitmap.getHeight();
								
								// Reapplies the layout that ran most recently, so the ad keeps its
								// current placement while gaining the correct image proportions.
								if (curPos == 1.0f) 
									resetAppInstallViewInHomePage(view, context);
								else {
									resetAppInstallViewInSavePage(view, context);
								}
							}
						}catch(Throwable exception) {
						}								
					}

					// A failed download changes nothing; the estimated ratio and the empty image
					// view remain.
					@Override
					public void onFailure(int status, String message) {
						
					}
					
				});

			}    					
		}
	    // Called last, after every asset view has been registered and filled.
	    view.setNativeAd(ad); 
		
	}


	/**
	 * Same flow as the app-install version, but the logo takes the icon's place, the image list is
	 * checked for null, and the main image doubles as the logo when the ad has none.
	 */
	public static void populateContentAdView(NativeContentAd nativeContentAd,
			final NativeContentAdView adView, final Context context) {

		adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
		adView.setImageView(adView.findViewById(R.id.contentad_image));
		adView.setBodyView(adView.findViewById(R.id.contentad_body));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
		adView.setLogoView(adView.findViewById(R.id.contentad_logo));

		String headline = nativeContentAd.getHeadline().toString();
		String body = nativeContentAd.getBody().toString();
		String cta = nativeContentAd.getCallToAction().toString();

		((TextView) adView.getHeadlineView()).setText(headline);
		((TextView) adView.getBodyView()).setText(body);
		((TextView) adView.getCallToActionView()).setText(cta);

		// Final so the download callback can test whether a logo existed when it fills the views.
		final Image logoIMage = nativeContentAd.getLogo();
		if (logoIMage != null) {
			// Unlike the app-install icon, only the logo object is checked here, not its Uri.
			adView.findViewById(R.id.iconcontainer).setVisibility(View.VISIBLE);
			((ImageView) adView.getLogoView()).setImageDrawable(logoIMage.getDrawable());
		}
		else{
			adView.findViewById(R.id.iconcontainer).setVisibility(View.INVISIBLE);
		}

	    List<Image> imageis = nativeContentAd.getImages();
		// A null or empty list leaves the image view and imageScale as they were.
		if (imageis !=null && imageis.size() > 0) {
			
			Drawable mainImage = imageis.get(0).getDrawable();
			Uri uri = imageis.get(0).getUri();

			if (mainImage != null && mainImage.getIntrinsicHeight() != 0) {
                imageScale =  (float)mainImage.getIntrinsicWidth() / mainImage.getIntrinsicHeight();
		    	((ImageView)adView.getImageView()).setImageDrawable(mainImage);
		    	// With no logo, the main image is also placed in the logo view.
		    	if (logoIMage == null) {
		    		((ImageView) adView.getLogoView()).setImageDrawable(mainImage);
		    	}
			}
			else if( uri != null){
				// No drawable yet: assume the default ratio and download the image
				imageScale =  1.91f;
				
				String imageURL = uri.toString();					
				ByteDownloader httpClient = new ByteDownloader();
				httpClient.download(context, imageURL, new ByteDownloadListener(){

					@Override
					public void onStart() {
						
					}

					@Override
					public void onProgress(long done, long total) {
						
					}

					@Override
					public void onSuccess(int status, byte[] bytes) {
						try{
				            Bitmap mappedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
							if (mappedBitmap != null) {		           
						    	// Mirrors the logo fallback above for an image that arrives only
						    	// after download.
						    	if (logoIMage == null) {
						    		((ImageView)adView.getLogoView()).setImageBitmap(mappedBitmap);
						    	}
								((ImageView)adView.getImageView()).setImageBitmap(mappedBitmap);	
								imageScale =  (float)mappedBitmap.getWidth() / mappedBitmap.getHeight();
								
								// As in the app-install callback, curPos picks which layout to
								// replay with the corrected ratio.
								if (curPos == 1.0f) 
									resetContentViewInHomePage(adView, context);
								else {
									resetContentViewInSavePage(adView, context);
								}
							}
						}catch(Throwable exception) {
						}								
					}

					@Override
					public void onFailure(int status, String message) {
						
					}
					
				});

			}    					
		}

		// Called last, after every asset view has been filled.
		adView.setNativeAd(nativeContentAd);
	}
	
	/**
	 * Lays the ad out as a centred card: image on top, icon straddling its bottom edge, text and
	 * call-to-action button stacked and centred below, with black text.
	 */
	public static void resetAppInstallViewInSavePage(final NativeAppInstallAdView view, final Context context) {
		// Recorded first so a later image download replays this layout.
		curPos = 2.0f;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float adWidth = dm.widthPixels;  
		// Card height is 267/300 of the screen width, for example 961 pixels on a 1080-pixel-wide
		// screen.
		float maxHeight = adWidth*267f/300;
		
		// Default fit-to-width case: the image spans the full width and its height follows the
		// ratio, for example 1080 / 2.0 = 540.
		float imsize = adWidth / imageScale;
		float imweith = adWidth;
		
		// Narrower than the image container: fit the height, centre horizontally
		if (imageScale < 300f / 157) {
			// An image taller than the 300:157 box (ratio below about 1.911) is fitted to the box
			// height instead; at ratio 1.0 on a 1080-pixel screen both sides become 565.2, leaving
			// a left margin of 257.
			imsize = 157f / 300 * adWidth;
			imweith = imageScale * imsize;
		}
		
		// The logo icon view is optional in the layout; the other views found below must exist, or
		// the calls on them throw.
		View logoIcon = view.findViewById(R.id.logoicon);
		if (logoIcon != null) {
			logoIcon.setVisibility(View.INVISIBLE);
		}
		
		// Each of these casts requires the view's parent to be a FrameLayout, or a
		// ClassCastException follows.
		FrameLayout.LayoutParams containerlayoutParam = (FrameLayout.LayoutParams)view.findViewById(R.id.container_frame).getLayoutParams();
		containerlayoutParam.width = (int) adWidth;
		containerlayoutParam.height =(int) maxHeight;
		view.findViewById(R.id.container_frame).setLayoutParams(containerlayoutParam);
		
		
		FrameLayout.LayoutParams imagecontainerParam = (FrameLayout.LayoutParams)view.findViewById(R.id.imagecontainer).getLayoutParams();
		imagecontainerParam.width = (int) adWidth;
		// The image box is always 157/300 of the width tall, 565 pixels at 1080 wide, whatever the
		// image's own ratio.
		imagecontainerParam.height =(int) (adWidth*157/300);
		imagecontainerParam.topMargin = 0;
		view.findViewById(R.id.imagecontainer).setLayoutParams(imagecontainerParam);

		
		FrameLayout.LayoutParams imageParam = (FrameLayout.LayoutParams)((ImageView) view.getImageView()).getLayoutParams();
		imageParam.width = (int) imweith;
		// Height is one pixel less than the computed size; the home layouts leave out this
		// subtraction.
		imageParam.height =(int) imsize-1;
		// Centres the image in the box; in the fit-to-width case at ratio 2.0 the top margin is
		// (565.2 - 540) / 2, which truncates to 12, and in the fit-to-height case it is 0.
		imageParam.topMargin = (int) ((adWidth*157/300-imsize)/2);
		imageParam.leftMargin = ((int) (adWidth-imweith))/2;
		((ImageView) view.getImageView()).setLayoutParams(imageParam);
		
		
		FrameLayout.LayoutParams iconcontainerParam = (FrameLayout.LayoutParams)(view.findViewById(R.id.iconcontainer)).getLayoutParams();
		iconcontainerParam.height = (int) (adWidth*50/300);
		iconcontainerParam.width = (int) (adWidth*50/300);
		iconcontainerParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
	    // Pulls the icon up by half its height so it straddles the image's bottom edge; at 1080
	    // wide it is 180 square and its top margin is 565 - 90 = 475.
	    iconcontainerParam.topMargin = imagecontainerParam.height - iconcontainerParam.height/2;
		view.findViewById(R.id.iconcontainer).setLayoutParams(iconcontainerParam);	    
		
		
		FrameLayout.LayoutParams contentcontainerParam = (FrameLayout.LayoutParams)(view.findViewById(R.id.content_frame)).getLayoutParams();
		contentcontainerParam.height = (int) (adWidth*35/300);
		contentcontainerParam.width = (int) (adWidth*260/300);
		contentcontainerParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		// Starts the text block below the icon's lower half plus a 5/300 gap: 565 + 90 + 18 = 673
		// at 1080 wide, with a height of 126.
		contentcontainerParam.topMargin = imagecontainerParam.height + iconcontainerParam.height/2+ (int) (5*adWidth/300);
		contentcontainerParam.leftMargin = 0;
		view.findViewById(R.id.content_frame).setLayoutParams(contentcontainerParam);
		
		
		FrameLayout.LayoutParams clickcontainerParam = (FrameLayout.LayoutParams)(view.findViewById(R.id.click_frame)).getLayoutParams();
		clickcontainerParam.height = (int) (adWidth*30/300);
		clickcontainerParam.width = (int) (adWidth*260/300);
		clickcontainerParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		// Places the button 10/300 below the text block: 673 + 126 + 36 = 835, so with its
		// 108-pixel height it ends at 943, inside the 961-pixel card.
		clickcontainerParam.topMargin = contentcontainerParam.topMargin+ contentcontainerParam.height+ (int) (10*adWidth/300);
		clickcontainerParam.rightMargin = 0;
		view.findViewById(R.id.click_frame).setLayoutParams(clickcontainerParam);

		
		// 随机色彩变换
		view.getCallToActionView().setBackgroundColor(getRandomColor());

		// The headline and body must sit in a LinearLayout for this cast to hold; centring is
		// applied both to the view inside its parent and to the text inside the view.
		LinearLayout.LayoutParams headerlineParmas = (android.widget.LinearLayout.LayoutParams) view.getHeadlineView().getLayoutParams();
		headerlineParmas.gravity= Gravity.CENTER;
		view.getHeadlineView().setLayoutParams(headerlineParmas);
		((TextView)view.getHeadlineView()).setTextColor(Color.BLACK);
	    ((TextView)view.getHeadlineView()).setShadowLayer(0.0f, 0.0f, 0.0f, 0);
	    ((TextView)view.getHeadlineView()).setGravity(Gravity.CENTER);				
	    
	    // Body gets the same centring and black, shadow-free text as the headline.
	    LinearLayout.LayoutParams bodyParmas = (android.widget.LinearLayout.LayoutParams) view.getBodyView().getLayoutParams();
	    bodyParmas.gravity= Gravity.CENTER;
	    view.getBodyView().setLayoutParams(bodyParmas);		
	    ((TextView)view.getBodyView()).setTextColor(Color.BLACK);
	    ((TextView)view.getBodyView()).setShadowLayer(0.0f, 0.0f, 0.0f, 0);        
	    ((TextView)view.getBodyView()).setGravity(Gravity.CENTER);       
	    
	}
	
	/**
	 * Same save-page layout as the app-install version, applied to a content ad; the logo shares
	 * the icon container.
	 */
	public static void resetContentViewInSavePage(final NativeContentAdView view, final Context context) {
		// Recorded first so a later image download replays this layout.
		curPos = 2.0f;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float adWidth = dm.widthPixels;  
		float maxHeight = adWidth*267f/300;
		
		float imsize = adWidth / imageScale;
		float imweith = adWidth;
		
		// Narrower than the image container: fit the height, centre horizontally
		if (imageScale < 300f / 157) {
			imsize = 157f / 300 * adWidth;
			imweith = imageScale * imsize;
		}
		
		View logoIcon = view.findViewById(R.id.logoicon);
		if (logoIcon != null) {
			logoIcon.setVisibility(View.INVISIBLE);
		}
		
		FrameLayout.LayoutParams containerlayoutParam = (FrameLayout.LayoutParams)view.findViewById(R.id.container_frame).getLayoutParams();
		containerlayoutParam.width = (int) adWidth;
		containerlayoutParam.height =(int) maxHeight;
		view.findViewById(R.id.container_frame).setLayoutParams(containerlayoutParam);
		
		
		FrameLayout.LayoutParams imagecontainerParam = (FrameLayout.LayoutParams)view.findViewById(R.id.imagecontainer).getLayoutParams();
		imagecontainerParam.width = (int) adWidth;
		imagecontainerParam.height =(int) (adWidth*157/300);
		imagecontainerParam.topMargin = 0;
		view.findViewById(R.id.imagecontainer).setLayoutParams(imagecontainerParam);

		
		FrameLayout.LayoutParams imageParam = (FrameLayout.LayoutParams)view.getImageView().getLayoutParams();
		imageParam.width = (int) imweith;
		imageParam.height =(int) imsize-1;
		imageParam.topMargin = (int) ((adWidth*157/300-imsize)/2);
		imageParam.leftMargin = ((int) (adWidth-imweith))/2;
		view.getImageView().setLayoutParams(imageParam);
		
		
		FrameLayout.LayoutParams iconcontainerParam = (FrameLayout.LayoutParams)view.findViewById(R.id.iconcontainer).getLayoutParams();
		iconcontainerParam.height = (int) (adWidth*50/300);
		iconcontainerParam.width = (int) (adWidth*50/300);
		iconcontainerParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
	    iconcontainerParam.topMargin = imagecontainerParam.height - iconcontainerParam.height/2;
		view.findViewById(R.id.iconcontainer).setLayoutParams(iconcontainerParam);	    
		
		
		FrameLayout.LayoutParams contentcontainerParam = (FrameLayout.LayoutParams)view.findViewById(R.id.content_frame).getLayoutParams();
		contentcontainerParam.height = (int) (adWidth*35/300);
		contentcontainerParam.width = (int) (adWidth*260/300);
		contentcontainerParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		contentcontainerParam.leftMargin = 0;
		// Both side margins are cleared here so horizontal centring is not shifted by margins left
		// over from the home layout.
		contentcontainerParam.topMargin = imagecontainerParam.height + iconcontainerParam.height/2 + (int) (5*adWidth/300);
		contentcontainerParam.rightMargin = 0;

		view.findViewById(R.id.content_frame).setLayoutParams(contentcontainerParam);
		
		
		// Placed 10/300 of the width below the bottom of the text block, like the app-install
		// card.
		FrameLayout.LayoutParams clickcontainerParam = (FrameLayout.LayoutParams)(view.findViewById(R.id.click_frame)).getLayoutParams();
		clickcontainerParam.height = (int) (adWidth*30/300);
		clickcontainerParam.width = (int) (adWidth*260/300);
		clickcontainerParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		clickcontainerParam.topMargin = contentcontainerParam.topMargin+ contentcontainerParam.height+ (int) (10*adWidth/300);
		clickcontainerParam.rightMargin = 0;

		view.findViewById(R.id.click_frame).setLayoutParams(clickcontainerParam);

		
		// 随机色彩变换
		view.getCallToActionView().setBackgroundColor(getRandomColor());

		LinearLayout.LayoutParams headerlineParmas = (android.widget.LinearLayout.LayoutParams) view.getHeadlineView().getLayoutParams();
		headerlineParmas.gravity= Gravity.CENTER;
		view.getHeadlineView().setLayoutParams(headerlineParmas);
		((TextView)view.getHeadlineView()).setTextColor(Color.BLACK);
	    ((TextView)view.getHeadlineView()).setShadowLayer(0.0f, 0.0f, 0.0f, 0);
	    ((TextView)view.getHeadlineView()).setGravity(Gravity.CENTER);				
	    
	    LinearLayout.LayoutParams bodyParmas = (android.widget.LinearLayout.LayoutParams) view.getBodyView().getLayoutParams();
	    bodyParmas.gravity= Gravity.CENTER;
	    view.getBodyView().setLayoutParams(bodyParmas);		
	    ((TextView)view.getBodyView()).setTextColor(Color.BLACK);
	    ((TextView)view.getBodyView()).setShadowLayer(0.0f, 0.0f, 0.0f, 0);        
	    ((TextView)view.getBodyView()).setGravity(Gravity.CENTER);  
	    
	}
	
	/**
	 * Lays the ad out as a shorter banner: image on top, icon at the left straddling the image's
	 * bottom edge, text beside the icon, a button in the bottom-right corner, and white text.
	 */
	public static void resetAppInstallViewInHomePage(final NativeAppInstallAdView view, final Context context) {
		// Recorded first so a later image download replays this layout.
		curPos = 1.0f;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float adWidth = dm.widthPixels;  
		// Banner height is 197/300 of the width, 709 pixels at 1080 wide, shorter than the
		// save-page card.
		float hight = adWidth*197f/300;
		
		float imsize = adWidth / imageScale;
		float imweith = adWidth;
		
		// Narrower than the image container: fit the height, centre horizontally
		if (imageScale < 300f / 157) {
			imsize = 157f / 300 * adWidth;
			imweith = imageScale * imsize;
		}
		
		View logoIcon = view.findViewById(R.id.logoicon);
		if (logoIcon != null) {
			logoIcon.setVisibility(View.INVISIBLE);
		}
		
		FrameLayout.LayoutParams containerlayoutParam = (FrameLayout.LayoutParams)view.findViewById(R.id.container_frame).getLayoutParams();
		containerlayoutParam.width = (int) adWidth;
		containerlayoutParam.height =(int) hight;
		view.findViewById(R.id.container_frame).setLayoutParams(containerlayoutParam);
		
		
		FrameLayout.LayoutParams imagecontainerParam = (FrameLayout.LayoutParams)view.findViewById(R.id.imagecontainer).getLayoutParams();
		imagecontainerParam.width = (int) adWidth;
		imagecontainerParam.height =(int) (adWidth*157/300);
		imagecontainerParam.topMargin = 0;
		view.findViewById(R.id.imagecontainer).setLayoutParams(imagecontainerParam);

		
		FrameLayout.LayoutParams imageParam = (FrameLayout.LayoutParams)((ImageView) view.getImageView()).getLayoutParams();
		imageParam.width = (int) imweith;
		// Uses the full computed height, without the one-pixel reduction of the save layouts.
		imageParam.height =(int) imsize;
		imageParam.topMargin = (int) ((adWidth*157/300-imsize)/2);
		imageParam.leftMargin = ((int) (adWidth-imweith))/2;
		((ImageView) view.getImageView()).setLayoutParams(imageParam);
		((ImageView) view.getImageView()).setBackgroundColor(Color.WHITE);
		
		
		FrameLayout.LayoutParams iconcontainerParam = (FrameLayout.LayoutParams)(view.findViewById(R.id.iconcontainer)).getLayoutParams();
		iconcontainerParam.height = (int) (adWidth*50/300);
		iconcontainerParam.width = (int) (adWidth*50/300);
		iconcontainerParam.leftMargin = 0;
	    iconcontainerParam.topMargin = imagecontainerParam.height - iconcontainerParam.height/2;
	    // Left gravity with zero left margin pins the icon to the left edge rather than centring
	    // it as the save layout does.
	    iconcontainerParam.gravity= Gravity.TOP|Gravity.LEFT;
		view.findViewById(R.id.iconcontainer).setLayoutParams(iconcontainerParam);	    
		
		// Without an icon the text block takes over the icon's space
		int iconsliderwidth = 0;
		// Reads the visibility set during populate, so this only reflects the current ad if
		// populate ran first; an invisible icon gives its 48/300 of the width, 172 pixels at 1080,
		// to the text.
		if (view.findViewById(R.id.iconcontainer).getVisibility() == View.INVISIBLE) {
			iconsliderwidth = (int) (48*adWidth/300);
		}    

		FrameLayout.LayoutParams contentcontainerParam = (FrameLayout.LayoutParams)(view.findViewById(R.id.content_frame)).getLayoutParams();
		contentcontainerParam.height = (int) (adWidth*35/300);
		// Text width is 150/300 of the width plus the freed icon space, for example 540 + 172 =
		// 712 when there is no icon.
		contentcontainerParam.width = (int) (adWidth*150/300) + iconsliderwidth;
		contentcontainerParam.gravity = Gravity.LEFT | Gravity.TOP;
		// Text starts 34/300 of the width below the image box, 565 + 122 = 687 at 1080 wide; the
		// content-ad home layout uses a 3/300 gap instead.
		contentcontainerParam.topMargin = imagecontainerParam.height + (int) (34*adWidth/300);
		// Starts to the right of the icon at 53/300 of the width, 190 at 1080, or 190 - 172 = 18
		// when the text takes over the icon's space.
		contentcontainerParam.leftMargin = (int) (53*adWidth/300)- iconsliderwidth;
		view.findViewById(R.id.content_frame).setLayoutParams(contentcontainerParam);
		
		
		FrameLayout.LayoutParams clickcontainerParam = (FrameLayout.LayoutParams)(view.findViewById(R.id.click_frame)).getLayoutParams();
		clickcontainerParam.height = (int) (adWidth*40/300);
		// The square side is truncated to an int before doubling, so at 1080 wide the button area
		// is 144 tall and 288 wide.
		clickcontainerParam.width = (int) (adWidth*40/300)*2;
		clickcontainerParam.bottomMargin = 0;
		clickcontainerParam.gravity= Gravity.BOTTOM | Gravity.RIGHT;
		// Bottom-right gravity with a 5/300 right margin, 18 pixels at 1080, keeps the button in
		// the banner's corner.
		clickcontainerParam.rightMargin = (int) (5*adWidth/300);
		
		
		// 随机色彩变换
		view.getCallToActionView().setBackgroundColor(getRandomColor());
		view.findViewById(R.id.click_frame).setLayoutParams(clickcontainerParam);

		LinearLayout.LayoutParams headlerlineParmas =(android.widget.LinearLayout.LayoutParams) view.getHeadlineView().getLayoutParams();
		headlerlineParmas.gravity = Gravity.LEFT| Gravity.TOP;
		// Clears any margins, so the headline sits flush at the top left of its LinearLayout.
		headlerlineParmas.setMargins(0, 0, 0, 0);
		view.getHeadlineView().setLayoutParams(headlerlineParmas);
		
		((TextView)view.getHeadlineView()).setTextColor(Color.WHITE);
	    ((TextView)view.getHeadlineView()).setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        
	    LinearLayout.LayoutParams bodylerlineParams = (android.widget.LinearLayout.LayoutParams) view.getBodyView().getLayoutParams();
	    // The body sits at the bottom left of its parent, while its text is centred vertically
	    // within the view.
	    bodylerlineParams.gravity = Gravity.LEFT| Gravity.BOTTOM;
	    bodylerlineParams.setMargins(0, 0, 0, 0);
 	 	view.getBodyView().setLayoutParams(bodylerlineParams);	
	 	((TextView)view.getBodyView()).setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
	    ((TextView)view.getBodyView()).setTextColor(Color.WHITE);
	    ((TextView)view.getBodyView()).setShadowLayer(0.0f, 0.0f, 0.0f, 0);
	}
	
	/**
	 * Same home-page banner as the app-install version, applied to a content ad; only the gap
	 * below the image differs.
	 */
	public static void resetContentViewInHomePage(final NativeContentAdView view, final Context context) {
		// Recorded first so a later image download replays this layout.
		curPos = 1.0f;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float adWidth = dm.widthPixels;  
		float hight = adWidth*197f/300;
		
		float imsize = adWidth / imageScale;
		float imweith = adWidth;
		
		// Narrower than the image container: fit the height, centre horizontally
		if (imageScale < 300f / 157) {
			imsize = 157f / 300 * adWidth;
			imweith = imageScale * imsize;
		}
		
		View logoIcon = view.findViewById(R.id.logoicon);
		if (logoIcon != null) {
			logoIcon.setVisibility(View.INVISIBLE);
		}
		
		FrameLayout.LayoutParams containerlayoutParam = (FrameLayout.LayoutParams)view.findViewById(R.id.container_frame).getLayoutParams();
		containerlayoutParam.width = (int) adWidth;
		containerlayoutParam.height =(int) hight;
		view.findViewById(R.id.container_frame).setLayoutParams(containerlayoutParam);
		
		
		FrameLayout.LayoutParams imagecontainerParam = (FrameLayout.LayoutParams)view.findViewById(R.id.imagecontainer).getLayoutParams();
		imagecontainerParam.width = (int) adWidth;
		imagecontainerParam.height =(int) (adWidth*157/300);
		imagecontainerParam.topMargin = 0;
		view.findViewById(R.id.imagecontainer).setLayoutParams(imagecontainerParam);

		
		FrameLayout.LayoutParams imageParam = (FrameLayout.LayoutParams)((ImageView) view.getImageView()).getLayoutParams();
		imageParam.width = (int) imweith;
		imageParam.height =(int) imsize;
		imageParam.topMargin = (int) ((adWidth*157/300-imsize)/2);
		imageParam.leftMargin = ((int) (adWidth-imweith))/2;
		((ImageView) view.getImageView()).setLayoutParams(imageParam);
		((ImageView) view.getImageView()).setBackgroundColor(Color.WHITE);
		
		
		FrameLayout.LayoutParams iconcontainerParam = (FrameLayout.LayoutParams)(view.findViewById(R.id.iconcontainer)).getLayoutParams();
		iconcontainerParam.height = (int) (adWidth*50/300);
		iconcontainerParam.width = (int) (adWidth*50/300);
		iconcontainerParam.leftMargin = 0;
	    iconcontainerParam.topMargin = imagecontainerParam.height - iconcontainerParam.height/2;
	    iconcontainerParam.gravity= Gravity.TOP|Gravity.LEFT;
		view.findViewById(R.id.iconcontainer).setLayoutParams(iconcontainerParam);	    
		
		// Without an icon the text block takes over the icon's space
		int iconsliderwidth = 0;
		if (view.findViewById(R.id.iconcontainer).getVisibility() == View.INVISIBLE) {
			iconsliderwidth = (int) (48*adWidth/300);
		}    

		FrameLayout.LayoutParams contentcontainerParam = (FrameLayout.LayoutParams)(view.findViewById(R.id.content_frame)).getLayoutParams();
		contentcontainerParam.height = (int) (adWidth*35/300);
		contentcontainerParam.width = (int) (adWidth*150/300) + iconsliderwidth;
		contentcontainerParam.gravity = Gravity.LEFT | Gravity.TOP;
		// A 3/300 gap, 10 pixels at 1080 wide, puts the text at 575, much closer to the image than
		// the app-install home layout's 34/300.
		contentcontainerParam.topMargin = imagecontainerParam.height + (int) (3*adWidth/300);
		contentcontainerParam.leftMargin = (int) (53*adWidth/300)- iconsliderwidth;
		view.findViewById(R.id.content_frame).setLayoutParams(contentcontainerParam);
		
		
		FrameLayout.LayoutParams clickcontainerParam = (FrameLayout.LayoutParams)(view.findViewById(R.id.click_frame)).getLayoutParams();
		clickcontainerParam.height = (int) (adWidth*40/300);
		clickcontainerParam.width = (int) (adWidth*40/300)*2;
		clickcontainerParam.bottomMargin = 0;
		clickcontainerParam.gravity= Gravity.BOTTOM | Gravity.RIGHT;
		clickcontainerParam.rightMargin = (int) (5*adWidth/300);
		
		
		// 随机色彩变换
		view.getCallToActionView().setBackgroundColor(getRandomColor());
		view.findViewById(R.id.click_frame).setLayoutParams(clickcontainerParam);

		LinearLayout.LayoutParams headlerlineParmas =(android.widget.LinearLayout.LayoutParams) view.getHeadlineView().getLayoutParams();
		headlerlineParmas.gravity = Gravity.LEFT| Gravity.TOP;
		headlerlineParmas.setMargins(0, 0, 0, 0);
		view.getHeadlineView().setLayoutParams(headlerlineParmas);
		
		((TextView)view.getHeadlineView()).setTextColor(Color.WHITE);
	    ((TextView)view.getHeadlineView()).setShadowLayer(0.0f, 0.0f, 0.0f, 0);
         
	    LinearLayout.LayoutParams bodylerlineParams = (android.widget.LinearLayout.LayoutParams) view.getBodyView().getLayoutParams();
	    bodylerlineParams.gravity = Gravity.LEFT| Gravity.BOTTOM;
	    bodylerlineParams.setMargins(0, 0, 0, 0);
 	 	view.getBodyView().setLayoutParams(bodylerlineParams);	
	 	((TextView)view.getBodyView()).setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
	    ((TextView)view.getBodyView()).setTextColor(Color.WHITE);
	    ((TextView)view.getBodyView()).setShadowLayer(0.0f, 0.0f, 0.0f, 0);
	}
	
	
	// 随机色彩变换
	private static int getRandomColor(){ 
		// nextInt(6) already returns 0 to 5, so the modulo leaves the value unchanged; a new
		// Random is created on each call.
		return getColor(new Random().nextInt(6)%6);
	}

	/**
	 * Maps an index from 0 to 5 to one of six fixed button colours.
	 */
	private static int getColor(int colori) {
		// The starting value is also the colour for index 0, so any index outside 0 to 5 falls
		// through the default branch to that colour.
		int color = 0xff1FADFF;
		switch (colori) {
		case 0:
			color = 0xff1FADFF; // 蓝色
			break;
		case 1:
			color = 0xff56C4FF; // 浅蓝色
			break;
		case 2:
			color = 0xff91D100; // 黄绿色
			break;
		case 3:
			color = 0xffFF76BC; // 粉色
			break;
		case 4:
			color = 0xffFF7E23; // 橙色
			break;
		case 5:
			color = 0xff00A4A5; // 蓝绿色
			break;
		default:
			break;
		}
		return color;
	}

	
}
