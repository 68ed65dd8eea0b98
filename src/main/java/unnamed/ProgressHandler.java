/*
 * Handler that refreshes a custom progress dialog from its current and total sizes whenever a
 * message arrives. It turns the ratio into a whole percentage and skips every update when that
 * matches the stored percentage. Repeated messages with no visible progress therefore cause no
 * redraw.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.obrora.activity.AysDownloadFile.MyProgressDialog;
import com.obrora.activity.AysDownloadFile.MyProgressStyle;

public class ProgressHandler extends Handler {
    final MyProgressDialog dialog;

    public ProgressHandler(MyProgressDialog dialog) {
        this.dialog = dialog;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        double ratio = MyProgressDialog.getCurrentSize(dialog) / MyProgressDialog.getTotalSize(dialog);
        if (MyProgressDialog.getPercent(dialog) != (int) (ratio * 100.0D)) {
            // The spinner style updates only its bar; the other style also shows the sizes and a
            // percent text.
            if (MyProgressDialog.getStyle(dialog) == MyProgressStyle.STYLE_MYSPINNER) {
                MyProgressDialog.getSpinnerProgress(dialog).setProgress((int) (ratio * 100.0D));
            } else {
                MyProgressDialog.getHorizontalProgress(dialog).setProgress((int) (ratio * 100.0D));
                TextView numberText = MyProgressDialog.getProgressNumberText(dialog);
                StringBuilder sizeText = (new StringBuilder()).append(MyProgressDialog.getSizeFormat().format(MyProgressDialog.getCurrentSize(dialog))).append("/").append(MyProgressDialog.getSizeFormat().format(MyProgressDialog.getTotalSize(dialog)));
                String unit;
                // A divisor of exactly 1024 labels the sizes K; every other divisor labels them M.
                if (MyProgressDialog.getUnitDivisor(dialog) == 1024) {
                    unit = "K";
                } else {
                    unit = "M";
                }

                numberText.setText(sizeText.append(unit).toString());
                MyProgressDialog.getProgressPercentText(dialog).setText(MyProgressDialog.getPercentFormat().format(ratio));
            }

            // Stored so the next message can skip work when the whole percentage has not moved.
            MyProgressDialog.setPercent(dialog, (int) (ratio * 100.0D));
        }

    }
}
