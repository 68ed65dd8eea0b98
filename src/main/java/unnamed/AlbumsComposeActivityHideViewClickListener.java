/*
 * Click listener that makes the activity's click-hidden view INVISIBLE. The view keeps its place
 * in the layout but is no longer drawn.
 */
package unnamed;

import android.view.View;

import com.obrora.ablum.activity.AlbumsComposeActivity;

public class AlbumsComposeActivityHideViewClickListener implements View.OnClickListener {
    final AlbumsComposeActivity activity;

    public AlbumsComposeActivityHideViewClickListener(AlbumsComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlbumsComposeActivity.getClickHiddenView(activity).setVisibility(View.INVISIBLE);
    }
}
