/*
 * Holds twenty distinct int constants for string entries, each copied into reading classes at
 * compile time; the values fall in two clusters, 2131099728 to 2131099950 and 2131100291 to
 * 2131100351.
 */
package com.brinedor.fotoadpackage;

public final class R$string {
    public static final int action_more = 2131100291;
    public static final int app_name = 2131099728;
    public static final int dlg_fivestar_cancel = 2131099792;
    public static final int dlg_fivestar_content = 2131099793;
    public static final int dlg_fivestar_ok = 2131099794;

    public static final int hello_world = 2131099872;
    /**
     * five_rate_ok, five_rate_txt, fotolang and full_close take 2131100299 to 2131100302 in that
     * order, though full_close is declared several lines lower.
     */
    public static final int five_rate_ok = 2131100299;

    public static final int five_rate_txt = 2131100300;

    public static final int fotolang = 2131100301;
    public static final int updateapp_later = 2131100321;
    public static final int insta_corner = 2131100304;
    public static final int insta_side = 2131100305;
    public static final int full_close = 2131100302;
    public static final int install = 2131100306;
    public static final int open = 2131100309;
    public static final int process_savephoto = 2131100311;

    public static final int title_activity_web_brower = 2131100351;
    public static final int no_network_connection_toast = 2131100341;
    public static final int network_connect_error = 2131099920;
    public static final int online_update_alert = 2131099950;
}
