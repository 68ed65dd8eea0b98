/*
 * Shows an album as a page-curl book, lets the user change its title and photos, then saves it as
 * a folder of JPEG pages plus a conf.json and shares it. onCreate looks up the album by the id in
 * the intent, wires the page view and the listener objects, starts background music and registers
 * for the compose-finished broadcast. Saving on the last page writes each compose page into a
 * randomly named folder under the album cache dir and records an AlbumItem. Sharing then reuses
 * links already stored on that item, or zips the folder and uploads it; the upload reply supplies
 * the links, which are stored, and the chosen app is opened.
 */
package com.obrora.ablum.albumpage;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.obrora.ablum.TAblumManager;
import com.obrora.ablum.activity.AlbumsPhotoSelectorActivity;
import com.obrora.ablum.model.AblumResourceType;
import com.obrora.activity.FullscreenActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.ActionMenu;
import unnamed.AlbumBitmapProvider;
import unnamed.AlbumInfo;
import unnamed.AlbumItem;
import unnamed.AppManager;
import unnamed.BitmapRecycler;
import unnamed.CacheReleaser;
import unnamed.CancelClickListener;
import unnamed.ComposeFinishedReceiver;
import unnamed.ComposeResultRunnable;
import unnamed.DisplayUtil;
import unnamed.DrawableBackground;
import unnamed.EditButtonClickListener;
import unnamed.FacebookShareHelper;
import unnamed.LabelTouchListener;
import unnamed.MusicButtonClickListener;
import unnamed.PageChangedObserver;
import unnamed.PhotoMaskClickListener;
import unnamed.PreferenceUtils;
import unnamed.SaveClickListener;
import unnamed.ShareSheetItemListener;
import unnamed.SizeChangedObserver;
import unnamed.TextModifyClickListener;
import unnamed.TitleMaskClickListener;
import unnamed.UploadResponseHandler;
import unnamed.WeChatShareHelper;
import unnamed.ZipUtils;
import unnamed.ServerSettings;

public class TAlbumPageActivity extends FullscreenActivity
{

  private TAlbumPageView pageView;
  private FrameLayout composeFrame;
  /**
   * Index of the page shown, paired with composeInfo; both are set together through
   * setCurrentIndex.
   */
  private int currentIndex = 0;

  private FrameLayout cancelButtonLayout;
  private FrameLayout saveButtonLayout;
  private TextView saveText;
  private EditText textEditor;
  private RelativeLayout textEditorBar;
  private TextView editLabel;
  /**
   * Compose info of the current page; openPhotoSelector reads its resId and imageCount without a
   * null check, so it must only run while a compose page is current.
   */
  private TPhotoComposeInfo composeInfo;

  private ActionMenu shareSheet;
  /**
   * Created once by createMyAlbum on the first save; its local path and cover URL stay null until
   * an upload reply fills them, and onShareSheetClicked uses that to decide whether to upload
   * again.
   */
  private AlbumItem myAlbumInfo;
  private View titleMask, photoMask;
  private BroadcastReceiver composeFinishedReceiver = null;
  private AlbumInfo albumInfo;
  /**
   * Decimal name of this session's output folder under the album cache dir, picked in onCreate;
   * the zip is written beside it as the same name plus ".zip".
   */
  private String albumFolder;
  /**
   * Maps keys "image0", "image1", ... to saved page paths; createMyAlbum only renders pages whose
   * key is still missing, so an entry put here earlier is kept as is.
   */
  private Map<String,String> imagePaths = new HashMap<String, String>();
  private boolean uploadInProgress = false;
  private ProgressDialog progressDialog;
  /**
   * Kept from onCreate and passed to FacebookShareHelper.getInstance when sharing.
   */
  Bundle savedState = null;

  private long lastTouchTime = -1;
  private long animationDuration = 300;
  private Button musicButton;
  private Button editButton;
  /**
   * True while the music button is selected, which is when the user has paused the music; onResume
   * restarts playback only while it is false.
   */
  private boolean musicEnabled = false;

  private FrameLayout actionBarLayout;

  // Accessors used by the listener classes.
  public static Map<String, String> getImagePathMap(TAlbumPageActivity activity) {
    return activity.imagePaths;
  }

  public static AlbumInfo getAlbumInfo(TAlbumPageActivity activity) {
    return activity.albumInfo;
  }

  public static TAlbumPageView getPageView(TAlbumPageActivity activity) {
    return activity.pageView;
  }

  public static String getAlbumFolder(TAlbumPageActivity activity) {
    return activity.albumFolder;
  }

  /** Keeps the page shown and its compose info (null for the intro and outro). */
  public static void setCurrentIndex(TAlbumPageActivity activity, int index, TPhotoComposeInfo composeInfo) {
    activity.currentIndex = index;
    activity.composeInfo = composeInfo;
  }

  public static Button getEditButton(TAlbumPageActivity activity) {
    return activity.editButton;
  }

  public static TextView getSaveText(TAlbumPageActivity activity) {
    return activity.saveText;
  }

  public static TextView getEditLabel(TAlbumPageActivity activity) {
    return activity.editLabel;
  }

  public static EditText getTextEditor(TAlbumPageActivity activity) {
    return activity.textEditor;
  }

  public static RelativeLayout getTextEditorBar(TAlbumPageActivity activity) {
    return activity.textEditorBar;
  }

  public static View getTitleMask(TAlbumPageActivity activity) {
    return activity.titleMask;
  }

  public static View getPhotoMask(TAlbumPageActivity activity) {
    return activity.photoMask;
  }

  public static void showPhotoMaskTip(TAlbumPageActivity activity) {
    activity.showPhotoMaskTip();
  }

  public static void openPhotoSelector(TAlbumPageActivity activity, View v) {
    activity.openPhotoSelector(v);
  }

  public static void toggleMusic(TAlbumPageActivity activity, View v) {
    activity.toggleMusic(v);
  }

  /** The save button turns to the next page; on the last page it saves the album and offers sharing. */
  public static void onSaveClicked(TAlbumPageActivity activity) {
    // Any page before the last just advances; with 5 pages, indexes 0 to 3 turn the page and only
    // index 4 saves.
    if (activity.pageView.getCurrentIndex() < activity.pageView.getPageCount() - 1) {
      activity.pageView.nextPage();
      return;
    }
    // The album must be written and recorded first, since the share sheet's handlers need
    // myAlbumInfo and the saved folder.
    activity.createMyAlbum();
    Toast.makeText(activity, R.string.album_saved, Toast.LENGTH_SHORT).show();
    // Builds the sheet on first use only; show() is then called on that one instance.
    activity.showShareSheet();
    activity.shareSheet.show();
  }

  public static ActionMenu getShareSheet(TAlbumPageActivity activity) {
    return activity.shareSheet;
  }

  public static void onShareSheetClicked(TAlbumPageActivity activity, String tag) {
    activity.onShareSheetClicked(tag);
  }

  public static void handleUploadResponse(TAlbumPageActivity activity, JSONObject response, String tag) {
    activity.handleUploadResponse(response, tag);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    savedState = savedInstanceState;

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.album_page_curl_view);

    Intent intent = getIntent();
    if (intent != null)
    {
      // A missing extra yields id 0, and albumInfo may come back null, which the later null checks
      // allow for.
      int selectedAblumInfoId = intent.getIntExtra("SelectedTAblumInfoId", 0);
      albumInfo = TAblumManager.instance().getTAblumInfoById(selectedAblumInfoId);
    }

    int index = 0;
    // An Integer page index kept across a configuration change restores the page; otherwise the
    // book opens at page 0.
    if (getLastNonConfigurationInstance() != null)
    {
      index = (Integer) getLastNonConfigurationInstance();
    }

    composeFrame = (FrameLayout)findViewById(R.id.composeFrameLayout);
    // Must run after composeFrame is found, since resizeComposeFrame does nothing while the field
    // is null.
    resizeComposeFrame();

    pageView = (TAlbumPageView)findViewById(R.id.curl);
    pageView.setBitmapProvider(new AlbumBitmapProvider(this, albumInfo));
    pageView.setSizeChangedObserver(new SizeChangedObserver(this));
    pageView.setPageChangedObserver(new PageChangedObserver(this));
    pageView.setCurrentIndex(index);
    pageView.setBackgroundColor(0xFFF4F4F4);
    pageView.setEnableTouchPressure(true);
    pageView.set2PagesLandscape(false);

    // A fresh random folder per onCreate, so each session's album gets its own folder under the
    // cache dir.
    albumFolder = Math.abs(new Random().nextLong()) + "";

    cancelButtonLayout = (FrameLayout)findViewById(R.id.btn_cancel);
    saveButtonLayout = (FrameLayout)findViewById(R.id.btn_save);
    saveText = (TextView) findViewById(R.id.txtSave);
    // The save button starts as "next page"; onSaveClicked treats it as save only on the last
    // page.
    saveText.setText(R.string.next_page);
    titleMask = findViewById(R.id.title_mask);
    titleMask.setOnClickListener(new TitleMaskClickListener(this));
    photoMask = findViewById(R.id.photo_mask);
    photoMask.setOnClickListener(new PhotoMaskClickListener(this));
    cancelButtonLayout.setOnClickListener(new CancelClickListener(this));
    saveButtonLayout.setOnClickListener(new SaveClickListener(this));


    actionBarLayout = (FrameLayout)findViewById(R.id.actionBarLayout);
    musicButton = (Button) this.findViewById(R.id.btnMusic);
    musicButton.setOnClickListener(new MusicButtonClickListener(this));
    editButton = (Button) this.findViewById(R.id.btnEdit);
    // Starts hidden, and stays hidden for albums with an intro while the title label is shown
    // instead.
    editButton.setVisibility(View.INVISIBLE);
    DrawableBackground bg = new DrawableBackground(getResources().getDrawable(R.drawable.btn_album_edit));
    editButton.setBackgroundDrawable(bg);
    editButton.setOnClickListener(new EditButtonClickListener(this));
    editLabel = (TextView) findViewById(R.id.lblEdit);

    if (albumInfo != null)
    {
      // The label shows the album's default name, the Chinese variant on a Simplified Chinese
      // system; getShareTitle compares against both to tell whether the user renamed it.
      editLabel.setText(albumInfo.getPreviewPath());
      if (DisplayUtil.isSimplifiedChinese()){
        editLabel.setText(albumInfo.getCnPreviewPath());
      }

      if (albumInfo.hasIntro())
      {
        editButton.setVisibility(View.INVISIBLE);
        editLabel.setVisibility(View.VISIBLE);
      }
    }
    editLabel.setOnTouchListener(new LabelTouchListener(this));

    textEditorBar = (RelativeLayout)findViewById(R.id.textEditorBar);
    textEditor = (EditText)findViewById(R.id.textEditor);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);

    Button modifyButton = (Button)findViewById(R.id.textModifyButton);
    modifyButton.setOnClickListener(new TextModifyClickListener(this));

    loadMusic();

    composeFinishedReceiver = new ComposeFinishedReceiver(this);
    // Paired with unregisterReceiver in onDestroy; the receiver is created just above so
    // registration never sees null.
    registerComposeReceiver();
  }

  // Shrinks the 320x480 compose area so that it still fits beside 150dp of controls.
  private float computeModifyScale()
  {
    DisplayMetrics dm = getResources().getDisplayMetrics();
    float defaultScaleFactor = (float)dm.widthPixels / 320.0f;
    float extraMargin = DisplayUtil.dip2px(this, 150.0f);
    float screenRatio = (float)dm.widthPixels / dm.heightPixels;
    // Screens wider than 2:3 fit by height instead; then the region is exactly the screen height,
    // so any positive margin makes the scale drop below 1.
    if (screenRatio > 320.0f / 480.0f)
    {
      Log.v("TAlbumPageActivity","Using height as scale referance");
      defaultScaleFactor = (float)dm.heightPixels / 480.0f;
    }

    float maxRegionHeight = defaultScaleFactor * 480;
    float modifyScale;
    if (maxRegionHeight + extraMargin > dm.heightPixels)
    {
      modifyScale = (dm.heightPixels - extraMargin) / maxRegionHeight;
    }
    else
    {
      modifyScale = 1;
    }
    Log.v("TAlbumPageActivity", "TAlbumPageActivity ModifyScale :" + modifyScale);

    return modifyScale;
  }

  private void resizeComposeFrame()
  {
    if (composeFrame != null)
    {
      DisplayMetrics dm = getResources().getDisplayMetrics();
      float defaultScaleFactor = (float)dm.widthPixels / 320.0f;
      float screenRatio = (float)dm.widthPixels / dm.heightPixels;
      float modifyScale = computeModifyScale();
      // Width-based factor, used when the screen is no wider than 2:3.
      defaultScaleFactor = defaultScaleFactor * modifyScale;

      boolean usingHeigtScale = false;
      if (screenRatio > 320.0f / 480.0f)
      {
        Log.v("TAlbumPageActivity","Using height as scale referance");
        // Replaces the width-based factor outright, matching the reference computeModifyScale
        // chose.
        defaultScaleFactor = (float)dm.heightPixels / 480.0f;
        defaultScaleFactor = defaultScaleFactor * modifyScale;
        usingHeigtScale = true;
      }

      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)composeFrame.getLayoutParams();
      lp.width = (int)(dm.widthPixels * modifyScale);
      lp.height = (int)(480.0f * defaultScaleFactor);

      if (usingHeigtScale)
      {
        lp.width = (int)(320.0f * defaultScaleFactor);
        lp.height = (int)(dm.heightPixels * modifyScale);
      }

      composeFrame.setLayoutParams(lp);
    }
  }

  @Override
  protected void onDestroy()
  {
    // Dismissing here keeps a dialog from outliving its window when the activity is destroyed
    // mid-upload.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    progressDialog = null;
    CacheReleaser.getInstance(getApplicationContext()).release();
    // Balances registerComposeReceiver in onCreate.
    unregisterReceiver(composeFinishedReceiver);
    super.onDestroy();
  }

  protected void registerComposeReceiver()
  {
    IntentFilter finishedIntentFilter = new IntentFilter();
    // Only this action reaches composeFinishedReceiver; other broadcasts are ignored.
    finishedIntentFilter.addAction("AlbumsComposeFinished");
    registerReceiver(composeFinishedReceiver, finishedIntentFilter);
  }

  private void openPhotoSelector(View v)
  {
    Intent intent = new Intent(this, AlbumsPhotoSelectorActivity.class);
    // Sends the album's selected index, the current compose page's resource and image count, and
    // this session's folder, so the selector can write into the same folder the album is saved
    // from.
    intent.putExtra("SelectedAblumInfoId", albumInfo.getSelectedIndex());
    intent.putExtra("SelectedComposeInfoResId", composeInfo.resId);
    intent.putExtra("SelectedComposeInfoImageCount", composeInfo.imageCount);
    intent.putExtra("SelectedAblumFolder", albumFolder);
    startActivity(intent);
    overridePendingTransition(R.anim.push_up_in, R.anim.hold);
  }

  /**
   * Hands the album's music to CacheReleaser: network albums read a file at
   * cacheDir/networkDir/detailName, other albums pass the background name flagged as an asset.
   * Nothing is loaded when albumInfo is null.
   */
  private void loadMusic()
  {
    if (albumInfo != null)
    {
      String musicUrl = null;
      boolean fromAsset = false;
      if (albumInfo.resourceType == AblumResourceType.NETWORK)
      {
        musicUrl = TAblumManager.instance().getAblumCacheDir() + "/" + albumInfo.networkDir + "/" + albumInfo.getDetailName();
      }
      else
      {
        musicUrl = albumInfo.getBackgroundName();
        fromAsset = true;
      }
      if (musicUrl != null)
      {
        CacheReleaser.getInstance(getApplicationContext()).load(musicUrl, true, fromAsset);
      }

    }
  }


  /**
   * Selecting the button pauses playback if it is running and records the pause in musicEnabled;
   * deselecting resumes playback and clears it.
   */
  private void toggleMusic(View v)
  {
        musicButton.setSelected(!musicButton.isSelected());
        if (musicButton.isSelected())
        {
          if (CacheReleaser.getInstance(getApplicationContext()).isPlaying())
          {
            CacheReleaser.getInstance(getApplicationContext()).pause();
          }
          musicEnabled = true;
        }
        else
        {
          CacheReleaser.getInstance(getApplicationContext()).play();
          musicEnabled = false;
        }

  }

  @Override
  public void onPause()
  {
    super.onPause();
    pageView.onPause();
    // Music stops whenever the activity leaves the foreground; onResume decides whether to restart
    // it.
    CacheReleaser.getInstance(getApplicationContext()).pause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    pageView.onResume();
    pageView.setBackgroundColor(0xFFF4F4F4);
    showTitleTip();
    // Restarts music only if the user has not paused it with the music button.
    if (musicEnabled == false)
    {
      CacheReleaser.getInstance(getApplicationContext()).play();
    }
  }

  /**
   * Shows the title hint mask the first time only; the flag is stored before the mask is shown, so
   * once it reads true the mask stays hidden on later visits.
   */
  private void showTitleTip()
  {
    boolean hasShowChangeTitleTip = PreferenceUtils.getBoolean(getApplicationContext(), "TAlbumPageActivity", "changetitletip");
    if (hasShowChangeTitleTip == false)
    {
      PreferenceUtils.putBoolean(getApplicationContext(), "TAlbumPageActivity", "changetitletip", true);
      titleMask.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Same one-time pattern as showTitleTip, with its own flag for the photo hint mask.
   */
  private void showPhotoMaskTip()
  {
    boolean hasShowChangeTitleTip = PreferenceUtils.getBoolean(getApplicationContext(), "TAlbumPageActivity", "changePhototip");
    if (hasShowChangeTitleTip == false)
    {
      PreferenceUtils.putBoolean(getApplicationContext(), "TAlbumPageActivity", "changePhototip", true);
      photoMask.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Hands the result to the UI thread, so the runnable can touch views whatever thread calls this.
   */
  public void onComposeFinished(Boolean isSuccess){
    runOnUiThread(new ComposeResultRunnable(this, isSuccess));
  }

  /**
   * Writes the bitmap as a JPEG at quality 90 into the cache subfolder. Names are "00" plus num
   * below 10 and "0" plus num otherwise, so 3 gives "003.jpg" and 12 gives "012.jpg". Returns null
   * when writing fails, after logging the error.
   */
  public String saveImageToFolder(Bitmap bitmap, String folder, int num){
    String cacheFolder = ensureFolder(folder);
    String name = "00";
    if (num < 10){
      name = name + num + ".jpg";
    }else{
      name = "0" + num + ".jpg";
    }
    File file = new File(cacheFolder, name);
    try{
      FileOutputStream fos = new FileOutputStream(file);
      try{
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
      }finally{
        // Closing in finally releases the stream even if compress throws.
        fos.close();
      }
    }catch(IOException e){
      e.printStackTrace();
      Crashlytics.logException(e);
      return null;
    }

    // The path is returned only when the image was written.
    return file.getAbsolutePath();

  }

  /**
   * Returns cacheDir/folder, creating the directories when absent; the path is returned whether or
   * not mkdirs succeeds.
   */
  public String ensureFolder(String folder){
    String result = TAblumManager.instance().getAblumCacheDir() + "/" + folder;
    File file = new File(result);
    if (!file.exists())
        file.mkdirs();
    return result;
  }

  /**
   * Uses the label text as the title, but when it is empty or still equals either default name it
   * gets the localized prefix; e.g. an unchanged label "Summer" becomes "My MusicBook: Summer",
   * and an empty one becomes just the prefix.
   */
  public String getShareTitle()
  {
    String title = editLabel.getText().toString();
    String defaultTile = "My MusicBook: ";
    if (DisplayUtil.isSimplifiedChinese())
    {
      defaultTile = "\u6211\u7684\u76f8\u518c\uff1a";
    }
    if (title.equalsIgnoreCase(albumInfo.getPreviewPath()) || title.equalsIgnoreCase("") || title.equalsIgnoreCase(albumInfo.getCnPreviewPath()))
    {
      title = defaultTile + editLabel.getText().toString();
    }
    return title;
  }

  /**
   * Saves each compose page not yet in imagePaths as a JPEG in the album folder, then the first
   * time through builds the AlbumItem, writes conf.json and hands the item to TAblumManager. A
   * second call renders no page already present and leaves the item alone.
   */
  public void createMyAlbum()
  {
    int count = albumInfo.getComposeCount();
    for (int i = 0; i < count; i ++)
    {
      String cid = "image" + i;
      if (imagePaths.get(cid) == null)
      {

        int detailIndex = i;

        // With an intro, page bitmaps are one ahead of compose indexes: compose 0 loads page 1,
        // compose 2 loads page 3.
        if (albumInfo.hasIntro())
        {
          detailIndex = detailIndex + 1;
        }
        Bitmap bitmap = albumInfo.loadPageBitmap(detailIndex);
        String path = saveImageToFolder(bitmap, albumFolder, i);
        // A failed save stores null, so that page is tried again on the next call.
        imagePaths.put(cid, path);
        // Recycled right after saving, since the file holds the page and the bitmap is no longer
        // needed.
        if (bitmap != null && !bitmap.isRecycled())
        {
          bitmap.recycle();
          bitmap = null;
        }
      }
    }
    if (myAlbumInfo == null)
    {
      myAlbumInfo = new AlbumItem();
      myAlbumInfo.setTitle(albumInfo.getCoverName());
      myAlbumInfo.setPageNumber(TAblumManager.instance().getNextMyAblumId());
      myAlbumInfo.setSubtitle(editLabel.getText().toString());
      myAlbumInfo.setAlbumInfo(albumInfo);
      // Set to the album folder path; handleUploadResponse appends ".zip" to this to find and
      // delete the uploaded archive.
      myAlbumInfo.setImageUrl(ensureFolder(albumFolder));
      myAlbumInfo.setCreatedDate(new Date());
      String path = ensureFolder(albumFolder);
      File localPath = new File(path);
      // The tags are whatever files the folder holds at this moment, listed before conf.json is
      // written below.
      String [] names = localPath.list();
      ArrayList<String> tags = new ArrayList<String>();
      for (int j = 0; j < names.length; j ++)
      {
        tags.add(names[j]);
      }
      myAlbumInfo.setTags(tags);
      writeAlbumConfig(myAlbumInfo);
      TAblumManager.instance().saveNewMyAblumInfo(myAlbumInfo);
    }
  }

  /**
   * Writes conf.json into the album folder with the image names, music name, album index and the
   * subtitle as both album name and share title. An existing conf.json is left untouched, so the
   * first write is kept; any error is swallowed.
   */
  public void writeAlbumConfig(AlbumItem item){
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("images", new JSONArray(item.getTags()));
      String musicName = item.getAlbumInfo().getDetailName();
      jsonObject.put("music", musicName);
      jsonObject.put("ablumid", item.getAlbumInfo().getSelectedIndex());
      jsonObject.put("ablumname", item.getSubtitle());
      jsonObject.put("sharetitle",item.getSubtitle());
      String albumConfig = jsonObject.toString();
      String cacheFolder = ensureFolder(albumFolder);
      String configPath = cacheFolder + "/" + "conf.json";
      File file = new File(configPath);
      try {
        if (!file.exists()){
          FileOutputStream fileOutputStream = new FileOutputStream(configPath);

          fileOutputStream.write(albumConfig.getBytes());

          fileOutputStream.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    } catch (Exception e) {
    }
  }


  /**
   * Zips the album folder's files into cacheDir/folder.zip and returns that path, or null when
   * zipping throws. ensureFolder creates the folder, so the existence check passes even for an
   * empty folder.
   */
  public String zipAlbumFolder()
  {
    String cacheFolder = TAblumManager.instance().getAblumCacheDir();
    String zipName = albumFolder + ".zip";
    File zip = new File(cacheFolder, zipName);
    String path = ensureFolder(albumFolder);
    File [] files = new File(path).listFiles();

    if (new File(path).exists())
    {
      try {
        ZipUtils.zipFiles(files, zip);
      } catch (IOException e) {
        e.printStackTrace();
        return null;
      }
    }
    return zip.getAbsolutePath();
  }

  /**
   * Built once and cached in shareSheet. Entry 0 is the title row, then Moments and WeChat. On
   * Simplified Chinese, Weibo, QZone, QQ, Facebook and WhatsApp are appended; otherwise Line,
   * WhatsApp and Facebook are each inserted at index 1, which yields title, Facebook, WhatsApp,
   * Line, Moments, WeChat.
   */
  private void showShareSheet()
  {
    if (shareSheet == null)
    {
    ArrayList<HashMap<String, Object>> shareMenuData = new ArrayList<HashMap<String,Object>>();
    HashMap<String, Object> titleItem = new HashMap<String, Object>();
    titleItem.put(ActionMenu.KEY_TITLE, getResources().getString(R.string.share));
    titleItem.put(ActionMenu.KEY_TEXT_COLOR, 0xFF888888);
    titleItem.put(ActionMenu.KEY_TEXT_SIZE, 14);
    titleItem.put(ActionMenu.KEY_BACKGROUND, R.drawable.color_white_radius_3dp);
    shareMenuData.add(titleItem);

    HashMap<String, Object> momentItem = new HashMap<String, Object>();
    momentItem.put(ActionMenu.KEY_TITLE, getResources().getString(R.string.moment));
    momentItem.put(ActionMenu.KEY_TAG, "WxMoment");
    shareMenuData.add(momentItem);

    HashMap<String, Object> wechatItem = new HashMap<String, Object>();
    wechatItem.put(ActionMenu.KEY_TITLE, getResources().getString(R.string.wechat));
    wechatItem.put(ActionMenu.KEY_TAG, "WeChat");
    shareMenuData.add(wechatItem);

    HashMap<String, Object> qzoneItem = new HashMap<String, Object>();
    qzoneItem.put(ActionMenu.KEY_TITLE, getResources().getString(R.string.qq_zone));
    qzoneItem.put(ActionMenu.KEY_TAG, "QQZone");

    HashMap<String, Object> qqFriendItem = new HashMap<String, Object>();
    qqFriendItem.put(ActionMenu.KEY_TITLE, getResources().getString(R.string.qq_friends));
    qqFriendItem.put(ActionMenu.KEY_TAG, "QQFriend");

    HashMap<String, Object> weiboItem = new HashMap<String, Object>();
    weiboItem.put(ActionMenu.KEY_TITLE, getResources().getString(R.string.share_to_sina));
    weiboItem.put(ActionMenu.KEY_TAG, "Weibo");

    HashMap<String, Object> facebookItem = new HashMap<String, Object>();
    facebookItem.put(ActionMenu.KEY_TITLE, "Facebook");
    facebookItem.put(ActionMenu.KEY_TAG, "FaceBook");

    HashMap<String, Object> whatsAppItem = new HashMap<String, Object>();
    whatsAppItem.put(ActionMenu.KEY_TITLE, "WhatsApp");
    whatsAppItem.put(ActionMenu.KEY_TAG, "WhatsApp");

    HashMap<String, Object> lineItem = new HashMap<String, Object>();
    lineItem.put(ActionMenu.KEY_TITLE, "Line");
    lineItem.put(ActionMenu.KEY_TAG, "Line");

    if( DisplayUtil.isSimplifiedChinese()){
      shareMenuData.add(weiboItem);
      shareMenuData.add(qzoneItem);
      shareMenuData.add(qqFriendItem);
      shareMenuData.add(facebookItem);
      shareMenuData.add(whatsAppItem);
    }else{
      shareMenuData.add(1, lineItem);
      shareMenuData.add(1, whatsAppItem);
      shareMenuData.add(1, facebookItem);
    }
      shareSheet = new ActionMenu(this, shareMenuData);
      shareSheet.setOnItemClickListener(new ShareSheetItemListener(this, shareMenuData));
    }
  }

  /**
   * Each call zips the folder again rather than reusing an earlier archive.
   */
  private String getZipPath()
  {
    return zipAlbumFolder();
  }

  private void onShareSheetClicked(String tag)
  {
    if (tag != null)
    {
      // Only the FaceBook tag keeps this first endpoint; every other tag, known or not, is
      // switched to the second one below.
      String url = "https://api1.albumshare.example/home/album/v1/";
      Log.v("TAlbumPageActivity", "TAlbumPageActivity onShareSheetClicked shareTag:"+tag);
      if (tag.equalsIgnoreCase("WxMoment") || tag.equalsIgnoreCase("WeChat") || tag.equalsIgnoreCase("QQZone") || tag.equalsIgnoreCase("QQFriend") || tag.equalsIgnoreCase("Weibo"))
      {
        url = "https://api2.albumshare.example/home/album/v1/";
      }else
      if (!tag.equalsIgnoreCase("FaceBook")){
        url = "https://api2.albumshare.example/home/album/v1/";
      }
      // A missing target app stops here, and checkAppInstalled has already shown the toast.
      if (checkAppInstalled(tag))
      {
        boolean uploaded = false;
        if (myAlbumInfo != null)
        {
          // Both links are set together by handleUploadResponse, so their presence means an
          // earlier upload succeeded and the stored links are reused; Facebook gets the local path
          // field, the others the cover URL field.
          if (myAlbumInfo.getLocalPath() != null && myAlbumInfo.getCoverUrl() != null){
            uploaded = true;
            if (tag.equalsIgnoreCase("WeChat")){
              shareToWeChat(myAlbumInfo.getCoverUrl());
            }else if (tag.equalsIgnoreCase("WxMoment")){
              shareToMoment(myAlbumInfo.getCoverUrl());
            }else if (tag.equalsIgnoreCase("FaceBook")){
              shareToFacebook(myAlbumInfo.getLocalPath());
            }
            else if (tag.equalsIgnoreCase("QQZone"))
            {
              shareToQZone(myAlbumInfo.getCoverUrl());
            }
            else if (tag.equalsIgnoreCase("QQFriend"))
            {
              shareToQQFriend(myAlbumInfo.getCoverUrl());
            }
            else if (tag.equalsIgnoreCase("Weibo"))
            {
              shareToWeibo(myAlbumInfo.getCoverUrl());
            }
            else if (tag.equalsIgnoreCase("Line"))
            {
              shareToLine(myAlbumInfo.getCoverUrl());
            }
            else if (tag.equalsIgnoreCase("WhatsApp"))
            {
              shareToWhatsApp(myAlbumInfo.getCoverUrl());
            }
          }
        }
        if (!uploaded){
          String zipPath = null;
          // A null zip path makes the File constructor in uploadZip throw, and the catch below
          // turns that into the failure toast.
          zipPath = getZipPath();
          Log.v("TAlbumPageActivity", "TAlbumPageActivityupload with zipfile : " + zipPath);
          try {
            uploadZip(zipPath, url, tag);
          } catch (Exception e) {
            dismissProgressDialog();
            Toast.makeText(this, getResources().getString(R.string.UpLoad_failed_tip), Toast.LENGTH_SHORT).show();
          }
        }
      }
    }
  }


  /**
   * Returns whether the app for the tag is installed, toasting when it is not; tags not listed
   * here count as installed.
   */
  private boolean checkAppInstalled(String shareTag)
  {

    boolean result = true;
    if (shareTag.equalsIgnoreCase("WeChat")){
      result = getWeChatShareHelper().isWeChatInstalled();
      if (result == false){
        //不存在这个应用
        Toast.makeText(this, getResources().getString(R.string.shareWechatNotInstall), Toast.LENGTH_SHORT).show();
      }
    }else if (shareTag.equalsIgnoreCase("WxMoment")){
      result = getWeChatShareHelper().isWeChatInstalled();
      if (result == false){
        Toast.makeText(this, getResources().getString(R.string.shareWechatNotInstall), Toast.LENGTH_SHORT).show();
      }
    }else if (shareTag.equalsIgnoreCase("FaceBook")){
      result = isFacebookInstalled();
      if (result == false){
        Toast.makeText(this, getResources().getString(R.string.shareFacebookNotInstall), Toast.LENGTH_SHORT).show();
      }
    }
    else if (shareTag.equalsIgnoreCase("QQZone"))
    {
      result = DisplayUtil.isAppInstalled(this, "com.qzone");
      if (result == false){
        Toast.makeText(this, getResources().getString(R.string.shareQzoneNotInstall), Toast.LENGTH_SHORT).show();
      }
    }
    else if (shareTag.equalsIgnoreCase("QQFriend"))
    {
      result = DisplayUtil.isAppInstalled(this, "com.tencent.mobileqq");
      if (result == false){
        Toast.makeText(this, getResources().getString(R.string.shareQQNotInstall), Toast.LENGTH_SHORT).show();
      }
    }

    else if (shareTag.equalsIgnoreCase("Weibo"))
    {
      result = DisplayUtil.isAppInstalled(this, "com.sina.weibo");
      if (result == false){
        Toast.makeText(this, getResources().getString(R.string.shareSinaNotInstall), Toast.LENGTH_SHORT).show();
      }
    }
    else if (shareTag.equalsIgnoreCase("Line"))
    {
      result = DisplayUtil.isAppInstalled(this, "jp.naver.line.android");
      if (result == false){
        Toast.makeText(this, getResources().getString(R.string.shareLineNotInstall), Toast.LENGTH_SHORT).show();
      }
    }
    else if (shareTag.equalsIgnoreCase("WhatsApp"))
    {
      result = DisplayUtil.isAppInstalled(this, "com.whatsapp");
      if (result == false){
        Toast.makeText(this, getResources().getString(R.string.shareWhatsAppNotInstall), Toast.LENGTH_SHORT).show();
      }
    }
    return result;
  }
  private void handleUploadResponse(JSONObject response, String tag)
  {
    // Status defaults to 1, so a reply with no status, or one whose status can't be read as an
    // int, is handled as a success.
    int status = 1;
    if (response.isNull("status") == false)
    {
      try
      {
        status = response.getInt("status");
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
    String errorString = "";
    String url = "";
    String url_cn = "";
    if (status == 1)
    {
      try
      {
        JSONObject data = response.getJSONObject("data");
        url = data.getString("url");
        // Both fields are required; if either is missing the exception leaves url or url_cn empty
        // and no sharing happens below.
        url_cn = data.getString("url_cn");
        Map<String,String> parame = new HashMap<String, String>();

        parame.put("upload_success","dataSuccess");
        FlurryAgent.logEvent("musicbook_uploadSuccess", parame);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        Map<String,String> parame = new HashMap<String, String>();

        parame.put("data_error","data crash");
        FlurryAgent.logEvent("musicbook_uploadError", parame);
      }
    }
    else
    {
      try
      {
        errorString = response.getString("info");
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      Toast.makeText(this, getResources().getString(R.string.UpLoad_failed_tip), Toast.LENGTH_SHORT).show();
      Log.e("upload......", "upload finish with error : " + errorString);
      Map<String,String> parame = new HashMap<String, String>();
      parame.put("status_error",errorString);
      FlurryAgent.logEvent("musicbook_uploadError", parame);
    }
    // The item is updated only when both links came back; url goes into the local path field and
    // url_cn into the cover URL field, matching how onShareSheetClicked reuses them.
    if (url.length() > 0 && url_cn.length() > 0){

      if (myAlbumInfo != null){
        myAlbumInfo.setLocalPath(url);
        myAlbumInfo.setCoverUrl(url_cn);
        TAblumManager.instance().updateMyAblumInfo(myAlbumInfo);
        // imageUrl is the album folder path, so this is the archive zipAlbumFolder wrote; it is
        // deleted once the upload's links are stored.
        String path = myAlbumInfo.getImageUrl() + ".zip";
        File file = new File(path);
        if (file.exists()){
          file.delete();
        }
      }

      // Facebook is shared with url, every other tag with url_cn.
      if (tag.equalsIgnoreCase("WxMoment")){
        shareToMoment(url_cn);
      }else if (tag.equalsIgnoreCase("WeChat")){
        shareToWeChat(url_cn);
      }else if (tag.equalsIgnoreCase("FaceBook")){
        shareToFacebook(url);
      }
      else if (tag.equalsIgnoreCase("Weibo"))
      {
        shareToWeibo(url_cn);
      }else if (tag.equalsIgnoreCase("QQZone"))
      {
        shareToQZone(url_cn);
      }else if (tag.equalsIgnoreCase("QQFriend"))
      {
        shareToQQFriend(url_cn);
      }
      else if (tag.equalsIgnoreCase("Line"))
      {
        shareToLine(url_cn);
      }
      else if (tag.equalsIgnoreCase("WhatsApp"))
      {
        shareToWhatsApp(url_cn);
      }

    }
  }
  /**
   * Posts the zip as form field "pics" with a 20-second connect timeout; the reply goes to
   * UploadResponseHandler with the share tag.
   */
  private void uploadZip(String zipPath, String serverUrl, final String shareTag) throws FileNotFoundException
  {
    showProgressDialog(getString(R.string.UpLoading) + "...");
      // The progress dialog is shown before the file check, so an empty or missing zip dismisses
      // it before returning.
      File file = new File(zipPath);
      if(!file.exists() || file.length() <= 0){
        dismissProgressDialog();
        return;
      }
      AsyncHttpClient client = new AsyncHttpClient();
      client.setConnectTimeout(1000 * 20);
      RequestParams rq = new RequestParams();
      rq.put("pics", file);
      client.post(ServerSettings.rebase(serverUrl), rq, new UploadResponseHandler(this, shareTag));
  }

  private WeChatShareHelper weChatShareHelper;
  /**
   * Created on first use and reused for both WeChat share paths and the install check.
   */
  private WeChatShareHelper getWeChatShareHelper(){
    if (weChatShareHelper == null){
      weChatShareHelper = new WeChatShareHelper(this);
    }
    return weChatShareHelper;
  }

  /**
   * Shares a web page link with the title and, when the album names a cover, its cover bitmap; it
   * differs from shareToWeChat only in passing true as the last argument. An empty or null URL
   * does nothing.
   */
  private void shareToMoment(String url)
  {
    if (url != null && url.length() > 0){
      String shareTitle = getShareTitle();
      String coverName = albumInfo.getCoverName();
      Bitmap bitmap = null;
      if (coverName != null && coverName.length() > 0)
      {
        bitmap = albumInfo.loadCoverBitmap();
      }
     boolean isSuccess =  getWeChatShareHelper().shareWebPage(url, shareTitle, "", bitmap, true);
      Log.v("TAlbumPageActivity", "TAlbumPageActivity isSuccess isSuccess:"+isSuccess);

      Map<String,String> parame = new HashMap<String, String>();
      parame.put("share","moment");
      FlurryAgent.logEvent("musicbook_shareEvent", parame);
    }
  }

  /**
   * Logs the share event, then sends the title and link with the album image to the QZone package.
   */
  private void shareToQZone(String url)
  {
    if (url != null && url.length() > 0){
      Map<String,String> parame = new HashMap<String, String>();
      parame.put("share","QQZone");

      FlurryAgent.logEvent("musicbook_shareEvent", parame);

      String shareTitle = getShareTitle();
      shareImageIntent(this, "com.qzone", shareTitle, shareTitle + " " + url);
    }
  }

  /**
   * Sends plain text only, the title followed by the link, to the QQ package; no image is
   * attached.
   */
  private void shareToQQFriend(String url)
  {
      if (url != null && url.length() > 0){

        String shareTitle = getShareTitle();

    Map<String,String> parame = new HashMap<String, String>();
    parame.put("share","QQFriend");

    FlurryAgent.logEvent("musicbook_shareEvent", parame);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/*");
        sharingIntent.putExtra(Intent.EXTRA_TITLE, shareTitle);
        String textToShare = shareTitle + " " + url;
        sharingIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
        sharingIntent.setPackage("com.tencent.mobileqq");
        startActivity(sharingIntent);
      }
  }
  /**
   * Same as shareToQZone, aimed at the Weibo package.
   */
  private void shareToWeibo(String url)
  {
    if (url != null && url.length() > 0){
      Map<String,String> parame = new HashMap<String, String>();
      parame.put("share","Weibo");

      FlurryAgent.logEvent("musicbook_shareEvent", parame);
      String shareTitle = getShareTitle();
      shareImageIntent(this, "com.sina.weibo", shareTitle, shareTitle + " " + url);
    }
  }

  /**
   * Sends text only to the Line package, with no separate title extra.
   */
  private void shareToLine(String url)
  {

    if (url != null && url.length() > 0){
      Map<String,String> parame = new HashMap<String, String>();
      parame.put("share","Line");

      FlurryAgent.logEvent("musicbook_shareEvent", parame);
      String shareTitle = getShareTitle();

      Intent lineIntent = new Intent(Intent.ACTION_SEND);
      lineIntent.setType("text/plain");
      lineIntent.putExtra(Intent.EXTRA_TEXT, shareTitle + " " + url);
      lineIntent.setPackage("jp.naver.line.android");
      startActivity(lineIntent);

    }
  }

  /**
   * Same image-plus-text share as shareToQZone, aimed at the WhatsApp package.
   */
  private void shareToWhatsApp(String url)
  {
    if (url != null && url.length() > 0){
      Map<String,String> parame = new HashMap<String, String>();
      parame.put("share","WhatApp");

      FlurryAgent.logEvent("musicbook_shareEvent", parame);

      String shareTitle = getShareTitle();
      shareImageIntent(this, "com.whatsapp", shareTitle, shareTitle + " " + url);
    }
  }

  /**
   * Saves the album's detail bitmap to "insta_share.png" and sends it with the title and text to
   * one package. The bitmap is recycled only after it has been written. Any exception, such as the
   * target app being absent, is swallowed and nothing is shown.
   */
  private void shareImageIntent(Context context, String packageName, String shareTitle, String shareText)
  {

    try{
      Bitmap bitmap = albumInfo.loadDetailBitmap();
      String filePath = BitmapRecycler.saveBitmap("insta_share.png", bitmap);
      Uri imageUri = Uri.fromFile(new File(filePath));
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
      Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

      shareIntent.setType("image/*");
      shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
      shareIntent.putExtra(Intent.EXTRA_TITLE, shareTitle);
      shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
      shareIntent.setPackage(packageName);
      context.startActivity(shareIntent);
    }catch(Exception e){

    }
  }

  /**
   * WeChat counterpart of shareToMoment, passing false as the last argument.
   */
  private void shareToWeChat(String url)
  {

    if (url != null && url.length() > 0){
      String shareTitle = getShareTitle();
      String coverName = albumInfo.getCoverName();
      Bitmap bitmap = null;
      if (coverName != null && coverName.length() > 0)
      {
        bitmap = albumInfo.loadCoverBitmap();
      }
      boolean isSuccess =  getWeChatShareHelper().shareWebPage(url, shareTitle, "", bitmap, false);
      Log.v("TAlbumPageActivity", "TAlbumPageActivity isSuccess isSuccess:"+isSuccess);

      Map<String,String> parame = new HashMap<String, String>();
      parame.put("share","wechat");
      FlurryAgent.logEvent("musicbook_shareEvent", parame);
    }
  }
  /**
   * Posts a link through FacebookShareHelper with the label text and a prefix chosen by locale:
   * Simplified Chinese, then Traditional Chinese, otherwise English. Unlike the other share
   * methods it does not check the path for null or empty.
   */
  private void shareToFacebook(String localPath)
  {

    Map<String,String> parame = new HashMap<String, String>();
    parame.put("share","facebook");
    FlurryAgent.logEvent("musicbook_shareEvent", parame);

    Log.v("TAlbumPageActivity", "TAlbumPageActivity sharetoFacebook:"+localPath);
    FacebookShareHelper facebookShareHelper = FacebookShareHelper.getInstance(this, savedState);
    String content = "My MusicBook: ";
    if (DisplayUtil.isSimplifiedChinese())
    {
      content = "\u6211\u7684\u97f3\u4e50\u76f8\u518c: ";
    }
    else if (DisplayUtil.isTraditionalChinese())
    {
      content = "\u6211\u7684\u97f3\u6a02\u76f8\u518a: ";
    }
    facebookShareHelper.shareLink(localPath, "ObroRa", editLabel.getText().toString(), content, "", "", albumInfo.getTitleName());
  }

  public boolean isFacebookInstalled() {
    return AppManager.isAppInstalled(getApplicationContext(), "com.facebook.katana");
  }

  /**
   * The keyboard is requested only when the view actually took focus.
   */
  public void showSoftKeyboard(View view)
  {
    if (view.requestFocus())
    {
      InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  /**
   * A null view is ignored; otherwise the keyboard is hidden for that view's window.
   */
  public void hideSoftKeyborad(View editText)
  {
    if (editText != null)
    {
      InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
  }

  /**
   * Opens a new dialog only when none is showing and the activity is not finishing, so repeated
   * calls don't stack dialogs; errors are logged rather than thrown.
   */
  public void showProgressDialog(String shoushuText)
  {
    try
    {
      if ((progressDialog == null || progressDialog.isShowing() == false) && !isFinishing())
      {
        progressDialog = ProgressDialog.show(this, "", shoushuText);
      }
    }catch(Exception e)
    {
      Crashlytics.logException(e);
    }
  }

  /**
   * Dismisses and drops the dialog only while it is showing and the activity is not finishing;
   * otherwise the field is left as it is.
   */
  public void dismissProgressDialog()
  {
    try
    {
        if (progressDialog != null) {
          if (progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
            progressDialog = null;
          }
        }
    }catch(Exception e)
    {
      Crashlytics.logException(e);
    }

  }

}
