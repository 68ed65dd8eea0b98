/*
 * Lists the albums the user has made, taken from TAblumManager. Tapping one opens it, and edit
 * mode lets several be checked and deleted. Edit mode slides a bottom bar with a delete button in
 * or out, and leaving edit mode unchecks every item. The delete menu is built lazily, only once
 * some item is checked. The listener classes reach the private state and methods through the
 * static accessors.
 */
package com.obrora.ablum.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obrora.ablum.TAblumManager;
import com.obrora.ablum.albumpage.TMyAlbumPageActivity;
import com.obrora.ablum.model.TMyAblumListAdapter;
import com.obrora.activity.FullscreenActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.ActionMenu;
import unnamed.AlbumItem;
import unnamed.MyAblumCancelListener;
import unnamed.MyAblumDeleteListener;
import unnamed.MyAblumEditListener;
import unnamed.MyAblumItemListener;
import unnamed.MyAblumMenuListener;

public class TMyAblumListActivity extends FullscreenActivity {

	private FrameLayout cancelButton,editButton;
    private TMyAblumListAdapter adapter;
	private TextView editText;
	private LinearLayout editLayout; 
	private Button deleteButton;
	private ActionMenu deleteMenu;
	/**
	 * Starts as an empty list so the adapter never receives null. onCreate replaces it with the
	 * manager's list reference when one is returned.
	 */
	private List<AlbumItem> albums = new ArrayList<AlbumItem>();
	private boolean editMode = false;
	private ListView listView;
	
	public TMyAblumListActivity() {
			
	}

	// Accessors used by the listener classes.
	public static ActionMenu setDeleteMenu(TMyAblumListActivity activity, ActionMenu deleteMenu) {
		activity.deleteMenu = deleteMenu;
		return deleteMenu;
	}

	public static void openMyAlbumPage(TMyAblumListActivity activity, AlbumItem info) {
		activity.openMyAlbumPage(info);
	}

	public static void clearSelection(TMyAblumListActivity activity, boolean refresh) {
		activity.clearSelection(refresh);
	}

	public static boolean isEditMode(TMyAblumListActivity activity) {
		return activity.editMode;
	}

	public static void showDeleteMenu(TMyAblumListActivity activity) {
		activity.showDeleteMenu();
	}

	public static void setEditMode(TMyAblumListActivity activity, boolean editMode) {
		activity.setEditMode(editMode);
	}

	public static ActionMenu getDeleteMenu(TMyAblumListActivity activity) {
		return activity.deleteMenu;
	}

	public static void deleteSelected(TMyAblumListActivity activity) {
		activity.deleteSelected();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	
		setContentView(R.layout.activity_myablum_list);
		listView = (ListView) findViewById(R.id.ablumstyle_listveiw);
		List<AlbumItem> ails = TAblumManager.instance().getAllMyAblumInfos();
		if(ails != null){
			albums = ails;
		}
		adapter = new TMyAblumListAdapter(this,albums);
		listView.setAdapter(adapter);
		adapter.setItemLisener(new MyAblumItemListener(this));
		
		cancelButton = (FrameLayout) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new MyAblumCancelListener(this));
		editButton = (FrameLayout) findViewById(R.id.btn_edit);
		editButton.setOnClickListener(new MyAblumEditListener(this));
		editText = (TextView) findViewById(R.id.txt_edit);
		editLayout = (LinearLayout) findViewById(R.id.editLayout);
		deleteButton = (Button) findViewById(R.id.btn_delete);
	    deleteButton.setOnClickListener(new MyAblumDeleteListener(this));
		
		// A short tip is shown when there are no saved albums.
		if(albums == null || albums.size() == 0){
			Toast.makeText(this, getResources().getString(R.string.no_music_book_tip), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Turning edit mode on only updates the label and animates the bar in. Turning it off also
	 * unchecks all items and refreshes the list.
	 */
	private void setEditMode(boolean editMode){
		if(editMode){
			this.editMode = true;
			this.editText.setText(this.getResources().getString(R.string.cancel));
			Animation am=AnimationUtils.loadAnimation(this, R.anim.online_push_up_in);
			this.editLayout.startAnimation(am);
			this.editLayout.setVisibility(View.VISIBLE);
		}else{
			this.editText.setText(this.getResources().getString(R.string.edit));
			Animation am=AnimationUtils.loadAnimation(this, R.anim.online_push_up_out);
			this.editLayout.startAnimation(am);
			this.editLayout.setVisibility(View.INVISIBLE);
			this.editMode = false;
			this.clearSelection(true);
			
		}
	}
	/**
	 * Scans first for any checked item so that the adapter is notified only when unchecking
	 * actually changes something. An empty or null list is left alone.
	 */
	private void clearSelection(boolean refresh) {
		if(albums != null && albums.size() > 0){
			boolean selected = false;
			for(int i=0; i < albums.size(); i++){
				AlbumItem ai = albums.get(i);
				if(ai.isChecked()){
					selected = true;
					break;
				}
			}
			for(int j=0; j< albums.size(); j++){
				albums.get(j).setChecked(false);
			}
			
			if(refresh && selected){
				if(this.adapter != null){
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	/**
	 * Builds a one-entry red "delete" ActionMenu only when at least one item is checked and no
	 * menu exists yet. The menu is built here but not displayed by this method.
	 */
	private void showDeleteMenu() {
		boolean enable = false;
		for(int i=0; i< albums.size(); i++){
			AlbumItem ai = albums.get(i);
			if(ai.isChecked()){
				enable = true;
				break;
			}
		}
		
		if(enable && deleteMenu == null){
			ArrayList<HashMap<String,Object>> menuItems = new ArrayList<HashMap<String,Object>>();
			HashMap<String,Object> item = new HashMap<String,Object>();
			item.put(ActionMenu.KEY_TITLE, this.getResources().getString(R.string.delete));
			item.put(ActionMenu.KEY_COLOR, Color.RED);
			menuItems.add(item);
			deleteMenu = new ActionMenu(this,menuItems);
			deleteMenu.setListener(new MyAblumMenuListener(this));
		}
	}
	
	/**
	 * Checked items are collected first and removed afterwards, so the indexed loop never runs
	 * over a list that is shrinking.
	 */
	private void deleteSelected() {
		List<AlbumItem> items = null;
		
		for(int i=0; i< albums.size(); i++){
			AlbumItem ai = albums.get(i);
			if(ai.isChecked()){
				if(items == null){
					items = new ArrayList<AlbumItem>();
				}
				items.add(ai);
			}
		}
		
		if(items != null && items.size() > 0){
			// The items are removed from the manager first, then from the local list, and the
			// adapter is then given the updated list.
			TAblumManager.instance().removeMyAblumInfos(items);
			
			if(albums != null){
				albums.removeAll(items);
				
				if(adapter != null){
					adapter.setItemInfos(albums);
				}
			}
		}
	}
	
	/**
	 * The album's page number is sent as the id extra for the page activity.
	 */
	private void openMyAlbumPage(AlbumItem info) {
		Log.v("TMyAblumListActivity", "TMyAblumListActivity info id:"+info.getPageNumber());
		Intent intent = new Intent(this, TMyAlbumPageActivity.class);
		intent.putExtra("SelectedTMyAblumInfoId", info.getPageNumber());
		startActivity(intent);
	}

}
