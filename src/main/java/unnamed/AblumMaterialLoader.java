/*
 * Turns downloaded album material archives into AlbumInfo objects. buildMaterialsUrl builds the
 * request URL for the material list from the app version and the device's country and language
 * values. loadAblumFromZip writes the archive bytes under TAblumManager's album cache directory
 * and extracts them into a folder named after dirName. It then reads that folder's conf.json and
 * passes the parsed JSON to parseAblumConfig. parseAblumConfig fills the album-level fields, loads
 * each listed entry from its own subfolder's conf.json, and tags every compose, mask and
 * decoration with the network album resource type and its relative folder, so extraction has to
 * finish before parsing can find any files.
 */
package unnamed;

import android.util.Log;

import com.brinedor.appInfo.FDeviceInfos;
import com.obrora.ablum.TAblumManager;
import com.obrora.ablum.model.AblumResourceType;
import com.obrora.application.ObroRaApplication;
import com.calmedex.ResourceOnlineLibrary.compose.TDecorateInfo;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoMaskInfo;
import com.calmedex.model.res.EResType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class AblumMaterialLoader {

    /**
     * Chooses one of two hosts depending on whether AppUtils.getCountryCode equals "CN", ignoring
     * case. It then fills the five %s slots in order: host, app version, country code, language
     * code and preferred language.
     */
    public static String buildMaterialsUrl() {
        String host = AppUtils.getCountryCode().equalsIgnoreCase("CN") ? "cdn.cn-api.example" : "cdn.api.example";
        String versionCode = FDeviceInfos.getAppVersion(ObroRaApplication.getInstance().getApplicationContext());
        String countryCode = FDeviceInfos.getCountryCode();
        String langCode = FDeviceInfos.getLanguageCode();
        String prelangcode = FDeviceInfos.getPreferredLanguage();

        String format = "http://%s/home/albumMaterial/getMaterialsV3/?os=android&appid=YOUR_APP_ID&ver=%s&countrycode=%s&langcode=%s&prelang=%s";

        return String.format(format, host, versionCode, countryCode, langCode, prelangcode);
    }

    /**
     * Returns null if either argument is null, extraction fails, conf.json is missing, empty or
     * unreadable, or parsing throws. Otherwise it returns the result of parseAblumConfig, with
     * dirName passed on as the folder relative to the cache root.
     */
    public static AlbumInfo loadAblumFromZip(byte[] data, String dirName) {

        AlbumInfo albuminfo = null;

        if (data != null && dirName != null) {

            boolean decompressOK = AblumMaterialLoader.unzipAblumData(data, dirName);

            if (decompressOK) {

                // 查看配置的数据
                String jsonPath = TAblumManager.instance().getAblumCacheDir() + "/" + dirName + "/conf.json";

                // This is the same folder unzipAblumData extracts into: cache root, then dirName,
                // then conf.json.
                File confFile = new File(jsonPath);

                if (confFile.exists()) {
                    String jsonStr = null;

                    try {
                        // On an IOException the trace is printed and jsonStr stays null, which the
                        // check below handles the same way as an empty file.
                        jsonStr = AblumMaterialLoader.readFileText(jsonPath);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                    if (jsonStr != null && jsonStr.length() > 0) {

                        try { // 工程文件损坏的话，json可能解析出错

                            // The catch covers parseAblumConfig as well as the JSONObject
                            // constructor, so an exception in either leaves albuminfo null.
                            JSONObject infoJson = new JSONObject(jsonStr);
                            albuminfo = AblumMaterialLoader.parseAblumConfig(infoJson, dirName);

                        } catch (Exception e) {
                        }

                    }
                }
            }
        }
        return albuminfo;
    }

    /**
     * ablumCacheDir is relative to the album cache root; for "abc" the full directory is root +
     * "/abc". The result is null only when dataJson is null; otherwise an AlbumInfo is returned
     * even if none of its entries load.
     */
    public static AlbumInfo parseAblumConfig(JSONObject dataJson, String ablumCacheDir) {

        AlbumInfo albuminfo = null;

        if (dataJson != null) {

            String ablumFullCacheDir = TAblumManager.instance().getAblumCacheDir() + "/" + ablumCacheDir;

            albuminfo = new AlbumInfo();
            // networkDir keeps the relative folder, not the full path built above.
            albuminfo.resourceType = AblumResourceType.NETWORK;
            albuminfo.networkDir = ablumCacheDir;

            int ablumId = JsonUtil.getInt(dataJson, "ablumId");

            String ablumName = JsonUtil.getString(dataJson, "ablumName");
            String ablumNameCN = JsonUtil.getString(dataJson, "ablumNameCN");

            String ablumIcon = JsonUtil.getString(dataJson, "ablumIcon");
            String ablumShareIcon = JsonUtil.getString(dataJson, "ablumShareIcon");
            String ablumShareIconUrl = JsonUtil.getString(dataJson, "ablumShareIconUrl");
            String ablumHomePage = JsonUtil.getString(dataJson, "ablumHomePage");
            String ablumLastPage = JsonUtil.getString(dataJson, "ablumLastPage");

            String ablumAudioName = JsonUtil.getString(dataJson, "ablumAudioName");

            String ablumLangguage = JsonUtil.getString(dataJson, "langguage");

            // JSON keys map to setters as follows: "ablumId" to selectedIndex, "ablumName" to
            // previewPath, "ablumNameCN" to cnPreviewPath, "ablumIcon" to thumbnailPath,
            // "ablumShareIcon" to coverName, "ablumShareIconUrl" to titleName, "ablumHomePage" to
            // introName, "ablumLastPage" to outroName and "ablumAudioName" to detailName.
            albuminfo.setSelectedIndex(ablumId);

            albuminfo.setPreviewPath(ablumName);
            albuminfo.setCnPreviewPath(ablumNameCN);

            albuminfo.setThumbnailPath(ablumIcon);

            albuminfo.setCoverName(ablumShareIcon);
            albuminfo.setTitleName(ablumShareIconUrl);
            albuminfo.setIntroName(ablumHomePage);
            albuminfo.setOutroName(ablumLastPage);

            albuminfo.setDetailName(ablumAudioName);

            // A missing or empty "langguage" value becomes "all", and the result is stored in
            // iconName.
            if (ablumLangguage == null || ablumLangguage.length() == 0) {
                ablumLangguage = "all";
            }

            albuminfo.iconName = ablumLangguage;

            // Each entry of "infos" names a subfolder that holds its own conf.json. An entry is
            // skipped without notice if it is not an object, if its file is missing, unreadable or
            // malformed, or if ComposeInfoParser returns null, so the album keeps only the entries
            // that load, in array order.
            JSONArray infolist = JsonUtil.getJSONArray(dataJson, "infos");

            if (infolist != null && infolist.length() > 0) {

                for (int i = 0; i < infolist.length(); i++) {
                    JSONObject infoIdxJson = JsonUtil.getJSONObject(infolist, i);

                    if (infoIdxJson != null) {
                        int infoId = JsonUtil.getInt(infoIdxJson, "infoid");
                        String folderName = JsonUtil.getString(infoIdxJson, "folderName");

                        // For ablumCacheDir "abc" and folderName "page1", this gives
                        // root/abc/page1/conf.json.
                        String jsonPath = ablumFullCacheDir + "/" + folderName + "/conf.json";

                        File confFile = new File(jsonPath);

                        if (confFile.exists()) {
                            String jsonStr = null;

                            try {
                                jsonStr = AblumMaterialLoader.readFileText(jsonPath);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                            JSONObject infoJson = null;

                            if (jsonStr != null && jsonStr.length() > 0) {

                                try { // 工程文件损坏的话，json可能解析出错

                                    infoJson = new JSONObject(jsonStr);

                                } catch (Exception e) {
                                }

                            }

                            if (infoJson != null) {
                                // The id passed to the parser comes from the "infoid" field of the
                                // list entry, not from the subfolder's conf.json.
                                TPhotoComposeInfo composeinfo = ComposeInfoParser.parse(infoJson, infoId);

                                if (composeinfo != null) {
                                    // 设置资源加载的路径，增加总目录的控制
                                    String ablumFolderName = ablumCacheDir + "/" + folderName;

                                    // folderName is set to the relative path, for example
                                    // "abc/page1". The same type and folder are copied onto every
                                    // mask and decoration so that their resources resolve from the
                                    // same subfolder.
                                    composeinfo.setResType(EResType.NETWORK_ABLUM);
                                    composeinfo.folderName = ablumFolderName;

                                    if (composeinfo.photoMaskInfoArray != null) {
                                        for (TPhotoMaskInfo maskinfo : composeinfo.photoMaskInfoArray) {
                                            maskinfo.resType = EResType.NETWORK_ABLUM;
                                            maskinfo.folderName = ablumFolderName;
                                        }
                                    }

                                    if (composeinfo.decorateInfoArray != null) {
                                        for (TDecorateInfo decoInfo : composeinfo.decorateInfoArray) {
                                            decoInfo.resType = EResType.NETWORK_ABLUM;
                                            decoInfo.folderName = ablumFolderName;
                                        }
                                    }

                                    albuminfo.addComposeInfo(composeinfo);
                                }

                            }
                        }
                    }

                }

            }
        }

        return albuminfo;
    }

    /**
     * Reads the whole file line by line and drops the line terminators, so a file containing
     * "a\nb" returns "ab". Throws IOException if the file cannot be opened or read.
     */
    public static String readFileText(String path) throws IOException {
        StringBuffer sb = new StringBuffer();

        FileReader fReader = new FileReader(path);

        BufferedReader bufferedReader = new BufferedReader(fReader);

        String tmpString = null;

        while ((tmpString = bufferedReader.readLine()) != null) {
            sb.append(tmpString);
        }

        bufferedReader.close();

        fReader.close();

        return sb.toString();
    }

    /**
     * Writes zipData to root/name.zip, extracts it to root/name, and deletes the zip only after
     * extraction succeeds. Returns false for a null or empty name, if the zip file cannot be
     * created, if saving fails, or if extraction throws.
     */
    private static boolean unzipAblumData(byte[] zipData, String zipFileName) {

        if (zipFileName == null || zipFileName.length() == 0) {
            return false;
        }

        String ablumBaseCacheDir = TAblumManager.instance().getAblumCacheDir();

        String zipFilePath = ablumBaseCacheDir + "/" + zipFileName + ".zip";

        String folderFilePath = ablumBaseCacheDir + "/" + zipFileName;

        Log.v("TParseAblumUtils", "TParseAblumUtils zipFilePath:" + zipFilePath + " folderFilePath" + folderFilePath);

        File zipFile = new File(zipFilePath);

        // An empty file is created first when none exists; if creation fails, the method gives up
        // before writing.
        if (!zipFile.exists()) {
            try {
                zipFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        boolean successflag = ZipUtils.saveBytesToFile(zipData, zipFilePath);

        Log.v("TParseAblumUtils", "TParseAblumUtils zipDatatoFile:" + successflag);

        if (successflag) {

            try {

                // Any exception from extraction turns into a false result. In that case the zip
                // file stays on disk because the delete below is skipped.
                ZipUtils.unzipFile(zipFile, folderFilePath);

            } catch (Exception e) {
                successflag = false;
                Log.v("TParseAblumUtils", "TParseAblumUtils upZipFile fail! message:" + e.getMessage());
            }

            if (successflag) {
                // 成功后删除zip文件
                if (zipFile.exists()) {
                    zipFile.delete();
                }
            }
        }

        return successflag;
    }
}
