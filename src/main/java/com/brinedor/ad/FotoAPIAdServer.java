/*
 * Fetches the ad list from the server and feeds it into FotoAPIAdsManager, with a five-minute
 * cache. requestAPIAds first loads the last cached response into the manager through
 * handleDataByCache, then, unless the last successful fetch is under five minutes old, starts a
 * thread that requests the ads. A successful reply stores its start time in SharedPreferences,
 * saves the JSON in DataCache under CacheKey and is parsed by parseResponse. The preference file
 * named after TAG holds that reload time, and clearCacheTime resets it to force the next fetch.
 */
package com.brinedor.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brinedor.appInfo.FDeviceInfos;

import unnamed.DataCache;
import unnamed.DisplayUtil;
import unnamed.HttpRequestUtil;
import unnamed.ResponseListener;

/**
 * API Ad Server
 * 主要和服务端进行交互 进行 广告数据的解析和配置
 */
public class FotoAPIAdServer {

    private static final String TAG = "FotoAPIAdServer";

    /**
     * The same key is used to write the response into DataCache and to read it back in
     * handleDataByCache.
     */
    private static final String CacheKey = "FotoAPIAdServer_Infos";

    private static FotoAPIAdServer instance;

    /**
     * Creates the shared server on the first call and returns the stored instance after that.
     */
    public static FotoAPIAdServer getInstance() {
        if (instance == null) {
            synchronized (FotoAPIAdServer.class) {
                instance = new FotoAPIAdServer();
            }
        }
        return instance;
    }

    /**
     * Request ad data from the server
     */
    public void requestAPIAds(final Context context) {
        Log.e(TAG,"requestAPIAds");
        // The preference file named after TAG is shared with clearCacheTime, which writes the same
        // reload-time key.
        final SharedPreferences sharedPreferences = context.getSharedPreferences(TAG,
                Context.MODE_PRIVATE);

        // Taken before the thread starts, so the saved reload time is when the request began, not
        // when the reply arrived.
        final long curTime = new Date().getTime();
        try {
            long reloadTime = sharedPreferences.getLong("APIAdReloadTime", 0);
            //缓存数据5分钟 相差5分钟重新加载数据
            Log.v(TAG,"Time interval:" + String.valueOf(curTime - reloadTime));
            // With a stored time of 1,000,000 and a current time of 1,180,000 the gap is 180,000
            // ms, below 300,000, so no request is made; a stored 0 always gives a gap far above
            // the limit.
            if ((curTime - reloadTime) < 5 * 60 * 1000) {
                // Inside the window only the cache is read, so a restarted app still has its ads.
                handleDataByCache(context);
                return;
            }
            // Fills the manager from the last cached response so ads are available before the
            // network answers.
            handleDataByCache(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request runs on a new thread so requestAPIAds returns at once; the ads loaded from
        // the cache stay in the manager until a reply replaces them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String baseHtmlUrl = DisplayUtil.useBrinedorCom() ? "https://cdn.offer-com.example" : "https://cdn.offer-net.example";
                    String appPackageName = FDeviceInfos.getAppPackageName(context);
                    String transId = FDeviceInfos.getTransId();
                    // The URL is the chosen base followed by the package name, the fixed segment
                    // android and the trans id, each separated by a slash.
                    String urlString = String.format("%s/%s/android/%s", baseHtmlUrl, appPackageName, transId);

                    HttpRequestUtil requestUtil = new HttpRequestUtil();
                    requestUtil.request(context, urlString, new ResponseListener() {
                        @Override
                        public void onSuccess(int status, JSONObject json) {
                            Log.e(TAG,"onSuccess");
                            // Both the HTTP status 200 and a body status of 1 are required;
                            // otherwise nothing is stored and the reload time is left as it was,
                            // so the next call tries the network again.
                            if (status == 200 && null != json) {
                                try {
                                    if (json.getInt("status") == 1) {
                                        // The reload time is saved before parsing, so the
                                        // five-minute window starts even if the reply holds no
                                        // usable entries.
                                        sharedPreferences.edit().putLong("APIAdReloadTime", curTime).apply();
                                        DataCache.getInstance(context).putJson(CacheKey, json);
                                        parseResponse(json);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                          }
                        }

                        @Override
                        public void onFailure(int status, String s) {
                            Log.v(TAG,"onFailure " + s);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Loads the cached response, if any, into the manager; with no cached JSON nothing changes,
     * and any error is only printed.
     */
    private void handleDataByCache(Context context) {
        try {
            JSONObject json = DataCache.getInstance(context).getJson(CacheKey);
            if (json != null) {
                parseResponse(json);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the manager's list with the entries of the data array. The list is cleared only
     * when the first entry is added, so an empty array leaves the previous ads in place; a missing
     * data key throws inside the try and also leaves them unchanged, as does a non-object element,
     * which ends the loop with the entries added so far.
     */
    final void parseResponse(JSONObject json) {
        try {
            JSONArray data = json.getJSONArray("data");
            if (data != null && data.length() > 0) {
                boolean isFirst = true;
                int length = data.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = data.getJSONObject(i);
                    FotoAPIAdsInfo adsInfo = FotoAPIAdsInfo.parseInfoByJson(jsonObject);
                    if (null != adsInfo) {
                        if (isFirst) {
                            isFirst =false;
                            FotoAPIAdsManager.instance().clearInfoList();
                        }
                        FotoAPIAdsManager.instance().addInfotoList(adsInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writing 0 makes the next requestAPIAds see an elapsed time far above five minutes and go to
     * the network.
     */
    public void clearCacheTime(Context context) {
        try {
            final SharedPreferences sharedPreferences = context.getSharedPreferences(TAG,
                    Context.MODE_PRIVATE);
            sharedPreferences.edit().putLong("APIAdReloadTime", 0).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
