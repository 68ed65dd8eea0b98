package unnamed;

import android.annotation.SuppressLint;

import com.crashlytics.android.Crashlytics;
import com.obrora.activity.compose.MagComposeLinkFragement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * Compares two link items by date metadata.
 */
public class LinkDateComparator implements Comparator<Object> {

    final MagComposeLinkFragement fragment;

    public LinkDateComparator(MagComposeLinkFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public int compare(Object lhs, Object rhs) {
        int returnValue = 0;
        // Arguments that are not LinkItem compare as equal.
        if (lhs instanceof LinkItem && rhs instanceof LinkItem) {
            LinkItem lhsItem = (LinkItem) lhs;
            LinkItem rhsItem = (LinkItem) rhs;
            ImageMetadata lhsMetadata = lhsItem.metadata;
            ImageMetadata rhsMetadata = rhsItem.metadata;

            // Missing metadata or a missing date on either side compares as equal (0).
            if (lhsMetadata == null || rhsMetadata == null ||
                    lhsMetadata.getDateTime() == null || rhsMetadata.getDateTime() == null) {
                returnValue = 0;
            } else {
                // Dates are expected in colon-separated form yyyy:MM:dd HH:mm:ss. A new formatter
                // is built on every call.
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                try {
                    Date date1 = format1.parse(lhsMetadata.getDateTime());
                    Date date2 = format1.parse(rhsMetadata.getDateTime());
                    if (date1 != null && date2 != null) {
                        // Oldest sorts first: later dates return 1, earlier return -1, and equal
                        // times stay 0.
                        if (date1.after(date2))
                            returnValue = 1;
                        else if (date1.before(date2))
                            returnValue = -1;
                    }
                } catch (ParseException e) {
                    // An unparsable date leaves the result at 0.
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
        }
        return returnValue;
    }
}
