/*
 * A fragment that lists resource entries (TResInfo) with thumbnails and removes them on a
 * confirmed delete. onCreate builds one image worker, an adapter over the shared resInfoList, and
 * a ResourceDeleter limited to the MAG_MASK_INFO type, with this fragment as its callback.
 * onCreateView then binds the list and the empty-tips text, so updateTipsVisibility must not run
 * before the view exists. onConfirmDelete hands the entry to the deleter first, then drops the
 * matching entry from the local list and refreshes the adapter and the tips.
 */
package com.calmedex.ResourceOnlineLibrary.compose.manage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brinedor.comlib.util.ImageCache;
import com.calmedex.ResourceOnlineLibrary.EOnlineResType;
import com.calmedex.model.res.TResInfo;

import java.util.ArrayList;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.DeleteConfirmListener;
import unnamed.ImageCacheParams;
import unnamed.ImageGridWorker;
import unnamed.ImageWorker;
import unnamed.ResourceCallback;
import unnamed.ResourceDeleter;
import unnamed.ResourceUtil;

public class ManageMaterialFragement extends Fragment implements ResourceCallback, DeleteConfirmListener {

	private String tag = "ManageMaterialFragement";

	protected ManageOnlineLibActivity activity;

	/**
	 * 布局引用
	 */
	private ListView listView;

	private ImageWorker imageWorker;

	/**
	 * The adapter holds this same list object, so removals here change the adapter's data; it
	 * starts empty, so the tips text shows until entries arrive.
	 */
	protected ArrayList<TResInfo> resInfoList = new ArrayList<TResInfo>(0);
	protected ManageAdapter adapter;

	private TextView emptyTipsView;
	private ResourceDeleter resourceDeleter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The worker must exist before the adapter is built, because the adapter takes it as an
		// argument.
		imageWorker = createImageWorker();

		adapter = new ManageAdapter(getActivity(), resInfoList, imageWorker, this);

		resourceDeleter = new ResourceDeleter();

		resourceDeleter.setCallback(this);
		// Capacity is 2, but only the mask type is added, so deletions are limited to
		// MAG_MASK_INFO.
		ArrayList<String> array = new ArrayList<String>(2);
		array.add(ResourceUtil.getStringByResType(EOnlineResType.MAG_MASK_INFO));
		resourceDeleter.setResTypes(array);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// onAttach runs before onCreate, so getActivity() is usable in createImageWorker; a host
		// that is not a ManageOnlineLibActivity throws ClassCastException here.
		this.activity = (ManageOnlineLibActivity) activity;
		Log.d(tag, "onAttach");

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.insta_manage_fragement, container, false);

		listView = (ListView) v.findViewById(R.id.list);
		listView.setAdapter(adapter);
		// A transparent selector removes the pressed-row highlight.
		listView.setSelector(new ColorDrawable(0));

		emptyTipsView = (TextView) v.findViewById(R.id.tipsText);
		updateTipsVisibility();

		if (imageWorker != null) {
			imageWorker.setCompressFormat(Bitmap.CompressFormat.JPEG);
		}

		return v;
	}

	private ImageWorker createImageWorker() {

		// The worker is created lazily and reused on later calls; the field initializer below has
		// already run by the time onCreate calls this.
		if (imageWorkerInstance == null) {
			ImageCacheParams imgCacheParams = new ImageCacheParams(getActivity().getApplicationContext(),
					ImageCache.CACHE_DIR);
			imgCacheParams.cacheEnabled = true;
			imgCacheParams.compressFormat = Bitmap.CompressFormat.JPEG;
			// The in-memory share is set to 0.05, that is 5 percent.
			imgCacheParams.setMemCacheSizePercent(0.05f);

			imageWorkerInstance = new ImageGridWorker(this, getActivity(), getImageSize());
			imageWorkerInstance.addImageCache(getActivity().getSupportFragmentManager(), imgCacheParams);
		}

		return imageWorkerInstance;
	}

	/**
	 * 缩略图的大小像素
	 */
	public int getImageSize() {
		// The 320 pixels are passed to ImageGridWorker as the thumbnail size.
		return 320;
	}

	private ImageWorker imageWorkerInstance = null;

	public void updateTipsVisibility() {
		// INVISIBLE, rather than GONE, keeps the tips view's space in the layout.
		if (resInfoList == null || resInfoList.size() == 0) {
			emptyTipsView.setVisibility(View.VISIBLE);
		} else {
			emptyTipsView.setVisibility(View.INVISIBLE);
		}
	}

	public void removeResInfo(TResInfo resInfo) {

		// An unattached fragment or a null list makes removal a no-op.
		if (activity == null || resInfoList == null) {
			return;
		}

		for (int i = 0; i < resInfoList.size(); i++) {
			TResInfo tResInfo = resInfoList.get(i);
			// Matching is by resId only; the first match is removed and the method returns at
			// once, so removing inside the loop never skips elements.
			if (tResInfo.resId == resInfo.resId) {
				resInfoList.remove(tResInfo);
				if (adapter != null) {
					adapter.setItemList(resInfoList);

				}

				updateTipsVisibility();
				return;
			}
		}
	}

	@Override
	public void onConfirmDelete(Object obj) {
		TResInfo resInfo = (TResInfo) obj;
		Log.v(tag, tag+"confirm delete :"+resInfo.resId);
		
		// The local list is updated after the delete call, whatever the deleter later reports
		// through the callback.
		resourceDeleter.deleteRes(resInfo, EOnlineResType.MAG_MASK_INFO);
		removeResInfo(resInfo);
	}



}
