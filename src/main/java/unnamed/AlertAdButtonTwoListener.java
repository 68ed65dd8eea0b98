/*
 * Forwards a click on the alert ad's second button to the onSecondButtonClick callback of the
 * TAlertAdView passed to the constructor.
 */
package unnamed;

import android.view.View;

import com.brinedor.alertAd.TAlertAdView;

public class AlertAdButtonTwoListener
    implements android.view.View.OnClickListener
{

    public AlertAdButtonTwoListener(TAlertAdView alertAdView)
    {
        this.alertAdView = alertAdView;
    }

    @Override
    public void onClick(View view)
    {
        alertAdView.onClickEvent.onSecondButtonClick();
    }

    final TAlertAdView alertAdView;
}
