/*
 * Picks a background for each row of a settings list from the row's place in the list: a lone row,
 * the first, a middle or the last. SimpleAdapter builds and binds the row; this class then only
 * swaps the background, loading drawables through the owning activity's resources.
 */
package com.obrora.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

public class SettingActivity$settingAdapeter
        extends SimpleAdapter
{
    final SettingActivity settingActivity;

    /**
     * Row count taken once from the data list at construction, so rows added or removed later keep
     * backgrounds chosen for the old count.
     */
    private int dataCount;

    public SettingActivity$settingAdapeter(SettingActivity activity, Context context, List data, int resource, String[] from, int[] to)
    {

        super(context, data, resource, from, to);
        settingActivity = activity;
        this.dataCount = data.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        View itemView = super.getView(position, convertView, parent);
        // With dataCount 3, position 0 gets the first-item background, 1 the middle one and 2 the
        // last. With 2 rows there is no middle row. With 0 the row keeps its layout background.
        if (this.dataCount == 1) {
             itemView.setBackgroundDrawable(settingActivity.getResources().getDrawable(R.drawable.preference_single_item));
        }
        else if (this.dataCount > 1) {
            if (position == 0) {
                itemView.setBackgroundDrawable(settingActivity.getResources().getDrawable(R.drawable.preference_first_item));
            }
            else if ((position > 0) && (position < this.dataCount - 1)) {
                itemView.setBackgroundDrawable(settingActivity.getResources().getDrawable(R.drawable.preference_item));
            }
            else if (position == this.dataCount - 1) {
                itemView.setBackgroundDrawable(settingActivity.getResources().getDrawable(R.drawable.preference_last_item));
            }
        }
        return itemView;
    }
}
