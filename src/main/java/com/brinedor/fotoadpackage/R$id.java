/*
 * Holds int constants for view IDs, each a compile-time constant copied into reading classes and
 * usable as a switch case label. Values run from 2131427395 to 2131428080, no two are equal, and
 * none falls inside the range of any sibling R$ constant class, so an ID never equals a drawable,
 * layout, string, color, attr or anim value. Declaration order does not follow value, and related
 * names are often far apart in the file.
 */
package com.brinedor.fotoadpackage;

public final class R$id {
    public static final int LinearLayout1 = 2131427513;
    public static final int app_btn = 2131427591;
    public static final int app_icon = 2131427588;
    public static final int app_preview_image = 2131427594;
    public static final int app_title = 2131427589;
    public static final int back_frame = 2131427447;
    public static final int black_view = 2131427440;
    public static final int blur_alpha = 2131427435;
    public static final int blur_frame = 2131427427;
    public static final int blur_image = 2131427428;
    public static final int body_frame = 2131427592;
    public static final int bottom_view = 2131427426;
    public static final int brown_view = 2131427438;
    public static final int btn_back = 2131427424;
    public static final int btn_camera = 2131427422;
    public static final int btn_close = 2131427671;
    public static final int btn_rate = 2131427673;
    public static final int btn_switch = 2131427423;
    /**
     * buttonLayout (2131427421) opens an unbroken run ending at next_frame (2131427448) whose
     * members are spread through the file; shadow_frame and shadow_image (2131427433, 2131427434)
     * fill the slot between corner_image (2131427432) and blur_alpha (2131427435) though declared
     * much lower.
     */
    public static final int buttonLayout = 2131427421;
    public static final int click_frame = 2131427540;
    public static final int color_bg = 2131427641;
    public static final int color_bg_img = 2131427670;
    public static final int color_container = 2131427436;
    public static final int color_frame = 2131427429;
    public static final int color_image = 2131427430;
    public static final int color_scroll = 2131427437;
    public static final int container = 2131427425;
    public static final int corner_alpha = 2131427443;
    public static final int corner_container = 2131427441;
    public static final int corner_frame = 2131427431;
    public static final int corner_image = 2131427432;
    public static final int downloadProgressbar = 2131427515;
    /**
     * flag_new1 and flag_new2 are 2131427990 and 2131427992, with share_frame2 between them; after
     * that the flags step by five or six (2131427997, 2131428002, 2131428008), so no single step
     * links consecutive flags.
     */
    public static final int flag_new1 = 2131427990;
    public static final int flag_new2 = 2131427992;
    public static final int flag_new3 = 2131427997;
    public static final int flag_new4 = 2131428002;
    public static final int flag_new5 = 2131428008;
    public static final int flag_new6 = 2131428013;
    public static final int flag_new7 = 2131428018;
    public static final int flag_new8 = 2131428023;
    public static final int icon_bg = 2131427872;
    public static final int icon_frame = 2131427871;
    public static final int imageFrame = 2131427868;
    public static final int imageView2 = 2131427397;
    public static final int img_rating = 2131427590;
    /**
     * img_star1 to img_star5 take 2131427642 to 2131427646 in order, img_hand follows at
     * 2131427647 and titleview at 2131427648.
     */
    public static final int img_star1 = 2131427642;
    public static final int img_star2 = 2131427643;
    public static final int img_star3 = 2131427644;
    public static final int img_star4 = 2131427645;
    public static final int img_star5 = 2131427646;
    public static final int img_hand = 2131427647;
    public static final int imgFrame = 2131427593;
    public static final int layout_color_container = 2131428054;
    public static final int layout_pre = 2131427514;
    /**
     * lineHorizLayout1 and lineHorizLayout2 (2131427919, 2131427922) belong with lineLayout1,
     * shareImage1, shareImage2, shareText1 and shareText2 to the run 2131427918 to 2131427924,
     * apart from the run holding lineHorizLayout3 onward.
     */
    public static final int lineHorizLayout1 = 2131427919;
    public static final int lineHorizLayout2 = 2131427922;
    public static final int logo_imageview = 2131427581;
    /**
     * lineHorizLayout3 to lineHorizLayout8 step by five (2131427993, 2131427998), except from 4 to
     * 5, which steps by six (2131428004) because lineLayout2 takes 2131428003.
     */
    public static final int lineHorizLayout3 = 2131427993;
    public static final int lineHorizLayout4 = 2131427998;
    public static final int lineHorizLayout5 = 2131428004;
    public static final int lineHorizLayout6 = 2131428009;
    public static final int lineHorizLayout7 = 2131428014;
    public static final int lineHorizLayout8 = 2131428019;
    public static final int mogo_layout_iv = 2131427580;

    public static final int next_frame = 2131427448;
    /**
     * Starts an unbroken run through progressBar (2131428025) holding the share_frame, shareText,
     * shareImage and flag_new entries, lineHorizLayout3 to lineHorizLayout8, lineLayout2 and mask.
     */
    public static final int relativelayout = 2131427988;
    /**
     * share_frame1 to share_frame8 are 2131427989, 2131427991, 2131427994, 2131427999, 2131428005,
     * 2131428010, 2131428015 and 2131428020; the gaps vary, so none is reached by adding a fixed
     * step to share_frame1.
     */
    public static final int share_frame1 = 2131427989;
    public static final int lineLayout1 = 2131427918;
    public static final int share_frame2 = 2131427991;
    public static final int share_frame3 = 2131427994;
    public static final int share_frame4 = 2131427999;
    public static final int share_frame5 = 2131428005;
    public static final int share_frame6 = 2131428010;
    public static final int share_frame7 = 2131428015;
    public static final int share_frame8 = 2131428020;
    public static final int lineLayout2 = 2131428003;

    public static final int side_alpha = 2131427445;
    public static final int text_frame = 2131427874;
    public static final int text_openlink = 2131427524;
    public static final int textview_corner = 2131427442;
    public static final int textview_edge = 2131427444;
    public static final int title = 2131427505;
    public static final int title_icon = 2131427896;
    public static final int top_frame = 2131427586;
    public static final int top_linearlayout = 2131427587;
    public static final int topbar = 2131427446;
    public static final int view_loading = 2131427904;
    public static final int txt_load = 2131427905;
    public static final int web_brower = 2131427516;
    public static final int white_view = 2131427439;
    public static final int mask = 2131428024;
    /**
     * For groups 3 to 8 each shareImage is one above its shareText (shareText3 2131427995,
     * shareImage3 2131427996), but in groups 1 and 2 the image comes first, as in shareImage1
     * 2131427920 and shareText1 2131427921.
     */
    public static final int shareImage1 = 2131427920;
    public static final int shareImage2 = 2131427923;
    public static final int shareImage3 = 2131427996;
    public static final int shareImage4 = 2131428001;
    public static final int shareImage5 = 2131428007;
    public static final int shareImage6 = 2131428012;
    public static final int shareImage7 = 2131428017;
    public static final int shareImage8 = 2131428022;
    /**
     * appname, bg_bg, gifcontainer, gifview, imageview, the like entries, imageuseview,
     * titlecontainer and recyclerview fill 2131427947 to 2131427957 with no gap.
     */
    public static final int appname = 2131427954;
    public static final int bg_bg = 2131427948;
    public static final int gifcontainer = 2131427947;
    public static final int gifview = 2131427949;
    public static final int imageswitcher = 2131427520;
    public static final int imageuseview = 2131427955;
    public static final int imageview = 2131427950;
    public static final int likecontainer = 2131427951;
    public static final int likecount = 2131427953;
    public static final int likeimageview = 2131427952;
    public static final int recyclerview = 2131427957;
    public static final int title_parent = 2131427895;
    public static final int shareText1 = 2131427921;
    public static final int shareText2 = 2131427924;
    public static final int shareText3 = 2131427995;
    public static final int shareText4 = 2131428000;
    public static final int shareText5 = 2131428006;
    public static final int shareText6 = 2131428011;
    public static final int shareText7 = 2131428016;
    public static final int shareText8 = 2131428021;
    public static final int titlecontainer = 2131427956;
    public static final int navibar = 2131427502;
    public static final int fbnative_flag_ad = 2131427523;
    public static final int fbnative_clickedview = 2131427522;
    public static final int nativeviewcontainer = 2131427521;
    public static final int progressBar = 2131428025;

    public static final int adbody_parent = 2131427897;
    public static final int clickRounder = 2131427898;
    public static final int roungbg = 2131427899;

    public static final int icon_roundbg = 2131427894;
    /**
     * nativeAdTitle, nativeAdBody and nativeAdCallToAction rise from 2131427875 to 2131427877
     * although declared in the opposite order; with nativeFrameLayout (2131427866) through
     * ad_divider_line (2131427878) they form one unbroken span.
     */
    public static final int nativeAdCallToAction = 2131427877;
    public static final int nativeAdBody = 2131427876;
    public static final int nativeAdTitle = 2131427875;

    public static final int shadow_frame = 2131427433;
    public static final int shadow_image = 2131427434;

    public static final int nativeAdIcon = 2131427873;

    public static final int nativeAdImage = 2131427869;
    public static final int nativeAdSocialContext = 2131427870;
    public static final int progress_loading = 2131427893;
    public static final int nativeFrameLayout = 2131427866;
    public static final int nativeAdContainer = 2131427867;
    public static final int titleview = 2131427648;
    public static final int text_view = 2131427672;
    public static final int alert_content = 2131427628;
    /**
     * Same name as R$drawable.btn_cancel but a different value, 2131427395 against 2130837567; it
     * is also the lowest value in this class.
     */
    public static final int btn_cancel = 2131427395;
    public static final int divider_line = 2131427595;
    public static final int cancelbgview = 2131427629;
    public static final int alert_image = 2131427652;
    public static final int alert_close = 2131427653;
    public static final int okbgview = 2131427630;
    public static final int btn_ok = 2131427631;
    public static final int alert_close1 = 2131427654;
    public static final int ad_divider_line = 2131427878;
    public static final int ratingbar = 2131427640;
    public static final int adViewContainer = 2131427479;

    /**
     * tv_cantainer through btn_load_helpr take 2131428077 to 2131428080, the highest values in the
     * class.
     */
    public static final int tv_cantainer = 2131428077;
    public static final int btn_cantainer = 2131428078;
    public static final int btn_helpr_container = 2131428079;
    public static final int btn_load_helpr = 2131428080;
}
