/*
 * Click handler that, on any click, calls the filter manager activity's static finishSelection for
 * the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.obrora.activity.FilterManagerActivity;

public class FilterManagerClickListener implements View.OnClickListener {
    final FilterManagerActivity activity;

    public FilterManagerClickListener(FilterManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FilterManagerActivity.finishSelection(activity);

    }
}
