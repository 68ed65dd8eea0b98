/*
 * Shows the filters of a catalogue as rows that can be toggled, and tracks which ones are
 * selected. The constructor trims the first and last entries from both the incoming selection and
 * the catalogue's filter names. It then seeds filterMap with each remaining name's starting state,
 * using a case-insensitive match against the selection. getView draws each row from the filter
 * manager's icon and the state in filterMap. changeSelectedStateByView flips a row, updates
 * filterMap and writes a preference, and getSelectedItems reads the current selection back out of
 * filterMap in row order.
 */
package com.obrora.activity.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.crashlytics.android.Crashlytics;
import com.obrora.activity.library.view.FilterManageItemView;
import com.obrora.application.ObroRaApplication;
import com.calmedex.imagelib.filter.TImageFilterInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppManager;
import unnamed.PreferenceUtils;

public class FilterManagerAdapter extends ArrayAdapter<String> {

    /**
     * These are the names shown as rows; getCount and getItem read this list, not the one handed
     * to super.
     */
    private ArrayList<String> mItems = new ArrayList<String>();
    private ArrayList<String> selectedItems = new ArrayList<String>();
    /**
     * Maps each filter name to its selected state. After construction this map is the live
     * selection, while selectedItems keeps the starting one.
     */
    private HashMap<String, Boolean> filterMap = new HashMap<String, Boolean>();
    private Context mContext = null;


    public FilterManagerAdapter(Context context, int textViewResourceId, List<String> selItems, String filterCatologeName) {
        super(context, textViewResourceId, selItems);
        mContext = context;
        if(selectedItems == null)
            selectedItems = new ArrayList<String>();
        selectedItems.addAll(selItems);
        // From here on, selectedItems is the caller's own list, so the two removals below change
        // that list as well.
        selectedItems = (ArrayList<String>) selItems;

        // Drops the last entry, then the first: [a,b,c,d] becomes [b,c], and [a] becomes empty.
        if (selectedItems.size() - 1 >= 0) {
            selectedItems.remove(selectedItems.size() - 1);
        }

        if (selectedItems.size() > 0) {
            selectedItems.remove(0);
        }

        String catologeName = checkFilterCatologeName(filterCatologeName);
        List<String> items = AppManager.getInstance().getFilterManager().filterNamesByCatalogeName(catologeName);
        if(mItems == null)
            mItems = new ArrayList<String>();
        mItems.addAll(items);
        // Unlike the selection, the last name is dropped only when at least two names exist. [a]
        // passes this check untouched and then loses a as the first entry; [a,b,c] becomes [b].
        if (mItems.size() - 1 > 0) {
            mItems.remove(mItems.size() - 1);
        }

        if (mItems.size() > 0) {
            mItems.remove(0);
        }
        handleFilterMap();
    }

    /**
     * "comic-filter", ignoring case, maps to "comic-all-filter". Every other name,
     * "default-filter" included, maps to "default-all-filter". A null name throws
     * NullPointerException at equalsIgnoreCase.
     */
    private String checkFilterCatologeName(String catologeName) {
        String tempCatologeName = catologeName;
        if (catologeName.equalsIgnoreCase("comic-filter")) {
            tempCatologeName = "comic-all-filter";
        }
        else if (catologeName.equalsIgnoreCase("default-filter")) {
            tempCatologeName = "default-all-filter";
        }
        else {
            tempCatologeName = "default-all-filter";
        }
        return tempCatologeName;
    }

    /**
     * Gives every shown name an entry, so isSelectedItem and getSelectedItems find a value for
     * each row. Duplicate names collapse into one key.
     */
    private void handleFilterMap() {
        if (filterMap == null) {
            filterMap = new HashMap<String, Boolean>();
        }

        if (mItems != null && mItems.size() > 0) {

            for (int i = 0; i < mItems.size(); i++) {
                String filterName = mItems.get(i);
                Boolean bSelected = isOriginSelectedItem(filterName);
                filterMap.put(filterName, bSelected);
            }
        }
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public String getItem(int position) {
        return mItems == null ? null : mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterManageItemView ret = null;
        // Any recycled convertView is cast to FilterManageItemView, since this adapter creates no
        // other kind of row view.
        if (convertView == null) {
            ret = new FilterManageItemView(getContext());
        }
        else {
            ret = (FilterManageItemView) convertView;
        }

        String item = getItem(position);
        TImageFilterInfo filterInfo = AppManager.getInstance().getFilterManager().getFilterByName(item);
        // When the manager knows no filter by this name, setIcon(0) is used in place of a URL.
        if(filterInfo != null)
        {
            ret.setIcon(filterInfo.iconUrl);
        }
        else
        {
            ret.setIcon(0);
        }

        ret.setItemName(item);
        boolean bItemSelected = isSelectedItem(item);
        ret.setItemSelected(bItemSelected);
        return ret;
    }

    /**
     * Flips the row's shown state and filterMap together, so a later redraw through isSelectedItem
     * agrees with the view. The preference receives !bSel, the negation of the new state. A null
     * view or a view of any other type is ignored.
     */
    public void changeSelectedStateByView(View view) {
        if (view != null && view instanceof FilterManageItemView) {
            FilterManageItemView itemView = (FilterManageItemView) view;
            //反选
            boolean bSel = !itemView.getItemSelected();
            itemView.setItemSelected(bSel);
            String filterName = itemView.getFilterName();
            filterMap.put(filterName, bSel);

             PreferenceUtils.setFilterSelected(ObroRaApplication.appContext, filterName, !bSel);
        }
    }

    private boolean isOriginSelectedItem(String itemName) {
        boolean bItemSelect = false;
        if (selectedItems != null && selectedItems.size() > 0) {
            for(int i=0;i<selectedItems.size();i++)
            {
                if(selectedItems.get(i).equalsIgnoreCase(itemName))
                {
                    bItemSelect = true;
                    break;
                }
            }
        }
        return bItemSelect;
    }


    /**
     * Names missing from filterMap read as unselected.
     */
    private boolean isSelectedItem(String itemName) {
        boolean bItemSelect = false;
        if (filterMap != null) {
            if (filterMap.containsKey(itemName)) {
                bItemSelect = filterMap.get(itemName);
            }
        }
        return bItemSelect;
    }

    /**
     * Walks mItems in order and keeps the names whose filterMap value is true, so the result
     * follows row order. If mItems is null, or an exception is thrown and logged to Crashlytics,
     * the trimmed starting selection is returned instead.
     */
    public List<String> getSelectedItems() {
        List<String> selItems;
        try {
            selItems = new ArrayList<String>();
            if (mItems != null) {
                for (int i = 0; i < mItems.size(); ++i) {
                    String tmpStr = mItems.get(i);
                    if (filterMap.containsKey(tmpStr)) {
                        Boolean bSelect = filterMap.get(tmpStr);
                        if (bSelect.booleanValue()) {
                            selItems.add(tmpStr);
                        }
                    }
                }
                return selItems;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        selItems = selectedItems;
        return selItems;
    }


}
