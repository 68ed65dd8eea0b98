/*
 * Click handler that marks one filter row visible: it removes the first icon, shows the second,
 * clears isHide on the filter at the captured position and turns the label white.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrora.activity.commonview.FilterAdapter;
import com.calmedex.imagelib.filter.TImageFilterInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

public class FilterShowClickListener implements View.OnClickListener {
    final FilterAdapter adapter;
    final ImageView hideView;
    final ImageView showView;
    /**
     * Fixed at construction, so it must still match this row's index in arrayFilters when clicked.
     */
    final int position;
    final TextView label;


    public FilterShowClickListener(FilterAdapter baseAdapter, ImageView im1, ImageView im2, int i, TextView text) {


        adapter = baseAdapter;
        hideView = im1;
        showView = im2;
        position = i;
        label = text;
    }

    public void onClick(View v) {
        //显示
        hideView.setVisibility(View.GONE);
        showView.setVisibility(View.VISIBLE);
        ((TImageFilterInfo) adapter.arrayFilters.get(position)).isHide = false;
        label.setTextColor(adapter.context.getResources().getColor(R.color.white));

    }

}
