/*
 * Click handler that marks one filter row hidden: it shows the first icon, removes the second,
 * sets isHide on the filter at the captured position and greys the label.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrora.activity.commonview.FilterAdapter;
import com.calmedex.imagelib.filter.TImageFilterInfo;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

public class FilterHideClickListener implements View.OnClickListener {
    final FilterAdapter adapter;
    final ImageView showView;
    final ImageView hideView;
    /**
     * Fixed at construction, so it must still match this row's index in arrayFilters when clicked.
     */
    final int position;
    final TextView label;


    public FilterHideClickListener(FilterAdapter baseAdapter, ImageView im1, ImageView im2, int i, TextView text) {


        adapter = baseAdapter;
        showView = im1;
        hideView = im2;
        position = i;
        label = text;
    }

    public void onClick(View v) {
        //隐藏
        showView.setVisibility(View.VISIBLE);
        hideView.setVisibility(View.GONE);
        ((TImageFilterInfo) adapter.arrayFilters.get(position)).isHide = true;
        label.setTextColor(adapter.context.getResources().getColor(R.color.solid_dark_gray));

    }


}
