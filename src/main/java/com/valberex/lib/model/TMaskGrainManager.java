/*
 * Keeps one shared list of mask grain models of every type, restored from a JSON archive or built
 * from the built-in set, and handles downloading a grain's full image. instance() creates the
 * manager once, and its constructor calls unarchive, which loads the saved list or falls back to
 * init. getModelsByType and getModelByrid read from that list. A download begins in
 * requestDownloadMaskModel, which records the model and tells the listener; onImageRequestSuccess
 * decodes the bytes, saves the bitmap, marks the matching model downloaded, notifies the listener
 * and archives the whole list so the flag survives a restart.
 */
package com.valberex.lib.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.valberex.lib.MASKGRAIN_TYPE;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.calmedex.ResourceOnlineLibrary.EOnlineResType;
import com.calmedex.ResourceOnlineLibrary.FileManager;
import com.calmedex.model.res.EResType;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncImageDownloader;
import unnamed.DisplayUtil;
import unnamed.ImageDownloadCallback;
import unnamed.MaskGrainDownloadListener;
import unnamed.MaskGrainListTypeToken;
import unnamed.MaskGrainModel;

public class TMaskGrainManager {
    private static final String TAG = "TMaskGrainManager";
    /**
     * Volatile so the unlocked first check in instance() sees a fully built manager, not a partly
     * constructed one.
     */
    private static volatile TMaskGrainManager instance = null;
    /**
     * Holds every grain of every type in insertion order; init adds 136 entries (20 radial, 47
     * pattern, 20 line, 24 circles, 25 gradient), and unarchive may replace the list outright.
     */
    private List<MaskGrainModel> dataArray = new ArrayList<MaskGrainModel>(100);
    
    private AsyncImageDownloader mImageDownloader = null;
    /**
     * The model of the latest download request; each new request overwrites it, and failure
     * callbacks report this model.
     */
    public MaskGrainModel downloadModel = null;
    
	public MaskGrainDownloadListener maskGrainManagerDelegate = null;
	
    public TMaskGrainManager(){
    	unarchive();
    }
	
	/**
	 * Double-checked locking: the second check inside the lock stops two threads that both saw
	 * null from each building a manager.
	 */
	public static TMaskGrainManager instance(){
        if(instance == null){
            synchronized (TMaskGrainManager.class){
                if(instance == null){
                    instance = new TMaskGrainManager();
                }
            }
        }
        
        return instance;
    }
	
	/**
	 * The call order fixes the order of dataArray, and getModelsByType keeps that order within
	 * each type.
	 */
	private void init() {
		installMaskGrain_radial();
		
		installMaskGrain_Pattern();
		
		installMaskGrain_line();
		
		installMaskGrain_Circles();
		
		installMaskGrain_grad();
		
	}

	public void setMaskGrainDeletegate(MaskGrainDownloadListener maskGrainManagerDelegate){
		this.maskGrainManagerDelegate = maskGrainManagerDelegate;
	}
	
	/**
	 * Builds 20 radial entries: rad_0 with a locale-chosen thumbnail and an empty image path,
	 * rad_1 to rad_3 with local image paths, and rad_4 to rad_19 marked not downloaded.
	 */
	private void installMaskGrain_radial(){
		MaskGrainModel aModel = new MaskGrainModel();
		aModel.resId = "rad_0";
		aModel.isDownloaded = true;
		aModel.type = MASKGRAIN_TYPE.MASKGRAIN_RADIAL;
		aModel.thumbPath = (DisplayUtil.isChineseLocale())? "MaskGrains/Radial/gr_comic_removetone_cn.jpg":"MaskGrains/Radial/gr_comic_removetone.jpg";
		aModel.imagePath = "";
		dataArray.add(aModel);
		// bundled grains
		for(int i=1;i<=3;i++){
			aModel = new MaskGrainModel();
			aModel.resId = String.format("rad_%d", i);
			aModel.isDownloaded = true;
			aModel.type = MASKGRAIN_TYPE.MASKGRAIN_RADIAL;
			aModel.thumbPath = String.format("MaskGrains/Radial/rad_%d_sm.jpg", i);
			aModel.imagePath = String.format("MaskGrains/Radial/rad_%d.png", i);
			dataArray.add(aModel);
		}
		// online grains
		for(int i=4;i<=19;i++){
			aModel = new MaskGrainModel();
			aModel.resId = String.format("rad_%d", i);
			aModel.isDownloaded = false;
			aModel.type = MASKGRAIN_TYPE.MASKGRAIN_RADIAL;
			aModel.thumbPath = String.format("MaskGrains/Radial/rad_%d_sm.jpg", i);
			aModel.imagePath = String.format("http://download.grain-assets.example/img/GrainLists/Radial/rad_%d.png", i);
			dataArray.add(aModel);
		}
	}
	
	private void installMaskGrain_Pattern(){
		MaskGrainModel aModel;
		
		// pat_1 to pat_3 have local images; the next loop adds pat_4 to pat_47, 44 entries to
		// download, 47 in all.
		for (int i=1; i<=3; i++) {
			aModel = new MaskGrainModel();
			aModel.resId = String.format("pat_%d",i);
			aModel.isDownloaded = true;
			aModel.type = MASKGRAIN_TYPE.MASKGRAIN_PATTERN;
			aModel.thumbPath = String
					.format("MaskGrains/Pattern/pat_%d_sm.jpg", i);
			aModel.imagePath = String.format("MaskGrains/Pattern/pat_%d.png", i);
			dataArray.add(aModel);
		}
		for (int i=4; i<=47; i++) {
			aModel = new MaskGrainModel();
			aModel.resId = String.format("pat_%d", i);
			aModel.isDownloaded = false;
			aModel.type = MASKGRAIN_TYPE.MASKGRAIN_PATTERN;
			aModel.thumbPath = String.format("MaskGrains/Pattern/pat_%d_sm.jpg", i);
			aModel.imagePath =  String.format("http://download.grain-assets.example/img/GrainLists/Pattern/pat_%d.png", i);
			dataArray.add(aModel);
		}
	}
	
	private void installMaskGrain_line(){
		
		MaskGrainModel aModel;
		
		// lin_1 to lin_3 are local and lin_4 to lin_20 (17 entries) are remote, 20 line grains in
		// all.
		for (int i=1; i<=3; i++) {
			aModel = new MaskGrainModel();
			aModel.resId = String.format("lin_%d",i);
			aModel.isDownloaded = true;
			aModel.type = MASKGRAIN_TYPE.MASKGRAIN_LINE;
			aModel.thumbPath = String.format("MaskGrains/Lines/lin_%d_sm.jpg", i);
			aModel.imagePath = String.format("MaskGrains/Lines/lin_%d.png", i);
			dataArray.add(aModel);
		}
		for (int i=4; i<=20; i++) {
			aModel = new MaskGrainModel();
			aModel.resId = String.format("lin_%d", i);
			aModel.isDownloaded = false;
			aModel.type = MASKGRAIN_TYPE.MASKGRAIN_LINE;
			aModel.thumbPath = String.format("MaskGrains/Lines/lin_%d_sm.jpg", i);
			aModel.imagePath =  String.format("http://download.grain-assets.example/img/GrainLists/Lines/lin_%d.png", i);
			dataArray.add(aModel);
		}
	}
	
	private void installMaskGrain_Circles(){
		MaskGrainModel aModel;

		// cir_1 to cir_3 are local and cir_4 to cir_24 (21 entries) are remote, 24 circle grains
		// in all.
		for (int i = 1; i <= 3; i++) {
			aModel = new MaskGrainModel();
			aModel.resId = String.format("cir_%d", i);
			aModel.isDownloaded = true;
			aModel.type = MASKGRAIN_TYPE.MASKGRAIN_CIRCLES;
			aModel.thumbPath = String.format("MaskGrains/Circles/cir_%d_sm.jpg", i);
			aModel.imagePath = String.format("MaskGrains/Circles/cir_%d.png", i);
			dataArray.add(aModel);
		}
		for (int i = 4; i <= 24; i++) {
			aModel = new MaskGrainModel();
			aModel.resId = String.format("cir_%d", i);
			aModel.isDownloaded = false;
			aModel.type = MASKGRAIN_TYPE.MASKGRAIN_CIRCLES;
			aModel.thumbPath = String.format("MaskGrains/Circles/cir_%d_sm.jpg", i);
			aModel.imagePath = String.format("http://download.grain-assets.example/img/GrainLists/Circles/cir_%d.png", i);
			dataArray.add(aModel);
		}
	}

	private void installMaskGrain_grad(){
		MaskGrainModel aModel;
		
		// grad_1 to grad_3 are local and grad_4 to grad_25 (22 entries) are remote, 25 gradient
		// grains in all.
		for (int i = 1; i <= 3; i++) {
			aModel = new MaskGrainModel();
			aModel.resId = String.format("grad_%d", i);
			aModel.isDownloaded = true;
			aModel.type = MASKGRAIN_TYPE.MASKGRAIN_GRADIENT;
			aModel.thumbPath = String.format("MaskGrains/Gradient/grad_%d_sm.jpg", i);
			aModel.imagePath = String.format("MaskGrains/Gradient/grad_%d.png", i);
			dataArray.add(aModel);
		}
		
		for (int i = 4; i <= 25; i++) {
			aModel = new MaskGrainModel();
			aModel.resId = String.format("grad_%d", i);
			aModel.isDownloaded = false;
			aModel.type = MASKGRAIN_TYPE.MASKGRAIN_GRADIENT;
			aModel.thumbPath = String.format("MaskGrains/Gradient/grad_%d_sm.jpg", i);
			aModel.imagePath = String.format("http://download.grain-assets.example/img/GrainLists/Gradient/grad_%d.png", i);
			dataArray.add(aModel);
		}
	}
	
	/**
	 * Linear scan that keeps list order; it returns null rather than an empty list when no model
	 * has the type, so callers must check.
	 */
	public ArrayList<MaskGrainModel> getModelsByType(MASKGRAIN_TYPE type){
		ArrayList<MaskGrainModel> retArray = null;
    	for (int i=0; i<dataArray.size(); i++) {
			MaskGrainModel item = dataArray.get(i);
			if (item.type == type) {
				if (retArray == null)
					retArray = new ArrayList<MaskGrainModel>(50);
				
				retArray.add(item);
			}
		}
    	
    	return retArray;
	}
	
	/**
	 * Compares resId ignoring case and returns the first match, or null if none.
	 */
	public MaskGrainModel getModelByrid(String aRid){
		
		for (int i=0; i<dataArray.size(); i++) {
			MaskGrainModel item = dataArray.get(i);
			if (item.resId.equalsIgnoreCase(aRid))
				return item;
		}
		
		return null;
		
	}
	
	/**
	 * An empty list is never written, so an earlier archive stays in place in that case.
	 */
	public void archive() {
		if(dataArray !=null && dataArray.size() >0){
			Gson gson = new Gson();
			String mGrainString = gson.toJson(dataArray);
			FileManager.getInstance().archiveFilterManger(EOnlineResType.MAG_COMIC_MASKGRAIN, mGrainString);
		}
		
	}
	
	/**
	 * A loaded archive replaces dataArray outright, so the built-in set from init is used only
	 * when no archive exists or it fails to parse.
	 */
	public void unarchive() {
		Object fileObject = FileManager.getInstance()
				.unarchiveFilterManger(EOnlineResType.MAG_COMIC_MASKGRAIN);
		if (null != fileObject) {
			String mGrainString = (String)fileObject;
			Gson gson = new Gson();
			try {
				Log.v(TAG, TAG + " before gson String:");
				dataArray = gson.fromJson(mGrainString, new MaskGrainListTypeToken(this).getType());
				Log.v(TAG, TAG + " end gson String:");
			} catch (JsonSyntaxException e) {
				Crashlytics.logException(e);
				Log.v(TAG, TAG + " unarchive gson error");
				// Deleting the bad archive before rebuilding means the next archive() writes a
				// fresh copy instead of leaving the unreadable one.
				FileManager.getInstance().deleteArchiveFilterManger(EOnlineResType.MAG_COMIC_MASKGRAIN);
				init();
			}
		}else{
			init();
		}
	}
	
	/**
	 * Each request overwrites downloadModel. A good result is applied to the model whose image URL
	 * it came from, or to the most recently requested model. The start callback fires before the download is
	 * queued.
	 */
	public void requestDownloadMaskModel(MaskGrainModel aDownloadModel){
		if (aDownloadModel != null) {
			downloadModel = aDownloadModel;
			if(mImageDownloader == null)
				mImageDownloader = new AsyncImageDownloader();
			if(this.maskGrainManagerDelegate !=null){
				this.maskGrainManagerDelegate.MaskGrainImageDownloadStart(downloadModel);
			}
			// The downloader is created on first use and reused for later requests.
			mImageDownloader.downloadAsync(aDownloadModel.imagePath, new ImageDownloadCallback(this));
			
		}
	}
	/**
	 * Matches the URL against each model's imagePath; with no match it falls back to
	 * downloadModel, so it is null only if no request has been made.
	 */
	private MaskGrainModel modelForImageUrl(String imgUrl){
		for (int i=0; i<dataArray.size(); i++) {
			MaskGrainModel item = dataArray.get(i);
			if (imgUrl.equals(item.imagePath))
				return item;
		}
		return downloadModel;
	}
	public void onImageRequestSuccess(String imgUrl, byte[] data) {
		Bitmap bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(data));
		// A null bitmap means the bytes did not decode; the failure is reported for downloadModel,
		// the latest request, whatever URL these bytes came from.
		if(bmp == null){
			Log.v(TAG, TAG +"onImageRequestSuccess bitmap is null");
			if(this.maskGrainManagerDelegate !=null){
				this.maskGrainManagerDelegate.MaskGrainImageDownloadFail(downloadModel);
			}
		}else{
			Log.v(TAG, TAG +" " +imgUrl +" onImageRequestSuccess bitmap is not null");
			// With a decoded bitmap but a null URL the method returns without saving, notifying or
			// archiving.
			if(imgUrl == null)
				return;
			// The saved file name is the text after the last slash: a path ending in
			// /Radial/rad_4.png is saved as rad_4.png.
			String fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
			Log.v(TAG, TAG +"onImageRequestSuccess :" +fileName);
			// Save the downloaded bitmap
			MaskGrainModel doneModel = modelForImageUrl(imgUrl);
			if(doneModel !=null){
				FileManager.getInstance().saveOnlineBitmapRes(
						EOnlineResType.MAG_COMIC_MASKGRAIN, fileName,
						bmp);
				
				// imagePath stays the remote address; only the downloaded flag and resType change
				// on the model.
				doneModel.isDownloaded = true;
				doneModel.resType =EResType.NETWORK;
				
				if(this.maskGrainManagerDelegate !=null){
					this.maskGrainManagerDelegate.MaskGrainImageDownloadFinished(doneModel);
				}
				// Archiving after each success persists the new isDownloaded state; it runs after
				// the listener has been told.
				archive();
			}
			
		}
		
	}
}
