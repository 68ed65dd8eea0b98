/*
 * Click handler that opens FileSystemActivity from the store-path activity through an explicit
 * intent, ignoring which view was clicked and requesting no result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.obrora.activity.FileSystemActivity;
import com.obrora.activity.StorePathActivity;

public class StorePathClickListener implements android.view.View.OnClickListener {
    final StorePathActivity activity;


    public StorePathClickListener(StorePathActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FileSystemActivity.class);
        activity.startActivity(intent);
    }

}
