/*
 * Pairs a drag list view with a public tag object that callers may set.
 */
package unnamed;

import com.obrora.activity.commonview.DragListView;

public class DragListHolder {
    public Object tag;
    final DragListView view;

    public DragListHolder(DragListView view) {
        super();
        this.view = view;
    }
}
