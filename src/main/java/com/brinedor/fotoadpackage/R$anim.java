/*
 * Holds four distinct int constants for animation entries, each a compile-time constant usable as
 * a switch case label.
 */
package com.brinedor.fotoadpackage;

public final class R$anim {
    public static final int alpha_opaque_transparent = 2130968581;
    public static final int fade = 2130968589;
    public static final int hand_slide_in = 2130968597;
    public static final int hand_slide_out = 2130968598;
}
