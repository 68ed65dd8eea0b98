/*
 * Handler given the view that raised an action together with the BaseView it concerns.
 */
package unnamed;

import android.view.View;

import com.jalmetro.activity.view.BaseView;

public interface ViewActionHandler {
	void onViewAction(View btnView, BaseView view);
}
