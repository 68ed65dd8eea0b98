/*
 * Attribute-identifier arrays for two views, plus constants giving each attribute's position in
 * its array.
 */
package com.brinedor.commonlib;

public final class R$styleable
{

    public static final int FontFitTextView[] = {
        0x7f010037
    };
    /**
     * Index 0 selects 0x7f010037, equal to R$attr.maxFontSize (2130772023).
     */
    public static final int FontFitTextView_maxFontSize = 0;
    public static final int HorizontalListView[] = {
        0x10100e0, 0x1010129, 0x10103a5, 0x7f01003a
    };
    public static final int HorizontalListView_android_fadingEdgeLength = 0;
    public static final int HorizontalListView_android_divider = 1;
    public static final int HorizontalListView_android_requiresFadingEdge = 2;
    /**
     * Index 3 selects 0x7f01003a, equal to R$attr.dividerWidth (2130772026).
     */
    public static final int HorizontalListView_dividerWidth = 3;

    public R$styleable()
    {
    }
}
