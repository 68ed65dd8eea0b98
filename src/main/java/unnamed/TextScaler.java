/*
 * Contract for scaling a TextView's text, given two float values by the caller.
 */
package unnamed;

import android.widget.TextView;

public interface TextScaler {
    void scaleText(TextView p1, float p2, float p3);
}
