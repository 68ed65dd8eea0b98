/*
 * Runs the screen shown after a photo is saved: it reads per-platform share settings left in
 * shared preferences, counts saves, saves the image passed in the intent on a background thread,
 * and hosts an ad wall and a scrolling list of share targets. A tap in that list calls
 * onShareAction with a tag, which picks a ShareManager call. Most branches first show a progress
 * dialog, which the share callbacks later close through the static call* methods. Back, the back
 * key and next all go through handleExit, which frees bitmap memory before leaving. In onCreate
 * the views must be found before handleIntentExtras, which toggles them and starts the save
 * thread.
 */
package com.obrora.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.brinedor.ad.FotoAdFactory;
import com.brinedor.ad.HomeWallFactory;
import com.brinedor.ad.HomeWallFactory.HomeWallClickListener;
import com.brinedor.ad.HomeWallFactory.fotoHomeWalladListener;
import com.brinedor.ad.NativeAdWrapper;
import com.brinedor.adbuttonlib.TWebBrowActivity;
import com.brinedor.savepagescrollview.FotoFbNativeAdViewItem;
import com.brinedor.savepagescrollview.ShareScrolladView;
import com.obrora.application.ObroRaApplication;
import com.calmedex.model.res.FacebookShareInfo;
import com.calmedex.model.res.InstagramShareInfo;
import com.calmedex.model.res.QQShareInfo;
import com.calmedex.model.res.SinaweiboShareInfo;
import com.calmedex.model.res.TencentweiboShareInfo;
import com.calmedex.model.res.TumblrShareInfo;
import com.calmedex.model.res.TwitterShareInfo;
import com.calmedex.model.res.WXMomentsShareInfo;
import com.calmedex.model.res.WechatShareInfo;

import java.io.File;
import java.net.URI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AdConfigProvider;
import unnamed.AppInitializer;
import unnamed.AppManager;
import unnamed.BitmapCacheManager;
import unnamed.BitmapRecycler;
import unnamed.BitmapUtil;
import unnamed.ButtonEventListener;
import unnamed.CancelButtonListener;
import unnamed.InstagramShareCallback;
import unnamed.FacebookShareCallback;
import unnamed.TwitterShareCallback;
import unnamed.TumblrShareCallback;
import unnamed.SinaWeiboShareCallback;
import unnamed.QqWeiboShareCallback;
import unnamed.QqZoneShareCallback;
import unnamed.QqShareCallback;
import unnamed.MomentsShareCallback;
import unnamed.WechatShareCallback;
import unnamed.HomeButtonListener;
import unnamed.LineShareCallback;
import unnamed.ShareButtonListener;
import unnamed.RatingDialogNegativeListener;
import unnamed.RatingDialogPositiveListener;
import unnamed.DelayedStartRunnable;
import unnamed.SaveCallback;
import unnamed.ImageSaveRunnable;
import unnamed.InstagramImageShareCallback;
import unnamed.StyledDialog;
import unnamed.FiveStarAlertDialog;
import unnamed.SharedPrefsHelper;
import unnamed.AnalyticsManager;
import unnamed.HomeWallAd;
import unnamed.JsonUtil;
import unnamed.PreferenceUtils;
import unnamed.ShareActionListener;
import unnamed.ShareManager;

/**
 * Acts as the listener for ad-wall clicks and loads, and for share taps. Its share targets are
 * chosen by string tags such as "sync_facebook".
 */
public class PhotoShareActivity extends FullscreenActivity implements
		HomeWallClickListener, fotoHomeWalladListener, ShareActionListener {

	private FrameLayout homeButton;
	private FrameLayout cancelButton;
	/**
	 * Native ad item built in code rather than from the layout. HomeWallFactory fills it only on
	 * larger screens, but onCreate adds it to scrollViewContainer on every device.
	 */
	private FrameLayout adView;
	/**
	 * Scrolling list of share targets. onCreate sets this activity as its callback, so its taps
	 * arrive in onShareAction.
	 */
	public ShareScrolladView shareScrolladView;

	/**
	 * Starts from the "share_tag" extra. Each share branch overwrites it with its platform's
	 * shareTag when that platform's info exists and is still valid, and the new value stays for
	 * any later share made from this screen.
	 */
	private String shareTag;

	/**
	 * Filesystem path built from the image URI extra. The Moments and Wechat shares and the
	 * Instagram size check use it; it stays null when the extra is missing.
	 */
	private String imagePath;
	/**
	 * The same extra parsed as an Android Uri and passed to most share calls. It is also null when
	 * no image extra was given.
	 */
	private Uri imageUri;

	/**
	 * Each platform's info stays null unless loadShareInfoFromPrefs found that platform's key in
	 * the stored JSON.
	 */
	public TwitterShareInfo twitterShareInfo;
	public FacebookShareInfo facebookShareInfo;
	public TumblrShareInfo tumblrShareInfo;
	public SinaweiboShareInfo sinaweiboShareInfo;
	public QQShareInfo qqShareInfo;
	public TencentweiboShareInfo tencentweiboShareInfo;
	public InstagramShareInfo instagramShareInfo;
	public WXMomentsShareInfo wxMomentsShareInfo;
	public WechatShareInfo wechatShareInfo;

	private TextView shareSaveTextview;
	private RelativeLayout shareSaveTextviewLayout;
	private RelativeLayout handleContainer;
	private FrameLayout savingTip;
	private FrameLayout photoShareButtons;
	private FrameLayout shareButtonView;
	private ImageView shareButton;
	private ImageView shareDivide;
	private FrameLayout scrollViewContainer;
	/**
	 * backClicked and nextClicked select the branch in handleExit. If both are set, back wins
	 * because it is tested first.
	 */
	private boolean backClicked = false;
	private boolean nextClicked = false;
	private boolean ratingShown = false;
	/**
	 * Persisted count of visits to this screen, raised once in each onCreate. showRatingDialog
	 * requires it to be at least 5.
	 */
	private int savePhotoTimes = 0;
	/**
	 * Null while no rating dialog is up. showRatingDialog builds a dialog only when this is null,
	 * and dismissRatingDialog resets it.
	 */
	private StyledDialog ratingDialog = null;

	/**
	 * Built in the constructor and handed to AppInitializer.showDialogIfNeeded by
	 * showRatingDialog.
	 */
	private ButtonEventListener saveCallback;

	public PhotoShareActivity() {
		super();
		saveCallback = new SaveCallback(this);
	}

	@Override
	@SuppressLint("InlinedApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or Android throws, so this call
		// and the fullscreen flags come first.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.new_photo_share);

		// Runs before any view is found and does not touch views, so only the share-info fields
		// depend on it.
		loadShareInfoFromPrefs();

		// Read, raise and write back the stored counter. For example, a stored 4 becomes 5 on this
		// visit, which makes the rating dialog eligible.
		savePhotoTimes = PreferenceUtils.getInt(this, "SavePhotoTimes");
		savePhotoTimes++;
		PreferenceUtils.putInt(this, "SavePhotoTimes", savePhotoTimes);

		cancelButton = (FrameLayout) findViewById(R.id.btn_cancel);
		homeButton = (FrameLayout) findViewById(R.id.btn_home);
		cancelButton.setOnClickListener(new CancelButtonListener(this));
		homeButton.setOnClickListener(new HomeButtonListener(this));

		adView = new FotoFbNativeAdViewItem(this);
		// An alpha byte of 00 makes the ad background fully transparent.
		adView.setBackgroundColor(0x00ffffff);

		shareSaveTextview = (TextView) this
				.findViewById(R.id.shareSaveTextview);
		shareSaveTextviewLayout = (RelativeLayout) this
				.findViewById(R.id.shareSaveTextviewLayout);
		handleContainer = (RelativeLayout) findViewById(R.id.handle_container);
		savingTip = (FrameLayout) findViewById(R.id.saving_tip);
		photoShareButtons = (FrameLayout) findViewById(R.id.photo_share_btns);
		shareDivide = (ImageView) findViewById(R.id.sharedivide);
		shareButtonView = (FrameLayout) findViewById(R.id.shareButtonView);
		shareButtonView.setOnClickListener(new ShareButtonListener(this));
		shareButton = (ImageView) findViewById(R.id.shareButton);

		// The custom share button appears only when AppManager holds share button info, and that
		// info's bitmap becomes the button image. onResume also reads this field to decide whether
		// the ad wall rotates.
		if (AppManager.shareButtonInfo != null) {
			shareButtonView.setVisibility(View.VISIBLE);
			shareButton.setImageBitmap(AppManager.shareButtonInfo.getBitmap());
		} else {
			shareButtonView.setVisibility(View.GONE);
		}

		// Must run after shareButtonView, shareButton and shareDivide are found, because it
		// rewrites their layout params.
		resizeShareViews();

		// The ad wall is requested only on screens that are not small and are taller than 480
		// pixels. Elsewhere adView stays empty.
		if (!ObroRaApplication.isSmallScreen(this)
				&& getResources().getDisplayMetrics().heightPixels > 480) {
			HomeWallFactory.createHomeWallAdView(this, adView,
					2, AdConfigProvider.getAdConfig(),
					PhotoShareActivity.this, PhotoShareActivity.this);
			Log.v("PhotoShare", "enter here.Request ad");
		}

		shareScrolladView = (ShareScrolladView) this
				.findViewById(R.id.tShareScrollView1);
		// Share taps from the list are delivered to onShareAction on this activity.
		shareScrolladView.setCallback(this);
		shareScrolladView.setVerticalScrollBarEnabled(false);

		scrollViewContainer = (FrameLayout) this
				.findViewById(R.id.scrollViewContainer);
		scrollViewContainer.addView(adView);

		// Needs shareScrolladView, shareSaveTextviewLayout, photoShareButtons and savingTip to be
		// set already. It may also finish the activity if the image URI cannot be parsed.
		handleIntentExtras();
		FlurryAgent.logEvent("ObroRaSavePhoto");

		FotoAdFactory.displayInterstitial(getApplicationContext(), true);
	}

	/**
	 * Sizes the share button from the screen width at an aspect of 320 to 50. For a
	 * 1080-pixel-wide screen: padding is 67.5, the button is 1012.5 wide and 158.2 tall; the
	 * container gets 33-pixel side margins, width 1012 and height 67 + 158 = 225; the image is
	 * 1012 by 158; the divider is 1012 by 1.
	 */
	private void resizeShareViews() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		float w = dm.widthPixels;
		float padding = w / 16.0f;
		float buttonWidth = w - padding;
		float buttonHeight = 50.0f * buttonWidth / 320.0f;
		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) shareButtonView
				.getLayoutParams();
		params1.leftMargin = (int) (padding / 2);
		params1.rightMargin = (int) (padding / 2);
		params1.height = (int) padding + (int) buttonHeight;
		params1.width = (int) buttonWidth;
		shareButtonView.setLayoutParams(params1);

		FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) shareButton
				.getLayoutParams();
		params2.width = (int) buttonWidth;
		params2.height = (int) buttonHeight;
		shareButton.setLayoutParams(params2);

		FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) shareDivide
				.getLayoutParams();
		params3.width = (int) buttonWidth;
		params3.height = 1;
		shareDivide.setLayoutParams(params3);
	}

	/**
	 * Reads the JSON string stored under "gsonString" and fills one share-info object for each
	 * platform key present. Tencent Weibo, Sina Weibo, Wechat, Moments, Facebook, Twitter, QQ and
	 * Instagram each get their own block of the same shape. Only fields present in the JSON are
	 * set, so absent ones keep whatever the info class sets by default.
	 */
	public void loadShareInfoFromPrefs() {
		SharedPreferences prefs = getSharedPreferences("saveAndShareInfo", 0);
		String gsonString = prefs.getString("gsonString", null);
		SharedPreferences.Editor editor = prefs.edit();
		// The stored string is cleared and committed before it is parsed, so each payload is read
		// once. A malformed payload is dropped too rather than failing again on the next visit.
		editor.putString("gsonString", null);
		editor.commit();
		// A missing or empty string means there is nothing to load, and every info field stays as
		// it was.
		if (gsonString != null && gsonString.compareTo("") != 0) {
			JSONObject jsonObject1;
			try {
				jsonObject1 = new JSONObject(gsonString);
				// names() returns null for an empty object. The loop guard covers that case so
				// nothing is logged.
				JSONArray jsonArray = jsonObject1.names();
				try {
					JSONArray temp = jsonObject1.toJSONArray(jsonArray);
					// Debug logging only: each top-level key is printed with its value, and the
					// results are not used.
					for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
						JsonUtil.log(null, Log.DEBUG,
								"Key => " + jsonArray.getString(i) + " Value => "
										+ temp.getString(i));
					}
					// Each block reads expiredTime and backUrlID as numbers through
					// JsonUtil.getNumber and all other fields as strings. The object is stored on
					// the activity only when JsonUtil returns a non-null nested object.
					if (jsonObject1.has("tencentweiboShareInfo")) {
						JSONObject jsonObject = JsonUtil.getJSONObject(jsonObject1,
								"tencentweiboShareInfo");
						if (jsonObject != null) {
							TencentweiboShareInfo tencentweiboShareInfo = new TencentweiboShareInfo();
							if (jsonObject.has("shareTag")) {
								tencentweiboShareInfo.shareTag = JsonUtil.getString(jsonObject, "shareTag");
							}
							if (jsonObject.has("backUrl")) {
								tencentweiboShareInfo.backUrl = JsonUtil.getString(jsonObject, "backUrl");
							}
							if (jsonObject.has("alertText")) {
								tencentweiboShareInfo.alertText = JsonUtil.getString(jsonObject, "alertText");
							}
							if (jsonObject.has("okText")) {
								tencentweiboShareInfo.okText = JsonUtil.getString(jsonObject, "okText");
							}
							if (jsonObject.has("cancelText")) {
								tencentweiboShareInfo.cancelText = JsonUtil.getString(jsonObject,"cancelText");
							}
							if (jsonObject.has("expiredTime")) {
								tencentweiboShareInfo.expiredTime = JsonUtil.getNumber(jsonObject,"expiredTime");
							}
							if (jsonObject.has("backUrlID")) {
								tencentweiboShareInfo.backUrlID = JsonUtil.getNumber(jsonObject, "backUrlID");
							}
							this.tencentweiboShareInfo = tencentweiboShareInfo;
						}
					}

					if (jsonObject1.has("sinaweiboShareInfo")) {
						JSONObject jsonObject = JsonUtil.getJSONObject(jsonObject1,
								"sinaweiboShareInfo");
						if (jsonObject != null) {
							SinaweiboShareInfo sinaweiboShareInfo = new SinaweiboShareInfo();
							if (jsonObject.has("shareTag")) {
								sinaweiboShareInfo.shareTag = JsonUtil.getString(
										jsonObject, "shareTag");
							}
							if (jsonObject.has("backUrl")) {
								sinaweiboShareInfo.backUrl = JsonUtil.getString(
										jsonObject, "backUrl");
							}
							if (jsonObject.has("alertText")) {
								sinaweiboShareInfo.alertText = JsonUtil.getString(
										jsonObject, "alertText");
							}
							if (jsonObject.has("okText")) {
								sinaweiboShareInfo.okText = JsonUtil.getString(
										jsonObject, "okText");
							}
							if (jsonObject.has("cancelText")) {
								sinaweiboShareInfo.cancelText = JsonUtil.getString(
										jsonObject, "cancelText");
							}
							if (jsonObject.has("expiredTime")) {
								sinaweiboShareInfo.expiredTime = JsonUtil.getNumber(
										jsonObject, "expiredTime");
							}
							if (jsonObject.has("backUrlID")) {
								sinaweiboShareInfo.backUrlID = JsonUtil.getNumber(
										jsonObject, "backUrlID");
							}
							this.sinaweiboShareInfo = sinaweiboShareInfo;
						}
					}

					if (jsonObject1.has("wechatShareInfo")) {
						JSONObject jsonObject = JsonUtil.getJSONObject(jsonObject1,
								"wechatShareInfo");
						if (jsonObject != null) {
							WechatShareInfo wechatShareInfo = new WechatShareInfo();
							if (jsonObject.has("shareTag")) {
								wechatShareInfo.shareTag = JsonUtil.getString(jsonObject,
										"shareTag");
							}
							if (jsonObject.has("backUrl")) {
								wechatShareInfo.backUrl = JsonUtil.getString(jsonObject,
										"backUrl");
							}
							if (jsonObject.has("alertText")) {
								wechatShareInfo.alertText = JsonUtil.getString(jsonObject,
										"alertText");
							}
							if (jsonObject.has("okText")) {
								wechatShareInfo.okText = JsonUtil.getString(jsonObject,
										"okText");
							}
							if (jsonObject.has("cancelText")) {
								wechatShareInfo.cancelText = JsonUtil.getString(jsonObject,
										"cancelText");
							}
							if (jsonObject.has("expiredTime")) {
								wechatShareInfo.expiredTime = JsonUtil.getNumber(jsonObject,
										"expiredTime");
							}
							if (jsonObject.has("backUrlID")) {
								wechatShareInfo.backUrlID = JsonUtil.getNumber(jsonObject,
										"backUrlID");
							}
							this.wechatShareInfo = wechatShareInfo;
						}
					}

					if (jsonObject1.has("wxMomentsShareInfo")) {
						JSONObject jsonObject = JsonUtil.getJSONObject(jsonObject1,
								"wxMomentsShareInfo");
						if (jsonObject != null) {
							WXMomentsShareInfo wxMomentsShareInfo = new WXMomentsShareInfo();
							if (jsonObject.has("shareTag")) {
								wxMomentsShareInfo.shareTag = JsonUtil.getString(jsonObject,
										"shareTag");
							}
							if (jsonObject.has("backUrl")) {
								wxMomentsShareInfo.backUrl = JsonUtil.getString(jsonObject,
										"backUrl");
							}
							if (jsonObject.has("alertText")) {
								wxMomentsShareInfo.alertText = JsonUtil.getString(jsonObject,
										"alertText");
							}
							if (jsonObject.has("okText")) {
								wxMomentsShareInfo.okText = JsonUtil.getString(jsonObject,
										"okText");
							}
							if (jsonObject.has("cancelText")) {
								wxMomentsShareInfo.cancelText = JsonUtil.getString(
										jsonObject, "cancelText");
							}
							if (jsonObject.has("expiredTime")) {
								wxMomentsShareInfo.expiredTime = JsonUtil.getNumber(
										jsonObject, "expiredTime");
							}
							if (jsonObject.has("backUrlID")) {
								wxMomentsShareInfo.backUrlID = JsonUtil.getNumber(
										jsonObject, "backUrlID");
							}
							this.wxMomentsShareInfo = wxMomentsShareInfo;
						}
					}

					if (jsonObject1.has("facebookShareInfo")) {
						JSONObject jsonObject = JsonUtil.getJSONObject(jsonObject1,
								"facebookShareInfo");
						if (jsonObject != null) {
							FacebookShareInfo facebookShareInfo = new FacebookShareInfo();
							if (jsonObject.has("shareTag")) {
								facebookShareInfo.shareTag = JsonUtil.getString(jsonObject,
										"shareTag");
							}
							if (jsonObject.has("backUrl")) {
								facebookShareInfo.backUrl = JsonUtil.getString(jsonObject,
										"backUrl");
							}
							if (jsonObject.has("alertText")) {
								facebookShareInfo.alertText = JsonUtil.getString(jsonObject,
										"alertText");
							}
							if (jsonObject.has("okText")) {
								facebookShareInfo.okText = JsonUtil.getString(jsonObject,
										"okText");
							}
							if (jsonObject.has("cancelText")) {
								facebookShareInfo.cancelText = JsonUtil.getString(jsonObject,
										"cancelText");
							}
							if (jsonObject.has("expiredTime")) {
								facebookShareInfo.expiredTime = JsonUtil.getNumber(
										jsonObject, "expiredTime");
							}
							if (jsonObject.has("backUrlID")) {
								facebookShareInfo.backUrlID = JsonUtil.getNumber(jsonObject,
										"backUrlID");
							}
							this.facebookShareInfo = facebookShareInfo;
						}
					}

					if (jsonObject1.has("twitterShareInfo")) {
						JSONObject jsonObject = JsonUtil.getJSONObject(jsonObject1,
								"twitterShareInfo");
						if (jsonObject != null) {
							TwitterShareInfo twitterShareInfo = new TwitterShareInfo();
							if (jsonObject.has("shareTag")) {
								twitterShareInfo.shareTag = JsonUtil.getString(jsonObject,
										"shareTag");
							}
							if (jsonObject.has("backUrl")) {
								twitterShareInfo.backUrl = JsonUtil.getString(jsonObject,
										"backUrl");
							}
							if (jsonObject.has("alertText")) {
								twitterShareInfo.alertText = JsonUtil.getString(jsonObject,
										"alertText");
							}
							if (jsonObject.has("okText")) {
								twitterShareInfo.okText = JsonUtil.getString(jsonObject,
										"okText");
							}
							if (jsonObject.has("cancelText")) {
								twitterShareInfo.cancelText = JsonUtil.getString(jsonObject,
										"cancelText");
							}
							if (jsonObject.has("expiredTime")) {
								twitterShareInfo.expiredTime = JsonUtil.getNumber(jsonObject,
										"expiredTime");
							}
							if (jsonObject.has("backUrlID")) {
								twitterShareInfo.backUrlID = JsonUtil.getNumber(jsonObject,
										"backUrlID");
							}
							this.twitterShareInfo = twitterShareInfo;
						}
					}

					if (jsonObject1.has("qqShareInfo")) {
						JSONObject jsonObject = JsonUtil.getJSONObject(jsonObject1,
								"qqShareInfo");
						if (jsonObject != null) {
							QQShareInfo qqShareInfo = new QQShareInfo();
							if (jsonObject.has("shareTag")) {
								qqShareInfo.shareTag = JsonUtil.getString(jsonObject,
										"shareTag");
							}
							if (jsonObject.has("backUrl")) {
								qqShareInfo.backUrl = JsonUtil.getString(jsonObject,
										"backUrl");
							}
							if (jsonObject.has("alertText")) {
								qqShareInfo.alertText = JsonUtil.getString(jsonObject,
										"alertText");
							}
							if (jsonObject.has("okText")) {
								qqShareInfo.okText = JsonUtil.getString(jsonObject,
										"okText");
							}
							if (jsonObject.has("cancelText")) {
								qqShareInfo.cancelText = JsonUtil.getString(jsonObject,
										"cancelText");
							}
							if (jsonObject.has("expiredTime")) {
								qqShareInfo.expiredTime = JsonUtil.getNumber(jsonObject,
										"expiredTime");
							}
							if (jsonObject.has("backUrlID")) {
								qqShareInfo.backUrlID = JsonUtil.getNumber(jsonObject,
										"backUrlID");
							}
							this.qqShareInfo = qqShareInfo;
						}
					}

					if (jsonObject1.has("instagramShareInfo")) {
						JSONObject jsonObject = JsonUtil.getJSONObject(jsonObject1,
								"instagramShareInfo");
						if (jsonObject != null) {
							InstagramShareInfo instagramShareInfo = new InstagramShareInfo();
							if (jsonObject.has("shareTag")) {
								instagramShareInfo.shareTag = JsonUtil.getString(jsonObject,
										"shareTag");
							}
							if (jsonObject.has("backUrl")) {
								instagramShareInfo.backUrl = JsonUtil.getString(jsonObject,
										"backUrl");
							}
							if (jsonObject.has("alertText")) {
								instagramShareInfo.alertText = JsonUtil.getString(jsonObject,
										"alertText");
							}
							if (jsonObject.has("okText")) {
								instagramShareInfo.okText = JsonUtil.getString(jsonObject,
										"okText");
							}
							if (jsonObject.has("cancelText")) {
								instagramShareInfo.cancelText = JsonUtil.getString(jsonObject,
										"cancelText");
							}
							if (jsonObject.has("expiredTime")) {
								instagramShareInfo.expiredTime = JsonUtil.getNumber(jsonObject,
										"expiredTime");
							}
							if (jsonObject.has("backUrlID")) {
								instagramShareInfo.backUrlID = JsonUtil.getNumber(jsonObject,
										"backUrlID");
							}
							this.instagramShareInfo = instagramShareInfo;
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
					Crashlytics.logException(e);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Crashlytics.logException(e);
			}
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Checks run in order. If AppInitializer shows its own dialog, the method stops. If the user
	 * already rated from this screen, it stops. Otherwise the five-save and weekly limits apply,
	 * with 7 days being 604,800,000 ms. For example, with savePhotoTimes at 5 and no stored show
	 * time, the dialog appears.
	 */
	private void showRatingDialog() {
		// Any Throwable while building or showing the dialog is only logged, so a rating failure
		// never ends the share screen.
		try{
			if (AppInitializer.showDialogIfNeeded(this, "save", saveCallback)) {
				return;
			}

			boolean hasRate = SharedPrefsHelper.getBoolean2(ObroRaApplication.appContext, "hasRateInSaveShareView", false);
			if(hasRate)
			{
				return;
			}
			long showTime = SharedPrefsHelper.getLong2(this,"showfivestaralerttime",0L);
			long curTime = System.currentTimeMillis();
			long interval = curTime-showTime;
			// Five-star dialog: only after five saves, and at most once a week
			if (savePhotoTimes >=5 && (showTime == 0 || interval > 7 * 24 * 3600 * 1000L)) {
				// 弹显示app评分对话框
				if (ratingDialog == null) {
					FiveStarAlertDialog builder = new FiveStarAlertDialog(
							this)
							.setCancelButton(null, new RatingDialogPositiveListener(
									this))
							.setOkButton(null, new RatingDialogNegativeListener(this));
					// When a show time is stored and some time has passed since it, the plus-one
					// option is hidden.
					if (interval > 0 && showTime > 0) {
						builder.setPlusOneVisible(false);
					}
					ratingDialog = builder.create();
					// The dialog cannot be dismissed by touching outside it or pressing back, so
					// one of its two buttons must close it.
					ratingDialog.setCanceledOnTouchOutside(false);
					ratingDialog.setCancelable(false);
					ratingDialog.show();
				}
			}
		}catch (Throwable e)
		{
			Crashlytics.logException(e);
		}

	}

	/**
	 * Both the dismiss and the reset of ratingDialog are inside the try. A failing dismiss is
	 * logged and leaves the field set.
	 */
	private void dismissRatingDialog() {
		try {
			if (ratingDialog != null) {
				ratingDialog.dismiss();
				ratingDialog = null;
			}
		} catch (Throwable e) {
			Crashlytics.logException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		try {
			// The ad wall rotates only when no custom share button is shown and the save wall has
			// loaded. Any exception is logged and does not stop resume.
			if (AppManager.shareButtonInfo == null && HomeWallFactory.IsSavewallLoaded) {
				HomeWallFactory.startCirclePlay();
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		// DelayedStartRunnable is posted on the main thread and runs 500 ms after each resume, not
		// only the first one.
		new Handler().postDelayed(new DelayedStartRunnable(this), 500);

		// Records a page view and a resume event with AnalyticsManager under fixed category
		// strings.
		AnalyticsManager.getInstance().logPageView(ObroRaApplication.appContext,
				"\u5206\u4eab\u9875\u9762");
		AnalyticsManager.getInstance().logEvent(
				ObroRaApplication.appContext,
				"\u4e8b\u4ef6\u76d1\u542c",
				"\u5206\u4eab\u9875\u9762",
				"onpae");
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// Stops the rotation started in onResume, but only when the save wall is loaded,
			// whichever branch onResume took.
			if (HomeWallFactory.IsSavewallLoaded) {
				HomeWallFactory.stopCirclePlay();
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
		// Lets AppInitializer react to the pause before the pause event is logged.
		AppInitializer.onActivityPause(this);

		AnalyticsManager.getInstance().logEvent(
				ObroRaApplication.appContext,
				"\u4e8b\u4ef6\u76d1\u542c",
				"\u5206\u4eab\u9875\u9762",
				"onpause");
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * A non-empty "share_tag" extra becomes the default tag. The image URI extra moves the screen
	 * into its saving state and starts the save.
	 */
	private void handleIntentExtras() {
		if (getIntent() != null) {
			String shareTag = getIntent().getStringExtra("share_tag");
			if (shareTag != null && shareTag.length() > 0) {
				this.shareTag = shareTag;
			}
		}

		Intent intent = getIntent();
		if (intent.getStringExtra("PhotoShareActivity_ToShareImageUri") != null) {

			String value = intent
					.getStringExtra("PhotoShareActivity_ToShareImageUri");
			try {
				String temp = value.replace(" ", "%20");
				URI u = new URI(temp);
				File file = new File(u);
				imagePath = file.getPath();
				// imageUri is parsed from the original unescaped string, not from the escaped one.
				imageUri = Uri.parse(value);
				Log.e("PhotoShare", "share image uri:" + imageUri.toString()
						+ " imagePath:" + imagePath);
				// Switches the screen to its saving state: the mask is hidden, the save text
				// becomes invisible, the share buttons are removed and the saving tip is shown.
				shareScrolladView.hideMaskView(false, null);
				shareSaveTextviewLayout.setVisibility(View.INVISIBLE);
				photoShareButtons.setVisibility(View.GONE);
				savingTip.setVisibility(View.VISIBLE);
				// ImageSaveRunnable runs on a new plain thread, so it does its work off the main
				// thread.
				Thread thread = new Thread(new ImageSaveRunnable(this));
				thread.start();
				// The raw URI string is kept in the "savephotoImageString" preferences under
				// "imageString".
				SharedPreferences sp = this.getSharedPreferences(
						"savephotoImageString", 0);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString(
						"imageString", value);
				editor.commit();

			} catch (Exception e) {
				e.printStackTrace();
				Crashlytics.logException(e);
				this.finish();
				return;
			}

		}
		FlurryAgent.logEvent("usersavePhoto");
	}

	public void backBtnClicked(View view) {
		backClicked = true;
		handleExit();
	}

	public void nextBtnClicked(View view) {
		nextClicked = true;
		handleExit();
	}

	/**
	 * Back releases recycled bitmaps and slides out to the previous screen. Next also clears the
	 * bitmap cache and returns to ObroRaActivity with CLEAR_TOP, which drops the screens stacked
	 * above it.
	 */
	private void handleExit() {
		if (backClicked) {

			try {
				BitmapRecycler.getInstance().release();
				System.gc();
				this.finish();
				this.overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
			} catch (ActivityNotFoundException e) {
				Log.e("PhotoShare", e.getMessage());
				Crashlytics.logException(e);
			}

		} else {

			// If neither flag is set, handleExit does nothing and the screen stays open.
			if (nextClicked) {

				try {
					BitmapCacheManager.getInstance().clear();

					BitmapRecycler.getInstance().release();
					System.gc();

					Intent intent = new Intent();
					intent.setClass(this, ObroRaActivity.class);

					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					this.finish();
				} catch (ActivityNotFoundException e) {
					Crashlytics.logException(e);
					Log.e("PhotoShare", e.getMessage());
				}

			}

		}
	}

	/**
	 * Only the first back press is handled, when its repeat count is 0. Repeats from a held key,
	 * and all other keys, go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			backClicked = true;
			handleExit();
			handled = true;
		}
		if (!handled) {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * One progress dialog is shared by all share paths. It is created in showSavingProgress and
	 * closed through dismissSavingProgress, which the share callbacks reach by way of
	 * callDismissSavingProgress.
	 */
	ProgressDialog progressDialog;

	private void showSavingProgress() {
		// A second dialog is not stacked over one that is showing, and none is opened while the
		// activity is finishing. A failure to show is only logged.
		if ((progressDialog == null || !progressDialog.isShowing()) && !isFinishing()) {
 			try {
 				progressDialog = ProgressDialog.show(
 						PhotoShareActivity.this,
 						"",
 						getResources().getString(
 								R.string.saveshare_processing));
 			} catch (Exception e) {
 			    Crashlytics.logException(e);
 			}
		}
	}

	private void dismissSavingProgress() {
		// Does nothing once the activity is finishing. After a dismiss the field is cleared, so
		// the next showSavingProgress builds a new dialog.
		if (!isFinishing()) {
			try {
				if (progressDialog != null && progressDialog.isShowing()) {
					try {
						progressDialog.dismiss();
						progressDialog = null;
					} catch (Exception e) {
                        Crashlytics.logException(e);
					}
				}
			} catch (Exception e) {
                Crashlytics.logException(e);
			}
		}
	}

	/**
	 * Shares to Instagram with the progress dialog up. A non-null bitmap is sent with
	 * InstagramImageShareCallback; null sends imageUri with InstagramShareCallback instead.
	 * onShareAction always passes null.
	 */
	private void shareImage(Bitmap bitmap) {
		showSavingProgress();
		if (instagramShareInfo != null && !instagramShareInfo.checkIfExpired()) {
			shareTag = instagramShareInfo.shareTag;
		}

		if (bitmap != null) {
			ShareManager.shareBitmapToInstagram(PhotoShareActivity.this,
					bitmap,
					"sync_instagram",
					null,
					shareTag,
					new InstagramImageShareCallback(this));
		} else {
			ShareManager.shareToInstagram(PhotoShareActivity.this,
					imageUri,
					"sync_instagram",
					null,
					shareTag,
					new InstagramShareCallback(this));
		}
	}

	/**
	 * Sends square-cropping work to PhotoShareToInstagramActivity, passing the original image URI
	 * string from this screen's intent.
	 */
	private void openInstagramShare() {
		Intent intent = new Intent(PhotoShareActivity.this,
				PhotoShareToInstagramActivity.class);
		intent.putExtra("KSHARETOINSTAGRAM", true);
		intent.putExtra("kimageuri",
				getIntent().getStringExtra(
						"PhotoShareActivity_ToShareImageUri"));
		startActivity(intent);
	}

	/**
	 * Dispatches on the tag, and an unknown tag does nothing. Most branches show the progress
	 * dialog, swap in the platform's shareTag while its info is valid, and call ShareManager with
	 * a callback bound to this activity. QQ Zone and QQ both read qqShareInfo.
	 */
	@Override
	public void onShareAction(String tag, Object objData) {

		if (tag.compareTo("sync_facebook") == 0) {
			showSavingProgress();
			if (facebookShareInfo != null
					&& !facebookShareInfo.checkIfExpired()) {
				shareTag = facebookShareInfo.shareTag;
			}
			ShareManager.shareToFacebook(this,
					imageUri,
					tag,
					objData,
					shareTag,
					new FacebookShareCallback(this));
		} else if (tag.compareTo("sync_twitter") == 0) {
			showSavingProgress();

			if (twitterShareInfo != null && !twitterShareInfo.checkIfExpired()) {
				shareTag = twitterShareInfo.shareTag;
			}
			ShareManager.shareToTwitter(this, imageUri, tag, objData, shareTag, new TwitterShareCallback(this));

		} else if (tag.compareTo("sync_instagram") == 0) {
			// When Instagram is not installed, only a toast is shown and no progress dialog is
			// opened.
			if (!AppManager.isAppInstalled(PhotoShareActivity.this,
					"com.instagram.android")) {
				Toast.makeText(
						PhotoShareActivity.this,
						getString(R.string.shareInstagramNotInstall), Toast.LENGTH_LONG)
						.show();
			} else {
				// The first Instagram tap turns off the stored "InstagramNew" flag and hides the
				// new badge in the list.
				PreferenceUtils.putBoolean(PhotoShareActivity.this, "InstagramNew", false);
				shareScrolladView.setInstagramNewViewVisibility(false);
				Point size = BitmapUtil.getImageSize(imagePath, PhotoShareActivity.this);
				// Width and height may differ by at most 7 pixels. For example, 1080 by 1087 is
				// shared directly, while 1080 by 1088 or 1080 by 1350 opens the Instagram screen.
				if (Math.abs(size.x-size.y) < 8) 
				{
					// Nearly square images are shared directly
					shareImage(null);
				} else {
					openInstagramShare();
				}
			}
		} else if (tag.compareTo("sync_tumblr") == 0) {
			showSavingProgress();

			if (tumblrShareInfo != null && !tumblrShareInfo.checkIfExpired()) {
				shareTag = tumblrShareInfo.shareTag;
			}
			
			
			ShareManager.shareToTumblr(this, imageUri, tag, objData, shareTag, new TumblrShareCallback(this));

		} else if (tag.compareTo("sync_sina") == 0) {
			showSavingProgress();

			if (sinaweiboShareInfo != null && !sinaweiboShareInfo.checkIfExpired()) {
				shareTag = sinaweiboShareInfo.shareTag;
			}
			ShareManager.shareToSinaWeibo(this, imageUri, tag, objData, shareTag, new SinaWeiboShareCallback(this));

		} else if (tag.compareTo("sync_qqzone") == 0) {
			showSavingProgress();

			if (qqShareInfo != null && !qqShareInfo.checkIfExpired()) {
				shareTag = qqShareInfo.shareTag;
			}
			ShareManager.shareToQzone(this, imageUri, tag, objData, shareTag, new QqZoneShareCallback(this));

		} else if (tag.compareTo("sync_qqweibo") == 0) {
			showSavingProgress();

			if (tencentweiboShareInfo != null
					&& !tencentweiboShareInfo.checkIfExpired()) {
				shareTag = tencentweiboShareInfo.shareTag;
			}
			ShareManager.shareToTencentWeibo(this, imageUri, tag, objData, shareTag,
					new QqWeiboShareCallback(this));

		} else if (tag.compareTo("sync_qq") == 0) {
			showSavingProgress();

			if (qqShareInfo != null
					&& !qqShareInfo.checkIfExpired()) {
				shareTag = qqShareInfo.shareTag;
			}
			ShareManager.shareToQq(this, imageUri, tag, objData, shareTag,
					new QqShareCallback(this));

		} else if (tag.compareTo("sync_moment") == 0) {
			// Moments checks only for a non-empty shareTag, not for expiry, before replacing the
			// tag.
			if (wxMomentsShareInfo != null && wxMomentsShareInfo.shareTag != null
					&& wxMomentsShareInfo.shareTag.compareTo("") != 0) {
				shareTag = wxMomentsShareInfo.shareTag;
			}
			showSavingProgress();
			// Moments and Wechat receive imagePath rather than imageUri, and neither call takes a
			// share tag.
			ShareManager.shareToMoments(this, imagePath, tag, objData, new MomentsShareCallback(this));

		} else if (tag.compareTo("sync_wechat") == 0) {
			showSavingProgress();
			ShareManager.shareToWechat(this, imagePath, tag, objData, new WechatShareCallback(this));
		} else if (tag.compareTo("sync_line") == 0) {
			showSavingProgress();
			ShareManager.shareToLine(this, imageUri, tag, objData, new LineShareCallback(this));
		} else if (tag.compareTo("sync_more") == 0) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			// This should be a descriptive subject, and should be
			// non-redundant with the content of the link.
			// If this is an image it may be redundant (e.g., one of the
			// images)
			intent.putExtra(Intent.EXTRA_SUBJECT,
					getString(R.string.photo_share_title));
			intent.putExtra(Intent.EXTRA_STREAM, imageUri);
			intent.setType("image/jpeg");
			startActivity(Intent.createChooser(intent, getResources()
					.getText(R.string.photo_share_title)));
			FlurryAgent.logEvent("PhotoSharebyOther");
		}
	}

	@Override
	public void onHomeWallReceived(HomeWallAd homeWallAd) {

	}

	@Override
	public void onHomeWallLoadfailed() {
	}

	/**
	 * Opens ad-wall links in the library's in-app browser activity rather than in an external
	 * browser.
	 */
	@Override
	public void onHomeWallClicked(String link) {
		Intent intent = new Intent(PhotoShareActivity.this, TWebBrowActivity.class);
		intent.putExtra("webUriString", link);
		PhotoShareActivity.this.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		// NativeAdWrapper sees every result first. The default handling runs only when that method
		// returns true.
		if (NativeAdWrapper.nativeAdHandleResult(requestCode, resultCode, data, this)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
	}

	// Accessors used by the share callbacks and the rating prompt's listeners.
	public static void callShowRatingDialog(PhotoShareActivity activity) {
		activity.showRatingDialog();
	}

	public static void callDismissRatingDialog(PhotoShareActivity activity) {
		activity.dismissRatingDialog();
	}

	/**
	 * Uses the same isFinishing guard as a direct call, so it has no effect after the screen has
	 * started to close.
	 */
	public static void callDismissSavingProgress(PhotoShareActivity activity) {
		activity.dismissSavingProgress();
	}
}
