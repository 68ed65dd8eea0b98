/*
 * Keeps the in-memory list of server ads that FotoAPIAdServer fills and hands them out one at a
 * time. parseResponse clears the list and adds entries through clearInfoList and addInfotoList,
 * and getfilterAPIInfo then walks it round robin, skipping entries whose OS version range excludes
 * the device. The list field may be null after clearInfoList; each add method recreates it and
 * getfilterAPIInfo treats null as empty.
 */
package com.brinedor.ad;

import com.brinedor.appInfo.FDeviceInfos;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器端广告的管理类 接收服务器端 广告数据进行 解析 和填充
 */
public class FotoAPIAdsManager {

    private final static String TAG = "FotoAPIAdsManager";
    private static FotoAPIAdsManager instance = null;
    private ArrayList<FotoAPIAdsInfo> apiAdsInfos = new ArrayList<FotoAPIAdsInfo>();
    /**
     * Start index for the next round-robin scan; it may equal the list size and is reduced at the
     * next call.
     */
    private int resultNum = 0;


    public static FotoAPIAdsManager instance() {
        if (instance == null) {
            synchronized (FotoAPIAdsManager.class) {
                if (instance == null) {
                    instance = new FotoAPIAdsManager();
                }
            }
        }
        return instance;
    }


    /**
     * Leaves the field null rather than empty; both add methods create a new list before adding.
     */
    public void clearInfoList(){
        if(apiAdsInfos != null) {
            apiAdsInfos.clear();
            apiAdsInfos = null;
        }
    }

    /**
     * Appends every entry of the given list; a null list throws from addAll and is not caught
     * here.
     */
    public void addInfoListtoManager(List<FotoAPIAdsInfo> list) {
        if (apiAdsInfos == null) {
            apiAdsInfos = new ArrayList<FotoAPIAdsInfo>();
        }
        apiAdsInfos.addAll(list);
    }

    public void addInfotoList(FotoAPIAdsInfo info) {
        try {
            if (apiAdsInfos == null) {
                apiAdsInfos = new ArrayList<FotoAPIAdsInfo>();
            }
            apiAdsInfos.add(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Round robin: resultNum holds the next start index and is reduced modulo the size, e.g. 4
     * with 3 ads starts at 1. The scan wraps around to check every entry once, and if no entry qualifies
     * it returns null and leaves resultNum unchanged.
     */
    public FotoAPIAdsInfo getfilterAPIInfo() {
        try {
            if (apiAdsInfos != null && apiAdsInfos.size() > 0) {
                int length = apiAdsInfos.size();
                resultNum = resultNum % length;

                for (int k = 0; k < length; k++) {
                    int i = (resultNum + k) % length;
                    FotoAPIAdsInfo fotoInfo = apiAdsInfos.get(i);
                    boolean validate = validInfoFromVersion(fotoInfo.minOsVer, fotoInfo.maxOsVer);
                    if (validate) {
                        // With 3 ads, a start of 1, entry 1 out of range and entry 2 valid, entry
                        // 2 is returned and resultNum becomes 3, which the next call reduces to 0.
                        resultNum = i + 1;
                        return fotoInfo;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Passes when either bound is null or empty. Otherwise the device version must lie within both
     * bounds inclusive, so a min of 19, a max of 25 and a device of 21 pass.
     */
    private boolean validInfoFromVersion(String minOsVer, String maxOsVer) {
        boolean ret = true;
        if(minOsVer != null && maxOsVer != null  && minOsVer.length() > 0 && maxOsVer.length() > 0) {
            String version = FDeviceInfos.getOsVersion();
            // A non-numeric value throws here, which getfilterAPIInfo catches, ending the scan and
            // returning null.
            int currentVer = Integer.parseInt(version);
            int miniVer = Integer.parseInt(minOsVer);
            int maxVer = Integer.parseInt(maxOsVer);
            ret = currentVer >= miniVer && currentVer <= maxVer;
        }
        return ret;
    }

}
