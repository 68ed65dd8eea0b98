/*
 * Stores downloaded bitmaps and serialized string archives in disk caches split by category, and
 * reads style archives bundled in the app's assets. Methods that take an EOnlineResType send
 * MAG_MASK_INFO to the "obrora" cache and MAG_COMIC_MASKGRAIN to the "comicgrain" cache; any other
 * type does nothing or returns null. For bitmaps the codec comes from getExtension: "png" in any
 * letter case selects PngCodec and every other name selects JpegCodec, so a save and a later load
 * of the same name use the same codec. Every cache access goes through a getter that recreates its
 * cache if the static field is null.
 */
package com.calmedex.ResourceOnlineLibrary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.obrora.application.ObroRaApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import unnamed.FileCache;
import unnamed.JpegCodec;
import unnamed.ObjectCodec;
import unnamed.PngCodec;

/**
 * Singleton over three static disk caches: "comicgrain", "config" and "obrora". It needs
 * ObroRaApplication.appContext to be set, so it must not be used before the application's
 * onCreate.
 */
public class FileManager 
{
	
   private static String TAG = "FileManager";
	
   /**
    * The first call builds the instance, and the constructor opens the caches, so that first call
    * must come after appContext has been assigned.
    */
   public static FileManager getInstance() {
	   
	   if (_instance == null) {
		   _instance = new FileManager();
	   }
	   
	   return _instance;
	}
	
	/**
	 * A cache is created here only while its static field is still null, so a cache that a getter
	 * made earlier is kept and shared, not replaced.
	 */
	private FileManager() {
		if (_comicMaskGrainCache == null) 
		{
			_comicMaskGrainCache = new FileCache(ObroRaApplication.appContext,"comicgrain");
		}
		if (_onlineConfigFileCache == null) 
		{
			_onlineConfigFileCache = new FileCache(ObroRaApplication.appContext,"config");
		}
		if (_obroRaFileCache == null) 
		{
			_obroRaFileCache = new FileCache(ObroRaApplication.appContext,"obrora");
		}
		
	
	}
    

	private static FileManager    _instance;
	
	
	/**
	 * These fields are static, so every FileManager reference reads and writes the same three
	 * caches.
	 */
	private static FileCache    _comicMaskGrainCache;
	private static FileCache    _onlineConfigFileCache;
	private static FileCache    _obroRaFileCache;
	
	

	
// ###################################################################################################################	


	public void saveOnlineBitmapRes(EOnlineResType etype, String filename,Bitmap bitmap)
	{
		// Any type other than these two falls to default and nothing is written.
		switch (etype) {
			case MAG_MASK_INFO:
			{
				this.saveOnlineObroRaBitmapRes(filename,bitmap);
				break;
			}			
			case MAG_COMIC_MASKGRAIN:
			{
				this.saveOnlineComicGrainBitmapRes(filename,bitmap);
				break;
			}
			default:
				break;
		}
	}
	
	/**
	 * Returns null for an unhandled type; for a handled type it returns whatever the matching
	 * cache yields for that name.
	 */
	public Bitmap getOnlineBitmapRes(EOnlineResType etype, String filename)
	{
		Bitmap bitmap = null;
		
		switch (etype) {
		case MAG_MASK_INFO:
		{
			bitmap = getOnlineObroRaBitmapRes(filename);
			break;
		}
		case MAG_COMIC_MASKGRAIN:
		{
			bitmap = getOnlineComicGrainBitmapRes(filename);
			break;
		}	
		default:
			break;
		}
		
		return bitmap;
	}
	
	/**
	 * Returns null when the file does not exist, when opening or decoding throws, or when
	 * BitmapFactory decodes nothing. The stream is closed in finally, and a failure to close is
	 * ignored.
	 */
	public Bitmap getBitmapByFilePath(String filePathString) {
		Bitmap bitmapRet = null;

		File f = new File(filePathString);
		BufferedInputStream stream = null;
		try {
			if (f.exists()) {
				stream = new BufferedInputStream(new FileInputStream(f));
				bitmapRet = BitmapFactory.decodeStream(stream);
			} 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (stream != null)
				try {
					stream.close();
				} catch (IOException e) {
				}
		}
		return bitmapRet;
	}

// ########	Online Comic MaskGrain BitmapRes	########################################################


	
	public FileCache getComicGrainFileCache()
	{
		if (_comicMaskGrainCache == null) 
		{
			_comicMaskGrainCache = new FileCache(ObroRaApplication.appContext,"comicgrain");
		}
		
		return _comicMaskGrainCache;
	}
	
	private void saveOnlineComicGrainBitmapRes(String filename,Bitmap bitmap)
	{
		// Example: "grain.PNG" gives the extension "PNG" and uses PngCodec; "grain.webp" or plain
		// "grain" gives "webp" or "jpg" and uses JpegCodec.
		if(!getExtension(filename).equalsIgnoreCase("png")&&!getExtension(filename).equalsIgnoreCase("PNG")){
			getComicGrainFileCache().put(filename, bitmap, new JpegCodec());	
		}else{
			getComicGrainFileCache().put(filename, bitmap, new PngCodec());
		}
        	
	}
	private Bitmap getOnlineComicGrainBitmapRes(String filename)
	{
		Bitmap bitmap = null;
		Log.v(TAG,TAG+"filename : "+filename);
		// Uses the same rule as the save path, so an entry is read back with the codec it was
		// written with.
		if(!getExtension(filename).equalsIgnoreCase("png")&&!getExtension(filename).equalsIgnoreCase("PNG"))
		{
			bitmap = (Bitmap) getComicGrainFileCache().get(filename, new JpegCodec());
		}
		else{
			bitmap = (Bitmap) getComicGrainFileCache().get(filename, new PngCodec());
		}	
		return bitmap;	  	
	}
	
	
	

	  
	

// ########	Online ObroRa Style BitmapRes	########################################################

	public FileCache getObroRaFileCache()
	{
		if (_obroRaFileCache == null) 
		{
			_obroRaFileCache = new FileCache(ObroRaApplication.appContext,"obrora");
		}
		
		return _obroRaFileCache;
	}
	
    private void saveOnlineObroRaBitmapRes(String filename,Bitmap bitmap)
    {
    	// Uses the same extension rule as the comic grain path, applied to the "obrora" cache.
    	if(!getExtension(filename).equalsIgnoreCase("png")&&!getExtension(filename).equalsIgnoreCase("PNG")){
    		getObroRaFileCache().put(filename, bitmap, new JpegCodec());
    	}else{
    		getObroRaFileCache().put(filename, bitmap, new PngCodec());
    	} 		
     }
    private Bitmap getOnlineObroRaBitmapRes(String filename)
    {
    	Bitmap bitmap = null;
    	Log.v(TAG,TAG+"filename : "+filename);
    	if(!getExtension(filename).equalsIgnoreCase("png")&&!getExtension(filename).equalsIgnoreCase("PNG"))
    	{
    		bitmap = (Bitmap) getObroRaFileCache().get(filename, new JpegCodec());
    	}else{
    		bitmap = (Bitmap)getObroRaFileCache().get(filename, new PngCodec());
    }	
     	
    	return bitmap;
    }

  

	
	// ##################################################################################################
	//
	// 存储Comic的信息到File文件中
	//
	// ##################################################################################################
	
	public void deleteArchiveFilterManger(EOnlineResType eType)
	{
			// Removes the one fixed archive key of that type's cache, which archiveFilterManger
			// writes and unarchiveFilterManger reads.
			switch (eType) {
				case MAG_MASK_INFO:
				{
					getObroRaFileCache().remove( "obrora_archive");
					break;
				}
				case MAG_COMIC_MASKGRAIN:
				{
					getComicGrainFileCache().remove( "comic_maskgrain");
					break;
				}
				default:
					break;
			
			}
	 
	}
	  
	public void archiveFilterManger(EOnlineResType eType, String object)
	{
	    // The key is fixed for each type, so each call replaces the archive stored before it.
	    switch (eType) {
			case MAG_MASK_INFO:
			{
                  getObroRaFileCache().put( "obrora_archive", object, new ObjectCodec());
				break;
			}
			case MAG_COMIC_MASKGRAIN:
			{
				getComicGrainFileCache().put( "comic_maskgrain", object, new ObjectCodec());
				break;
			}
			default:
				break;
		
		}
	}
	
	/**
	 * The decoded value comes back as Object, so callers must cast it. An unhandled type returns
	 * null.
	 */
	public Object unarchiveFilterManger(EOnlineResType eType)
	{
		switch (eType) {
			case MAG_MASK_INFO:
			{
				return getObroRaFileCache().get( "obrora_archive", new ObjectCodec());
			}
			case MAG_COMIC_MASKGRAIN:
			{
				return getComicGrainFileCache().get( "comic_maskgrain", new ObjectCodec());
			}
			default:
				break;
		
		}
		
		return null;
	}
	
	
	/**
	 * Decodes the bundled asset "obrora_archive_addtion" with the same ObjectCodec used for cached
	 * archives. It returns null if the asset cannot be opened, which is also sent to Crashlytics,
	 * or if decoding throws, which is only printed.
	 */
	public Object unarachiveAssetAddtionObroRaStyles()
	{
		Object styleList = null;
		ObjectCodec codec = new ObjectCodec();

		try {
			InputStream assetStream = ObroRaApplication.appContext.getResources().getAssets().open("obrora_archive_addtion");
			// This inner try makes sure the asset stream is closed even when decode throws.
			try {
				// 返回Object
				styleList = codec.decode(new BufferedInputStream(assetStream));
				
			} catch (Exception e)
			{
				e.printStackTrace();
			} finally {
				try {
					assetStream.close();
				} catch (IOException e) {
				}
			}	    } catch (Exception e) {
			e.printStackTrace();
			Crashlytics.logException(e);

		}
		
		return styleList;
	}
	
	/**
	 * Works like the "addtion" reader, but for the asset "obrora_archive_minimal".
	 */
	public Object unarachiveAssetMinimalObroRaStyles()
	{
		Object styleList = null;
		ObjectCodec codec = new ObjectCodec();

		try {
			InputStream assetStream = ObroRaApplication.appContext.getResources().getAssets().open("obrora_archive_minimal");
			try {
				// 返回Object
				styleList = codec.decode(new BufferedInputStream(assetStream));
				
			} catch (Exception e)
			{
				e.printStackTrace();
			} finally {
				try {
					assetStream.close();
				} catch (IOException e) {
				}
			}	    } catch (Exception e) {
			e.printStackTrace();
			Crashlytics.logException(e);

		}
		
		return styleList;
	}
	/**
	 * Works like the "addtion" reader, but for the asset "obrora_archive_comic". That name is also
	 * a key in the obrora cache, but the asset and the cache entry are separate stores.
	 */
	public Object unarachiveAssetComicObroRaStyles()
	{
		Object styleList = null;
		ObjectCodec codec = new ObjectCodec();

		try {
			InputStream assetStream = ObroRaApplication.appContext.getResources().getAssets().open("obrora_archive_comic");
			try {
				// 返回Object
				styleList = codec.decode(new BufferedInputStream(assetStream));
				
			} catch (Exception e)
			{
				e.printStackTrace();
			} finally {
				try {
					assetStream.close();
				} catch (IOException e) {
				}
			}	    } catch (Exception e) {
			e.printStackTrace();
			Crashlytics.logException(e);

		}
		
		return styleList;
	}
	public Object unarchiveAddtionObroRaStyles()
	{
		 // Reads the key that archiveAddtionObroRaStyles writes. It is separate from
		 // "obrora_archive" used by archiveFilterManger.
		 return  getObroRaFileCache().get( "obrora_archive_comic", new ObjectCodec());
	}
	public void archiveAddtionObroRaStyles(String object)
	{
		  // Each call replaces the previous value under this key.
		  getObroRaFileCache().put( "obrora_archive_comic", object, new ObjectCodec());
	}
	public void archiveAddtionMinimal(String object)
	{
		  // The cache key has the same name as the bundled minimal asset, but it is stored
		  // separately from it.
		  getObroRaFileCache().put( "obrora_archive_minimal", object, new ObjectCodec());
	}
	
	public void archiveTest(String object)
	{
		  // Stored in the obrora cache under "photoAblumStyles", a key that the archive methods
		  // above do not read or remove.
		  getObroRaFileCache().put( "photoAblumStyles", object, new ObjectCodec());
	}
	
	
	// #################################################################################################	
	//
	// 存储Online的信息到File文件中
	//
	// #################################################################################################

	

	public FileCache getOnlineConfigFileCache()
	{
		if (_onlineConfigFileCache == null) 
		{
			_onlineConfigFileCache = new FileCache(ObroRaApplication.appContext,"config");
		}
		
		return _onlineConfigFileCache;
	}
	 
	public Object getOnlineConfigUpdateTimes()
	{
		// Reads the record that saveOnlineConfigUpdateTimes writes. In this class the config cache
		// holds no other key.
		return getOnlineConfigFileCache().get("config_archiveUpdateTimes", new ObjectCodec());
	}
    
	
	public void saveOnlineConfigUpdateTimes(String object)
	{
		getOnlineConfigFileCache().put("config_archiveUpdateTimes", object, new ObjectCodec());
	}
	
	
	public void deleteOnlineBitmapRes(EOnlineResType etype, String filename)
	{
		// Only MAG_MASK_INFO removes anything; a MAG_COMIC_MASKGRAIN entry is left in its cache.
		switch (etype) {
			case MAG_MASK_INFO:
			{
				_obroRaFileCache = getObroRaFileCache();
				_obroRaFileCache.remove(filename);
				break;
			}	
			default:
				break;
		}
	}
	
	// ##################################################################################################
	//
	// 提取扩展名
	//
	// ##################################################################################################
	public String getExtension(String fileName) 
	{
	    // Example: "a.b.png" gives "png". "photo", "photo." (dot in last place), null and "" all
	    // keep "jpg". Because the last dot anywhere is used, "dir.v2/file" gives "v2/file".
	    String extension="jpg";
	    if(fileName!=null&&fileName.length()>0){
	         int i = fileName.lastIndexOf('.');

	         if (i >-1 && i<fileName.length()-1) {
	              extension = fileName.substring(i+1);
	         }
	    }
	    return extension;    
	}

}
