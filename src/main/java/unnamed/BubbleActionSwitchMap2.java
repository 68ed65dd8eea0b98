/*
 * Maps each BUBBLE_ACTION ordinal to a fixed case number from 1 to 7, so callers can switch on a
 * stable int instead of on the enum; the table is filled once when the class loads.
 */
package unnamed;

import com.valberex.lib.BUBBLE_ACTION;

public class BubbleActionSwitchMap2 {
    /**
     * Sized to the loaded enum, so any constant not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$cartoon$lib$BUBBLE_ACTION = new int[BUBBLE_ACTION.values().length];

    static {
        // Each assignment has its own try, so a constant absent at runtime leaves its slot at 0
        // without stopping the rest from being filled.
        try {
            $SwitchMap$com$cartoon$lib$BUBBLE_ACTION[BUBBLE_ACTION.BUBBLE_TEXT_EDIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cartoon$lib$BUBBLE_ACTION[BUBBLE_ACTION.BUBBLE_ZOOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cartoon$lib$BUBBLE_ACTION[BUBBLE_ACTION.BUBBLE_FLIP_HORIZOL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cartoon$lib$BUBBLE_ACTION[BUBBLE_ACTION.BUBBLE_FLIP_VERTICAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cartoon$lib$BUBBLE_ACTION[BUBBLE_ACTION.BUBBLE_BULLE_STYLE_EDIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cartoon$lib$BUBBLE_ACTION[BUBBLE_ACTION.BUBBLE_TEXT_STYLE_EDIT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cartoon$lib$BUBBLE_ACTION[BUBBLE_ACTION.BUBBLE_DELETE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
