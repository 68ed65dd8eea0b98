/*
 * Shows one tab's templates in a MultiColumnListView through a FavWaterFallAdapter. onCreateView
 * finds the tab's templates in the hosting activity by the position argument, and filterBySizeType
 * rebuilds the adapter's list from them. A click on an online template that has no folder yet
 * starts a download with this fragment as the callback, and onExtractFinished then opens it. Any
 * other template opens at once through openTemplate.
 */
package com.obrora.activity.library.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.calmedex.ResourceOnlineLibrary.compose.ObroRaType;
import com.calmedex.ResourceOnlineLibrary.compose.TPhotoComposeInfo;
import com.calmedex.model.res.TResInfo;
import com.huewu.pla.lib.MultiColumnListView;
import com.obrora.activity.library.activity.NewMagLibraryActivity;
import com.obrora.activity.library.activity.NewMagListActivity;
import com.obrora.activity.model.FavWaterFallAdapter;
import com.obrora.activity.photoselector.InstaRandomPhotoSelectorActivity;
import com.obrora.activity.photoselector.LinkPhotoSelectorActivity;
import com.obrora.common.CollageType;

import java.util.ArrayList;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.AppManager;
import unnamed.ImageGridWorker;
import unnamed.InfoType;
import unnamed.MagazineGroup;
import unnamed.OnExtractFinishedListener;
import unnamed.ResourceCallback;
import unnamed.ResourceLoader;

/**
 * One tab of the template library (or of the magazine list): the templates of a group or type as a waterfall, filtered by
 * size kind (a() lists the kinds it has, a(type) filters). Choosing a template downloads it when
 * it is online only, then opens its photo picker.
 */
public class NewMagLibraryFragment extends Fragment implements ResourceCallback, AdapterView.OnItemClickListener,
		OnExtractFinishedListener {
	private static final String ARG_POSITION = "position";

	/**
	 * Stays empty when the position is past the library activity's items.
	 */
	private List<TPhotoComposeInfo> infos = new ArrayList<TPhotoComposeInfo>();
	/**
	 * ALL_SIZE_TYPE shows every template; any other kind filters the list to it.
	 */
	private ObroRaType curType = ObroRaType.ALL_SIZE_TYPE;
	private FavWaterFallAdapter adapter;
	/**
	 * Set only while a download started by a click is running, and cleared by onExtractFinished.
	 */
	private TPhotoComposeInfo pendingInfo;
	/** The screen the pending template opens from; kept, as the pager may replace this tab meanwhile. */
	private Activity host;

	public static NewMagLibraryFragment newInstance(int position) {
		NewMagLibraryFragment fragment = new NewMagLibraryFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_POSITION, position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Activity activity = getActivity();
		int position = getArguments().getInt(ARG_POSITION);
		// The list screen indexes its magazines by position. Any other host is cast to
		// NewMagLibraryActivity, whose items are each a MagazineGroup or an InfoType.
		if (activity instanceof NewMagListActivity) {
			infos = ((NewMagListActivity) activity).magazines.get(position).infos;
		} else if (position < ((NewMagLibraryActivity) activity).items.size()) {
			Object item = ((NewMagLibraryActivity) activity).items.get(position);
			infos = item instanceof MagazineGroup ? ((MagazineGroup) item).infos
					: NewMagLibraryActivity.getInfosOfType((NewMagLibraryActivity) activity, (InfoType) item);
		}
		View v = inflater.inflate(R.layout.fragment_new_mag_library, container, false);
		MultiColumnListView listView = (MultiColumnListView) v.findViewById(R.id.waterfall_list);
		adapter = new FavWaterFallAdapter(activity, filteredInfos(), new ImageGridWorker(this, activity, 320));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return v;
	}

	private ArrayList<TResInfo> filteredInfos() {
		ArrayList<TResInfo> list = new ArrayList<TResInfo>();
		for (TPhotoComposeInfo info : infos) {
			// All templates match ALL_SIZE_TYPE; otherwise a template must have exactly the
			// current kind.
			if (curType == ObroRaType.ALL_SIZE_TYPE || TPhotoComposeInfo.getObroRaType(info) == curType) {
				list.add(info);
			}
		}
		return list;
	}

	/** The size kinds of this tab's templates, "all" first. */
	public List<ObroRaType> getSizeTypes() {
		List<ObroRaType> types = new ArrayList<ObroRaType>();
		types.add(ObroRaType.ALL_SIZE_TYPE);
		// After "all", the kinds follow the enum's order, and a kind is added only when some
		// template has it.
		for (ObroRaType type : ObroRaType.values()) {
			for (TPhotoComposeInfo info : infos) {
				if (TPhotoComposeInfo.getObroRaType(info) == type) {
					types.add(type);
					break;
				}
			}
		}
		return types;
	}

	/** Shows only the templates of that size kind (or all). */
	public void filterBySizeType(ObroRaType type) {
		curType = type;
		// The adapter gets a new filtered list each time.
		adapter.setItemList(filteredInfos());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getAdapter().getItem(position);
		// Items that are not templates, and the template with resId 120, do nothing.
		if (!(item instanceof TPhotoComposeInfo) || ((TPhotoComposeInfo) item).resId == 120) {
			return;
		}
		TPhotoComposeInfo info = (TPhotoComposeInfo) item;
		if (info.isOnline && info.folderName == null) {
			// isDownloading on the template keeps a second tap from starting another download
			// while one runs.
			if (!info.isDownloading) {
				info.isDownloading = true;
				pendingInfo = info;
				// The screen is kept so the template can still open from it after the download.
				host = getActivity();
				ResourceLoader.getInstance().download(host, info, this);
			}
		} else {
			openTemplate(getActivity(), info);
		}
	}

	@Override
	public void onExtractFinished() {
		// The list shows new download state only while this tab is added.
		if (isAdded()) {
			adapter.notifyDataSetChanged();
		}
		// The template opens only if a download made it pending and its screen is not finishing.
		if (pendingInfo != null && !host.isFinishing()) {
			openTemplate(host, pendingInfo);
		}
		// Both fields are cleared after every finish, so a later finish opens nothing.
		pendingInfo = null;
		host = null;
	}

	/** Opens the photo picker of the template: the link picker for strips, else the magazine one. */
	private static void openTemplate(Activity activity, TPhotoComposeInfo info) {
		// The template is recorded as commonly used, archived asynchronously and set as
		// AppManager's current composeInfo before its picker opens.
		AppManager.getInstance().getComposeManager().addCommonlyUsedInfo(info);
		AppManager.getInstance().getComposeManager().asynArchive();
		AppManager.getInstance().composeInfo = info;
		Intent intent;
		if (info.isLinkInfo) {
			intent = new Intent(activity, LinkPhotoSelectorActivity.class);
			// The link picker gets the template's resId and image count as extras. The magazine
			// picker gets only the collage type.
			intent.putExtra("SelectedComposeInfoResId", info.resId);
			intent.putExtra("SelectedComposeInfoImageCount", info.imageCount);
		} else {
			intent = new Intent(activity, InstaRandomPhotoSelectorActivity.class);
			intent.putExtra("lib_collageType", CollageType.COLLAGE_MAGZINE.ordinal());
		}
		activity.startActivity(intent);
	}
}
