/*
 * Holds eleven distinct int constants for color entries, declared in rising numeric order from
 * divider (2131296291) to transparent (2131296347); as constant variables, each is copied into
 * reading classes when they are compiled.
 */
package com.brinedor.fotoadpackage;

public final class R$color {
    public static final int divider = 2131296291;
    public static final int install_blue = 2131296302;
    public static final int install_blue_press = 2131296303;
    public static final int save_ad_bg = 2131296318;
    public static final int save_gray = 2131296319;
    public static final int save_red = 2131296320;
    public static final int solid__share_gray = 2131296327;
    public static final int solid_black = 2131296328;
    public static final int solid_semi_black = 2131296332;
    public static final int solid_white = 2131296335;
    public static final int transparent = 2131296347;
}
