/*
 * Shows recommendation entries in a horizontal list and acts on clicks on them. Construction wires
 * the adapter, a horizontal layout manager and scroll, touch and item-click helpers that each
 * receive this view. A click on an app entry logs statistics, then launches the installed package,
 * opens a confirmation dialog, or hands the entry to the external listener. The dialog is kept in
 * one field, so only one shows at a time, and it is closed on detach; a separate check compares a
 * resource's required version with the app version and prompts for an update.
 */
package com.brinedor.recommendapp;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.brinedor.appInfo.FDeviceInfos;
import com.brinedor.fotoadpackage.R;
import com.brinedor.recommendapp.view.RecommendAppHlistItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppAlertDialog;
import unnamed.AppAlertDialogBuilder;
import unnamed.AppSureDialog;
import unnamed.AppSureDialogBuilder;
import unnamed.ClickStatistics;
import unnamed.DisplayUtil;
import unnamed.HListClickListener;
import unnamed.HListScrollListener;
import unnamed.HListTouchListener;
import unnamed.PostUrlHelper;
import unnamed.RecommendHListAdapter;
import unnamed.RecommendItemListener;
import unnamed.SureDialogNegativeListener;
import unnamed.SureDialogPositiveListener;
import unnamed.StatsManager;
import unnamed.UpdateDialogNegativeListener;
import unnamed.UpdateDialogPositiveListener;

public class RecommendHorizontalRecyerView extends RecyclerView {
    private static final String TAG = "RecommendHorizontalRecyerView";
    private RecommendHListAdapter sampleRecyclerAdapter;
    public float lastX;
    public float lastY;
    /**
     * Read on every touch dispatch; true lets the parent intercept touches, false makes the parent
     * leave them to this list.
     */
    public boolean isEnableParentScroll = true;
    public RecommendItemListener listener;
    /**
     * Selects which of two page suffixes is appended to the click and dialog event names.
     */
    public boolean isShareActivity = false;


    public void setListener(RecommendItemListener listener) {
        this.listener = listener;
    }

    public RecommendHorizontalRecyerView(Context context) {
        super(context);
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes any open confirmation dialog so it does not remain on screen after the view
        // leaves its window.
        dismissAppSecSureDialog();
    }

    public RecommendHorizontalRecyerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        sampleRecyclerAdapter = new RecommendHListAdapter(getContext());
        // The click, scroll and touch helpers are given this view, so they can reach its public
        // fields and methods.
        sampleRecyclerAdapter.setOnItemClickListener(new HListClickListener(this));
        setAdapter(sampleRecyclerAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        setHorizontalScrollBarEnabled(false);
        setOnScrollListener(new HListScrollListener(this));
        setOnTouchListener(new HListTouchListener(this));
    }


    public void startImageLoaders() {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof RecommendAppHlistItemView) {
                ((RecommendAppHlistItemView) childView).startImageLloader();
            }
        }
    }


    public void setIsShareActivity(boolean isShare) {
        this.isShareActivity = isShare;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isEnableParentScroll) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setHListData(ArrayList<RecommendInfo> datalist) {
        if (sampleRecyclerAdapter != null) {
            sampleRecyclerAdapter.setData(datalist);
        }
    }

    /**
     * Current confirmation dialog, or null once dismissed; kept so a second click does not stack
     * another dialog.
     */
    private AppSureDialog sureDialog;

    private void showAppSecSureDialog(final RecommendAppInfo appinfo) {
        // A new dialog is built only when none exists or the previous one is no longer showing; a
        // null entry shows nothing.
        if (sureDialog == null || !sureDialog.isShowing()) {
            if (appinfo != null) {
                String dlgtxt = appinfo.dlgText_en;
                if (DisplayUtil.isSimplifiedChinese()) {
                    dlgtxt = appinfo.dlgText_cn;
                } else if (DisplayUtil.isTraditionalChinese()) {
                    dlgtxt = appinfo.dlgText_tw;
                }

                sureDialog = new AppSureDialogBuilder(getContext())
                        .setTitleColor(0xff363636)
                        .setPositiveButton("", new SureDialogPositiveListener(this, appinfo))
                        .setNegativeButton("", new SureDialogNegativeListener(this, appinfo))
                        .setMessage(dlgtxt)
                        .create();

                sureDialog.show();
            }
        }
    }

    public final void dismissAppSecSureDialog() {
        if (sureDialog != null) {
            sureDialog.dismiss();
            sureDialog = null;
        }
    }


    /**
     * 处理推荐应用点击：发送统计，已安装则打开应用，否则弹出对话框或回调监听器
     */
    public final void handleRecommendAppInfo(RecommendAppInfo appInfo) {
        // Statistics are sent first, whether or not the app can be opened; resId is -1 for entries
        // whose JSON lacked it.
        PostUrlHelper.post(appInfo.clickPostUrls, "RecommendClickEvent");
        ClickStatistics.logEvent("RecommendApp_Click","clickedapp",appInfo.schemeUrl);
        ClickStatistics.logEvent("RecommendApp_Click", "ADClick", String.valueOf(appInfo.resId));
        StatsManager.getInstance().getAgent(this.getContext()).logEvent(this.getContext(), "RecommendApp_ADClick", String.valueOf(appInfo.resId));
        // The same event is logged again under a name whose suffix differs between the share page
        // and the other page.
        StatsManager.getInstance().getAgent(this.getContext()).logEvent(this.getContext(), "RecommendApp_ADClick" + String.valueOf(isShareActivity ? "保存页" : "首页"), String.valueOf(appInfo.resId));

        StatsManager.getInstance().getAgent(this.getContext()).logEvent(this.getContext(), "RecommendApp_ADClick", String.valueOf(appInfo.resId), "");
        StatsManager.getInstance().getAgent(this.getContext()).logEvent(this.getContext(), "RecommendApp_ADClick" + String.valueOf(isShareActivity ? "保存页" : "首页"), String.valueOf(appInfo.resId), "");

        String schemeUrl = appInfo.schemeUrl;
        String adUrl = appInfo.adUrl;
        boolean didopen = false;
        // schemeUrl is treated as a package name; an empty or null value skips the check and goes
        // straight to the not-installed branch.
        if (schemeUrl != null && schemeUrl.length() > 0) {
            didopen = DisplayUtil.isAppInstalled(getContext(), schemeUrl);
        }
        if (didopen) {
            try {
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity; the resulting NullPointerException is caught below and logged.
                // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an Activity.
                Intent mIntent = getContext().getPackageManager().getLaunchIntentForPackage(schemeUrl);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(mIntent);
            } catch (Throwable e) {
                Crashlytics.logException(e);
                e.printStackTrace();
            }
        } else {
            // 不存在安装此应用
            if (appInfo.needDlg) {
                // Dialog opening is logged with both the extra-argument and the plain logging
                // calls, each with and without the page suffix.
                StatsManager.getInstance().getAgent(this.getContext()).logEventWithExtra(this.getContext(), "RecommendApp_Dlg", String.valueOf(appInfo.resId), "opendlg");
                StatsManager.getInstance().getAgent(this.getContext()).logEventWithExtra(this.getContext(), "RecommendApp_Dlg" + String.valueOf(isShareActivity ? "保存页" : "首页"), String.valueOf(appInfo.resId), "opendlg");
                StatsManager.getInstance().getAgent(this.getContext()).logEvent(this.getContext(), "RecommendApp_Dlg", String.valueOf(appInfo.resId), "opendlg");
                StatsManager.getInstance().getAgent(this.getContext()).logEvent(this.getContext(), "RecommendApp_Dlg" + String.valueOf(isShareActivity ? "保存页" : "首页"), String.valueOf(appInfo.resId), "opendlg");
                showAppSecSureDialog(appInfo);
            } else {
                // With no dialog wanted and no listener set, the click ends after the statistics.
                if (null != listener){
                    listener.onRecommendClick(appInfo);
                }
            }
        }
    }


    /**
     * 比较版本号：客户端版本不低于资源要求的版本时返回true
     */
    public boolean checkVersionIsLatest(String infoVersion, String clientVersion) {
        // Parts are compared left to right as integers, missing trailing parts counting as 0.
        // Example: info "1.2", client "1.10" gives [1,2] and [1,10], and 10 > 2 returns true; info
        // "2.0.1", client "2.0" pads the client to [2,0,0], and 0 < 1 returns false. A non-numeric
        // part throws NumberFormatException.
        boolean latest = false;
        String[] s1 = infoVersion.split("\\.");
        String[] s2 = clientVersion.split("\\.");
        int len = Math.max(s1.length, s2.length);
        // Both lists start with len zeros; add(i, ...) inserts before them, so parsed values take
        // the first positions and the zeros pad the shorter version. Only indexes below len are
        // read.
        List<Integer> p1 = new ArrayList<Integer>(Collections.nCopies(len, 0));
        List<Integer> p2 = new ArrayList<Integer>(Collections.nCopies(len, 0));
        for (int i = 0; i < s1.length; i++) {
            p1.add(i, Integer.valueOf(s1[i]));
        }
        for (int i = 0; i < s2.length; i++) {
            p2.add(i, Integer.valueOf(s2[i]));
        }

        for (int i = 0; i < len; i++) {
            int x1 = p2.get(i);
            int x2 = p1.get(i);
            // The first unequal part decides the result; x1 is the client part and x2 the required
            // part.
            if (x1 == x2) {
                continue;
            } else {
                if (x1 > x2)
                    latest = true;
                return latest;
            }
        }
        latest = true;
        return latest;
    }

    /**
     * Returns true only when an update prompt was shown; a null entry, an empty entry version, an
     * unknown app version or a parse error all return false.
     */
    public final boolean checkInfoVersionLimit(final RecommendInfo baseInfo) {
        boolean shouldgodown = false;

        if (baseInfo != null) {
            String myVersion = FDeviceInfos.getAppVersion(this.getContext());
            if (baseInfo.version != null && baseInfo.version.length() > 0) {
                if (myVersion != null) {
                    Log.v(TAG, "RecommendHorizontalRecyerView downloadResInfo version:" + baseInfo.version);
                    Log.v(TAG, "RecommendHorizontalRecyerView client version:" + myVersion);

                    try {
                        // A malformed version string throws from checkVersionIsLatest and lands in
                        // the catch below, so the entry is treated as allowed.
                        boolean islatest = checkVersionIsLatest(baseInfo.version, myVersion);
                        if (!islatest) {

                            AppAlertDialog alertDialog = new AppAlertDialogBuilder(getContext()).setPositiveColor(0xff888888).setNegativeColor(0xffff617c)
                                    .setTitleColor(0xff363636)
                                    .setPositiveButton("", new UpdateDialogPositiveListener(this))
                                    .setNegativeButton("", new UpdateDialogNegativeListener(this))
                                    .setMessage(R.string.online_update_alert).create();
                            // The prompt cannot be dismissed by back or by touching outside, so
                            // only its two buttons close it.
                            alertDialog.setCancelable(false);
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.show();

                            shouldgodown = true;
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

            }

        }

        return shouldgodown;
    }
}
