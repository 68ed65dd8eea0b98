/*
 * Holds one ad entry and converts it to and from JSON. parseInfoByJson reads one element of the
 * server's data array and JsonFromInfo writes the same key names back, so its output, once turned
 * back into a JSONObject, can be read by parseInfoByJson. Scalar fields have getters and setters,
 * while the two URL lists and two URL maps are public and filled in place. getDefaultInfo builds a
 * fixed sample entry without any network use.
 */
package com.brinedor.ad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FotoAPIAdsInfo {
    private String source;
    private String adid;
    private String posId;
    private String title;
    private String desc;
    private String url;
    /**
     * Stored as a boolean, but carried in JSON as an int, with 0 meaning false.
     */
    private boolean isApk;
    /**
     * The capitalised name matches the JSON key Appid that both conversion methods use.
     */
    private String Appid;

    /**
     * Width and height are required keys when parsing; a missing one stops parseInfoByJson before
     * any later field is read.
     */
    private int width;
    private int height;

    /**
     * Public so FotoAPIAdsManager can read them directly; there they are parsed as integers, and a
     * null or empty value on either side means no version limit.
     */
    public String minOsVer;
    public String maxOsVer;

    private String imageurl;

    /**
     * Both lists start empty and are only appended to by the parser and the setters below.
     */
    public List<String> showPostUrls = new ArrayList<String>();
    public List<String> clickPostUrls = new ArrayList<String>();

    /**
     * Each map is used with two fixed keys: PreloadClickUrl and ImpressionCallback for the show
     * map, ClickUrl and ClickCallback for the click map; only those keys are written by
     * JsonFromInfo.
     */
    public Map<String, String> preShowPostUrls = new HashMap<String, String>();
    public Map<String, String> preClickPostUrls = new HashMap<String, String>();

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getAdid() {
        return adid;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Any nonzero value counts as true, so 2 gives true and only 0 gives false.
     */
    public void setIsApk(int isApk) {
        this.isApk = (isApk != 0);
    }

    public boolean getIsApk() {
        return isApk;
    }

    public void setAppid(String appid) {
        this.Appid = appid;
    }

    public String getAppid() {
        return Appid;
    }

    public void setMinOsVer(String minOsVer) {
        this.minOsVer = minOsVer;
    }

    public String getMinOsVer() {
        return minOsVer;
    }

    public void setMaxOsVer(String maxOsVer) {
        this.maxOsVer = maxOsVer;
    }

    public String getMaxOsVer() {
        return maxOsVer;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Appends rather than replaces: passing [a] and then [b] leaves [a, b], and passing null
     * throws from addAll.
     */
    public void setShowPostUrls(List<String> showPostUrls) {
        this.showPostUrls.addAll(showPostUrls);
    }

    public List<String> getShowPostUrls() {
        return showPostUrls;
    }


    /**
     * Appends in the same way as setShowPostUrls.
     */
    public void setClickPostUrls(List<String> clickPostUrls) {
        this.clickPostUrls.addAll(clickPostUrls);
    }

    public List<String> getClickPostUrls() {
        return clickPostUrls;
    }

    /**
     * Returns a new fixed sample entry with every scalar field and both pre maps filled and no
     * show or click post URLs.
     */
    public static FotoAPIAdsInfo getDefaultInfo() {
        FotoAPIAdsInfo fotoAPIAdsInfo = new FotoAPIAdsInfo();
        fotoAPIAdsInfo.source = "glispa";
        fotoAPIAdsInfo.adid = "336684";
        fotoAPIAdsInfo.posId = "";
        fotoAPIAdsInfo.title = "The Times of India News";
        fotoAPIAdsInfo.desc = "Latest news, live TV, photos, videos & more from India\u2019s #1 news app!";
        fotoAPIAdsInfo.url = "market://details?id=com.toi.reader.activities";
        fotoAPIAdsInfo.isApk = true;
        fotoAPIAdsInfo.Appid = "com.toi.reader.activities";
        fotoAPIAdsInfo.minOsVer = "14";
        fotoAPIAdsInfo.maxOsVer = "23";
        fotoAPIAdsInfo.imageurl = "http://app-creatives.cdn.admobile.me/featured/com_toi_reader_activities_564x294.jpg";
        fotoAPIAdsInfo.width = 300;
        fotoAPIAdsInfo.height = 207;

        fotoAPIAdsInfo.preClickPostUrls.put("ClickUrl","http://trk.glispa.com/click/be882f35-9812-41ab-acc5-dfeec23c6785/CF");
        fotoAPIAdsInfo.preClickPostUrls.put("ClickCallback","http://trk.glispa.com/sclick/a79ea8e9-af8a-4621-9f41-5259bfa57326/CF");

        fotoAPIAdsInfo.preShowPostUrls.put("PreloadClickUrl","http://trk.glispa.com/click/be882f35-9812-41ab-acc5-dfeec23c6785.html/CF?icon=http%3A%2F%2Fapp-creatives.cdn.admobile.me%2Fplay%2Fcom.toi.reader.activities_us_72x72.png");
        fotoAPIAdsInfo.preShowPostUrls.put("ImpressionCallback","http://exp.glispa.com/cfimp/Mh4-XYQu0g3WYLUcCL26GGQBBhyPLTVPtZYxJhgDM7e9uHTA2pBR88ILaTMQYOIPLA6mB9SrscaCSZHamYOzmw_DkDfkFPYYM1wafcGN-nz5WofWtMKtvXCM0erC8KTJWs9nNMpwdQTcgqynPjanjQ");

        // Both lists are set to fresh empty lists, so the sample carries no show or click post
        // URLs.
        fotoAPIAdsInfo.clickPostUrls = new ArrayList<String>();
        fotoAPIAdsInfo.showPostUrls = new ArrayList<String>();
        return fotoAPIAdsInfo;
    }


    /**
     * Returns null for a null entry. Fields whose value is null are left out of the JSON, since
     * org.json removes a key when it is put with a null value.
     */
    public static String JsonFromInfo(FotoAPIAdsInfo fotoInfo) {
        String result = null;

        if (fotoInfo != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("source", fotoInfo.source);
                json.put("adid", fotoInfo.adid);
                json.put("title", fotoInfo.title);
                json.put("desc", fotoInfo.desc);
                json.put("url", fotoInfo.url);
                // Written as 1 or 0 so parseInfoByJson's nonzero test restores the same boolean.
                json.put("isApk", fotoInfo.isApk ? 1 : 0);
                json.put("Appid", fotoInfo.Appid);
                json.put("minOsVer", fotoInfo.minOsVer);
                json.put("maxOsVer", fotoInfo.maxOsVer);
                json.put("imageurl", fotoInfo.imageurl);
                json.put("width", fotoInfo.width);
                json.put("height", fotoInfo.height);
                json.put("posId", fotoInfo.posId);

                // Each collection is built in its own try, so a failure there drops only that key
                // and the rest of the object is still written.
                try {
                    JSONArray showPostUrls = new JSONArray();
                    for (int i = 0; i < fotoInfo.showPostUrls.size(); i++) {
                        showPostUrls.put(fotoInfo.showPostUrls.get(i));
                    }
                    json.put("showPostUrls", showPostUrls);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray clickPostUrls = new JSONArray();
                    for (int i = 0; i < fotoInfo.clickPostUrls.size(); i++) {
                        clickPostUrls.put(fotoInfo.clickPostUrls.get(i));
                    }
                    json.put("clickPostUrls", clickPostUrls);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONObject preShowPostUrls = new JSONObject();
                    // Only the two fixed keys are copied; if one is absent from the map its null
                    // value leaves it out of the nested object.
                    preShowPostUrls.put("PreloadClickUrl", fotoInfo.preShowPostUrls.get("PreloadClickUrl"));
                    preShowPostUrls.put("ImpressionCallback",fotoInfo.preShowPostUrls.get("ImpressionCallback"));
                    json.put("preShowPostUrls", preShowPostUrls);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    JSONObject preClickPostUrls = new JSONObject();
                    preClickPostUrls.put("ClickUrl", fotoInfo.preClickPostUrls.get("ClickUrl"));
                    preClickPostUrls.put("ClickCallback",fotoInfo.preClickPostUrls.get("ClickCallback"));
                    json.put("preClickPostUrls", preClickPostUrls);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The string is made only after all puts; if an outer put throws, the method
                // returns null.
                result = json.toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Returns null only for a null input; otherwise the object is created before any read, so the
     * result is never null. Width, height and isApk are read first with getInt, and if any is
     * missing or not numeric the exception skips every later field, returning an entry with 0,
     * false, null and empty defaults.
     */
    public static FotoAPIAdsInfo parseInfoByJson(JSONObject jsonObject) {
        FotoAPIAdsInfo fotoInfo = null;
        if (jsonObject != null) {
            try {
                fotoInfo = new FotoAPIAdsInfo();
                fotoInfo.width = jsonObject.getInt("width");
                fotoInfo.height = jsonObject.getInt("height");
                fotoInfo.isApk = (jsonObject.getInt("isApk") != 0);

                // Optional text fields: an absent key keeps the field null.
                if (jsonObject.has("source"))
                    fotoInfo.source = jsonObject.getString("source");
                if (jsonObject.has("adid"))
                    fotoInfo.adid = jsonObject.getString("adid");
                if (jsonObject.has("posId"))
                    fotoInfo.posId = jsonObject.getString("posId");
                if (jsonObject.has("Appid"))
                    fotoInfo.Appid = jsonObject.getString("Appid");
                if (jsonObject.has("title"))
                    fotoInfo.title = jsonObject.getString("title");
                if (jsonObject.has("desc"))
                    fotoInfo.desc = jsonObject.getString("desc");
                if (jsonObject.has("imageurl"))
                    fotoInfo.imageurl = jsonObject.getString("imageurl");
                if (jsonObject.has("url"))
                    fotoInfo.url = jsonObject.getString("url");
                if (jsonObject.has("minOsVer"))
                    fotoInfo.minOsVer = jsonObject.getString("minOsVer");
                if (jsonObject.has("maxOsVer"))
                    fotoInfo.maxOsVer = jsonObject.getString("maxOsVer");

                // Each list and map is read in its own try, so an element that cannot be read ends
                // that list with the earlier entries kept and the other sections unaffected.
                try {
                    if (jsonObject.has("showPostUrls")) {
                        JSONArray showPostUrls = jsonObject.getJSONArray("showPostUrls");
                        if (showPostUrls != null && showPostUrls.length() > 0) {
                            int length = showPostUrls.length();
                            for (int i = 0; i < length; i++) {
                                String postUrl = showPostUrls.getString(i);
                                if (postUrl != null) {
                                    fotoInfo.showPostUrls.add(postUrl);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (jsonObject.has("clickPostUrls")) {
                        JSONArray clickPostUrls = jsonObject.getJSONArray("clickPostUrls");
                        if (clickPostUrls != null && clickPostUrls.length() > 0) {
                            int length = clickPostUrls.length();
                            for (int i = 0; i < length; i++) {
                                String postUrl = clickPostUrls.getString(i);
                                if (postUrl != null) {
                                    fotoInfo.clickPostUrls.add(postUrl);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // When the object is present both keys are always stored, a missing one as an
                // empty string; for example {PreloadClickUrl: x} stores PreloadClickUrl x and
                // ImpressionCallback empty.
                try {
                    if (jsonObject.has("preShowPostUrls")) {
                        JSONObject preShowPostUrls = jsonObject.getJSONObject("preShowPostUrls");
                        if (preShowPostUrls != null) {
                            String preloadurl = "";
                            if (preShowPostUrls.has("PreloadClickUrl")) {
                                preloadurl = preShowPostUrls.getString("PreloadClickUrl");
                            }

                            String logurl = "";
                            if (preShowPostUrls.has("ImpressionCallback")) {
                                logurl = preShowPostUrls.getString("ImpressionCallback");
                            }
                            fotoInfo.preShowPostUrls.put("PreloadClickUrl", preloadurl);
                            fotoInfo.preShowPostUrls.put("ImpressionCallback", logurl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same rule as the show map: both ClickUrl and ClickCallback are stored whenever
                // the object exists.
                try {
                    if (jsonObject.has("preClickPostUrls")) {
                        JSONObject preClickPostUrls = jsonObject.getJSONObject("preClickPostUrls");
                        if (preClickPostUrls != null) {
                            String clickurl = "";
                            if (preClickPostUrls.has("ClickUrl")) {
                                clickurl = preClickPostUrls.getString("ClickUrl");
                            }

                            String logurl = "";
                            if (preClickPostUrls.has("ClickCallback")) {
                                logurl = preClickPostUrls.getString("ClickCallback");
                            }
                            fotoInfo.preClickPostUrls.put("ClickUrl", clickurl);
                            fotoInfo.preClickPostUrls.put("ClickCallback", logurl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return fotoInfo;
    }

}
