/*
 * Holds eighteen distinct int constants for layout entries, between activity_foto_camera
 * (2130903046) and view_foto_back (2130903286), declared in no numeric order.
 */
package com.brinedor.fotoadpackage;

public final class R$layout {
    public static final int activity_foto_camera = 2130903046;
    public static final int activity_fullad = 2130903047;
    public static final int activity_instagram_share = 2130903048;
    public static final int activity_web_brower = 2130903062;
    public static final int adbutton_view = 2130903064;
    public static final int share_scrollview = 2130903252;
    public static final int view_color_scroll = 2130903280;
    public static final int view_foto_back = 2130903286;
    /**
     * From here the values are unsorted: dialog_apkupdate (2130903087) is lower than
     * dialog_fotoalert (2130903090) above it, so file order is no guide to value.
     */
    public static final int dialog_fotoalert = 2130903090;
    public static final int dialog_apkupdate = 2130903087;
    public static final int dialog_recommend_sure = 2130903091;
    public static final int five_rate_fotoalert = 2130903100;
    public static final int alimm_fullwall = 2130903073;
    public static final int bigpic_ad_item = 2130903076;
    public static final int native_ad_view = 2130903215;
    public static final int fb_native_adview = 2130903095;
    public static final int recommend_view_rootlistitem = 2130903239;
    public static final int recommend_view_apphlistview_item = 2130903238;
}
