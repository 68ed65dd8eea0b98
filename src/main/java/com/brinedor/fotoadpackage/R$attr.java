/*
 * Holds five distinct int constants for attribute entries; el_headerLayout, el_contentLayout,
 * el_duration and maxFontSize run 2130772020 to 2130772023, while dividerWidth stands apart at
 * 2130772026.
 */
package com.brinedor.fotoadpackage;

public final class R$attr {
    public static final int dividerWidth = 2130772026;
    public static final int el_contentLayout = 2130772021;
    public static final int el_duration = 2130772022;
    public static final int el_headerLayout = 2130772020;
    public static final int maxFontSize = 2130772023;
}
