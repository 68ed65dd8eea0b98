/*
 * Constant integer identifiers for two custom attributes, also listed in the styleable arrays.
 */
package com.brinedor.commonlib;

public final class R$attr
{

    public static final int maxFontSize = 2130772023;
    public static final int dividerWidth = 2130772026;
}
