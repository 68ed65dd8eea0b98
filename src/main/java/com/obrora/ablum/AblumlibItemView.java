/*
 * A list cell for one album entry, made of a thumbnail, title, download icon and progress bar.
 * SetDataInfo stores the entry, then refreshUIByData sets the icon and bar visibility from the
 * album's local presence and locked flag. It also resolves the thumbnail to an asset, cached-file
 * or raw URI and loads it with Universal Image Loader. showFlipAnimation flips the image on newer
 * platforms and otherwise refreshes directly, and downloadInfo passes an entry to AblumDownloader
 * with a callback bound to this cell.
 */
package com.obrora.ablum;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinedor.comlib.ui.RecyclingImageView;
import com.obrora.ablum.model.AblumResourceType;
import com.obrora.activity.library.view.NumberProgressBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.FlipAnimatorListener;
import unnamed.DownloadCallback;
import unnamed.ItemClickListener;
import unnamed.CellItemListener;
import unnamed.AblumDownloader;
import unnamed.AlbumInfo;

public class AblumlibItemView extends LinearLayout {
	
	private static final String TAG = "AblumlibItemView";
	
	/**
	 * refreshUIByData only null-checks its argument and reads everything else from this field, so
	 * mInfo must be set first, as SetDataInfo does.
	 */
	public AlbumInfo mInfo; 
	private RecyclingImageView img;
	private TextView txtTitle;
	public ImageView imgdownload;
	private NumberProgressBar progressBar;
	private DisplayImageOptions options;
	public CellItemListener lisener; 

	public AblumlibItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public AblumlibItemView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this LinearLayout makes the inflated children its own, so the findViewById
        // calls below resolve.
        inflater.inflate(R.layout.ablum_libitem_view, this,true);
        
        img = (RecyclingImageView) findViewById(R.id.imgview);
        progressBar = (NumberProgressBar) findViewById(R.id.progress);
        
        imgdownload = (ImageView) findViewById(R.id.img_done);
        // The cell starts with the download icon; refreshUIByData hides it once the album exists.
        imgdownload.setImageResource(R.drawable.gr_download);
        
        txtTitle = (TextView) findViewById(R.id.txt_title);
        
        
        // No placeholder is used for empty or failed URIs; the bitmap is cleared before each load
        // so a reused cell does not show the previous entry's image.
        options = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(null)
			.showImageOnFail(null)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.resetViewBeforeLoading(true)
			.build();
        img.setOnClickListener(new ItemClickListener(this,null));

	}
	
	 public void setItemLisener(final CellItemListener lisener){
		 this.lisener = lisener;
	 }
	
	 public void SetDataInfo(AlbumInfo info){
		 this.mInfo = info;
		 this.refreshUIByData(info);
	 }
	 
	 public AlbumInfo getDataItem(){
		 return mInfo;
	 }
	 
	 
	 public RecyclingImageView getImageView(){
		 return this.img;
	 }
	 
	 public NumberProgressBar getProgressBar(){
		 return this.progressBar;
	 }
	 
	 @SuppressLint("NewApi")
	 public void showFlipAnimation(){
		 // Property animators need API 11; older devices skip the flip and update the views at
		 // once.
		 if(Build.VERSION.SDK_INT>=11){
			 AnimatorSet setLeft = (AnimatorSet)AnimatorInflater.loadAnimator(getContext(), R.anim.card_flip_left_in);
			 setLeft.addListener(new FlipAnimatorListener (this));
			  
			 setLeft.setTarget(img); 
			 // This 300 ms overrides any duration set in the animator resource.
			 setLeft.setDuration(300);
			 setLeft.start(); 
	  
		 }else{
			 this.refreshUIByData(mInfo);
		 }
		 
	 }
	 
	 public void refreshUIByData(AlbumInfo info){
		 if(info!=null){
			 // There are three states: an album already present hides both the bar and the icon,
			 // an unlocked missing album shows only the icon, and a locked one shows both.
			 if(TAblumManager.instance().isExistAblumById(info.getSelectedIndex())){
				 this.progressBar.setVisibility(View.INVISIBLE);
				 this.imgdownload.setVisibility(View.INVISIBLE);
				 
			 }else{
				 if(!mInfo.locked)
				 {
					 this.progressBar.setVisibility(View.INVISIBLE);
					 this.imgdownload.setVisibility(View.VISIBLE);
				 }else{
					 this.progressBar.setVisibility(View.VISIBLE);
					 this.imgdownload.setVisibility(View.VISIBLE);
				 }
			 }
			 
			 if(mInfo.getThumbnailPath()!=null&&mInfo.getThumbnailPath().length()>0){
				 
				 String ablumIconPath = mInfo.getThumbnailPath();
				 if(mInfo.resourceType==AblumResourceType.ASSET){
					 ablumIconPath = "assets://"+mInfo.getThumbnailPath();
					 
				 }else if(mInfo.resourceType==AblumResourceType.NETWORK && ablumIconPath.startsWith("http:")==false && ablumIconPath.startsWith("https:")==false){
					 
					 if(TAblumManager.instance().isExistAblumById(mInfo.getSelectedIndex())){
						 String sCacheDir = TAblumManager.instance().getAblumCacheDir();
						 
						 String subDir = mInfo.networkDir;
						 if(subDir!=null&&subDir.length()>0){
							 String cacheFilePath = sCacheDir + "/"+subDir+"/"+mInfo.getThumbnailPath();
							 ablumIconPath = "file://" +cacheFilePath;
						 }
					 }
				 }
				 
				 
				 if(ablumIconPath!=null&&ablumIconPath.length()>0){
					 Log.v(TAG, TAG+" ablumIconPath:"+ablumIconPath);
					 ImageLoader.getInstance().displayImage(ablumIconPath, img, options, null, null);
				 }
			 }else{
				 // Clears the image so a recycled cell with no thumbnail does not keep an old
				 // bitmap.
				 img.setImageBitmap(null);
			 }
			 
			 
			 final String previewPath = mInfo.getLocalizedPreviewPath();
			 txtTitle.setText(previewPath);
		 }
	 }
	 
	 //下载
	 public final void downloadInfo(final AlbumInfo info) {
		if (info != null) {
			// A null entry starts no download; the callback is built around this cell.
			AblumDownloader.getInstance().download(info, new DownloadCallback(this));
		}
	}

}
