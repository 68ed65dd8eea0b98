// Stand-in for the alert-ad SDK's screen; no alert ad is ever delivered to open it.
package com.brinedor.alertAd;

import android.app.Activity;

public class TAlertAdActivity extends Activity {
}
