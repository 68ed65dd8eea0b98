/*
 * Holds int constants for drawable entries, each a static final int with a constant initializer,
 * so reading classes get the value copied in at compile time and can use it as a switch case
 * label. All values lie between 2130837505 and 2130838210 and no two are equal, but they are
 * neither contiguous nor in declaration order, so code must refer to each entry by name, not by
 * position or by arithmetic on a neighbour.
 */
package com.brinedor.fotoadpackage;

/**
 * Despite the dollar sign this is a top-level class, referred to as R$drawable; a nested drawable
 * type added to the empty class R would get the same binary name and the two would clash at
 * compile time.
 */
public final class R$drawable {
    /**
     * Lowest value in the class; together with the second run that starts at
     * adbutton_makeup_2_calmedex, the thirty adbutton_ names fill every value from 2130837505 to
     * 2130837534 with no gap.
     */
    public static final int adbutton_beauty_2_calmedex = 2130837505;
    public static final int adbutton_kuvi_2_mp3 = 2130837506;
    public static final int adbutton_mag_2_beauty = 2130837507;
    public static final int adbutton_mag_2_beautypage = 2130837508;
    public static final int adbutton_mag_2_cola = 2130837509;
    public static final int adbutton_mag_2_pip = 2130837510;
    public static final int adbutton_mag_2_calmedex = 2130837511;
    public static final int adbutton_mag_4_beautycam = 2130837512;
    public static final int adbutton_mag_5_applock = 2130837513;
    public static final int adbutton_makeup_0_obrora = 2130837514;
    public static final int adbutton_makeup_1_calmedex = 2130837515;
    /**
     * 2130837535 comes straight after adbutton_calmedex_abroad (2130837534) from the second run;
     * no entry takes 2130837537 through 2130837541, and beauty_in_pip_cn and beauty_in_pip_en
     * (2130837542, 2130837543) sit just below beautybanner_cn (2130837544).
     */
    public static final int adlogo = 2130837535;
    public static final int advertising_icon = 2130837536;
    public static final int beautybanner_cn = 2130837544;
    public static final int beautybanner_en = 2130837545;
    public static final int bg_btn_shape = 2130837548;
    /**
     * Shares its name with R$id.btn_cancel, whose value is 2131427395 rather than 2130837567; the
     * two are unrelated fields, so code must qualify the name with the class it means.
     */
    public static final int btn_cancel = 2130837567;
    public static final int btn_cancel_dn = 2130837568;
    public static final int btn_check = 2130837572;
    public static final int btn_check_dn = 2130837573;
    public static final int btn_foto_close = 2130837611;
    public static final int btn_insta_blur = 2130837616;
    public static final int btn_insta_border = 2130837617;
    public static final int btn_insta_color = 2130837618;
    public static final int btn_insta_radius = 2130837619;
    public static final int btn_insta_shadow = 2130837620;
    public static final int btn_openad = 2130837662;
    public static final int btn_share = 2130837667;
    public static final int btn_share_states = 2130837669;
    /**
     * These corner_btn_ values (2130837715, 2130837717, 2130837719 to 2130837722) interleave with
     * corner_btn_2dp (2130837716) and corner_btn_2px_white (2130837718) from the second run,
     * making 2130837715 through 2130837722 one unbroken span.
     */
    public static final int corner_btn_20dp_green = 2130837715;
    public static final int corner_btn_2px_black = 2130837717;
    public static final int corner_btn_5dp_94white = 2130837719;
    public static final int corner_btn_5dp_orange = 2130837720;
    public static final int corner_btn_5dp_white = 2130837721;
    public static final int corner_btn_6dp_white = 2130837722;
    public static final int dialog_rating_bg = 2130837734;
    /**
     * 2130837739 is followed by dot (2130837740) from the second run, and faceswap_2_instabeauty
     * and faceswap_2_makeup (2130837751, 2130837752) come right before faceswap_to_kuvi
     * (2130837753) on the next line.
     */
    public static final int dlg_makeup_more_close = 2130837739;
    public static final int faceswap_to_kuvi = 2130837753;
    /**
     * The three foto_camera entries take 2130837801 to 2130837803; the ten fullscreen_default_
     * entries in the second run continue at 2130837804 and end at 2130837813.
     */
    public static final int foto_camera = 2130837801;
    public static final int foto_camera_back = 2130837802;
    public static final int foto_camera_switch = 2130837803;
    public static final int gr_btn_helpr = 2130837815;
    public static final int gr_rating5stars = 2130837869;
    public static final int ic_action_previous_item = 2130837901;
    /**
     * With 2130838208 and 2130838209, this pair and translucent_background (2130838210) hold the
     * three highest values, yet they sit mid-file; pipbanner_cn, two lines down, is lower at
     * 2130838056.
     */
    public static final int new_share_view_nomal = 2130838208;
    public static final int new_share_view_press = 2130838209;
    public static final int pipbanner_cn = 2130838056;
    public static final int pipbanner_en = 2130838057;
    public static final int process_add_bg = 2130838073;
    public static final int proedit_btn_cancel = 2130838074;
    public static final int proedit_btn_check = 2130838075;
    public static final int progress_control = 2130838077;
    public static final int progress_slider = 2130838081;
    public static final int rate_dialog_close = 2130838088;
    public static final int rate_dialog_close_dn = 2130838089;
    /**
     * recommend_color_suredlg_ok_bg through recommend_use take the unbroken run 2130838092 to
     * 2130838098 in declaration order.
     */
    public static final int recommend_color_suredlg_ok_bg = 2130838092;
    public static final int recommend_default_icon = 2130838093;
    public static final int recommend_dlg_btn_close = 2130838094;
    public static final int recommend_like_redheart = 2130838095;
    public static final int recommend_makeup_japen = 2130838096;
    public static final int recommend_rootitem_dot = 2130838097;
    public static final int recommend_use = 2130838098;
    public static final int star_gold = 2130838129;
    public static final int star_gray = 2130838130;
    /**
     * sync_qq2x and sync_qzone2x (2130838146, 2130838147) fall inside the second run's sync_
     * entries, between sync_more2x (2130838145) and sync_sina2x (2130838148); that run opens at
     * sync_fb2x (2130838140), and no entry takes 2130838141.
     */
    public static final int sync_qq2x = 2130838146;
    public static final int sync_qzone2x = 2130838147;
    /**
     * Highest value in the class, 2130838210, while view_roundbackground on the next line is lower
     * at 2130838166.
     */
    public static final int translucent_background = 2130838210;
    public static final int view_roundbackground = 2130838166;
    public static final int wantubanner_cn = 2130838174;
    public static final int wantubanner_en = 2130838175;
    /**
     * This second run picks up at 2130837516, right after adbutton_makeup_1_calmedex (2130837515),
     * which is declared far above. Only the numbers link the entries; their position in the file
     * does not.
     */
    public static final int adbutton_makeup_2_calmedex = 2130837516;
    public static final int adbutton_photoeditor1 = 2130837517;
    public static final int adbutton_photoeditor2 = 2130837518;
    public static final int adbutton_photoeditor3 = 2130837519;
    public static final int adbutton_photoeditor4 = 2130837520;
    public static final int adbutton_pip_2_applock = 2130837521;
    public static final int adbutton_pip_2_applock_cn = 2130837522;
    public static final int adbutton_pip_2_beauty = 2130837523;
    public static final int adbutton_pip_2_obrora = 2130837524;
    public static final int adbutton_pip_2_piplock = 2130837525;
    public static final int adbutton_pip_2_calmedex = 2130837526;
    public static final int adbutton_pip_abroad = 2130837527;
    public static final int adbutton_pip_instar = 2130837528;
    public static final int adbutton_pip_mag = 2130837529;
    public static final int adbutton_pip_calmedex = 2130837530;
    public static final int adbutton_calmedex_2_beauty = 2130837531;
    public static final int adbutton_calmedex_2_mag = 2130837532;
    public static final int adbutton_calmedex_3_makeup = 2130837533;
    public static final int adbutton_calmedex_abroad = 2130837534;
    public static final int beauty_in_pip_cn = 2130837542;
    public static final int beauty_in_pip_en = 2130837543;
    public static final int corner_btn_2dp = 2130837716;
    public static final int corner_btn_2px_white = 2130837718;
    public static final int dot = 2130837740;
    public static final int faceswap_2_instabeauty = 2130837751;
    public static final int faceswap_2_makeup = 2130837752;
    public static final int fullscreen_default_beauty_cn = 2130837804;
    public static final int fullscreen_default_beautycam = 2130837805;
    public static final int fullscreen_default_holalocker = 2130837806;
    public static final int fullscreen_default_kuvi = 2130837807;
    public static final int fullscreen_default_locker = 2130837808;
    public static final int fullscreen_default_mag_cn = 2130837809;
    public static final int fullscreen_default_pip = 2130837810;
    public static final int fullscreen_default_pip_cn = 2130837811;
    public static final int fullscreen_default_calmedex = 2130837812;
    public static final int fullscreen_default_calmedex_cn = 2130837813;
    public static final int gr_newupdate = 2130837865;
    public static final int helprbanner = 2130837888;
    /**
     * The home_ entries through homewall_obrora_2 fill 2130837889 to 2130837898 without a gap,
     * directly after helprbanner (2130837888).
     */
    public static final int home_fotorus_cn = 2130837889;
    public static final int home_fotorus_en = 2130837890;
    public static final int home_instabeauty_cn = 2130837891;
    public static final int home_instabeauty_en = 2130837892;
    public static final int home_obrora_cn = 2130837893;
    public static final int home_obrora_en = 2130837894;
    public static final int home_star_fotorus = 2130837895;
    public static final int home_star_obrora = 2130837896;
    public static final int home_star_makeup = 2130837897;
    public static final int homewall_obrora_2 = 2130837898;
    public static final int instabeauty_to_beautycam = 2130837990;
    public static final int instabeauty_to_makeup_en = 2130837991;
    public static final int instabeauty_to_pipcamera = 2130837992;
    public static final int kuvi_in_makeup = 2130837996;
    public static final int launch_more = 2130837997;
    public static final int magbanner_cn = 2130838012;
    public static final int magbanner_en = 2130838013;
    public static final int makeup_2_selfieplus = 2130838014;
    /**
     * The savewall_ entries take 2130838111 to 2130838116 in order; security_in_makeup then skips
     * to 2130838118.
     */
    public static final int savewall_fotorus_cn = 2130838111;
    public static final int savewall_fotorus_en = 2130838112;
    public static final int savewall_instabeauty_cn = 2130838113;
    public static final int savewall_instabeauty_en = 2130838114;
    public static final int savewall_obrora_cn = 2130838115;
    public static final int savewall_obrora_en = 2130838116;
    public static final int security_in_makeup = 2130838118;
    public static final int sync_fb2x = 2130838140;
    public static final int sync_instagram2x = 2130838142;
    public static final int sync_line2x = 2130838143;
    public static final int sync_moments2x = 2130838144;
    public static final int sync_more2x = 2130838145;
    public static final int sync_sina2x = 2130838148;
    public static final int sync_twitter2x = 2130838149;
    public static final int sync_wechat2x = 2130838150;
    public static final int textview = 2130838161;
    /**
     * Declared last but valued 2130837959, below many entries before it; where a field sits in the
     * class has no bearing on its value.
     */
    public static final int icon_hand = 2130837959;
}
