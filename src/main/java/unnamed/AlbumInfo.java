/*
 * Holds one album's metadata and turns its images into bitmaps. Pages come in a fixed order: an
 * optional intro image, then one page per TPhotoComposeInfo in composeInfos, then the outro. Both
 * getPageTotal and loadPageBitmap rely on that order. ASSET-style albums read images from app
 * assets. NETWORK albums read files under the album manager's cache directory, in networkDir or in
 * a compose entry's folderName. Load failures are logged and give null bitmaps instead of
 * propagating.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.obrora.ablum.TAblumManager;
import com.obrora.ablum.model.AblumResourceType;
import com.obrora.application.ObroRaApplication;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AlbumInfo {

    public String name;
    public String iconName;

    private int selectedIndex;
    public boolean locked;

    /**
     * previewPath is the default preview. cnPreviewPath takes its place in getLocalizedPreviewPath
     * when the device locale is Chinese.
     */
    private String previewPath;

    private String cnPreviewPath;

    private String thumbnailPath;

    /**
     * Cover, intro and outro names are relative paths: asset paths for non-NETWORK albums, or file
     * names inside cacheDir/networkDir for NETWORK albums.
     */
    private String coverName;

    private String detailName;

    private String backgroundName;
    private String introName;
    private String outroName;
    private String titleName;

    public String logoPath;

    /**
     * Subfolder of the album cache directory. For NETWORK albums, a null or empty value makes the
     * cover, intro, outro and compose page loads return null.
     */
    public String networkDir;

    /**
     * Created lazily by addComposeInfo, so it stays null until the first page is added.
     * getComposeCount and getComposeInfo treat null as empty.
     */
    private List<TPhotoComposeInfo> composeInfos;

    /**
     * Decides between cache-file loading (NETWORK) and asset loading. loadCoverBitmap and
     * loadDetailBitmap return null for any value other than NETWORK or ASSET, while loadPageBitmap
     * treats every non-NETWORK value as assets.
     */
    public AblumResourceType resourceType;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getPreviewPath() {
        return this.previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public String getCnPreviewPath() {
        return this.cnPreviewPath;
    }

    public void setCnPreviewPath(String cnPreviewPath) {
        this.cnPreviewPath = cnPreviewPath;
    }

    public String getThumbnailPath() {
        return this.thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getCoverName() {
        return this.coverName;
    }

    public void setCoverName(String coverName) {
        this.coverName = coverName;
    }

    public String getDetailName() {
        return this.detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getBackgroundName() {
        return this.backgroundName;
    }

    public void setBackgroundName(String backgroundName) {
        this.backgroundName = backgroundName;
    }

    public String getIntroName() {
        return this.introName;
    }

    public void setIntroName(String introName) {
        this.introName = introName;
    }

    public void setOutroName(String outroName) {
        this.outroName = outroName;
    }

    public String getTitleName() {
        return this.titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * Returns the field itself, which is null before the first addComposeInfo call.
     */
    public List<TPhotoComposeInfo> getComposeInfos() {
        return this.composeInfos;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void addComposeInfo(TPhotoComposeInfo info) {
        if (this.composeInfos == null) {
            this.composeInfos = new ArrayList<>();
        }

        this.composeInfos.add(info);
    }

    public int getComposeCount() {
        return this.composeInfos != null ? this.composeInfos.size() : 0;
    }

    public TPhotoComposeInfo getComposeInfo(int index) {
        // Returns null when there is no list or the index is at or past the end, e.g. index 3 with
        // three entries.
        return this.composeInfos == null || index >= this.composeInfos.size() ? null : this.composeInfos.get(index);
    }

    public String getLocalizedPreviewPath() {
        // Chooses by locale only, with no fallback to previewPath when cnPreviewPath is null.
        return AppUtils.isChineseLocale() ? this.cnPreviewPath : this.previewPath;
    }

    public boolean hasIntro() {
        // An empty name counts as no intro, which removes both the intro page and the one-position
        // shift it causes.
        return this.introName != null && this.introName.length() > 0;
    }

    public boolean hasOutro() {
        return this.outroName != null && this.outroName.length() > 0;
    }

    /**
     * Example: three compose entries plus an intro and an outro give 5; with only an intro, 4.
     */
    public int getPageTotal() {
        int count = this.getComposeCount();
        if (this.hasIntro()) {
            ++count;
        }

        if (this.hasOutro()) {
            ++count;
        }

        return count;
    }

    /**
     * Maps a page position to an image; any position after the last compose entry yields the
     * outro. Example with an intro and three entries: position 2 loads entry 1 and position 4
     * loads the outro. Any exception is sent to Crashlytics and null is returned.
     */
    public Bitmap loadPageBitmap(int position) {
        int composeIndex = -1;

        try {
            String cacheDir = TAblumManager.instance().getAblumCacheDir();
            // Without an intro the position is the compose index, so only an album with an intro
            // takes the intro branch below.
            if (this.hasIntro()) {
                composeIndex = position - 1;
            } else {
                composeIndex = position;
            }

            Bitmap bitmap;
            TPhotoComposeInfo composeInfo;
            // Negative indexes, such as position 0 with an intro, load the intro image.
            if (composeIndex < 0) {
                if (this.resourceType == AblumResourceType.NETWORK) {
                    if (this.networkDir != null && this.networkDir.length() > 0) {
                        bitmap = this.loadFileBitmap(cacheDir + "/" + this.networkDir + "/" + this.introName);
                        return bitmap;
                    }

                    return null;
                }

                bitmap = this.loadAssetBitmap(this.introName);
                return bitmap;
            }

            // With composeInfos null this call throws, and the catch below turns that into null.
            if (composeIndex < this.composeInfos.size()) {
                composeInfo = this.composeInfos.get(composeIndex);
                if (this.resourceType == AblumResourceType.NETWORK) {
                    // A null or empty networkDir gives null for every compose page, even though
                    // networkDir is not part of that page's path.
                    if (this.networkDir == null || this.networkDir.length() <= 0) {
                        return null;
                    }

                    // Path is cacheDir/folderName/previewUrl, the folder its config was read from.
                    String previewFile = cacheDir + "/" + composeInfo.folderName + "/" + composeInfo.previewUrl;
                    Log.v("TAblumInfo", "TAblumInfoTPhotoComposeInfo previewUrl:" + previewFile);
                    bitmap = this.loadFileBitmap(previewFile);
                    return bitmap;
                }

                bitmap = this.loadAssetBitmap(composeInfo.previewUrl);
                return bitmap;
            }

            // Reached for any index at or past the compose count, so positions beyond getPageTotal
            // also yield the outro.
            if (this.resourceType == AblumResourceType.NETWORK) {
                if (this.networkDir != null && this.networkDir.length() > 0) {
                    bitmap = this.loadFileBitmap(cacheDir + "/" + this.networkDir + "/" + this.outroName);
                    return bitmap;
                }

                return null;
            }

            bitmap = this.loadAssetBitmap(this.outroName);
            return bitmap;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * For NETWORK albums, reads cacheDir/networkDir/coverName from disk and gives null when
     * networkDir is empty or the file is missing.
     */
    public Bitmap loadCoverBitmap() {
        Bitmap bitmap = null;
        if (this.resourceType == AblumResourceType.NETWORK) {
            String cacheDir = TAblumManager.instance().getAblumCacheDir();
            if (this.networkDir != null && this.networkDir.length() > 0) {
                Bitmap fileBitmap = this.loadFileBitmap(cacheDir + "/" + this.networkDir + "/" + this.coverName);
                return fileBitmap;
            }
        } else if (this.resourceType == AblumResourceType.ASSET) {
            bitmap = this.loadAssetBitmap(this.getCoverName());
        }
        return bitmap;
    }

    /**
     * Loads the intro image as the detail picture, resolved the same way as the cover.
     */
    public Bitmap loadDetailBitmap() {
        Bitmap bitmap = null;
        if (this.resourceType == AblumResourceType.NETWORK) {
            String cacheDir = TAblumManager.instance().getAblumCacheDir();
            if (this.networkDir != null && this.networkDir.length() > 0) {
                Bitmap fileBitmap = this.loadFileBitmap(cacheDir + "/" + this.networkDir + "/" + this.getIntroName());
                return fileBitmap;
            }
        } else if (this.resourceType == AblumResourceType.ASSET) {
            bitmap = this.loadAssetBitmap(this.getIntroName());
        }
        return bitmap;
    }

    /**
     * Opens the asset through the application context. If opening fails, the error is logged and
     * decodeStream receives a null stream, so the result is null. A stream that does not decode as
     * an image also gives null.
     */
    public Bitmap loadAssetBitmap(String assetPath) {
        AssetManager assets = ObroRaApplication.appContext.getAssets();
        InputStream stream = null;

        try {
            stream = assets.open(assetPath);
        } catch (IOException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        // Closed only after decoding. A failed close is logged, and the decoded bitmap is still
        // returned.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }

        return bitmap;
    }

    /**
     * Gives null without opening anything when the file does not exist, and prints any open or
     * decode error instead of throwing. The finally block closes the stream whenever one was
     * opened.
     */
    private Bitmap loadFileBitmap(String path) {
        File file = new File(path);
        Bitmap bitmap = null;
        BufferedInputStream stream = null;

        try {
            if (file.exists()) {
                stream = new BufferedInputStream(new FileInputStream(file));
                bitmap = BitmapFactory.decodeStream(stream);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    ;
                }
            }

        }

        return bitmap;
    }
}
