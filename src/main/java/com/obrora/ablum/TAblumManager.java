/*
 * Keeps one shared catalogue of album styles and of the user's own saved album items, and stores
 * both as Gson JSON strings in an AblumCache named "ablums". The constructor first loads styles
 * from the cache. If nothing is cached, it decodes a bundled asset into a pool of compose pages
 * and builds a fixed set of built-in styles from that pool. It then loads the user's items and
 * marks them unreadable when the stored file exists but yields nothing usable. Lookups scan the
 * lists linearly: styles by selected index, pages by resId, and user items by page number. The
 * public methods that add, replace or remove user items rewrite the stored list straight away.
 */
package com.obrora.ablum;

import android.content.res.AssetManager;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.obrora.ablum.model.AblumResourceType;
import com.obrora.application.ObroRaApplication;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AblumCache;
import unnamed.AblumStyleListToken;
import unnamed.ComposeInfoListToken;
import unnamed.MyAblumInfoListToken;
import unnamed.AsyncArchiveTask;
import unnamed.AlbumInfo;
import unnamed.AlbumItem;
import unnamed.ObjectCodec;
import unnamed.DisplayUtil;

public class TAblumManager {

    private static final String TAG = "TAblumManager";
    /**
     * Static, so every instance and the getters share one cache. The constructor assigns it, and
     * getAblumCache and getAblumCacheDir recreate it if it is null.
     */
    private static AblumCache ablumCache;
    /**
     * Cache key for the styles JSON. The same name is also opened as a bundled asset when the
     * cache holds no styles.
     */
    private static final String kPhotoAblumStyleFileName = "photoAblumStyles";
    /**
     * Cache key for the user's items JSON; this key is also checked as a file name in the cache
     * directory to detect a stored file that cannot be read.
     */
    private static final String kMyAblumInfoFileName = "MyAblumInfos";
    /**
     * Pool of pages decoded from the asset; it is filled only on the built-in install path and
     * read only by getPreComposeInfoById. It stays empty when styles come from the cache.
     */
    private ArrayList<TPhotoComposeInfo> preComposeInfos = new ArrayList<TPhotoComposeInfo>();
    /**
     * The parse of cached styles replaces this list as a whole, and the built-in install appends
     * to it. Callers reach it directly as well as through getAllAblumStyles.
     */
    public List<AlbumInfo> allAblumStyles = null;
    /**
     * Null until unArchiveMyAblumInfos runs; the constructor then makes sure it is a list, so the
     * lookup and save methods can use it without a null check.
     */
    private List<AlbumItem> allMyAlbumInfos = null;
    /** Set when the stored items exist but can't be read or parsed; that file is then never overwritten. */
    private boolean myAblumInfosUnreadable = false;
    /**
     * Created lazily by instance(). The second null check inside the class lock stops two threads
     * that both saw null from each building a manager.
     */
    private static TAblumManager instance = null;

    // get sington pointer
    public static TAblumManager instance() {
        if (instance == null) {
            synchronized (TAblumManager.class) {
                if (instance == null) {
                    instance = new TAblumManager();
                }
            }
        }

        return instance;
    }

    /**
     * Order matters: the cache must exist before either load, because deserializeAblumCacheObject
     * returns null without a cache. The styles list must exist before installAblumStylesFromFile,
     * because the built-in path appends to it.
     */
    private TAblumManager() {

        ablumCache = new AblumCache(ObroRaApplication.appContext, "ablums");
        allAblumStyles = new ArrayList<AlbumInfo>();
        installAblumStylesFromFile();
        unArchiveMyAblumInfos();

        // Still null when nothing was stored or the JSON failed to parse. In the parse-failure
        // case the unreadable flag also stays set, so this empty default is never written over the
        // stored file.
        if (allMyAlbumInfos == null) {
            allMyAlbumInfos = new ArrayList<AlbumItem>();
        }
        // The Gson parse in preinstallAblumStylesFromFile assigns this field directly, so a null
        // result there would otherwise leak out here.
        if (preComposeInfos == null) {
            preComposeInfos = new ArrayList<TPhotoComposeInfo>();
        }
        Log.v(TAG, "TAblumManageralbum cache dir:" + getAblumCacheDir());
    }

    /**
     * Uses the cached styles when any are stored, and builds the built-in set only when the cache
     * returns nothing. If the cached JSON fails to parse, the exception is logged and reported,
     * and the list stays the empty one the constructor made; the built-in fallback does not run in
     * that case.
     */
    private void installAblumStylesFromFile() {
        Object object = deserializeAblumCacheObject(kPhotoAblumStyleFileName);

        if (object != null) {
            // The stored object must be the String that saveAblumStylesToDataFile writes; this
            // cast sits outside the JsonSyntaxException handler.
            String ablumStyleArray = (String) object;
            try {
                Gson gPayload = new Gson();
                allAblumStyles = gPayload.fromJson(ablumStyleArray, new AblumStyleListToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.v(TAG, "TAblumManagerunarchive error:" + e.toString());

                Crashlytics.log("TAblumManager unArchiveAblumStyles" + e.toString());

            }
        } else
            preinstallAblumStylesFromFile();
    }

    /**
     * Lazily recreates the shared cache under the same name the constructor uses, so callers
     * always get a cache object.
     */
    public AblumCache getAblumCache() {
        if (ablumCache == null) {
            ablumCache = new AblumCache(ObroRaApplication.appContext, "ablums");
        }
        return ablumCache;
    }

    /**
     * The directory is taken from the cache object. unArchiveMyAblumInfos relies on it to test
     * whether the items file exists on disk.
     */
    public String getAblumCacheDir() {
        if (ablumCache == null) {
            ablumCache = new AblumCache(ObroRaApplication.appContext, "ablums");
        }

        if (ablumCache != null) {
            return ablumCache.getDir();
        }

        return null;
    }

    /**
     * Returns the first style whose selected index equals the argument, or null if none does. For
     * example, with built-in styles in list order 6, 1, 5, 3, 4, an argument of 5 returns the
     * third entry, because matching goes by index and not by list position.
     */
    public AlbumInfo getTAblumInfoById(int nSelectIndex) {

        for (int i = 0; i < allAblumStyles.size(); i++) {
            AlbumInfo tAblumStyle = allAblumStyles.get(i);
            int nSelectIndex1 = tAblumStyle.getSelectedIndex();
            if (nSelectIndex1 == nSelectIndex) {
                return tAblumStyle;
            }
        }
        return null;
    }

    /**
     * Uses the same match as getTAblumInfoById but only reports whether a match exists;
     * downloadblumStyleFinished relies on it to avoid adding a second style with the same index.
     */
    public boolean isExistAblumById(int nSelectIndex) {
        boolean bIsExist = false;
        for (int i = 0; i < allAblumStyles.size(); i++) {
            AlbumInfo tAblumStyle = allAblumStyles.get(i);
            if (tAblumStyle.getSelectedIndex() == nSelectIndex) {
                bIsExist = true;
                break;
            }
        }
        return bIsExist;
    }

    /**
     * Two steps: it finds the style by selected index, then the first of that style's pages whose
     * resId equals nPageId. A missing style, a null page list or no matching page each give null.
     */
    public TPhotoComposeInfo getComposeInfoById(int nAblumId, int nPageId) {
        AlbumInfo tAblumStyle = getTAblumInfoById(nAblumId);

        if (tAblumStyle != null) {
            List<TPhotoComposeInfo> allComposeInfos = tAblumStyle.getComposeInfos();
            if (allComposeInfos != null) {
                for (int i = 0; i < allComposeInfos.size(); i++) {
                    TPhotoComposeInfo composeInfo = allComposeInfos.get(i);
                    if (composeInfo.resId == nPageId) {
                        return composeInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Gives the position of the matching page within the style's page list. A miss at any step
     * also returns 0, which is the same value as a match on the first page, so callers cannot tell
     * a miss from that match by this result alone.
     */
    public int getComposeIndexById(int nAblumId, int nPageId) {
        AlbumInfo tAblumStyle = getTAblumInfoById(nAblumId);

        if (tAblumStyle != null) {
            List<TPhotoComposeInfo> allComposeInfos = tAblumStyle.getComposeInfos();
            if (allComposeInfos != null) {
                for (int i = 0; i < allComposeInfos.size(); i++) {
                    TPhotoComposeInfo composeInfo = allComposeInfos.get(i);
                    if (composeInfo.resId == nPageId) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * A user item's page number acts as its id here; the first item with a matching page number is
     * returned, or null if none matches.
     */
    public AlbumItem getMyAblumInfoById(int nAblumId) {
        for (int i = 0; i < allMyAlbumInfos.size(); i++) {
            AlbumItem ablumInfo = allMyAlbumInfos.get(i);
            int nPageNumber = ablumInfo.getPageNumber();
            if (nPageNumber == nAblumId) {
                return ablumInfo;
            }
        }
        return null;
    }

    /**
     * Removes each given item by its page number, deleting its files as well, and then saves once
     * at the end. A null or empty argument does nothing and writes nothing. Items with no match
     * are skipped without any error.
     */
    public void removeMyAblumInfos(List<AlbumItem> arrayValues) {
        if (arrayValues != null && arrayValues.size() > 0) {

            for (int i = 0; i < arrayValues.size(); i++) {
                AlbumItem ablumInfo = arrayValues.get(i);
                removeMyAblumInfoById(ablumInfo.getPageNumber());
            }
            saveMyAblumInfosToDataFile();
        }
    }

    /**
     * Deletes only the first item with the given page number. It deletes the item's files before
     * taking the item out of the list, and stops at once because remove(i) shifts the later
     * entries down.
     */
    private void removeMyAblumInfoById(int nAblumId) {
        for (int i = 0; i < allMyAlbumInfos.size(); i++) {
            AlbumItem itemInfo = allMyAlbumInfos.get(i);
            int nPageNumber = itemInfo.getPageNumber();
            if (nPageNumber == nAblumId) {
                // clear delete inofo
                clearDeleteInfo(itemInfo);
                allMyAlbumInfos.remove(i);
                break;
            }
        }
    }

    /**
     * Deletes depth-first: a directory's children go before the directory itself, because
     * File.delete fails on a non-empty directory. Every delete result is ignored, so anything that
     * cannot be removed is left behind without notice.
     */
    private void deleteFile(File file) {

        if (null == file) {
            return;
        }

        // 尝试删除文件，如果文件就文件就需要删除

        if (file.isFile()) {
            file.delete();
        }

        // 尝试是否是文件夹，文件夹如果不为空，那么就需要删除里面的文件
        if (file.isDirectory()) {
            File[] files = file.listFiles();

            if (null == files || files.length == 0) {

                file.delete();
                return;
            }

            // 当前有文件，则需要删除当前文件夹
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }

            file.delete();
        }
    }

    /**
     * Treats the item's image URL as a local file system path. The File constructor throws on a
     * null path, so the item must carry a non-null value here. A path that does not exist is
     * skipped.
     */
    private void clearDeleteInfo(AlbumItem ablumInfo) {
        if (ablumInfo != null) {
            String backgroundLocalPath = ablumInfo.getImageUrl();
            File file = new File(backgroundLocalPath);
            if (file.exists()) {
                deleteFile(file);
            }
        }
    }

    /**
     * The next id is one more than the largest page number in use. An empty list gives 1; page
     * numbers 3, 7 and 5 give 8. If the highest item is removed, its number is handed out again.
     */
    public int getNextMyAblumId() {
        int nNextMyAblumId = 0;
        for (int i = 0; i < allMyAlbumInfos.size(); i++) {
            AlbumItem ablumInfo = allMyAlbumInfos.get(i);

            int nPageNumber = ablumInfo.getPageNumber();

            if (nPageNumber > nNextMyAblumId) {
                nNextMyAblumId = nPageNumber;
            }
        }
        nNextMyAblumId += 1;
        return nNextMyAblumId;
    }

    /**
     * Replaces the first stored item whose page number matches the new one, keeping its position
     * in the list. If nothing matches, nothing is added, but the list is still saved.
     */
    public void updateMyAblumInfo(AlbumItem newAblumInfo) {
        if (newAblumInfo != null) {
            for (int i = 0; i < allMyAlbumInfos.size(); i++) {
                AlbumItem myAblumInfo = allMyAlbumInfos.get(i);

                if (myAblumInfo.getPageNumber() == newAblumInfo.getPageNumber()) {

                    allMyAlbumInfos.set(i, newAblumInfo);

                    break;
                }
            }

            saveMyAblumInfosToDataFile();

        }
    }

    /**
     * Inserts at the front, so the newest item is listed first, and then writes the whole list.
     * The page number is not checked against items already stored.
     */
    public void saveNewMyAblumInfo(AlbumItem myAblumInfo) {
        if (myAblumInfo != null) {

            allMyAlbumInfos.add(0, myAblumInfo);

            saveMyAblumInfosToDataFile();
        }
    }

    /**
     * Searches only the pool decoded from the asset, so it can find pages only while built-in
     * styles are being built.
     */
    private TPhotoComposeInfo getPreComposeInfoById(int nResId) {
        for (int i = 0; i < preComposeInfos.size(); i++) {
            TPhotoComposeInfo pPhotoComposeInfo = preComposeInfos.get(i);
            if (pPhotoComposeInfo.resId == nResId) {
                return pPhotoComposeInfo;
            }
        }
        return null;
    }

    /**
     * Returns the live list and not a copy; changes a caller makes to it are not written until a
     * save method runs.
     */
    public List<AlbumInfo> getAllAblumStyles() {
        return allAblumStyles;
    }

    /**
     * Returns the live item list; changes made through it are stored only when a later add, update
     * or remove triggers a save.
     */
    public List<AlbumItem> getAllMyAblumInfos() {
        return allMyAlbumInfos;
    }

    /**
     * Opens the named bundled asset and decodes it with ObjectCodec. A null or empty name, a
     * failed open or a failed decode all give null.
     */
    private Object deserializeAssetObject(String fileName) {
        Object obj = null;

        if (fileName != null && fileName.length() != 0) {
            InputStream inputStream = null;
            ObjectCodec codec = new ObjectCodec();
            try {
                AssetManager am = ObroRaApplication.appContext.getResources().getAssets();
                inputStream = am.open(fileName);
                // Decode errors are only printed. Open errors fall to the outer handler, which
                // also reports them to Crashlytics.
                try {

                    obj = codec.decode(new BufferedInputStream(inputStream));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            } finally {
                // Closes the raw asset stream in every case, including after a decode failure;
                // errors from closing are printed only.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return obj;
    }

    /**
     * Returns null for an empty name, when the cache is missing, or when reading throws; the
     * exception is dropped without a log, so callers see a failure the same way as a missing
     * entry.
     */
    private Object deserializeAblumCacheObject(String cacheName) {
        Object obj = null;
        if (cacheName != null && cacheName.length() != 0) {
            try {
                if (ablumCache != null) {
                    obj = getAblumCache().get(cacheName, new ObjectCodec());
                }

            } catch (Exception e) {

            }

        }
        return obj;
    }

    /**
     * The asset's string is parsed as a list of compose pages, not of styles, and becomes the
     * pool. Each built-in style then takes its pages from that pool by resId, in the order
     * written, and skips any resId the pool lacks. If the asset is missing or its JSON fails, the
     * pool is empty, and the styles are still added but with no pages.
     */
    private void preinstallAblumStylesFromFile() {
        Object object = deserializeAssetObject(kPhotoAblumStyleFileName);

        if (object != null) {
            String ablumStyleArray = (String) object;
            try {

                Gson gPayload = new Gson();
                preComposeInfos = gPayload.fromJson(ablumStyleArray, new ComposeInfoListToken(this).getType());

            } catch (JsonSyntaxException e) {
                Log.v(TAG, "TAblumManagerunarchive error:" + e.toString());
            }
        }

        // The built-ins are added in list order 6, then 1 or 2, then 5, 3 and 4, so every device
        // gets five. Lookups go by selected index, not by position in the list.
        AlbumInfo tAblumStyle = new AlbumInfo();
        {
            tAblumStyle.resourceType = AblumResourceType.ASSET;
            tAblumStyle.iconName = "all";

            tAblumStyle.setSelectedIndex(6);
            tAblumStyle.setPreviewPath("Merry Christmas");
            tAblumStyle.setCnPreviewPath("圣诞快乐");

            tAblumStyle.setDetailName("MerryChristmas");
            tAblumStyle.setBackgroundName("MRes/Ablums/merry_christmas/MerryChristmas.mp3");
            tAblumStyle.setThumbnailPath("MRes/Ablums/merry_christmas/icon.png");
            tAblumStyle.setCoverName("MRes/Ablums/merry_christmas/share_icon.jpg");
            tAblumStyle.setIntroName("MRes/Ablums/merry_christmas/homepage.jpg");
            tAblumStyle.setOutroName("MRes/Ablums/merry_christmas/lastpage.jpg");
            tAblumStyle.setTitleName("http://www.albumvendor.example/shareIcon/share_icon_6.jpg");

            TPhotoComposeInfo pPhotoComposeInfo = null;
            pPhotoComposeInfo = getPreComposeInfoById(1370);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            pPhotoComposeInfo = getPreComposeInfoById(1371);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            pPhotoComposeInfo = getPreComposeInfoById(1372);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            pPhotoComposeInfo = getPreComposeInfoById(1373);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }

            this.allAblumStyles.add(tAblumStyle);
        }

        // Index 1 is added only when DisplayUtil reports a phone. Its twin, index 2, is added only
        // on tablets. Both show the same preview names but draw on different asset folders and
        // pages.
        tAblumStyle = new AlbumInfo();
        {
            tAblumStyle.resourceType = AblumResourceType.ASSET;
            tAblumStyle.iconName = "english";
            tAblumStyle.setSelectedIndex(1);

            tAblumStyle.setPreviewPath("Time & Memories");
            tAblumStyle.setCnPreviewPath("旧像新颜");



            tAblumStyle.setDetailName("jxxy");

            tAblumStyle.setBackgroundName("MRes/Ablums/ablum_jxxy/jxxy.mp3");
            tAblumStyle.setThumbnailPath("MRes/Ablums/ablum_jxxy/icon.png");
            tAblumStyle.setCoverName("MRes/Ablums/ablum_jxxy/share_icon.jpg");
            tAblumStyle.setIntroName("MRes/Ablums/ablum_jxxy/homepage.jpg");
            tAblumStyle.setOutroName("MRes/Ablums/ablum_jxxy/lastpage.jpg");
            tAblumStyle.setTitleName("http://www.albumvendor.example/shareIcon/share_icon_1.jpg");

            TPhotoComposeInfo pPhotoComposeInfo = null;
            pPhotoComposeInfo = getPreComposeInfoById(1347);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }

            pPhotoComposeInfo = getPreComposeInfoById(1350);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }

            pPhotoComposeInfo = getPreComposeInfoById(1352);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }

            pPhotoComposeInfo = getPreComposeInfoById(1356);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }

            if(!DisplayUtil.isTablet()) {
                this.allAblumStyles.add(tAblumStyle);
            }
        }

        // This is the tablet counterpart of index 1. Exactly one of the two is added on any
        // device, so isExistAblumById(1) and isExistAblumById(2) never both return true after a
        // built-in install.
        tAblumStyle = new AlbumInfo();
        {
            tAblumStyle.resourceType = AblumResourceType.ASSET;
            tAblumStyle.iconName = "chinese";
            tAblumStyle.setSelectedIndex(2);
            tAblumStyle.setPreviewPath("Time & Memories");
            tAblumStyle.setCnPreviewPath("旧像新颜");

            tAblumStyle.setDetailName("jxxy");
            tAblumStyle.setBackgroundName("MRes/Ablums/ablum_jxxy_cn/jxxy.mp3");
            tAblumStyle.setThumbnailPath("MRes/Ablums/ablum_jxxy_cn/icon.png");
            tAblumStyle.setCoverName("MRes/Ablums/ablum_jxxy_cn/share_icon.jpg");
            tAblumStyle.setIntroName("MRes/Ablums/ablum_jxxy_cn/homepage.jpg");
            tAblumStyle.setOutroName("MRes/Ablums/ablum_jxxy_cn/lastpage.jpg");
            tAblumStyle.setTitleName("http://www.albumvendor.example/shareIcon/share_icon_2.jpg");

            TPhotoComposeInfo pPhotoComposeInfo = null;
            pPhotoComposeInfo = getPreComposeInfoById(1341);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }

            pPhotoComposeInfo = getPreComposeInfoById(1342);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }

            pPhotoComposeInfo = getPreComposeInfoById(1344);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }

            pPhotoComposeInfo = getPreComposeInfoById(1345);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }

            if(DisplayUtil.isTablet()) {
                this.allAblumStyles.add(tAblumStyle);
            }

        }

        // This style and the two that follow are added on every device type. The pages for this
        // one are taken from the pool by resId in the order written.
        tAblumStyle = new AlbumInfo();
        {
            tAblumStyle.resourceType = AblumResourceType.ASSET;
            tAblumStyle.iconName = "all";
            tAblumStyle.setSelectedIndex(5);
            tAblumStyle.setPreviewPath("Golden Memories");
            tAblumStyle.setCnPreviewPath("金色记忆");



            tAblumStyle.setDetailName("GoldenMemories");
            tAblumStyle.setBackgroundName("MRes/Ablums/golden_memories/GoldenMemories.mp3");
            tAblumStyle.setThumbnailPath("MRes/Ablums/golden_memories/icon.png");
            tAblumStyle.setCoverName("MRes/Ablums/golden_memories/share_icon.jpg");
            tAblumStyle.setIntroName("MRes/Ablums/golden_memories/homepage.jpg");
            tAblumStyle.setOutroName("MRes/Ablums/golden_memories/lastpage.jpg");
            tAblumStyle.setTitleName("http://www.albumvendor.example/shareIcon/share_icon_5.jpg");

            TPhotoComposeInfo pPhotoComposeInfo = null;
            pPhotoComposeInfo = getPreComposeInfoById(1367);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            pPhotoComposeInfo = getPreComposeInfoById(1368);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            pPhotoComposeInfo = getPreComposeInfoById(1369);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            this.allAblumStyles.add(tAblumStyle);
        }

        // The selected index is set before the other fields here, but as with the other styles,
        // only the final values matter when it is added.
        tAblumStyle = new AlbumInfo();
        {
            tAblumStyle.setSelectedIndex(3);
            tAblumStyle.resourceType = AblumResourceType.ASSET;
            tAblumStyle.iconName = "all";
            tAblumStyle.setPreviewPath("Life's Little Moments");
            tAblumStyle.setCnPreviewPath("安静瞬间");

            tAblumStyle.setDetailName("lifemoment");
            tAblumStyle.setIntroName("MRes/Ablums/ablum_lifemoment/homepage.jpg");
            tAblumStyle.setOutroName("MRes/Ablums/ablum_lifemoment/lastpage.jpg");
            tAblumStyle.setBackgroundName("MRes/Ablums/ablum_lifemoment/lifemoment.mp3");
            tAblumStyle.setThumbnailPath("MRes/Ablums/ablum_lifemoment/icon.png");
            tAblumStyle.setCoverName("MRes/Ablums/ablum_lifemoment/share_icon.jpg");
            tAblumStyle.setTitleName("http://cdn.albumvendor.example/shareIcon/share_icon_3.jpg");

            TPhotoComposeInfo pPhotoComposeInfo = null;
            pPhotoComposeInfo = getPreComposeInfoById(1336);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            pPhotoComposeInfo = getPreComposeInfoById(1337);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            pPhotoComposeInfo = getPreComposeInfoById(1338);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            pPhotoComposeInfo = getPreComposeInfoById(1339);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            pPhotoComposeInfo = getPreComposeInfoById(1340);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            this.allAblumStyles.add(tAblumStyle);
        }

        tAblumStyle = new AlbumInfo();
        {
            tAblumStyle.resourceType = AblumResourceType.ASSET;
            tAblumStyle.iconName = "all";
            tAblumStyle.setSelectedIndex(4);
            tAblumStyle.setPreviewPath("Born in the 90's");
            tAblumStyle.setCnPreviewPath("个性色彩");

            tAblumStyle.setDetailName("bornin90s");
            tAblumStyle.setBackgroundName("MRes/Ablums/ablum_bornin90s/bornin90s.mp3");
            tAblumStyle.setThumbnailPath("MRes/Ablums/ablum_bornin90s/icon.png");
            tAblumStyle.setCoverName("MRes/Ablums/ablum_bornin90s/share_icon.jpg");
            tAblumStyle.setIntroName("MRes/Ablums/ablum_bornin90s/homepage.jpg");
            tAblumStyle.setOutroName("MRes/Ablums/ablum_bornin90s/lastpage.jpg");
            tAblumStyle.setTitleName("http://cdn.albumvendor.example/shareIcon/share_icon_4.jpg");

            TPhotoComposeInfo pPhotoComposeInfo = null;
            pPhotoComposeInfo = getPreComposeInfoById(1348);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            pPhotoComposeInfo = getPreComposeInfoById(1349);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            pPhotoComposeInfo = getPreComposeInfoById(1351);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            pPhotoComposeInfo = getPreComposeInfoById(1354);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            pPhotoComposeInfo = getPreComposeInfoById(1355);
            if (pPhotoComposeInfo != null) {
                tAblumStyle.addComposeInfo(pPhotoComposeInfo);
            }
            this.allAblumStyles.add(tAblumStyle);
        }
    }

    /**
     * Same rules as the item save: nothing is written for an empty list or a missing cache, and
     * errors are logged and reported.
     */
    public final void saveAblumStylesToDataFile() {
        // Nothing is written for a null or empty list, so an empty list never clears the styles
        // already stored. The cache is not recreated here, so a missing cache also skips the
        // write.
        if (allAblumStyles != null && allAblumStyles.size() > 0) {
            if (ablumCache != null) {
                try {

                    Gson gPayload = new Gson();
                    // Serializes the whole list into one JSON string, which
                    // installAblumStylesFromFile parses back with AblumStyleListToken on the next
                    // start.
                    String payloadJson = gPayload.toJson(allAblumStyles);
                    ablumCache.put(kPhotoAblumStyleFileName, payloadJson, new ObjectCodec());

                } catch (Exception e) {
                    Log.e(TAG, "TAblumManager saveAblumStyles error:" + e.toString());
                    Crashlytics.logException(e);
                }

            }
        }
    }

    /**
     * Writes whenever the list and the cache exist, so an empty list (the last album deleted)
     * overwrites the stored file too, unless that file could not be read. Any write error is
     * logged and reported.
     */
    private void saveMyAblumInfosToDataFile() {
        // A stored file that could not be read is never overwritten, so data that failed to load
        // in this run is not replaced by the empty default list.
        if (allMyAlbumInfos != null && !myAblumInfosUnreadable) {
            if (ablumCache != null) {
                try {


                    Gson gPayload = new Gson();

                    // The whole item list is rewritten on each save; there is no separate per-item
                    // record.
                    String payloadJson = gPayload.toJson(allMyAlbumInfos);


                    ablumCache.put(kMyAblumInfoFileName, payloadJson, new ObjectCodec());


                } catch (Exception e) {
                    Log.e(TAG, "TAblumManager saveMyAblumInfos error:" + e.toString());
                    Crashlytics.logException(e);
                }

            }
        }
    }

    private void unArchiveMyAblumInfos() {
        Object object = deserializeAblumCacheObject(kMyAblumInfoFileName);
        // Flags the items as unreadable when the cache returned nothing but a file named by the
        // key exists in the cache directory. A first run, with no file, leaves the flag false, so
        // saving works.
        myAblumInfosUnreadable = object == null && new File(getAblumCacheDir(), kMyAblumInfoFileName).exists();

        if (object != null) {
            // The cached object must be the String written by saveMyAblumInfosToDataFile.
            String ablumArray = (String) object;
            try {

                Gson gPayload = new Gson();

                allMyAlbumInfos = gPayload.fromJson(ablumArray, new MyAblumInfoListToken(this).getType());


            } catch (JsonSyntaxException e) {
                Log.v(TAG, "TAblumManagerunarchive error:" + e.toString());

                Crashlytics.log("TAblumManager unArchiveMyAblumInfos" + e.toString());
                // A parse failure also blocks later saves, so the unparsable stored text stays as
                // it is and is not replaced by an empty list.
                myAblumInfosUnreadable = true;

            }
        }
    }

    /**
     * Creates and starts the archive task while holding the AsyncArchiveTask class lock, passing
     * this manager to the task.
     */
    public void asynArchiveAblumStyles() {
        synchronized (AsyncArchiveTask.class) {
            new AsyncArchiveTask(this, null).execute();
        }
    }

    /**
     * Adds a downloaded style at the front of the list only when no style with the same selected
     * index already exists; a null style, or a null list, is ignored. This change is held in
     * memory only; nothing is written here.
     */
    public void downloadblumStyleFinished(AlbumInfo ablumStyle) {
        if (ablumStyle != null && allAblumStyles != null && !isExistAblumById(ablumStyle.getSelectedIndex())) {
            allAblumStyles.add(0, ablumStyle);

        }
    }
}
