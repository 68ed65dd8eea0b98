/*
 * Builds and drives the collage editing screen. Once the source images are cropped in the
 * background, it creates one scrollable image view per bitmap plus at most one themed info panel,
 * and places them on a columns-by-rows cell grid. relayoutGrids turns a list of tile codes into
 * rectangles for each of four gap sizes, so later gap changes and drag-to-swap only reassign
 * frames that are already stored. Photo EXIF data, location, weather and nearby-place lookups feed
 * the info panel through callbacks, and the cached results are applied again whenever the panel is
 * rebuilt. Saving draws the background and every view into one bitmap and passes it to a new
 * thread; size type, gap and background colour persist in the "config" preferences.
 */
package com.jalmetro.activity.compose;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.brinedor.ad.FotoAdFactory;
import com.brinedor.comlib.ui.HorizontalListView;
import com.brinedor.poi.FotoPoiItem;
import com.jalmetro.activity.model.data.CollageInfo;
import com.jalmetro.activity.model.data.TSelectItem;
import com.jalmetro.activity.model.enums.CollageSizeType;
import com.jalmetro.activity.model.enums.RANDOM_DIRECTION;
import com.jalmetro.activity.model.enums.THEME_TYPE;
import com.jalmetro.activity.view.BaseView;
import com.jalmetro.activity.view.TBGColorListView;
import com.jalmetro.activity.view.TCollageScrollImageView;
import com.jalmetro.activity.view.TCommonItemListView;
import com.jalmetro.activity.view.TileListView;
import com.jalmetro.activity.view.food.BusinessNameLabel;
import com.jalmetro.activity.view.food.FoodBaseView;
import com.obrora.activity.FilterManagerActivity;
import com.obrora.application.ObroRaApplication;
import com.calmedex.imagelib.filter.TImageFilterInfo;
import com.calmedex.imagelib.filter.TImageFilterManager;
import com.calmedex.imagerender.ImageGLSurfaceView;
import com.calmedex.view.FilterListArrayAdapter;
import com.calmedex.view.ImagesMovingView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AdParams;
import unnamed.AnalyticsManager;
import unnamed.AppManager;
import unnamed.AppUtils;
import unnamed.BackgroundClickListener;
import unnamed.BorderClickListener;
import unnamed.CancelClickListener;
import unnamed.CaptionEditorClickListener;
import unnamed.CaptionEditDoneListener;
import unnamed.CenterImageHandler;
import unnamed.CenterImageUpdateHandler;
import unnamed.ChangeSizeClickListener;
import unnamed.CollageLayoutComparator;
import unnamed.CollageViewClickListener;
import unnamed.ColorPanelTouchListener;
import unnamed.CommonPanelTouchListener;
import unnamed.DeleteImageClickListener;
import unnamed.DeviceSetup;
import unnamed.ExifReader;
import unnamed.ExitClickListener;
import unnamed.FilterDelegate;
import unnamed.FilterBarClickListener;
import unnamed.GeocodeCallback;
import unnamed.GeocodeLanguage;
import unnamed.GeocodeParams;
import unnamed.ImageCropper;
import unnamed.SecondaryCodeOrderComparator;
import unnamed.ImageMovingListener;
import unnamed.ImageProcessCallback;
import unnamed.InfoViewFactory;
import unnamed.ColorPanelClickListener;
import unnamed.ListAnimationStartListener;
import unnamed.LocationInfo;
import unnamed.LocationProvider;
import unnamed.PoiResultForwarder;
import unnamed.PoiSearcher;
import unnamed.RandomBackClickListener;
import unnamed.RandomForwardClickListener;
import unnamed.ResultCallback;
import unnamed.ResultItem;
import unnamed.ResultSize;
import unnamed.ReverseGeocoder;
import unnamed.SaveClickListener;
import unnamed.SelectionCallback;
import unnamed.SharedState;
import unnamed.ShareImageSaveTask;
import unnamed.SlideAnimationListener;
import unnamed.SubmitCallback;
import unnamed.TilePanelClickListener;
import unnamed.TileDeleteListener;
import unnamed.TileModelManager;
import unnamed.TitleEditorClickListener;
import unnamed.TouchHideListener;
import unnamed.TouchShowListener;
import unnamed.ViewActionHandler;
import unnamed.WeatherManager;
import unnamed.WeatherModel;

import calmedex.sephiroth.android.library.imagezoom.MaskScrollImageViewTouch;

/**
 * Implements many callback interfaces so the cropper, the list panels, the GL filter view, the
 * drag overlay and the location, weather and place helpers all report back to this one fragment;
 * most editor state lives in its fields and is read by several of those callbacks.
 */
@SuppressLint({ "DefaultLocale", "UseSparseArrays" })
public class JalmeTroFragement extends Fragment
		implements ImageProcessCallback,
		               ViewActionHandler,
		               ResultCallback,
		               SubmitCallback,
		               SelectionCallback,
		               SurfaceHolder.Callback,
		               View.OnLongClickListener,
		               AdapterView.OnItemClickListener,
		               FilterDelegate,
		               ImageMovingListener,
		               TileDeleteListener,
		               AdParams {

	// Pixel gaps between tiles and around the frame. initState doubles the first three on screens
	// with density above 2.1, so gapLarge becomes 16 there.
	private float           gapLarge = 8;
	private float           gapMedium = 4;
	private float           gapSmall = 2;
	private float           gapNone = 0;
	private float           gapTiny = 3;
	// Canvas colours; useDarkBackground picks one and toggleBackground flips it.
	int             darkBackgroundColor = Color.BLACK;
	int             lightBackgroundColor = Color.WHITE;
    // Set in onAttach. initState and most callbacks dereference it, and the fragment lifecycle
    // runs onAttach before onCreate.
    public JalmeTroActivity            activity;
	boolean         useDarkBackground;
	private FrameLayout     scrollViewLayout;
	private ImageView       backgroundImageView;
	private ImageView       foreImageView;
	private FrameLayout     composeFrameLayout;
	private RelativeLayout  textEditorBar;
	private EditText        textEditor;
	private View            editingView;
	// Together with editingView, it records the text view being edited and the view that owns it.
	// onViewAction and the title and caption editors set both, and the static accessors expose
	// them.
	private BaseView        selectedBaseView;
	private RelativeLayout  bannerLayout;
	private ImageGLSurfaceView glSurfaceView;
	private HorizontalListView filterListView;
	private FilterListArrayAdapter filterAdapter;
	
	// Overwritten on every getFilterManager call.
	private TImageFilterManager filterManager;
	
	ImagesMovingView  movingView;
	//主网格类型数组
	public ArrayList<String>  primaryCodeOrder;
	//次网格类型数组
	public ArrayList<String>  secondaryCodeOrder;
	//预设字典 默认的布局
    Map<Float, Map<Integer, RectF>> gridRectMap;
	private Vector<FotoPoiItem>       poiItems;
	private FotoPoiItem               poiItem;
	//随机字典  id - Code
	Map<Integer, String>    gridCodes;
	private LocationInfo              decorateLocation;
	//主网格数量
	int                     gridCount;
	boolean                 isSingleGrid;
	CollageSizeType         sizeType;
	//图片个数
	int                     imageCount;
	//附加空格（格数）
	int                     extraSlotCount;
	//行列数
	int columns;
	// applySizeType sets 4 columns and 6 rows for the rectangular size, and 4 by 4 otherwise.
	// Cells are numbered 1..columns*rows, row by row.
	int rows;
	// Passed to the collage manager on each relayout. The back and forward buttons and
	// toggleSizeType set it before they call relayoutGrids.
	RANDOM_DIRECTION        randomDirection;
	// Current gap between tiles. It must equal one of the four gapSizes values, because
	// relayoutGrids uses it as a map key to find the frames to display.
	float                   gridOffset;
	private FrameLayout             actionContainer;
	private FrameLayout             actionLayout;
	private FrameLayout             bottomActionBarLayout;
	// Kept in the order large, medium, small, none; the same order maps to gapFrame1..gapFrame4 on
	// every view.
	ArrayList<Float>        gapSizes;
	// Layout name of the info panel currently built. rebuildBaseViews compares it with
	// tileModel.xibName to decide whether a rebuild is needed.
	String                  lastXibName;
	private String     dateTime;  //照片的信息
	private Date       photoDate;
	// A drawable resource id stored as a decimal string. updateThemeButton parses it back with
	// Integer.parseInt, so onSelected must receive a numeric string.
	private String     menuIconResId; //类型icon
	private String          themeName;
	//选择某张图片之后的虚线框
	private TCollageScrollImageView selectedImageView;
	// Finger position and the dragged view's margins, recorded at ACTION_DOWN or on a long click;
	// ACTION_MOVE measures the drag from these values.
	private float      touchStartX, touchStartY, startLeftMargin, startTopMargin;
	//主题类型
	ResultItem         tileModel;
	TileListView tileListView = null;
	private FrameLayout tileListContainer = null;
	private FrameLayout      tileListLayout    = null;
	//背景板颜色
	TBGColorListView colorListView = null;
	private FrameLayout colorListContainer = null;
	private FrameLayout      colorListLayout    = null;
	//其他界面
	public TCommonItemListView commonListView = null;
	private FrameLayout commonListContainer = null;
	private FrameLayout      commonListLayout    = null;
	private Button changeSizeButton;
	private FrameLayout saveLayout;
	private FrameLayout cancelLayout;
	private Button            typeButton;
	// At this image count no extra info slot is added and the theme button is disabled. Image
	// counts are ints, so only exactly 12 matches.
	private float   maxImageCount = 12;
	//动画中，防止多次调用
	private boolean animationLocked = false;
	
	
	private String  TAG = "JalmeTroFragement";
	// Longest side that bitmaps are cropped to; loadImagesAndCrop recomputes it.
	private int      maxPixels = 612;
	// One view per bitmap, kept in bitmap order. Each view's tag is its index, which filters and
	// deletion use to find its bitmap.
	private List<TCollageScrollImageView> imageViews = new ArrayList<TCollageScrollImageView>();
	private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	//背景网格 主题 跟图片数无关
	private List<BaseView>             baseViews = new ArrayList<BaseView>();	
	// Tile codes returned by the collage manager, one per slot; slot i (1-based) uses
	// randomCodes[i-1].
	private List<String>             randomCodes = new ArrayList<String>();
	
	private boolean autoAdjustEnabled = true;
	private boolean showHintEnabled = true;
	private boolean layoutEnabled = true;
	// Tracks whether the GL surface exists; the SurfaceHolder callbacks keep it current.
	private boolean surfaceReady = false;
	// Coordinates gathered from EXIF, with the app-wide shared state as a fallback. Throughout
	// this class a latitude of 0 is treated as unknown.
	private SharedState locationInfo  = new SharedState();
	// Place search started by requestWeather; makeResultImage cancels it when saving.
	private PoiSearcher  weatherRequest =  null;
	// Fraction of the screen width given to the compose frame. The frame width applies it twice,
	// and renderResultBitmap divides it out twice.
	private float    scaleFactor = 1;
	
	
	
	// The public static helpers below give code outside the class access to private fields and
	// methods; each one reads a single field or forwards to a single private method.
	public static FrameLayout getActionContainer(JalmeTroFragement jalmeTroFragement) {
		return jalmeTroFragement.actionContainer;
	}




	public static void popToolBarForView(JalmeTroFragement jalmeTroFragement, View v) {
		jalmeTroFragement.onCollageViewTouched(v);
	}




	public static void hidePanel(JalmeTroFragement jalmeTroFragement,
			FrameLayout frameLayout, FrameLayout frameLayout2) {
		jalmeTroFragement.slideOutPanel(frameLayout, frameLayout2);
	}




	// Returns the value it stores, so a caller can set and test the lock in one expression.
	// slideInPanel and slideOutPanel do nothing while the lock is true.
	public static boolean setAnimationLocked(JalmeTroFragement jalmeTroFragement,
			boolean b) {
		jalmeTroFragement.animationLocked = b;
		return b;
	}




	public static TCollageScrollImageView getSelectedImageView(
			JalmeTroFragement jalmeTroFragement) {
		return jalmeTroFragement.selectedImageView;
	}




	public static void showTitleEditorFor(JalmeTroFragement jalmeTroFragement, View v) {
		jalmeTroFragement.showTitleEditor(v);
	}




	public static FrameLayout getTileListContainer(JalmeTroFragement jalmeTroFragement) {
		return jalmeTroFragement.tileListContainer;
	}




	public static void showCaptionEditorFor(JalmeTroFragement jalmeTroFragement,
			View v) {
		jalmeTroFragement.showCaptionEditor(v);
	}




	public static FrameLayout getTileListLayout(JalmeTroFragement jalmeTroFragement) {
		return jalmeTroFragement.tileListLayout;
	}




	public static void showFilterBarFor(JalmeTroFragement jalmeTroFragement, View v) {
		jalmeTroFragement.showFilterToolBar(v);
	}




	public static FrameLayout getColorListContainer(JalmeTroFragement jalmeTroFragement) {
		return jalmeTroFragement.colorListContainer;
	}




	public static void deleteSelectedImageFor(JalmeTroFragement jalmeTroFragement,
			View v) {
		jalmeTroFragement.deleteSelectedImage(v);
	}




	public static FrameLayout getColorListLayout(JalmeTroFragement jalmeTroFragement) {
		return jalmeTroFragement.colorListLayout;
	}




	public static void onBackClickedFor(JalmeTroFragement jalmeTroFragement, View view) {
		jalmeTroFragement.onBackClicked(view);
	}




	public static FrameLayout getCommonListContainer(JalmeTroFragement jalmeTroFragement) {
		return jalmeTroFragement.commonListContainer;
	}




	public static void saveResultFor(JalmeTroFragement jalmeTroFragement, View view) {
		jalmeTroFragement.onSaveClicked(view);
		
	}




	public static FrameLayout getCommonListLayout(JalmeTroFragement jalmeTroFragement) {
		return jalmeTroFragement.commonListLayout;
	}




	public static View getEditingView(JalmeTroFragement jalmeTroFragement) {
		return jalmeTroFragement.editingView;
	}




	public static BaseView getSelectedBaseView(JalmeTroFragement jalmeTroFragement) {
		return jalmeTroFragement.selectedBaseView;
	}




	public static String getLogTag(JalmeTroFragement jalmeTroFragement) {
		return jalmeTroFragement.TAG;
	}




	public static EditText getTextEditor(JalmeTroFragement jalmeTroFragement) {
		return jalmeTroFragement.textEditor;
	}




	public static RelativeLayout getTextEditorBar(
			JalmeTroFragement jalmeTroFragement) {
		return jalmeTroFragement.textEditorBar;
	}




	// initState reads activity, which onAttach has already set by the time this runs.
	@Override
	public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	initState();
    	
    }
	
	// Sets layout defaults from screen density, stored preferences, the activity's theme and its
	// image list. It touches no views, because those do not exist until onCreateView.
	private void initState() {
		// Above density 2.1 the gaps double: large 16, medium 8, small 4, none 0.
		if (getResources().getDisplayMetrics().density > 2.1) {
			gapLarge = 16;
			gapMedium = 8;
			gapSmall = 4;
			gapNone = 0;
		} 

		randomDirection = RANDOM_DIRECTION.RANDOM_FORWARD;
		sizeType = CollageSizeType.RECT_SIZE_TYPE;
		// A first estimate; updateGridCount recomputes it, with the extra info slot, before each
		// layout.
		gridCount = activity.getImagePaths().size();
		//可用的网格的字典
		availableGrids = new ArrayList<Integer>();
		gridRectMap = new HashMap<Float, Map<Integer,RectF>>(0);
		gridCodes = new HashMap<Integer, String>(0);
		// Two fixed rankings of the tile codes a to g, held in public fields; relayoutGrids sorts
		// slots with comparators that are constructed from this fragment.
		primaryCodeOrder = new ArrayList<String>();
		primaryCodeOrder.add("d");
		primaryCodeOrder.add("e");
		primaryCodeOrder.add("b");
		primaryCodeOrder.add("g");
		primaryCodeOrder.add("f");
		primaryCodeOrder.add("c");
		primaryCodeOrder.add("a");
		secondaryCodeOrder = new ArrayList<String>();
		secondaryCodeOrder.add("g");
		secondaryCodeOrder.add("c");
		secondaryCodeOrder.add("f");
		secondaryCodeOrder.add("b");
		secondaryCodeOrder.add("d");
		secondaryCodeOrder.add("e");
		secondaryCodeOrder.add("a");
		// Travel themes start with a dark background and the small gap, and other themes with
		// light and medium. The stored preferences below override these defaults.
		if (activity.getCollageInfo().themeType == THEME_TYPE.THEME_TRAVEL_TYPE) {
			useDarkBackground = true;

			gridOffset = gapSmall;
		} else {
			useDarkBackground = false;
			gridOffset = gapMedium;
		} 
		SharedPreferences preferences = ObroRaApplication.appContext.getSharedPreferences("config",  android.content.Context.MODE_PRIVATE);
		// A saved gap replaces the theme default. The saved background falls back to false (light)
		// instead of the theme choice, so the theme only affects the gap.
		gridOffset = preferences.getFloat("lastGridOffset", gridOffset);
		useDarkBackground = preferences.getBoolean("lastBack", false);
		imageCount = activity.getImagePaths().size();
		// With a single image, the none theme is replaced by the default theme; updateGridCount
		// applies the same rule again before each layout.
		if (imageCount == 1 && activity.getCollageInfo().themeType == THEME_TYPE.THEME_NONE_TYPE) {
			activity.getCollageInfo().themeType = THEME_TYPE.THEME_DEFAULT_TYPE;
		}
		//   缝隙大小
		gapSizes = new ArrayList<Float>(4);
		gapSizes.add(gapLarge);
		gapSizes.add(gapMedium);
		gapSizes.add(gapSmall);
		gapSizes.add(gapNone);
		int lastSizeTypeInt = 0;
		lastSizeTypeInt = preferences.getInt("lastSizeType", lastSizeTypeInt);
		
        Log.v(TAG,TAG+" preferences  lastSizeTypeInt: "+lastSizeTypeInt);
		// 0 means no size was ever stored. In that case the square size is chosen when the named
		// package is installed, and the rectangular size otherwise. A stored value that matches no
		// size type keeps the rectangular default set at the top of this method.
		if (lastSizeTypeInt == 0) {
			if (isPackageInstalled(activity, "com.instagram.android")) {
				sizeType = CollageSizeType.SQ_SIZE_TYPE;
			} else {
				sizeType = CollageSizeType.RECT_SIZE_TYPE;
			}

		} else if (lastSizeTypeInt == CollageSizeType.SQ_SIZE_TYPE.value()) {
			sizeType = CollageSizeType.SQ_SIZE_TYPE;
		} else if (lastSizeTypeInt == CollageSizeType.RECT_SIZE_TYPE.value()) {
			sizeType = CollageSizeType.RECT_SIZE_TYPE;
		} else if (lastSizeTypeInt == CollageSizeType.LANDSCAPE_SIZE_TYPE.value()) {
			sizeType = CollageSizeType.LANDSCAPE_SIZE_TYPE;
		} 
		
		// tileModel supplies the info panel's layout name (xibName), which rebuildBaseViews reads
		// again.
		tileModel = TileModelManager.getInstance().getTileModel(activity.getCollageInfo().themeType);
		
		Log.v(TAG,TAG+"init tileModel themeType"+tileModel.themeType);
		Log.v(TAG,TAG+"init tileModel xibName"+tileModel.xibName);
		
		// Resets the shared tile colour to its default each time the fragment is created.
		TileModelManager.getInstance().tileColor = TileModelManager.getInstance().getDefaultTileColor(); 

		// Default label and icon for the theme button, kept until onSelected picks a theme.
		themeName = getResources().getString(R.string.defaulttheme);
		menuIconResId = Integer.toString(R.drawable.menu_default_gr);
		
	}

	// Uses the package lookup as an existence test. getPackageInfo throws NameNotFoundException
	// for an absent package; the exception is printed and reported, and the method returns false.
	// A null name also returns false.
	private boolean isPackageInstalled(Context paramPackageManager, String pkgName)
	{
	    PackageInfo info = null;
	    if (pkgName != null) {
	    	try {
	    		info = (paramPackageManager.getPackageManager().getPackageInfo(pkgName, 0));
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				Crashlytics.logException(e);
			}
		}
	    return info != null;
	}
	
	@Override
	public void onAttach(Activity activity){
    	super.onAttach(activity);
    	this.activity = (JalmeTroActivity)activity;
    	Log.d(TAG, TAG + ": onAttach");
    }
	
	// Re-enables the save button, which makeResultImage disables. The GL view is resumed only once
	// it reports a renderer.
	@Override
	public void onResume() {
		super.onResume();
		saveLayout.setEnabled(true);
		if (glSurfaceView != null ){
			if(glSurfaceView.getRender() != null)         
			{
				glSurfaceView.onResume();
			}
			
		}
		
		AnalyticsManager.getInstance().trackPageView(ObroRaApplication.appContext, "现代拼图页面");
		Log.d(TAG, TAG + ": onResume");
	}
	
	// Pauses the GL view so it pairs with the resume in onResume.
	@Override
	public void onPause() {
		super.onPause();
		if (glSurfaceView != null ){
			glSurfaceView.onPause();
		}
		
		
	}
	
	// Converts the activity's image paths to URIs and runs an ImageCropper, which calls
	// StartProcessing and DidProcessed on this fragment. Request code 1000 tells DidProcessed to
	// store the bitmaps in the activity. The method returns early when the path list is null.
	@SuppressWarnings("unchecked")
	public void loadImagesAndCrop() {
		ArrayList<Uri> imageMgr=new ArrayList<Uri>();
		if (activity!=null) {
			List<String> paths = activity.getImagePaths();
			if (paths==null) {
				return;
			}
			for(int i=0;i<paths.size();i++){
				imageMgr.add(Uri.parse(paths.get(i)));
			}
		}
		Log.v(TAG,TAG+"crop item size:"+imageMgr.size());
		ImageCropper cropper = new ImageCropper();
		cropper.setImages(imageMgr);
		
		//根据设备像素，限定最大的加载尺寸
	    maxPixels = getMaxPixelsForDisplay();

	    // The limits apply in order. Five or more images, or more than two on a low-memory device,
	    // shrink the size to 410; a single image on a normal device raises it to 980; a
	    // memoryClass of 64 or more multiplies by 1.2. Example: one image with memoryClass 128
	    // gives floor(980*1.2)=1176, and five images with memoryClass 64 give 492.
	    if ((ObroRaApplication.lowMemory && imageMgr.size() > 2 ) || imageMgr.size()>= 5) {
	    	maxPixels = 410;
		}
	    if (!ObroRaApplication.lowMemory && imageMgr.size() == 1){
	    	maxPixels = 980;
	    	
	    }
	    if(ObroRaApplication.memoryClass >= 64)
		{
			maxPixels  = (int )Math.floor(maxPixels * 1.2);
		}
		Log.v(TAG,TAG+" KMaxPix :"+maxPixels);
		cropper.setMaxPixels(maxPixels);
		cropper.setCallback(this);
		cropper.setRequestCode(1000);
		cropper.execute(new ArrayList[] {});
		
	}
	
	
	// Runs after cropping. It creates one TCollageScrollImageView per bitmap, tags each with its
	// index and registers this fragment for moves, text taps and clicks. It then sizes the frame,
	// lays out all slots and refreshes the theme button. The 10x10 layout params are only an
	// initial size; relayoutGrids replaces them through setFrame.
	private void generateComposeView() {
		Log.v(TAG,TAG+" generateComposeView");
		if (activity!=null) {
			updateSizeButton();
			//创建imageView
			bitmaps = activity.getBitmaps();
			if (bitmaps.size() == 1 &&  activity.getCollageInfo().themeType == THEME_TYPE.THEME_NONE_TYPE) {
				activity.getCollageInfo().themeType = THEME_TYPE.THEME_DEFAULT_TYPE;
			} 
			Log.v(TAG,TAG+" generateComposeView imageArray size: "+bitmaps.size());
			backgroundImageView.setBackgroundColor(useDarkBackground ? darkBackgroundColor : lightBackgroundColor);
			for(int i=0;i<bitmaps.size();i++){
				Bitmap bitmap = bitmaps.get(i);
				
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(10, 10);
				params.gravity = Gravity.LEFT | Gravity.TOP;
				TCollageScrollImageView v = new TCollageScrollImageView(activity,bitmap);
				scrollViewLayout.addView(v,params);
				imageViews.add(v);
				v.setImageMovingDelegate(this);
                v.setTextClickListener(this);
				v.setOnClickListener(new CollageViewClickListener(this));
				v.setTag(i);
			}
			applySizeType(sizeType);
			relayoutGrids(false);
			updateThemeButton();
		}
	}
	
	
	// Only image views open the tool bar; taps on other views are ignored.
	private void onCollageViewTouched(View v) {
		if (v instanceof TCollageScrollImageView){
			TCollageScrollImageView collageView = (TCollageScrollImageView)v;
			popCollageToolBar(collageView);
		}
		
	}

	//压入工具栏
	private void popCollageToolBar(TCollageScrollImageView mv) {
		Log.v(TAG,TAG+" popCollageToolBar");
		showActionBar(mv);
		
	}
	
	// Returns the lowest-numbered free cell, because availableGrids is filled in ascending order
	// and only ever shrinks; returns -1 when no cell is left.
	private int getFirstAvailableGrid() {
		int value = -1;
		if (availableGrids.size() > 0) {
			value = availableGrids.get(0);
		} 
		return value;
	}

	// Recreates the info panel only when the theme's layout name differs from lastXibName
	// (ignoring case) or gridResetPending is set. equalsIgnoreCase(null) is false, so the first
	// call always rebuilds. The old panel's frames and grid code carry over to the new panel
	// unless a reset is pending, so a theme switch keeps the panel in its slot.
	private void rebuildBaseViews() {
		RectF vrect = null;
        RectF crect = null;
		RectF brect = null;
        RectF arect = null;
		RectF rect = null;
		String oldCode = "";
		// Counts are refreshed first so that extraSlotCount matches the current image list.
		updateGridCount();
		BaseView infobv = null;
		if (tileModel != null && (!tileModel.xibName.equalsIgnoreCase(lastXibName) || gridResetPending)) {
			lastXibName = tileModel.xibName;
			// Saves the removed panel's geometry and code; with at most one panel in the list,
			// this is the old panel's data.
			for (BaseView infobv2 : baseViews) {
				infobv = infobv2;
				vrect = new RectF(infobv.frame);
				crect = infobv.gapFrame1;
				brect = infobv.gapFrame2;
				arect = infobv.gapFrame3;
				rect = infobv.gapFrame4;
				oldCode = infobv.gridCode;
				scrollViewLayout.removeView(infobv);
			}
			baseViews.clear();
			// No panel is built when there is no extra slot (for example with 12 images, or the
			// none theme with several images) or when the layout name is empty.
			if (extraSlotCount > 0 &&  !tileModel.xibName.equalsIgnoreCase("")) {
				infobv = InfoViewFactory.createView(tileModel.xibName, this.activity);
				if (infobv != null) {
					infobv.setTextClickListener(this);
					infobv.setImageMovingDelegate(this);
					// Old slot data is inherited only when an old panel existed and no reset is
					// pending. After a size change the saved frames belong to the old grid, so
					// relayoutGrids assigns new ones.
					if ((oldCode != null && oldCode.length() > 0) && !gridResetPending) {
						infobv.gapFrame1 = crect;
						infobv.gapFrame2 = brect;
						infobv.gapFrame3 = arect;
						infobv.gapFrame4 = rect;
						infobv.gridCode = oldCode;
						Log.v(TAG,TAG+" chang info:"+vrect.toString());
					}
					infobv.setBackgroundByTileColor(TileModelManager.getInstance().tileColor);
					baseViews.add(infobv);
					scrollViewLayout.addView(infobv);
					// vrect is null on the first build; the frame then comes from relayoutGrids.
					if (vrect != null) {
						Log.v(TAG,TAG+" chang info set frame :"+vrect.toString());
						infobv.setFrame(vrect,false);
					}else{
						Log.v(TAG,TAG+" chang info set frame  is null");
					}
					// The reset is consumed only when a panel was actually created.
					// refreshDecorations then fills the new panel with the cached weather, place,
					// time and business data.
					gridResetPending = false;
					refreshDecorations();
				}else
				{
					Log.v(TAG,TAG+" chang info infobv is null");
				}
			}
		}
	}
	
	boolean gridResetPending;
	// Counts slots as the images plus one for the info panel. Example: 3 images with a theme give
	// gridCount 4; 12 images give 12; 3 images with the none theme give 3; 1 image with the none
	// theme switches to the default theme and gives 2.
	private void updateGridCount() {
		imageCount = activity.getImagePaths().size();
		
		extraSlotCount = 1;
		if (imageCount <= 1) {
			extraSlotCount = 1;
		} else if (imageCount == maxImageCount) {
			extraSlotCount = 0;
		} 
		if (activity.getCollageInfo().themeType == THEME_TYPE.THEME_NONE_TYPE) {
			if (imageCount > 1) {
				extraSlotCount = 0;
			} else {
				activity.getCollageInfo().themeType = THEME_TYPE.THEME_DEFAULT_TYPE;
				tileModel = TileModelManager.getInstance().getTileModel(THEME_TYPE.THEME_DEFAULT_TYPE);
			}
		} 
		
		gridCount = imageCount + extraSlotCount;
		isSingleGrid = (gridCount == 1);
	}
	

	//预设网格的参数
	private int getColumnSpan(String code) {
		// Width in cells for each tile code: a 1x1, b 2x2, c 4x4, d 2 wide by 1 tall, e 1 wide by
		// 2 tall, f 2 wide by 4 tall, g 4 wide by 2 tall. Any other code spans 0.
		int value = 0;
		if (code.equalsIgnoreCase("e") || code.equalsIgnoreCase("a")) {
			value = 1;
		} else if (code.equalsIgnoreCase("b") || code.equalsIgnoreCase("d") || code.equalsIgnoreCase("f")) {
			value = 2;
		} else if (code.equalsIgnoreCase("c") || code.equalsIgnoreCase("g")) {
			value = 4;
		} 
		return value;
	}

	// Height in cells, matching the shapes listed for getColumnSpan.
	private int getRowSpan(String code) {
		int value = 0;
		if (code.equalsIgnoreCase("d") || code.equalsIgnoreCase("a")) {
			value = 1;
		} else if (code.equalsIgnoreCase("e") || code.equalsIgnoreCase("b") || code.equalsIgnoreCase("g")) {
			value = 2;
		} else if (code.equalsIgnoreCase("f") || code.equalsIgnoreCase("c")) {
			value = 4;
		} 
		return value;
	}

	//可用的图片网格   具体参数根据 类型来定	
	ArrayList<Integer>   availableGrids;
	// Converts left, top, width and height into RectF's left, top, right and bottom.
	private RectF createRect(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
	{
	    return new RectF(paramFloat1, paramFloat2, paramFloat1 + paramFloat3, paramFloat2 + paramFloat4);
	}
    // Runs a full layout pass. It rebuilds the panel if needed, asks the collage manager for one
    // tile code per slot, packs the codes into the grid first-fit and computes each slot's
    // rectangle for all four gaps. Slots then go to the panel first and to the images after.
    // paramBoolean is passed to each image view's setFrame; the panel always gets false.
    public void relayoutGrids(boolean paramBoolean) {
		int m = -1;
		Log.v(TAG,TAG+" relayoutGrids");
		gridRectMap.clear();
		gridCodes.clear();
		rebuildBaseViews();
		//生成随机的数组
		randomCodes = activity.getCollageManager().randomCollage(sizeType,gridCount, randomDirection);
		Log.v(TAG,TAG+" randomArray :"+randomCodes.toString());
		availableGrids.clear();
		
		// Cells are numbered 1..columns*rows row by row, so 1..24 for the rectangular size.
		for (int i=1;i<=columns * rows;i++){
			availableGrids.add(new Integer(i));
		}
		FrameLayout.LayoutParams params =  (FrameLayout.LayoutParams)composeFrameLayout.getLayoutParams();
		// Uses the layout params set by applySizeType rather than the measured size, so the layout
		// works before the frame has been drawn.
		float viewSizeWidth = params.width;
		float viewSizeHeight = params.height;

		Log.v(TAG,TAG+" _scrollViewContainer getWidth:"+viewSizeWidth);
		Log.v(TAG,TAG+" _scrollViewContainer getHeight:"+viewSizeHeight);
		for (int i=1;i<=randomCodes.size();i++){
			String code = randomCodes.get(i - 1);
			int rowIndex;
			int columnIndex;
			// Each code takes the lowest free cell as its top-left corner. Example with 4 columns:
			// cell 6 gives 6%4=2 and 6/4=1, so column 2 of row 1 (rows are 0-based). Cell 8 leaves
			// remainder 0, so it becomes row 8/4-1=1, column 4.
			int firstGrid = getFirstAvailableGrid();
			columnIndex = firstGrid % columns;
			rowIndex = firstGrid / columns;
			if (columnIndex <= 0) {
				rowIndex--;
			} 
			
			if (columnIndex <= 0) {
				columnIndex = columns;
			} 
			int columnSpan = getColumnSpan(code);
			int rowSpan = getRowSpan(code);
			//拿出来确定可用的空间
			for (int cs=0;cs<columnSpan;cs++){
				for (int rs=0;rs<rowSpan;rs++){
					m = (firstGrid + cs) + (columns * rs);
					Log.v(TAG,TAG+"hedong removeObject  availableGrids index:"+m); 
					int gridIndex = m;
					availableGrids.remove(new Integer(gridIndex));
				}
			}
			// For each gap g, the tile is inset by g at its left and top, and g is trimmed from
			// its width and height, so neighbours sit g apart and the frame keeps a g border.
			// Example: width 400, 4 columns, g 8 gives a column width of (400-8)/4=98. A 2-wide
			// tile in column 1 spans 8..196, the next column starts at 2*98+8=204, and column 4
			// ends at 392, which is 8 inside the edge.
			for (int j=0;j<gapSizes.size();j++){
				Float localFloat = gapSizes.get(j);
				float f3 = localFloat;
				float newW = (viewSizeWidth - f3) / columns;
				float f2 = (viewSizeHeight - f3) / rows;
				float left = (columnIndex - 1) * newW + f3;
				float top = rowIndex * f2 + f3;
				float w  = newW * columnSpan - f3;
				float h = f2 * rowSpan - f3;
				RectF rect = createRect(left, top, w, h);
				if (f3 == gapNone) {
					Log.v(TAG,TAG+"hedong rect: "+rect.toString());
				}
				Map<Integer, RectF> map = gridRectMap.get(localFloat);
				if (map == null) {
					map = new HashMap<Integer, RectF>();
					gridRectMap.put(localFloat, map);
				}
				map.put(i,rect);
			}
		
			// gridCodes maps each slot number to its code; the loops below hand out slots in
			// sorted order and remove each slot as it is taken.
			gridCodes.put(i, code);
		}
		List<Map.Entry<Integer, String>> codeEntries = new ArrayList<Map.Entry<Integer, String>>(gridCodes.entrySet());
		// Slots sorted with the first comparator go to the info panel, so the panel receives the
		// first slot in that order.
		Collections.sort(codeEntries, new CollageLayoutComparator(this));
		List<Integer> sortedKeys = new ArrayList<Integer>(codeEntries.size());
		for (int i=0;i<codeEntries.size();i++){
			Map.Entry<Integer, String> localEntry = codeEntries.get(i);
			sortedKeys.add(localEntry.getKey());
		}
		
		// Float keys are matched by value, so gridOffset must equal one of the four gap floats
		// exactly.
		Map<Integer, RectF> vrectList = gridRectMap.get(gridOffset);
		Map<Integer, RectF> crectList = gridRectMap.get(gapLarge);
		Map<Integer, RectF> brectList = gridRectMap.get(gapMedium);
		Map<Integer, RectF> arectList = gridRectMap.get(gapSmall);
		Map<Integer, RectF> rectList = gridRectMap.get(gapNone);
		//设置主网格frame
		RectF vrect = null;
        RectF crect  = null;
		RectF brect = null;
        RectF arect = null;
		RectF rect  = null;
		// Stores all four gap frames on the panel but displays only the frame for the current
		// gridOffset.
		for (int i=0;i<baseViews.size();i++){
			int k = sortedKeys.get(i);
			vrect = vrectList.get(k);
			BaseView v = baseViews.get(i);
			crect = crectList.get(k);
			brect = brectList.get(k);
			arect = arectList.get(k);
			rect  = rectList.get(k);
			v.gapFrame1 = crect;
			v.gapFrame2 = brect;
			v.gapFrame3 = arect;
			v.gapFrame4 = rect;
			v.gridCode = gridCodes.get(k);
			// Removing the taken slot leaves only image slots for the second sort.
			gridCodes.remove(k);
			Log.v(TAG,TAG+" infoViewArray vrect :"+vrect.toString());
			v.setFrame(vrect,false);
		}
		
		codeEntries = new ArrayList<Map.Entry<Integer, String>>(gridCodes.entrySet());
		// The remaining slots are ordered by the second comparator and handed to the image views
		// in list order, so imageViews[i] gets the i-th slot.
		Collections.sort(codeEntries, new SecondaryCodeOrderComparator(this));
		Log.v(TAG,TAG+" layoutCodeDict size :"+gridCodes.size());
		sortedKeys.clear();
		for (int i=0;i<codeEntries.size();i++){
			Map.Entry<Integer,String> entry = codeEntries.get(i);
			int k = entry.getKey();
			Log.v(TAG,TAG+" image key :"+k);
			sortedKeys.add(k);
		}
		RectF vrectintH;
        RectF crectH;
		RectF brectH;
        RectF arectH;
		RectF rectH;
		for (int i=0;i<imageViews.size();i++){
			int k = sortedKeys.get(i);
			vrectintH = vrectList.get(k);
			BaseView v = imageViews.get(i);
			crectH = crectList.get(k);
			brectH = brectList.get(k);
			arectH = arectList.get(k);
			rectH  = rectList.get(k);
			v.gapFrame1 = crectH;
			v.gapFrame2 = brectH;
			v.gapFrame3 = arectH;
			v.gapFrame4 = rectH;
			v.gridCode = gridCodes.get(k);
			gridCodes.remove(k);
			if(v instanceof TCollageScrollImageView)
			{
				((TCollageScrollImageView)v).setFrame(vrectintH,paramBoolean);
				Log.v(TAG,TAG+"update Frame: "+vrectintH.toString());

			}
			
		}
	}

	// Sets the grid dimensions and scale for a size, stores the size as lastSizeType and resizes
	// the compose frame; callers must run relayoutGrids afterwards so the views match. The
	// landscape size keeps the previous scaleFactor and uses the 4x4 grid.
	public void applySizeType(CollageSizeType type){
		sizeType = type;

		if (sizeType == CollageSizeType.RECT_SIZE_TYPE) {
			
		}
		
		columns = 4;
		if (sizeType == CollageSizeType.RECT_SIZE_TYPE)
        {
          rows = 6;
        }
        else
        {
          rows = 4;
        }
		SharedPreferences preferences = ObroRaApplication.appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		//存储上一张的尺寸
		editor.putInt("lastSizeType", type.value());
		editor.commit();
		
		if (sizeType == CollageSizeType.RECT_SIZE_TYPE) {
			scaleFactor = 0.9F;
			
		} else if ( sizeType == CollageSizeType.SQ_SIZE_TYPE) {
			scaleFactor = 0.98F;
		} 
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		// Example on a 1080-pixel-wide screen with the rectangular size: w=972,
		// scale=972/320*0.9=2.734, frame width (int)(972*0.9)=874 and height
		// (int)(480*2.734)=1312, about 2:3 like the 4x6 grid. The square size gives 1037 by 1037.
		float w = dm.widthPixels * scaleFactor;

		float f =  CollageInfo.scale = (w / 320.0f) * scaleFactor;
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)composeFrameLayout.getLayoutParams();
		params.width = (int)(w * scaleFactor);
		params.height = (int)((sizeType == CollageSizeType.RECT_SIZE_TYPE ? 480:320) * f);
		composeFrameLayout.setLayoutParams(params);
		scrollViewLayout.requestLayout();
		
	}
	
	
	// Inflates the compose layout, connects every button and panel to listener objects built with
	// this fragment, sizes the compose frame for the initial size type and starts cropping when
	// the activity has no bitmaps yet. Screens of 160 dpi or less use an alternate layout.
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		 Log.v(TAG,TAG+" onCreateView ");
		 int layoutID = R.layout.jalmetro_compose_fragment;
		 
	    if (ObroRaApplication.appContext.getResources().getDisplayMetrics().densityDpi <= 160) {
    		layoutID = R.layout.jalmetro_compose_fragment_no_ad;
		}
	    
		View v = inflater.inflate(layoutID, container, false);
		
		
		filterListView = (HorizontalListView)v.findViewById(R.id.filterView);
		
		actionContainer = (FrameLayout )v.findViewById(R.id.actionContainerLayout);
		actionLayout = (FrameLayout) v.findViewById(R.id.actionLayout);
		bottomActionBarLayout = (FrameLayout) v.findViewById(R.id.bottomActionBarLayout);
		//隐藏actionLayout
		actionContainer.setOnTouchListener(new TouchHideListener(this));
		
		Button titleedit = (Button)v.findViewById(R.id.title_add_btn);
		Button captionedit = (Button)v.findViewById(R.id.caption_add_btn);
		Button filteredit = (Button)v.findViewById(R.id.filter_add_btn);
		Button delete = (Button)v.findViewById(R.id.delete_image_btn);
		titleedit.setOnClickListener(new TitleEditorClickListener(this));
		captionedit.setOnClickListener(new CaptionEditorClickListener(this));
		filteredit.setOnClickListener(new FilterBarClickListener(this));
		delete.setOnClickListener(new DeleteImageClickListener(this));
		
		tileListLayout = (FrameLayout)v.findViewById(R.id.tileListLayout);
		tileListContainer = (FrameLayout)v.findViewById(R.id.tileListConternerLayout);
		tileListContainer.setOnTouchListener(new TouchShowListener(this));
		tileListView = (TileListView)v.findViewById(R.id.tilelistview);
		tileListView.setDelegate(this);
		
		colorListLayout = (FrameLayout) v.findViewById(R.id.colorListLayout);
		colorListContainer = (FrameLayout) v.findViewById(R.id.colorListConternerLayout) ;
		colorListContainer.setOnTouchListener(new ColorPanelTouchListener(this));
		colorListView = (TBGColorListView)v.findViewById(R.id.colorlistview);
		colorListView.setDelete(this);
		
		commonListView = (TCommonItemListView)v.findViewById(R.id.commonlistview);
		commonListView.setDelete(this);
		
		commonListLayout = (FrameLayout)v.findViewById(R.id.commonListLayout);
		commonListContainer = (FrameLayout)v.findViewById(R.id.commonListConternerLayout);
		commonListContainer.setOnTouchListener(new CommonPanelTouchListener(this));
		
		cancelLayout = (FrameLayout)v.findViewById(R.id.btn_cancel);
		saveLayout = (FrameLayout)v.findViewById(R.id.btn_save);
		changeSizeButton = (Button)v.findViewById(R.id.btn_changsize);
		cancelLayout.setOnClickListener(new CancelClickListener(this));
		cancelLayout.setOnClickListener(new ExitClickListener(this));
		saveLayout.setOnClickListener(new SaveClickListener(this));
		//更换尺寸
		changeSizeButton.setOnClickListener(new ChangeSizeClickListener(this));
		Button background = (Button)v.findViewById(R.id.edit_background_btn);
		Button border = (Button)v.findViewById(R.id.edit_border_btn);
		Button insideBg = (Button)v.findViewById(R.id.edit_insidebg_btn);
		typeButton = (Button)v.findViewById(R.id.edit_type_btn);
		Button backButton = (Button)v.findViewById(R.id.edit_back_btn);
		Button nextButton = (Button)v.findViewById(R.id.edit_next_btn);
		background.setOnClickListener(new BackgroundClickListener(this));
		border.setOnClickListener(new BorderClickListener(this));
		insideBg.setOnClickListener(new ColorPanelClickListener(this));
		typeButton.setOnClickListener(new TilePanelClickListener(this));
		backButton.setOnClickListener(new RandomBackClickListener(this));
		nextButton.setOnClickListener(new RandomForwardClickListener(this));
		
		movingView = (ImagesMovingView)v.findViewById(R.id.movingView);
		backgroundImageView = (ImageView)v.findViewById(R.id.backgroundImageView);
		scrollViewLayout = (FrameLayout)v.findViewById(R.id.scrollViewlayout);
		foreImageView = (ImageView)v.findViewById(R.id.foreImageView);
		composeFrameLayout = (FrameLayout)v.findViewById(R.id.composeFrameLayout);
		//文本输入框
		textEditorBar = (RelativeLayout)v.findViewById(R.id.textEditorBar);
		textEditor = (EditText)v.findViewById(R.id.textEditor);
		// Keeps the soft keyboard hidden until a text edit calls showKeyboard.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		Button textButton = (Button)v.findViewById(R.id.textModifyButton);
		textButton.setOnClickListener(new CaptionEditDoneListener(this));
		

	    // Same sizing as applySizeType, but without storing the size or setting rows and columns;
	    // generateComposeView sets those when it calls applySizeType.
	    if (sizeType == CollageSizeType.RECT_SIZE_TYPE)
	    {
	    	scaleFactor = 0.9F;
	    }
	    else if (sizeType == CollageSizeType.SQ_SIZE_TYPE)
	    {
	    	scaleFactor = 0.98F;
	    }
	    DisplayMetrics dm = activity.getResources().getDisplayMetrics();
	    


		float w = dm.widthPixels * scaleFactor;
		
		float f = CollageInfo.scale = (w / 320.0f) * scaleFactor;
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)composeFrameLayout.getLayoutParams();
		params.width = (int)(w * scaleFactor);
		params.height = (int)((sizeType == CollageSizeType.RECT_SIZE_TYPE ? 480:320) * f);
		composeFrameLayout.setLayoutParams(params);
		
		//第一次传过来的bitmaps为空
		if (activity.getBitmaps() == null) {
			// When bitmaps already exist, nothing here builds the views, because
			// generateComposeView is only called from DidProcessed.
			loadImagesAndCrop();
		}
		
		setupGLView(v);
		setupFilterList();
		bannerLayout = (RelativeLayout)v.findViewWithTag("bannerRelative");
		loadBannerAd(bannerLayout);
		
		return v;
	}
	
	// Builds adapter entries for the filters in the default catalogue, one array slot per name; a
	// name the manager cannot resolve leaves its slot null. onActivityResult calls this again
	// after the filter manager screen returns.
	private void setupFilterList() {
		List<String> filterNames = getFilterManager().filterNamesByCatalogeName("default-filter");
		
		TImageFilterInfo[] infos = new TImageFilterInfo[filterNames.size()];
		for (int i = 0; i < filterNames.size(); i++) {
			String filterName = filterNames.get(i);
			TImageFilterInfo info = getFilterManager().getFilterByName(filterName);
			if (info != null) {
				infos[i] = info; 
			}
		}
		
		filterAdapter = new FilterListArrayAdapter(getActivity(), infos);
		filterListView.setAdapter(filterAdapter);
		filterListView.setOnItemClickListener(this);
	}
	
	// Passes the banner container, found by its tag, to the ad factory.
	private void loadBannerAd(View parent){
		FotoAdFactory.createAdBanner(getActivity(), parent);
	}
	
	// Registers this fragment for surface callbacks, which keep surfaceReady current.
	private void setupGLView(View view) {
		glSurfaceView = (ImageGLSurfaceView) view.findViewById(R.id.gl_image_view);
		glSurfaceView.getHolder().addCallback(this);
	}
	
	
	
	// Returns 612 by default and 410 when the horizontal dpi is under 160 or the screen is under
	// 400 pixels wide; the other metrics are only logged.
	private int getMaxPixelsForDisplay(){
		int densityDPI = 0;
		DisplayMetrics dm = getResources().getDisplayMetrics();
        float densityPixelFactor = dm.density;
        densityDPI = dm.densityDpi;
        float xDPI = dm.xdpi;
        float yDPI = dm.ydpi;
         
        float screenWidth = dm.widthPixels;
        float screenHeight = dm.heightPixels;

        Log.e(TAG+"  DisplayMetrics", "xdpi=" + xDPI + "; ydpi=" + yDPI);
        Log.e(TAG+"  DisplayMetrics", "density=" + densityPixelFactor + "; densityDPI=" + densityDPI);
        Log.v(TAG+"  screenWidth ", String.format("%f", screenWidth));
        Log.v(TAG+"  screenHeight ", String.format("%f", screenHeight));
        int maxPix = 612;
        if(xDPI < 160 || screenWidth < 400) {
        	maxPix = 410;
        }
        return maxPix;
	}

	// Cropper start callback; shows the progress dialog that DidProcessed dismisses.
	@Override
	public void StartProcessing(int requestCode) {
		if (activity!=null) {
			activity.showProgressDialog(getResources().getString(R.string.processing_tip));
		}
	}

	// Cropper result callback. It stores the bitmaps when the request code is 1000, builds the
	// views, then reads EXIF data and starts the location lookups. The dialog is dismissed only
	// while the fragment is attached. With an empty result the views are not built, but the
	// location work still runs.
	@SuppressLint("SimpleDateFormat")
	@Override
	public void DidProcessed(ArrayList<Bitmap> bitmaps, int requestCode) {
		
		Log.v(TAG,TAG+" DidProcessed");
		if (activity!=null && isAdded()) {
			activity.dismissProgressDialog();
		}
		if (bitmaps.size() > 0)
	    {
			if (1000 == requestCode) {
				activity.setBitmaps(bitmaps);
			}
	     	//生成布局
			generateComposeView();
			Log.v(TAG,TAG+" generateComposeView end");
	    }
		
		//图片的存储信息 读取图片的exif 信息
		readPhotoExif();
		
		// A latitude of 0 means EXIF held none, so the app-wide state supplies the coordinates.
		if (locationInfo!=null) {
			if (locationInfo.getLatitude()   == 0) {
				if (ObroRaApplication.sharedState!=null) {
					locationInfo.setLatitude(ObroRaApplication.sharedState.getLatitude());
					locationInfo.setLongitude(ObroRaApplication.sharedState.getLongitude());
				}
			} 
			onLocationReturned(locationInfo);
		}
		
	}
	
	
	// Finishes the whole activity, not just this fragment.
	private void onBackClicked(View v) {
		if (activity!=null) {
			activity.finishActivity();
		}
	}

	// Starts three independent lookups from the same coordinates: an address through a location
	// provider or the reverse geocoder, weather through WeatherManager, and nearby places through
	// PoiSearcher. Each reports back through its own callback.
	public void onLocationReturned(SharedState location) {
		Log.v(TAG,TAG+" locationReturned  lat "+location.getLatitude()+" lon"+location.getLongitude());

		//获取地址
		FlurryAgent.logEvent("requestLocationByGeometry");
		requestLocationByGeometry(location);
		//  服务器获取天气
		FlurryAgent.logEvent("requestWeatherByGeometry");
		updateWeatherFromLocation(location);
		FlurryAgent.logEvent("requestPOiByGeometry");
		requestWeather(location);
		
        
	}
	
	// Starts a nearby-place search rather than a weather request, passing longitude first, then
	// latitude and the default locale's country code; results arrive through PoiResultForwarder.
	// No search starts while the latitude is still 0.
	private void requestWeather(SharedState stateInfo) {
		if (stateInfo.getLatitude() == 0) {
			if (ObroRaApplication.sharedState!=null) {
				stateInfo.setLatitude(ObroRaApplication.sharedState.getLatitude());
				stateInfo.setLongitude(ObroRaApplication.sharedState.getLongitude());
			}
		} 
		if (stateInfo.getLatitude() != 0) {
			weatherRequest  = new PoiSearcher(new PoiResultForwarder(this));
			weatherRequest.search(stateInfo.getLongitude(), stateInfo.getLatitude(), Locale.getDefault().getCountry());
		}		
	}
	

	private WeatherManager _weatherManager;
	//天气部分
	private WeatherManager getWeatherManager()
	{
		// Takes the shared WeatherManager on first use and registers this fragment as its listener
		// once; later calls reuse the field.
		if(_weatherManager == null)
		{
			_weatherManager = WeatherManager.getInstance();
			_weatherManager.setListener(this);
		}
		return _weatherManager;
	}
	// Weather callback; passes the new model to every panel that shows weather.
	@Override
	public void requestCurrentConditionWithLocationFinished() {
		if (getWeatherManager() != null) {
			if (getWeatherManager().getWeatherModel() != null) {
				Log.v(TAG,TAG+"getWeatherModel weather:"+getWeatherManager().getWeatherModel().temperature);
				Log.v(TAG,TAG+"getWeatherModel wind_string :"+getWeatherManager().getWeatherModel().windString);
				
				applyWeather(getWeatherManager().getWeatherModel());
			}
		}
	}
	

	// Uses the same zero-latitude fallback as requestWeather and sends no request while the
	// latitude is still 0.
	private void updateWeatherFromLocation(SharedState stateInfo){
		if (stateInfo.getLatitude() == 0) {
			if (ObroRaApplication.sharedState!=null) {
				stateInfo.setLatitude(ObroRaApplication.sharedState.getLatitude());
				stateInfo.setLongitude(ObroRaApplication.sharedState.getLongitude());
			}
		} 
		if (stateInfo.getLatitude() != 0) {
			getWeatherManager().updateWeather(stateInfo.getLatitude(), stateInfo.getLongitude());
		}
	}
	 
	
	
	
	// Prefers the provider from DeviceSetup and keeps it in locationProvider; when that returns
	// null, it falls back to the reverse geocoder below.
	private void requestLocationByGeometry(SharedState stateInfo) {
		locationProvider = DeviceSetup.getLocationProvider(this);
		if (locationProvider != null) {
			locationProvider.requestLocation(ObroRaApplication.appContext, stateInfo);
		} else {
			requestPoiByGeometry(stateInfo);
		}
	}
	
	private void requestPoiByGeometry(SharedState stateInfo) {
		// Reverse-geocodes with the language from GeocodeLanguage; the locale codes are only
		// logged. Results arrive through GeocodeCallback.
		if (stateInfo.getLatitude() != 0) {
			ReverseGeocoder geocoder = new ReverseGeocoder(activity, new GeocodeCallback(this));
			GeocodeParams newParams = new GeocodeParams();
			Locale locale = Locale.getDefault();
			String langcode = locale.getLanguage();
			String countrycode = locale.getCountry();
			Log.v(TAG,TAG+"langcode:"+langcode+" countryCode:"+countrycode);
			newParams.setLanguage(GeocodeLanguage.getLanguage());
			geocoder.setParams(newParams);
			geocoder.search(stateInfo.getLatitude(), stateInfo.getLongitude());
		}
	}
	 
	LocationProvider locationProvider = null;
	
	
	
	// Caches the address so refreshDecorations can apply it to a rebuilt panel; a null argument is
	// ignored and the previous value is kept.
	public void updateDecorateLocation(LocationInfo info ){
		Log.v(TAG,TAG+" updateDecorateLocation dateTime:"+dateTime);
		Log.v(TAG,TAG+" updateDecorateLocation Location:"+(info == null ? null : info.getLocation()));
		if (info!=null) {
			decorateLocation =info;
			applyLocation(info);
		}
	}
	
	//从图片中获取到此图片的时间 相机型号 以及地点信息
	private void readPhotoExif(){
		// Scans the images in order until both a date and coordinates are found. Read failures are
		// caught per image, including a missing GPS tag, where Float.parseFloat(null) throws;
		// coordinates found earlier are kept. Each parsed date is applied at once, so while
		// coordinates are still missing, a later image's date replaces an earlier one.
		if (activity!=null) {
			 List<String> paths = activity.getImagePaths();
				boolean gotLocation = false;
				boolean gotTime = false;
				double latitude = 0;
				double longitude = 0;
				for(int i=0;i<paths.size();i++){
					Uri uri = Uri.parse(paths.get(i));
					final HashMap<String,String> exifInfo;
					try {
						exifInfo = ExifReader.read(getActivity(),uri);
						dateTime = exifInfo.get("TAG_DATETIME");

						String latitudeStr = exifInfo.get("TAG_GPS_LATITUDE");
						String longitidueStr = exifInfo.get("TAG_GPS_LONGITUDE");

						latitude = Float.parseFloat(latitudeStr);
						longitude = Float.parseFloat(longitidueStr);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					try {
						//时间
						if(dateTime != null && dateTime.length() > 0)
						{
							Log.v(TAG,TAG+"DAte Time :"+dateTime);
							// Parses the EXIF date layout, which separates the date parts with
							// colons.
							DateFormat dateformat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
							try{
								photoDate = dateformat.parse(dateTime);
								if (photoDate != null) {
									gotTime =true;
									applyTime(photoDate);
								}
							}catch(ParseException e){
								e.printStackTrace();
								Crashlytics.logException(e);
							}
						}
						Log.v(TAG,TAG+"DAte Time :"+dateTime);
						// Coordinates count as found when either one is non-zero.
						if (latitude != 0 || longitude != 0) {
							gotLocation = true;
							locationInfo.setLatitude(latitude);
							locationInfo.setLongitude(longitude);
						}
						if (gotLocation && gotTime) {
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
						Crashlytics.logException(e);
					}
				}
		}
		
	}
	
	// Saving starts rendering on the current thread.
	private void onSaveClicked(View view) {
		makeResultImage();
	}
	
	// Text-tap callback. A business-name label inside a food panel opens the place list; any other
	// view is treated as a TextView and opened in the text editor bar. In both cases editingView
	// and selectedBaseView record the target for later use.
	@Override
	public void onViewAction(View v, BaseView baseView) {
		if (baseView instanceof FoodBaseView && (v instanceof BusinessNameLabel)) {
			editingView = v;
			selectedBaseView = baseView;
			BusinessNameLabel label = (BusinessNameLabel)v;
			handleLabelEdit(label);
		} else {
			textEditorBar.setVisibility(View.VISIBLE);
			textEditor.setText(((TextView)v).getText());
			editingView = v;
			selectedBaseView = baseView;
			//键盘的处理
			showKeyboard(textEditor);
		}
	}
	
	// Acts only when focus is granted: hides the bottom bar, then asks for the soft keyboard.
	// hideKeyboard shows the bar again.
	public void showKeyboard(View v) {
		if (v.requestFocus()) {
			bottomActionBarLayout.setVisibility(View.INVISIBLE);
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
		}
	}
	
	public void hideKeyboard(View v) {
		if (v != null) {
			InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			bottomActionBarLayout.setVisibility(View.VISIBLE);
		}
	}
	
	// Draws the panel first and then every image at its layout margins, so images appear above the
	// panel; save and restore keep each translation local to one view.
	private void renderCollage(Canvas canvas){
		for(BaseView view:baseViews){
			canvas.save();
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
			canvas.translate(params.leftMargin, params.topMargin);
			view.renderInCanvas(canvas);
			canvas.restore();
		}
		
		for(TCollageScrollImageView view:imageViews){
			canvas.save();
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
			canvas.translate(params.leftMargin, params.topMargin);
			view.renderInCanvas(canvas);
			canvas.restore();
		}
	}
	
	// The scale undoes the two scaleFactor multiplications in the frame width and maps the screen
	// width to maxWidth. Example: a 1080-pixel screen, rectangular size, maxWidth 640 gives
	// (1/0.9)^2*640/1080=0.732, so the 874-pixel frame is drawn about 640 wide. Returns null when
	// the bitmap cannot be allocated.
	private Bitmap renderResultBitmap(int maxWidth,int maxHeight){
		float resultScale = (1/scaleFactor) * (1/scaleFactor) * (maxWidth/(float)getResources().getDisplayMetrics().widthPixels); 
		Bitmap result = null;
		try{
			result = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);
			canvas.scale(resultScale, resultScale);
			backgroundImageView.draw(canvas);
			renderCollage(canvas);
		}catch (Exception e) {
			Crashlytics.logException(e);
		}catch (OutOfMemoryError e) {
			Crashlytics.logException(e);
		}
		
		return result;
	}
	
	// Output size: square 640x640 and other sizes 640x960, or 448 and 672 on low-memory devices.
	// When the on-screen frame exceeds both limits, the frame size divided by scaleFactor is used
	// instead; the 874x1312 rectangular frame gives 971x1457.
	private ResultSize computeResultSize(){
		int lg = 640;
		int shortD = 448;
		int maxL = 0;
		int maxS = 0;
		
		if (sizeType == CollageSizeType.SQ_SIZE_TYPE) {
			if (ObroRaApplication.lowMemory) {
				maxL = shortD;
				maxS = shortD;
			} else{
				maxL = lg;
				maxS = lg;
			}
			
		} else {
			if (ObroRaApplication.lowMemory) {
				maxL = shortD;
				maxS = (int)(shortD * 1.5);

			} else {
				maxL = lg;
				maxS = (int)(lg * 1.5);
			} 
		}
		if (composeFrameLayout.getWidth() > maxL && composeFrameLayout.getHeight() > maxS) {
			maxL = (int)(composeFrameLayout.getWidth()/scaleFactor);
			maxS = (int)(composeFrameLayout.getHeight()/scaleFactor);
			
		}
		ResultSize size = new ResultSize();
		size.width = maxL;
		size.height = maxS;
		return size;
	}
	
	//图片的绘制 点击保存的时候绘制
	private void makeResultImage() {
		// Save path: disables the save button until onResume, hides the tool bar, renders on the
		// current thread, cancels any pending place search and hands the bitmap to
		// ShareImageSaveTask on a new thread. When rendering fails, only the dialog is dismissed
		// and the button stays disabled.
		saveLayout.setEnabled(false);
		if (actionContainer!=null) {
			actionContainer.setVisibility(View.INVISIBLE);
		}
		activity.showProgressDialog(activity.getResources().getString(R.string.processing_tip));
		activity.getCollageInfo();
		//获取最终的要保存的图片的尺寸
		ResultSize resultsize = computeResultSize();
		int maxWidth = (int)resultsize.width;
		int maxHeight = (int)resultsize.height;
		Log.v(TAG,TAG+"makeResultImage before");
		//画出当前的图案
		Bitmap result = renderResultBitmap(maxWidth, maxHeight);
		if(result == null)
		{
		   activity.dismissProgressDialog();	
	
			return;
		}
		Log.v(TAG,TAG+"makeResultImage end");
		if(weatherRequest != null )
		{
			weatherRequest.cancel();
			
		}
		if (activity!=null) {
			activity.showProgressDialog(getResources().getString(R.string.processing_tip));
		}
		new Thread(new ShareImageSaveTask(this,result)).start();
	}

	
	
	// Prefers the app-wide manager from AppManager. When that is null, a new manager is created on
	// every call, because the field is overwritten each time.
	private TImageFilterManager getFilterManager() {
		filterManager = AppManager.getInstance().getFilterManager();
		if (filterManager == null) {
			filterManager = new TImageFilterManager();
		}
		return filterManager;
	}
	
	// The surface counts as ready from its first size change until it is destroyed.
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height){
		Log.v(TAG,TAG+"surfaceChanged");
		surfaceReady = true;
	}
	@Override
    public void surfaceCreated(SurfaceHolder holder) {
		Log.v(TAG,TAG+"surfaceCreated");
		
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;
		Log.v(TAG,TAG+"surfaceDestroyed");
		
	}
	
	
	// Slides the panel up. The toggles set its top margin to the screen height on first open, so
	// the delta H/2 - topMargin moves it up by half a screen, for example from 1920 to 960 on a
	// 1920-pixel screen. Nothing happens while animationLocked is true.
	private void slideInPanel(FrameLayout panelLayout,FrameLayout panelContainer){
		if(animationLocked == false){
			DisplayMetrics dm = getResources().getDisplayMetrics();
		float H = dm.heightPixels;
		FrameLayout.LayoutParams paramT = (FrameLayout.LayoutParams)panelLayout.getLayoutParams();
		 int toToP =(int)( H/2) - paramT.topMargin;
		 panelLayout.clearAnimation();
			TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, toToP);
			translateAnimation.setInterpolator(new  AccelerateDecelerateInterpolator());
			translateAnimation.setDuration(200);
			translateAnimation.setAnimationListener(new ListAnimationStartListener(this,panelLayout));
			panelLayout.setAnimation(translateAnimation);
			//动画开始
		}
	}
	// Moves the panel down by half the screen height from its current position;
	// SlideAnimationListener also receives the container, which the toggles make visible before
	// sliding a panel in.
	private void slideOutPanel(FrameLayout panelLayout,FrameLayout panelContainer){
		if(animationLocked == false){
			DisplayMetrics dm = getResources().getDisplayMetrics();
		 float H = dm.heightPixels;
		int toToP =(int)( H/2);
		 panelLayout.clearAnimation();
			TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, toToP);
			translateAnimation.setInterpolator(new  AccelerateDecelerateInterpolator());
			translateAnimation.setDuration(200);
			translateAnimation.setAnimationListener(new SlideAnimationListener(this,panelLayout,panelContainer));
			panelLayout.setAnimation(translateAnimation);
			//动画开始
		}
	}


	// Collects image rectangles, then panel rectangles, from layout params as drop targets for the
	// drag overlay; findViewByRect searches in the same order.
	public void updateMovingViewTargets() {
		if (imageViews != null && imageViews.size() > 0) {
			//图片个数
			int imageCount = imageViews.size();
			int bvcount = baseViews.size();
			List<Rect> rects = new ArrayList<Rect>(imageCount+bvcount);
			for(int i=0;i<imageCount;i++){
				Rect r = new Rect();
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)imageViews.get(i).getLayoutParams();
				int left = params.leftMargin;
				int top = params.topMargin;
				int width = params.width;
				int height = params.height;
				r.left = left;
				r.right = left+width;
				r.top = top;
				r.bottom = top + height;
				rects.add(r);
			}
			
			for(int j=0;j<bvcount;j++){
				Rect r = new Rect();
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)baseViews.get(j).getLayoutParams();
				int left = params.leftMargin;
				int top = params.topMargin;
				int width = params.width;
				int height = params.height;
				r.left = left;
				r.right = left+width;
				r.top = top;
				r.bottom = top + height;
				rects.add(r);
			}
			movingView.setTargetRects(rects);
			movingView.setDelegate(this);
		}
		
	}
    
	// Drag-to-swap. ACTION_DOWN shows the overlay and records the start rectangle, ACTION_MOVE
	// shifts the overlay by the finger's offset from the start, and ACTION_UP swaps the start and
	// target views' slots when they differ. A touch on an image's inner MaskScrollImageViewTouch
	// uses the parent's frame and bitmap; a touch on a panel uses its own frame with no bitmap.
	@Override
	public void ImageMovingTouchEvent(MotionEvent event, View v) {
		Bitmap resetImage = null;
		FrameLayout.LayoutParams param = null;
		switch (event.getAction()&MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:
			if (imageViews.size() < 1) {
				return;
			}
			if (movingView != null) {
				updateMovingViewTargets();
				movingView.setVisibility(View.VISIBLE);
			}
			if(v instanceof MaskScrollImageViewTouch)
			{
				TCollageScrollImageView sv = (TCollageScrollImageView) ((MaskScrollImageViewTouch) v).getParent();
				param =  (FrameLayout.LayoutParams)sv.getLayoutParams();
				resetImage = sv.getImage();
			}
			else if(v instanceof BaseView)
			{
				
				param = (FrameLayout.LayoutParams) v.getLayoutParams();
				if (movingView != null) {
					movingView.clearMovingView();
				}
			}

			int leftmargin = param.leftMargin;
			int topmargin = param.topMargin;
			int width = param.width;
			int height = param.height;
			Rect newStartRect = new Rect();
			newStartRect.left = leftmargin;
			newStartRect.right = leftmargin + width;
			newStartRect.top = topmargin;
			newStartRect.bottom = topmargin + height;
			
			startLeftMargin = leftmargin;
			startTopMargin = topmargin;
			if (movingView != null) {
				movingView.setStartRectAndBitmap(newStartRect, resetImage);
			}
			
			touchStartX = event.getX();
			touchStartY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			if (movingView != null && movingView.getVisibility() == View.VISIBLE) {
				Rect oldRect = movingView.getStartRect();
				Rect newRect = movingView.getTargetRect();
				if (!isSameRect(oldRect, newRect)
						&& (oldRect != null && newRect != null)) {
					// Views are found by an exact frame match, so a view is found only while it
					// sits exactly in its layout slot.
					BaseView startBaseView = findViewByRect(oldRect);
					BaseView targetBaseView = findViewByRect(newRect);
					Log.v(TAG,TAG+" MotionEvent.ACTION_UP startMaskImageView gridCode : "+(startBaseView == null ? null : startBaseView.gridCode));
					Log.v(TAG,TAG+" MotionEvent.ACTION_UP targetMaskImageView gridCode : "+(targetBaseView == null ? null : targetBaseView.gridCode));

					if (startBaseView != null
							&& targetBaseView != null)
					{
						if(startBaseView instanceof TCollageScrollImageView)
						{
							((MaskScrollImageViewTouch)v).setImageCenterJudge(true);
						}
						// Slot data is swapped first, then each view gets the other's current
						// frame, so the displayed frame and all four stored gap frames move
						// together.
						swapViews(startBaseView, targetBaseView);
						startBaseView.setFrame(new RectF(newRect),false);
						
						targetBaseView.setFrame(new RectF(oldRect),false);

					}
				}
				// Resets the overlay and re-enables image scrolling whether or not a swap
				// happened.
				movingView.setVisibility(View.INVISIBLE);
				movingView.setStartRectAndBitmap(null, null);
				movingView.drawBitmap = false;
				setImageTouchScrollEnabled(true);
			}
			break;
		default:
			break;

		case MotionEvent.ACTION_MOVE:
			if (movingView.getVisibility() != View.INVISIBLE && movingView != null) {
				float newtouchX = event.getX();
				float newtouchY = event.getY();
				// newX and newY are the finger position shifted by the start margins, in the same
				// coordinates as the target rectangles.
				int newX = (int) (event.getX() + startLeftMargin);
				int newY = (int) (event.getY() + startTopMargin);
				movingView.movePosition((int) (newtouchX - touchStartX),
						(int) (newtouchY - touchStartY), newX, newY);
			}
			break;
		}
		
	}





	// Starts a drag from a long press: shows the overlay with the start rectangle and no bitmap,
	// and turns off image scrolling for the drag. Returns true to consume the press, or false when
	// there are no images.
	@Override
	public boolean onLongClick(View v) {
		
		boolean result = true;
		Log.v(TAG,TAG+" on LongClick");
		if (imageViews.size() < 1) {
			return false;
		}
		if (movingView != null) {
			updateMovingViewTargets();
			setImageTouchScrollEnabled(false);
			movingView.setVisibility(View.VISIBLE);
		}
		FrameLayout.LayoutParams param = null;
		if(v instanceof MaskScrollImageViewTouch)
		{
			TCollageScrollImageView sv = (TCollageScrollImageView) ((MaskScrollImageViewTouch) v).getParent();
			param =  (FrameLayout.LayoutParams)sv.getLayoutParams();
		}
		else if(v instanceof BaseView)
		{
			param = (FrameLayout.LayoutParams) v.getLayoutParams();
		}
		if(param !=null)
		{
			
			
			int leftmargin = param.leftMargin;
			int topmargin = param.topMargin;
			int width = param.width;
			int height = param.height;
			Rect newStartRect = new Rect();
			newStartRect.left = leftmargin;
			newStartRect.right = leftmargin + width;
			newStartRect.top = topmargin;
			newStartRect.bottom = topmargin + height;
			
			startLeftMargin = leftmargin;
			startTopMargin = topmargin;
			if (movingView != null) {
				movingView.setStartRectAndBitmap(newStartRect, null);
			}
			
			
			
		}
		return result;
	}
	// Returns false when either rectangle is null.
	private boolean isSameRect(Rect rect1, Rect rect2) {
		if (rect1 != null && rect2 !=null && rect1.left == rect2.left && rect1.top==rect2.top && rect1.bottom == rect2.bottom && rect1.right == rect2.right) {
			return true;
		}
		return false;
	}
	// Turns panning inside every image view on or off; the drag code turns it off and ACTION_UP
	// turns it back on.
	private void setImageTouchScrollEnabled(boolean scrollEnabled) {
		for (int i = 0; i < imageViews.size(); i++) {
			TCollageScrollImageView temp = imageViews.get(i);
			if (temp != null) {
				temp.setImageTouchViewScrollEnabled(scrollEnabled);
			}
		}
	}
	
	// Returns the first view whose margins and size equal the rectangle, checking images before
	// panels, or null when none matches.
	private BaseView findViewByRect(Rect rect) {
		BaseView tempView = null;
		BaseView gotView = null;
		for (int i = 0; i < imageViews.size(); i++) {
			tempView = imageViews.get(i);
			if (tempView != null) {
				FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)tempView.getLayoutParams();
				int left = param.leftMargin;
				int top = param.topMargin;
				int width = param.width;
				int height = param.height;
				if (rect.left == left && rect.top == top && rect.width() == width && rect.height() == height) {
					gotView = tempView;
					return gotView;
				}
			}
		}
		for (int i = 0; i < baseViews.size(); i++) {
			tempView = baseViews.get(i);
			if (tempView != null) {
				FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)tempView.getLayoutParams();
				int left = param.leftMargin;
				int top = param.topMargin;
				int width = param.width;
				int height = param.height;
				if (rect.left == left && rect.top == top && rect.width() == width && rect.height() == height) {
					gotView = tempView;
					return gotView;
				}
			}
		}
		return gotView;
	}
	
	//获取actionLayout   根据设置放在合适的地方
	private void showActionBar(View v) {
		//设置margin值
		if (actionContainer != null) {
			// Hides the filter strip before showing the tool bar next to the tapped view; an image
			// view also becomes selectedImageView.
			filterListView.setVisibility(View.INVISIBLE);
			actionContainer.setVisibility(View.VISIBLE);

			//选中图片
			FrameLayout.LayoutParams selectedParam = (FrameLayout.LayoutParams)v.getLayoutParams();
			//Action bar 本身的大小
			FrameLayout.LayoutParams actionParam = (FrameLayout.LayoutParams)actionLayout.getLayoutParams();
			
			int imageLeftMargin = selectedParam.leftMargin;
			int imageTopMargin  = selectedParam.topMargin;
			int imageWidth = selectedParam.width;
			int imageHeight = selectedParam.height;
			
			int actionWidth = actionParam.width;
			int actionHeight = actionParam.height;
			
			int composeLayoutHeight = composeFrameLayout.getHeight();
			int composeLayoutWidth = composeFrameLayout.getWidth();
			
			
			int newLeftMargin = 0;
			int newTopMargin  = 0;
			// Horizontally, the bar is pinned to the left edge when the view's centre is nearer to
			// it than half the bar width, to the right edge when the right side is, and otherwise
			// centred on the view. Vertically, it goes below the view if it fits, else above the
			// view if there is room, else against the bottom edge. Example: a view at left 0 and
			// width 200 with a 600-wide bar has its centre at 100 < 300, so the bar starts at 0.
			if ((imageWidth/2 + imageLeftMargin) < actionWidth/2 ) {
				if ((imageTopMargin+imageHeight+actionHeight) > composeLayoutHeight) {
					newLeftMargin = 0;
					newTopMargin = imageTopMargin > actionHeight ? (imageTopMargin - actionHeight):(composeLayoutHeight - actionHeight) ;
				} else {
					newLeftMargin = 0;
					newTopMargin = imageTopMargin+imageHeight;
				}
			} else if (composeLayoutWidth - (imageWidth/2 + imageLeftMargin) < actionWidth/2){
				if ((imageTopMargin+imageHeight+actionHeight) > composeLayoutHeight) {
					newLeftMargin = composeLayoutWidth - actionWidth;
					newTopMargin = imageTopMargin > actionHeight ? (imageTopMargin - actionHeight):(composeLayoutHeight - actionHeight) ;
				} else {
					newLeftMargin = composeLayoutWidth - actionWidth;
					newTopMargin = imageTopMargin+imageHeight;
				}
			}
			else {
				if ((imageTopMargin+imageHeight+actionHeight) > composeLayoutHeight) {
					newLeftMargin = imageWidth/2 + imageLeftMargin - actionWidth/2;
					newTopMargin = imageTopMargin > actionHeight ? (imageTopMargin - actionHeight):(composeLayoutHeight - actionHeight) ;
				} else {
					newLeftMargin = imageLeftMargin+imageWidth/2 - actionWidth/2;
					newTopMargin = imageTopMargin+imageHeight;
				}
			}
			//补充 中轴线的位置
			DisplayMetrics dm = getResources().getDisplayMetrics();

			float w = dm.widthPixels;
			float H = dm.heightPixels;
			// The margins so far are relative to the compose frame. Adding half the spare screen
			// width and height plus 26dp converts them to container coordinates, treating the
			// frame as centred on the screen.
			newLeftMargin += (int)((w - composeFrameLayout.getWidth())/2.0F);
			newTopMargin += (int)((H-composeFrameLayout.getHeight())/2.0F + AppUtils.dpToPx(getActivity(), 26.0F));
			actionParam.setMargins(newLeftMargin, newTopMargin, 0, 0);
			actionLayout.setLayoutParams(actionParam);
			actionLayout.setVisibility(View.VISIBLE);
		}
		
		if (v instanceof TCollageScrollImageView) {
			selectedImageView = (TCollageScrollImageView)v;
		} 
		
	}
	
	private void showFilterToolBar(View v) {

		//设置margin值
		Log.v(TAG,TAG+" maskScrollViewClicked:");
		// Uses the same placement rules as showActionBar for the filter strip, which replaces the
		// tool bar.
		if (actionContainer != null) {
			actionLayout.setVisibility(View.INVISIBLE);
			//选中图片
			FrameLayout.LayoutParams selectedParam = (FrameLayout.LayoutParams)v.getLayoutParams();
			FrameLayout.LayoutParams  filterViewParam= (FrameLayout.LayoutParams)filterListView.getLayoutParams();
			
			int imageLeftMargin = selectedParam.leftMargin;
			int imageTopMargin  = selectedParam.topMargin;
			int imageWidth = selectedParam.width;
			int imageHeight = selectedParam.height;
			
			int actionWidth = filterViewParam.width;
			int actionHeight = filterViewParam.height;
			
			int composeLayoutHeight = composeFrameLayout.getHeight();
			int composeLayoutWidth = composeFrameLayout.getWidth();
			
			
			int newLeftMargin = 0;
			int newTopMargin  = 0;
			if ((imageWidth/2 + imageLeftMargin) < actionWidth/2 ) {
				if ((imageTopMargin+imageHeight+actionHeight) > composeLayoutHeight) {
					newLeftMargin = 0;
					newTopMargin = imageTopMargin > actionHeight ? (imageTopMargin - actionHeight):(composeLayoutHeight - actionHeight) ;
				} else {
					newLeftMargin = 0;
					newTopMargin = imageTopMargin+imageHeight;
				}
			} else if (composeLayoutWidth - (imageWidth/2 + imageLeftMargin) < actionWidth/2){
				if ((imageTopMargin+imageHeight+actionHeight) > composeLayoutHeight) {
					newLeftMargin = composeLayoutWidth - actionWidth;
					newTopMargin = imageTopMargin > actionHeight ? (imageTopMargin - actionHeight):(composeLayoutHeight - actionHeight) ;
				} else {
					newLeftMargin = composeLayoutWidth - actionWidth;
					newTopMargin = imageTopMargin+imageHeight;
				}
			}
			else {
				if ((imageTopMargin+imageHeight+actionHeight) > composeLayoutHeight) {
					newLeftMargin = imageWidth/2 + imageLeftMargin - actionWidth/2;
					newTopMargin = imageTopMargin > actionHeight ? (imageTopMargin - actionHeight):(composeLayoutHeight - actionHeight) ;
				} else {
					newLeftMargin = imageLeftMargin+imageWidth/2 - actionWidth/2;
					newTopMargin = imageTopMargin+imageHeight;
				}
			}
			//补充 中轴线的位置
			DisplayMetrics dm = getResources().getDisplayMetrics();

			float w = dm.widthPixels;
			float H = dm.heightPixels;
			newLeftMargin += (int)((w - composeFrameLayout.getWidth())/2.0F);
			newTopMargin += (int)((H-composeFrameLayout.getHeight())/2.0F + AppUtils.dpToPx(getActivity(), 26.0F));
			filterViewParam.setMargins(newLeftMargin, newTopMargin, 0, 0);
			filterListView.setLayoutParams(filterViewParam);
			filterListView.setVisibility(View.VISIBLE);
		}
		
		if (v instanceof TCollageScrollImageView) {
			selectedImageView = (TCollageScrollImageView)v;
		} 
	}
	
	private void handleLabelEdit(final BusinessNameLabel label) {
		// Toggles the place list panel for a business-name label; when opening, it fills the list
		// with the known places and uses the label's current text as the default. A zero top
		// margin marks a panel that was never opened; it is then parked one screen height down,
		// full width and half the screen height tall.
		DisplayMetrics dm = getResources().getDisplayMetrics();

		float H = dm.heightPixels;
		float W = dm.widthPixels;
		if (commonListContainer.getVisibility() == View.VISIBLE) {
			slideOutPanel(commonListLayout, commonListContainer);
		} else {
			FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)commonListLayout.getLayoutParams();
			if (param.topMargin == 0) {
				param.topMargin = (int) H;
				param.leftMargin = 0;
				param.width = (int) W;
				param.height = (int) (H/2);
				commonListLayout.setLayoutParams(param);
			}
			
			if (poiItems != null && poiItems.size() > 0) {
				//传递数据 并且设置poiKey
				ArrayList<TSelectItem> selectItems = new ArrayList<TSelectItem>(poiItems.size());
				for (int i=0;i<poiItems.size();i++) {
					FotoPoiItem item = poiItems.get(i);
					TSelectItem selectItem = new TSelectItem(item.name,"");
					selectItem.setData(item);
					selectItems.add(selectItem);
				}
				commonListView.setDefaultText(label.getText().toString());
				commonListView.SetDataItems(selectItems);
			}
			
			commonListContainer.setVisibility(View.VISIBLE);
			slideInPanel(commonListLayout, commonListContainer);
		}
	}


	//======================================功能响应部分
	
	@Override
	public void applyFilter(String filterName) {
		// Filters the selected image's bitmap, found through the view's index tag, on the GL view;
		// CenterImageHandler receives the result. An index beyond the bitmap list is skipped.
		if (selectedImageView != null && glSurfaceView != null && activity != null) {
			int selectedIndex = (Integer)selectedImageView.getTag();
			if (selectedIndex < activity.getBitmaps().size()) {
				Log.v(TAG,TAG+"filter Selected  filterName:"+filterName);
				Bitmap image = activity.getBitmaps().get(selectedIndex);
				glSurfaceView.fastProcessImage(image, filterName, new CenterImageHandler(this));
			}
		}
		
	}
	// Flips the background and stores lastBack, which initState reads the next time.
	public void toggleBackground(View view) {
		useDarkBackground = !useDarkBackground;
		SharedPreferences preferences = ObroRaApplication.appContext.getSharedPreferences("config",  android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("lastBack", useDarkBackground);
		editor.commit();
		
		int color = useDarkBackground ? darkBackgroundColor : lightBackgroundColor;
		backgroundImageView.setBackgroundColor(color);
	}

	// Cycles large, medium, small, none and back to large (16, 8, 4, 0, 16 on a dense screen),
	// stores the value and shows each view's stored frame for the new gap without recomputing the
	// layout. Any other current value restarts at large.
	public void cycleGridOffset(View view) {
		gridOffset = gridOffset == gapLarge ? gapMedium : (gridOffset == gapMedium ? gapSmall : (gridOffset == gapSmall ? gapNone : gapLarge ));
		SharedPreferences preferences = ObroRaApplication.appContext.getSharedPreferences("config",  android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putFloat("lastGridOffset", gridOffset);
		editor.commit();
		RectF vrect = null;
		for(TCollageScrollImageView ma:imageViews){
			 vrect = null;
			if (ma instanceof TCollageScrollImageView) {
				vrect = (gridOffset == gapLarge ? ma.gapFrame1 : (gridOffset == gapMedium ? ma.gapFrame2: (gridOffset == gapSmall ? ma.gapFrame3: ma.gapFrame4)));
				ma.setFrame(vrect, false);
			}
		}
		
		for(BaseView v:baseViews){
			 vrect = null;
			if (v instanceof BaseView) {
				vrect = (gridOffset == gapLarge ? v.gapFrame1 : (gridOffset == gapMedium ? v.gapFrame2: (gridOffset == gapSmall ? v.gapFrame3: v.gapFrame4)));
				v.setFrame(vrect, false);
			}
		}
	}

	// Closes the colour panel if it is open. Otherwise it positions the panel and loads the
	// colours on first use, then slides it in.
	public void toggleColorPanel(View view )
	{
		DisplayMetrics dm = getResources().getDisplayMetrics();

		float H = dm.heightPixels;
		float W = dm.widthPixels;
		if (colorListContainer.getVisibility() == View.VISIBLE)
		{
			slideOutPanel(colorListLayout, colorListContainer);
		}
		else
		{
			FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)colorListLayout.getLayoutParams();
			if (param.topMargin == 0) {
				param.topMargin = (int) H;
				param.leftMargin = 0;
				param.width = (int) W;
				param.height = (int) (H/2);
				colorListLayout.setLayoutParams(param);
				//数据请求
				colorListView.setColorList();
			}

			colorListContainer.setVisibility(View.VISIBLE);
			slideInPanel(colorListLayout, colorListContainer);
		}
	}
	
	  // Works like toggleColorPanel for themes: data loads on the first open, but the items are
	  // refreshed on every open.
	  public void toggleTilePanel(View v)
	  {
	    DisplayMetrics dm = getResources().getDisplayMetrics();

	    float H = dm.heightPixels;
	    float W = dm.widthPixels;
	    if (tileListContainer.getVisibility() == View.VISIBLE)
	    {
	      slideOutPanel(tileListLayout, tileListContainer);
	    }
	    else
	    {
	      FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)tileListLayout.getLayoutParams();
	      if (param.topMargin == 0) {
	        param.topMargin = (int) H;
	        param.leftMargin = 0;
	        param.width = (int) W;
	        param.height = (int) (H/2);
	        tileListLayout.setLayoutParams(param);
	        //数据请求
				tileListView.setDataByThemeType(activity.getCollageInfo().themeType);
	      }
	    
	      tileListContainer.setVisibility(View.VISIBLE);
		  tileListView.refreshItems();
	      slideInPanel(tileListLayout, tileListContainer);
	    }
	  }

	// Requests a new random layout in the back direction; setRandomForward below does the same in
	// the forward direction.
	public void setRandomBack(View v) {
		randomDirection = RANDOM_DIRECTION.RANDOM_BACK;
		relayoutGrids(false);
	}

	public void setRandomForward( View v) {
		 randomDirection = RANDOM_DIRECTION.RANDOM_FORWARD;
		relayoutGrids(false);
	}
		// Switches from rectangular to square, or from any other size to rectangular, with the
		// RANDOM_NO direction. Only a switch to square sets gridResetPending, so the panel is
		// rebuilt without its old frames.
		public void toggleSizeType( View v) {
		         randomDirection = RANDOM_DIRECTION.RANDOM_NO;
	    if (sizeType == CollageSizeType.RECT_SIZE_TYPE)
	    {
	      applySizeType(CollageSizeType.SQ_SIZE_TYPE);
	      gridResetPending = true;
	    }
	    else {
			applySizeType(CollageSizeType.RECT_SIZE_TYPE);
		}
	    updateSizeButton();
		relayoutGrids(false);
	}
	
	// Edits the selected image's title in the shared editor bar and does nothing without a
	// selection; showCaptionEditor below does the same for the caption.
	private void showTitleEditor(View v) {
		if (selectedImageView != null) {
			TextView t = selectedImageView.getTitleView();
			textEditorBar.setVisibility(View.VISIBLE);
			textEditor.setText(t.getText());
			editingView = t;
			selectedBaseView = selectedImageView;
			//键盘的处理
			showKeyboard(textEditor);
			actionContainer.setVisibility(View.INVISIBLE);
		}
	}
	
	private void showCaptionEditor(View v) {
		if (selectedImageView != null) {
			TextView t = selectedImageView.getCaptionView();
			textEditorBar.setVisibility(View.VISIBLE);
			textEditor.setText(t.getText());
			editingView = t;
			selectedBaseView = selectedImageView;
			//键盘的处理
			showKeyboard(textEditor);
			actionContainer.setVisibility(View.INVISIBLE);
		}
	}
	
	// Removes the selected image's bitmap, path and view, renumbers the tags 0..n-1 so they match
	// the bitmap indexes again, and runs a new layout. The last remaining image is never deleted.
	// Example: deleting tag 1 of 3 leaves views tagged 0 and 1.
	private void deleteSelectedImage(View v) {
		actionContainer.setVisibility(View.INVISIBLE);
		if (selectedImageView == null || activity == null || (bitmaps.size() <= 1)) {
			return;
		} else {
			Object tag = selectedImageView.getTag();
			if (tag == null || !(tag instanceof Integer)) {
				return;
			} else {
				int i = (Integer)tag;
				if (i >= 0 && i < bitmaps.size()) {
					bitmaps.remove(i);
				}
				if (i >=0 &&  i < activity.getImagePaths().size()) {
					activity.getImagePaths().remove(i);
				}
				imageViews.remove(selectedImageView);
				scrollViewLayout.removeView(selectedImageView);
				selectedImageView = null;
				selectedBaseView = null;
				for (int j = 0; j < imageViews.size(); j++) {
					TCollageScrollImageView tempView = imageViews.get(j);
					tempView.setTag(j);
				}
				relayoutGrids(false);
				updateThemeButton();
			}
		}
	}
	// The button shows the full-size icon for the rectangular size and the square icon otherwise.
	private void updateSizeButton() {
	    int id =   (sizeType == CollageSizeType.RECT_SIZE_TYPE) ? R.drawable.edit_fullsize_btn: R.drawable.edit_squre_btn;
	    changeSizeButton.setBackgroundResource(id);
	 
	  }
	
	// Stores the colour in TileModelManager so panels built later in rebuildBaseViews use it too,
	// then recolours the existing panel.
	private void applyTileColor(Object obj) {
		 TileModelManager.getInstance().tileColor = obj;
		for (BaseView v : baseViews) {
			v.setBackgroundByTileColor(TileModelManager.getInstance().tileColor);
		}
	}
	// Exchanges the grid code and all four gap frames; the caller sets the displayed frames
	// afterwards.
	private void swapViews(BaseView v1, BaseView v2) {
		String gridCode = v1.gridCode;
		
		v1.gridCode = v2.gridCode;
		v2.gridCode = gridCode;
		
		RectF gapFrame1 = v1.gapFrame1;
		v1.gapFrame1 = v2.gapFrame1;
		v2.gapFrame1 = gapFrame1;
		
		RectF gapFrame2 = v1.gapFrame2;
		v1.gapFrame2 = v2.gapFrame2;
		v2.gapFrame2 = gapFrame2;
		
		RectF gapFrame3 = v1.gapFrame3;
		v1.gapFrame3 = v2.gapFrame3;
		v2.gapFrame3 = gapFrame3;
		
		RectF gapFrame4 = v1.gapFrame4;
		v1.gapFrame4 = v2.gapFrame4;
		v2.gapFrame4 = gapFrame4;
	}
	
	// Place search results: the first item becomes the current business and is applied at once,
	// and the list is kept for the place picker.
	public void setPoiItems(Vector<FotoPoiItem> poiItems) {
		// 获取信息之后显示出来
		Log.v(TAG, TAG + " setPoiItems size:" + (poiItems == null ? 0 : poiItems.size()));
		this.poiItems = poiItems;
		if (this.poiItems != null && this.poiItems.size() > 0) {
			poiItem = this.poiItems.get(0);
			applyBusiness(poiItem);
		}
	}
	// Passes the weather to the panels that report hasWeather.
	private void applyWeather(WeatherModel weatherModel) {
	
		if(baseViews.size() >= 1)
		{
			for (BaseView v : baseViews) {
				if(v.hasWeather())
				{
					v.handleWeather(weatherModel);
				}
				
			}
		}
		
	}
	// Uses the cached photoDate field; the argument is not read.
	private void applyTime(Date date)
	{
		for (BaseView v : baseViews) {
			if (v.hasTime() && photoDate != null) {
				v.handleTime(photoDate);
			}

		}
	}
	private void applyLocation(LocationInfo poiInfo) {
		for (BaseView v : baseViews) {
			if (v.hasLocation() && decorateLocation != null) {
				v.handleLocation(decorateLocation);
			}

		}
	}

	private void applyBusiness(FotoPoiItem poiInfo) {
		for (BaseView v : baseViews) {
			if (v.hasBusiness() && poiItem != null) {
				v.handleBusiness(poiItem);
			}

		}
	}
	
	// Applies every cached decoration to the panels again; it runs after rebuildBaseViews creates
	// a new panel, which starts without them.
	private void refreshDecorations(){
		if (getWeatherManager()!=null) {
			if (getWeatherManager().getWeatherModel()!=null) {
				applyWeather(getWeatherManager().getWeatherModel());
			}
		}
		if (decorateLocation!=null) {
			applyLocation(decorateLocation);
		}
		if (photoDate!=null) {
			Log.v(TAG,TAG+" handle time :"+photoDate.toString());
			applyTime(photoDate);
		}
		if (poiItem!=null) {
			applyBusiness(poiItem);
		}
	}
    
	
	// Disables theme choice once 12 images are loaded and shows the theme name with its icon at
	// the left, drawn at the drawable's minimum size.
	private void updateThemeButton(){
		
		 typeButton.setEnabled(imageCount < maxImageCount);
		 typeButton.setText(themeName);
		  Drawable drawable = ObroRaApplication.appContext.getResources().getDrawable(Integer.parseInt(menuIconResId));
	      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	      typeButton.setPadding(15, 0, 0, 0);
	      typeButton.setCompoundDrawables(drawable, null, null, null);
	}
	
	
	
	// Colour picker callback: applies the colour and closes the panel.
	@Override
	public void onResult(Object result) {
		applyTileColor(result);
		slideOutPanel(colorListLayout, colorListContainer);
	}
	// Theme picker callback. With a theme and an existing panel, only the panel is rebuilt and the
	// image slots stay. Otherwise a full relayout runs, except when the none theme is chosen with
	// a single image.
	@Override
	public void onSelected(ResultItem aspectResult, String name,String iconName) {
		slideOutPanel(tileListLayout, tileListContainer);
		tileModel = aspectResult;
		themeName = name;
		menuIconResId = iconName;
		updateThemeButton();
		Log.v(TAG,TAG+"model nibName:"+aspectResult.xibName);
		activity.getCollageInfo().themeType = tileModel.themeType;
		if (activity.getCollageInfo().themeType != THEME_TYPE.THEME_NONE_TYPE && baseViews.size() != 0)
	    {
			rebuildBaseViews();
	    } else if (activity.getCollageInfo().themeType != THEME_TYPE.THEME_NONE_TYPE || imageCount > 1) {
			relayoutGrids(false);
		}
	}
	
	// Place picker callback. A place item replaces the current business; a typed string renames
	// the current item, or creates one with empty details and zero coordinates when there is none.
	@Override
	public void onSubmit(Object result) {
		//隐藏
		slideOutPanel(commonListLayout, commonListContainer);
		if (result instanceof FotoPoiItem) {
			poiItem = (FotoPoiItem)result;
		} else if (result instanceof String) {
			if (poiItem == null) {
				poiItem = FotoPoiItem.create((String)result, "", "", 0.0, 0.0);
			}
			poiItem.name = (String)result;
		}
		applyBusiness(poiItem);
	}
	
	//选择滤镜时，调用此函数
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {   
		// Filter strip tap. Tapping the second-to-last visible entry scrolls the strip on; for
		// example, last visible 8 gives lastItemPos 7 and a scroll to 4*54dp. The manage entry,
		// matched by its localized name, opens the filter manager; any other entry filters the
		// selected image.
		if (filterAdapter!=null&&filterAdapter.getItem(position)!=null&&filterAdapter.getItem(position) instanceof TImageFilterInfo) {
			//最后一个选中，则不自动移动  管理在最后一个
			int lastItemPos = filterListView.getLastVisiblePosition()-1;
			Log.v(TAG, "selected : "+String.valueOf(position)+"last : "+String.valueOf(lastItemPos)+
					   "count: "+String.valueOf(filterListView.getCount()));
			if (position == lastItemPos && position != filterListView.getCount()) {
				filterListView.scrollTo((lastItemPos-3) * (AppUtils.dpToPx(getActivity(),54.0F)));
			}
			selectFilterPosition(position);
			
			TImageFilterInfo filterInfo = (TImageFilterInfo)filterAdapter.getItem(position);
			if (filterInfo.filterName.equalsIgnoreCase(getString(R.string.manage))) {
				openFilterManager();
			} else {
				if (selectedImageView != null && glSurfaceView  != null && activity != null) {
					int selectedIndex = (Integer)selectedImageView.getTag();
					if (selectedIndex < activity.getBitmaps().size()) {
						String filterName = filterInfo.filterName;
						Log.v(TAG,TAG+"filter Selected  filterName:"+filterName);
						Bitmap image = activity.getBitmaps().get(selectedIndex);
						glSurfaceView.fastProcessImage(image, filterName, new CenterImageUpdateHandler(this));
					}
				}
			}
			
		}
	} 
	
	//处理滤镜选择之后的逻辑
	private void selectFilterPosition(int position) {
		// Highlights the tapped entry; positions beyond the adapter's count are ignored.
		if (filterListView != null && filterListView.getAdapter() != null) {
			FilterListArrayAdapter tempAdapter = (FilterListArrayAdapter)filterListView.getAdapter();
			if (position < tempAdapter.getCount()) {
				tempAdapter.setSelectPosition(position);
			}
		}
	}

	// RESULT_FIRST_USER serves as the request code, and onActivityResult checks for it.
	private void openFilterManager() {
		try {
			Intent intent = new Intent(getActivity(), FilterManagerActivity.class);
			intent.putExtra("FilterCataloge_TAG", "default-filter");
			startActivityForResult(intent, Activity.RESULT_FIRST_USER);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
	
	// When the manager returns OK, the filter list is rebuilt and scrolled toward its end.
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e(TAG, "Fragment onActivityResult");
		if (requestCode == Activity.RESULT_FIRST_USER && resultCode == Activity.RESULT_OK) {
			setupFilterList();
			scrollFilterListToEnd();
		}
	}
	
	// Scrolls to (count-3)*54dp, treating each entry as 54dp wide; failures such as a missing
	// adapter are caught and reported.
	private void scrollFilterListToEnd() {
		try {
			if (filterListView != null) {
				FilterListArrayAdapter adapter = (FilterListArrayAdapter) filterListView.getAdapter();
				filterListView.scrollTo((adapter.getCount()-3) * (AppUtils.dpToPx(getActivity(),54.0F)));
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
}
