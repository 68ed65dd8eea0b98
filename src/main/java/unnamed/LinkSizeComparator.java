/*
 * Orders link items by image width alone, ascending when used for sorting; height never takes
 * part.
 */
package unnamed;

import com.obrora.activity.compose.MagComposeLinkFragement;

import java.util.Comparator;

/**
 * Compares two link items by their image size metadata.
 */
public class LinkSizeComparator implements Comparator<Object>
{

    final MagComposeLinkFragement fragment;

    public LinkSizeComparator(MagComposeLinkFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        int returnValue = 0;
        if (lhs instanceof LinkItem && rhs instanceof LinkItem) {
            LinkItem lhsItem = (LinkItem) lhs;
            LinkItem rhsItem = (LinkItem) rhs;
            ImageMetadata lhsMetadata = lhsItem.metadata;
            ImageMetadata rhsMetadata = rhsItem.metadata;
            // If either item lacks metadata, or either object is not a LinkItem, the pair counts
            // as equal and the result stays 0.
            if (lhsMetadata != null && rhsMetadata != null) {
                // For widths 800 and 600 this gives 1, so the wider item sorts after; equal widths
                // give 0.
                if (lhsMetadata.getWidth() > rhsMetadata.getWidth()) {
                    returnValue = 1;
                } else if (lhsMetadata.getWidth() < rhsMetadata.getWidth()) {
                    returnValue = -1;
                } else {
                    returnValue = 0;
                }
            }
        }
        return returnValue;
    }
}
