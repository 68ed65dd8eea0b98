/*
 * Shows the filters of one catalog in a list so the user can choose which to keep, then writes the
 * choice back to the shared filter manager. The catalog tag comes from saved state or the
 * launching intent and is forced to one of four known values. Filters are read by name from the
 * manager, the "manage" entry is left out, and each filter's hidden flag is loaded from
 * preferences keyed by its name. saveSelection, run on back and reachable through finishSelection,
 * stores the adapter's selection with "manage" appended and finishes with RESULT_OK.
 */
package com.obrora.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;
import com.obrora.activity.commonview.FilterAdapter;
import com.obrora.application.ObroRaApplication;
import com.calmedex.imagelib.filter.TImageFilterInfo;
import com.calmedex.imagelib.filter.TImageFilterManager;

import java.util.ArrayList;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;
import unnamed.AppManager;
import unnamed.FilterManagerClickListener;
import unnamed.PreferenceUtils;
import unnamed.SelectAllClickListener;

public class FilterManagerActivity extends FullscreenActivity {

    //connect views
    private ListView managerList;
    private FrameLayout finishButton;
    private FrameLayout selectAllButton;
    private FilterAdapter filterAdapter;
    /**
     * Default catalog, and also the fallback validateCatalogTag uses when the tag is missing or
     * unknown.
     */
    private String catalogTag = "default-filter";


    /**
     * Static entry point that lets code outside the class trigger the private saveSelection.
     */
    public static void finishSelection(FilterManagerActivity filterManagerActivity) {
        filterManagerActivity.saveSelection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_filter_manager);

        // Saved state takes priority over the intent so a recreated activity keeps its catalog; a
        // missing key or extra gives null, which validateCatalogTag replaces.
        if (savedInstanceState != null) catalogTag = savedInstanceState.getString("FilterCataloge_TAG");
        else{
            Intent i = getIntent();
            if (i!=null) catalogTag = i.getStringExtra("FilterCataloge_TAG");
        }
        validateCatalogTag();

        finishButton = (FrameLayout) findViewById(R.id.btn_finish);
        finishButton.setOnClickListener(new FilterManagerClickListener(this));

        selectAllButton = (FrameLayout) findViewById(R.id.btn_selectall);
        selectAllButton.setOnClickListener(new SelectAllClickListener(this));

        managerList = (ListView) findViewById(R.id.manager_list);

        loadFilters();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FilterCataloge_TAG", catalogTag);
    }

    private void validateCatalogTag() {
        // The match ignores case, so a tag such as "Comic-Filter" passes and is kept as written.
        if (catalogTag == null || (!catalogTag.equalsIgnoreCase("comic-all-filter") &&!catalogTag.equalsIgnoreCase("comic-filter")
                && !catalogTag.equalsIgnoreCase("default-all-filter") && !catalogTag.equalsIgnoreCase("default-filter"))) {
            catalogTag = "default-filter" ;
        }
    }


    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Only the first press is consumed; repeats from holding the key fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveSelection();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadFilters() {
        List<String> tempList = getFilterManager().filterNamesByCatalogeName(catalogTag);
        ArrayList<TImageFilterInfo> onlineFilterInfos = new ArrayList<TImageFilterInfo>();
        if (tempList != null) {
            for (String Name : tempList) {
                TImageFilterInfo info = getFilterManager().getFilterByName(Name);

                // The "manage" entry is dropped here and re-added by saveSelection, so it is never
                // offered for selection but is always in the saved list.
                if (info != null && info.filterName != null && !info.filterName.equalsIgnoreCase(getString(R.string.manage))) {
                    onlineFilterInfos.add(info);
                }
            }
        }

        for (TImageFilterInfo info: onlineFilterInfos){
            // A missing preference reads as false, so the filter is not hidden.
            info.isHide = PreferenceUtils.getBoolean(ObroRaApplication.appContext, info.filterName, false) ;
        }

        // The adapter is built once; a later call would reuse it and ignore the new list.
        if (filterAdapter == null) {
            filterAdapter = new FilterAdapter(this, onlineFilterInfos);
        }
        managerList.setAdapter(filterAdapter);
    }

    private void saveSelection() {
        try {
            // With no adapter nothing is saved and the activity does not finish.
            if(filterAdapter != null) {
                List<String> filterItems = filterAdapter.getSelectedItems();
                Log.e("FilterManagerActivity","filterItems.size:"+filterItems.size());
                // Adds to the list returned by the adapter; if that throws, the exception is
                // logged and the activity stays open.
                filterItems.add(getString(R.string.manage));

                getFilterManager().updateFilterByList(filterItems, catalogTag);

                setResult(RESULT_OK, getIntent());
                this.finish();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }


    }

    private TImageFilterManager getFilterManager() {
        return AppManager.getInstance().getFilterManager();
    }
}
