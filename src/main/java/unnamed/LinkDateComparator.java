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

            // Missing metadata or a missing or unparsable date sorts after items with a date;
            // two items without a date compare as equal (0).
            // Dates are expected in colon-separated form yyyy:MM:dd HH:mm:ss. A new formatter
            // is built on every call.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
            Date date1 = parseDate(format1, lhsMetadata);
            Date date2 = parseDate(format1, rhsMetadata);
            if (date1 != null && date2 != null) {
                // Oldest sorts first: later dates return 1, earlier return -1, and equal
                // times stay 0.
                if (date1.after(date2))
                    returnValue = 1;
                else if (date1.before(date2))
                    returnValue = -1;
            } else {
                returnValue = (date1 == null ? 1 : 0) - (date2 == null ? 1 : 0);
            }
        }
        return returnValue;
    }

    private static Date parseDate(SimpleDateFormat format, ImageMetadata metadata) {
        if (metadata == null || metadata.getDateTime() == null) {
            return null;
        }
        try {
            return format.parse(metadata.getDateTime());
        } catch (ParseException e) {
            // An unparsable date is treated as missing.
            e.printStackTrace();
            Crashlytics.logException(e);
            return null;
        }
    }
}
