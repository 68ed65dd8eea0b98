/*
 * Constant integer identifiers for two string resources, with no other state.
 */
package com.brinedor.commonlib;

public final class R$string
{

    public static final int app_name = 2131099728;
    public static final int no_network_connection_toast = 2131100341;

    public R$string()
    {
    }
}
