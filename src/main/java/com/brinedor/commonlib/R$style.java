/*
 * Constant integer identifiers for two theme styles, with no other state.
 */
package com.brinedor.commonlib;

public final class R$style
{

    public static final int AppBaseTheme = 2131165184;
    public static final int AppTheme = 2131165185;

    public R$style()
    {
    }
}
