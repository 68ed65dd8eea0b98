/*
 * Records a plus-one tap as a FlurryAgent event and writes an error-level log line; the intent and
 * the dialog reference go unused.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.plus.PlusOneButton;

class PlusOneClickLogger implements PlusOneButton.OnPlusOneClickListener {
    final FiveStarAlertDialog dialog;

    PlusOneClickLogger(FiveStarAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPlusOneClick(Intent data) {
        FlurryAgent.logEvent("PlusOneButtonClick");
        Log.e("FiveStarAlertDialog", "plusone finish");
    }
}
