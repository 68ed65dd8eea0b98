/*
 * Plain Dialog subclass that takes a theme resource id at construction, as
 * FiveStarAlertDialog.create() passes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Custom styled dialog
 */
public class StyledDialog extends Dialog {

   protected StyledDialog(Context context, int theme) {
       super(context, theme);
   }
}
