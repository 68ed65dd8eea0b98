/*
 * Turns seekbar input into a filter alpha on the compose fragment, applying it only when the user
 * lifts off the bar; progress and start-of-drag events are just logged.
 */
package unnamed;

import android.util.Log;
import android.widget.SeekBar;

import com.obrora.activity.compose.MagComposeFragement;

/**
 * Logs seekbar events and applies the filter alpha when tracking stops.
 */
public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final MagComposeFragement fragment;

    public AlphaSeekBarListener(MagComposeFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.e(fragment.TAG, "onProgressChanged");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.e(fragment.TAG, "onStartTrackingTouch");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Multiplying by 1.0f forces float division, so progress 50 gives 0.5f rather than integer
        // 0.
        fragment.changeFilterAlpha(seekBar.getProgress()*1.0f/100);
        Log.e(fragment.TAG, "onStopTrackingTouch");
    }
}
