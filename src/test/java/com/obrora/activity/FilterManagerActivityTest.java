/*
 * Drives the filter manager screen, then reads the stored order back through a new
 * TImageFilterManager. This checks that moves and hide toggles made in the list survive the finish
 * button. Each test opens the screen with a catalog name in the "FilterCataloge_TAG" extra. The
 * adapter's arrayFilters holds the list order that exchange changes and the check boxes toggle.
 * The last test recreates the activity before editing, to check that the catalog name survives a
 * configuration change.
 */
package com.obrora.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.calmedex.imagelib.filter.TImageFilterInfo;
import com.calmedex.imagelib.filter.TImageFilterManager;
import com.calmedex.view.FilterListArrayAdapter;
import com.obrora.activity.commonview.FilterAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

@RunWith(RobolectricTestRunner.class)
public class FilterManagerActivityTest {

	private static FilterManagerActivity open() {
		// The catalog name picks which stored list is edited; "default-filter" starts with
		// "Original".
		Intent intent = new Intent().putExtra("FilterCataloge_TAG", "default-filter");
		return Robolectric.buildActivity(FilterManagerActivity.class, intent).setup().get();
	}

	private static FilterAdapter adapter(FilterManagerActivity activity) {
		return (FilterAdapter) ((ListView) activity.findViewById(R.id.manager_list)).getAdapter();
	}

	@Test
	public void reorderedAndHiddenFiltersAreKeptForTheFilterBar() {
		FilterManagerActivity activity = open();
		FilterAdapter adapter = adapter(activity);
		assertEquals("Original", adapter.arrayFilters.get(0).filterName);
		// exchange(2, 0) brings the third entry to the top, which the reload shows to be "Mono".
		// Row 2's check box is then clicked to hide the filter now in that row.
		adapter.exchange(2, 0);
		adapter.getView(2, null, null).findViewById(R.id.check_select).performClick();
		activity.findViewById(R.id.btn_finish).performClick();
		assertTrue(activity.isFinishing());

		// A new manager instance reads the order back from storage, as the next start would,
		// rather than from the activity's memory.
		TImageFilterManager restarted = new TImageFilterManager();
		List<String> bar = restarted.filterNamesByCatalogeName("default-filter");
		assertEquals("Mono", bar.get(0));
		// The hidden filter stays in the list but moves to the end, just before the trailing
		// entry. That entry is the manage item, whose name is the R.string.manage text.
		assertEquals("Sketch", bar.get(bar.size() - 2));
		assertTrue(restarted.getFilterByName("Sketch").isHide);
		assertEquals(activity.getString(R.string.manage), bar.get(bar.size() - 1));

		// the collage's filter bar, built as JalmeTroFragement.setupFilterList builds it
		TImageFilterInfo[] infos = new TImageFilterInfo[bar.size()];
		for (int i = 0; i < bar.size(); i++) {
			infos[i] = restarted.getFilterByName(bar.get(i));
		}
		// FilterListArrayAdapter leaves the hidden filter out. A stored list of N names therefore
		// shows N-1 items, with "Mono" still first and the manage item still last.
		FilterListArrayAdapter shown = new FilterListArrayAdapter(activity, infos);
		assertEquals(bar.size() - 1, shown.getCount());
		assertEquals("Mono", shown.getItem(0).filterName);
		assertEquals(activity.getString(R.string.manage), shown.getItem(shown.getCount() - 1).filterName);
	}

	@Test
	public void selectAllShowsEveryFilter() {
		FilterManagerActivity activity = open();
		// The first filter is hidden before select-all is pressed. The reopened screen must then
		// show no filter hidden at all.
		adapter(activity).getView(0, null, null).findViewById(R.id.check_select).performClick();
		activity.findViewById(R.id.btn_selectall).performClick();
		activity.findViewById(R.id.btn_finish).performClick();
		FilterManagerActivity again = open();
		for (int i = 0; i < adapter(again).getCount(); i++) {
			assertFalse(adapter(again).arrayFilters.get(i).isHide);
		}
	}

	@Test
	public void aComicCatalogOpenedBeforeARotationIsSavedAsTheComicCatalog() {
		Intent intent = new Intent().putExtra("FilterCataloge_TAG", "comic-filter");
		ActivityController<FilterManagerActivity> controller = Robolectric.buildActivity(FilterManagerActivity.class, intent).setup();
		// recreate() runs a configuration change after setup. The reorder must still be stored
		// under "comic-filter", and "default-filter" must still start with "Original".
		FilterManagerActivity activity = controller.recreate().get();
		adapter(activity).exchange(2, 0);
		activity.findViewById(R.id.btn_finish).performClick();

		TImageFilterManager restarted = new TImageFilterManager();
		assertEquals("Mono", restarted.filterNamesByCatalogeName("comic-filter").get(0));
		assertEquals("Original", restarted.filterNamesByCatalogeName("default-filter").get(0));
	}
}
