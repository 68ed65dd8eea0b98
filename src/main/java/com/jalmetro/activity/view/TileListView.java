/*
 * Shows a row of six theme buttons above a grid of tiles and tracks which theme is chosen. A
 * button click that reaches typeButttonsClicked sets selectedType and marks only that button
 * selected. It then loads that theme's items from ThemeManager into a GridAdapter that is made on
 * first use. A tile click reads the row's ResultItem tag and passes it, with the theme's label and
 * drawable-id string, to the SelectionCallback set through setDelegate. Static helpers map an
 * index or a THEME_TYPE to a type, a label or a drawable id.
 */
package com.jalmetro.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.jalmetro.activity.model.enums.THEME_TYPE;
import com.obrora.activity.commonview.TitleItemView;
import com.obrora.application.ObroRaApplication;

import java.util.List;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.ThemeManager;
import unnamed.ResultItem;
import unnamed.DefaultTypeClickListener;
import unnamed.SnapshotsTypeClickListener;
import unnamed.FoodTypeClickListener;
import unnamed.WeatherTypeClickListener;
import unnamed.TravelTypeClickListener;
import unnamed.CheckInTypeClickListener;
import unnamed.SelectionCallback;

public class TileListView  extends FrameLayout implements AdapterView.OnItemClickListener{
	private String TAG = "TileListView";

	public GridView gridView;
	public TitleItemView btnDefault;
	public TitleItemView btnSnapshots;
	public TitleItemView btnFood;
	public TitleItemView btnTravel;
	public TitleItemView btnWeather;
	public TitleItemView btnCheckIn;
	/**
	 * Starts as the default theme to match the button that initTabItems selects; onItemClick
	 * reports whatever type this holds at click time.
	 */
	private THEME_TYPE selectedType = THEME_TYPE.THEME_DEFAULT_TYPE;
	private GridAdapter gridAdapter; 
	private LinearLayout typeLayout;
	
	
    public TileListView(Context context) {
        super(context);
       
        // Inflating into this view must come before the findViewById calls, which search the
        // inflated children.
        View.inflate(getContext(),R.layout.jalmetro_tilelist_view, this);
 
        typeLayout = (LinearLayout)findViewById(R.id.type_layout);
        gridView = (GridView)findViewById(R.id.gridview);
        
        init();
    }
    
    public TileListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(getContext(),R.layout.jalmetro_tilelist_view, this);
 
        typeLayout = (LinearLayout)findViewById(R.id.type_layout);
        // This constructor leaves gridView unset; init binds it.
        init();
    }
    
    public TileListView(Context context, AttributeSet attributeSet,int defStyle) {
        super(context, attributeSet, defStyle);
        
        typeLayout = (LinearLayout)findViewById(R.id.type_layout);
        View.inflate(getContext(),R.layout.jalmetro_tilelist_view, this);
            	
        init();
    }
    
    /**
     * Stays null until setDelegate is called, and tile clicks are ignored while it is null.
     */
    private SelectionCallback mCallBack;
    public void setDelegate(SelectionCallback callback)
    {
    	this.mCallBack = callback;
    }
         
    /** Binds the grid and the type buttons and sets their click listeners. */  
    private void init(){
    	gridView = (GridView)findViewById(R.id.gridview);
    	gridView.setOnItemClickListener(this);
    	
    	btnDefault = (TitleItemView)findViewById(R.id.btncollage_default);
    	btnSnapshots = (TitleItemView)findViewById(R.id.btncollage_snapshots);
    	btnFood = (TitleItemView)findViewById(R.id.btncollage_food);
    	btnTravel = (TitleItemView)findViewById(R.id.btncollage_travel);
    	btnWeather = (TitleItemView)findViewById(R.id.btncollage_weather);
    	btnCheckIn = (TitleItemView)findViewById(R.id.btncollage_checkin);
    	
    	btnDefault.setOnClickListener(new DefaultTypeClickListener(this));
    	btnSnapshots.setOnClickListener(new SnapshotsTypeClickListener(this));
    	btnFood.setOnClickListener(new FoodTypeClickListener(this));
    	btnWeather.setOnClickListener(new WeatherTypeClickListener(this));
    	btnTravel.setOnClickListener(new TravelTypeClickListener(this));
    	btnCheckIn.setOnClickListener(new CheckInTypeClickListener(this));

    	
    	// Runs last because it styles the buttons found above.
    	initTabItems();
    }
	
	/**
	 * Gives each button its colors, icons and label, and selects only the default one, matching
	 * the initial selectedType. The grid stays empty until setDataByThemeType runs.
	 */
	public void initTabItems()
	{
		{
			btnDefault.setTextColor(this.getResources().getColor(R.color.black));
			btnDefault.setTextSelectedColor(this.getResources().getColor(R.color.ui_selected_btn_color));
			btnDefault.setResId(R.drawable.gr_edit_default);
			btnDefault.setSelectedResId(R.drawable.gr_edit_default_dn);
			btnDefault.setText(this.getResources().getString(R.string.defaulttheme));
			btnDefault.setSelected(true);
		}
		
		{
			btnSnapshots.setTextColor(this.getResources().getColor(R.color.black));
			btnSnapshots.setTextSelectedColor(this.getResources().getColor(R.color.ui_selected_btn_color));
			btnSnapshots.setResId(R.drawable.gr_menu_snapshots);
			btnSnapshots.setSelectedResId(R.drawable.gr_menu_snapshots_dn);
			btnSnapshots.setText(this.getResources().getString(R.string.moodtheme));
			btnSnapshots.setSelected(false);
		}                
		{
			btnFood.setTextColor(this.getResources().getColor(R.color.black));
			btnFood.setTextSelectedColor(this.getResources().getColor(R.color.ui_selected_btn_color));
			btnFood.setResId(R.drawable.gr_menu_food);
			btnFood.setSelectedResId(R.drawable.gr_menu_food_dn);
			btnFood.setText(this.getResources().getString(R.string.foodtheme));
			btnFood.setSelected(false);
		}
		
		{
			btnTravel.setTextColor(this.getResources().getColor(R.color.black));
			btnTravel.setTextSelectedColor(this.getResources().getColor(R.color.ui_selected_btn_color));
			btnTravel.setResId(R.drawable.gr_menu_travel);
			btnTravel.setSelectedResId(R.drawable.gr_menu_travel_dn);
			btnTravel.setText(this.getResources().getString(R.string.traveltheme));
			btnTravel.setSelected(false);
		}
		
		{
			btnWeather.setTextColor(this.getResources().getColor(R.color.black));
			btnWeather.setTextSelectedColor(this.getResources().getColor(R.color.ui_selected_btn_color));
			btnWeather.setResId(R.drawable.gr_menu_weather);
			btnWeather.setSelectedResId(R.drawable.gr_menu_weather_dn);
			btnWeather.setText(this.getResources().getString(R.string.weathertheme));
			btnWeather.setSelected(false);
		}
		
		{
			btnCheckIn.setTextColor(this.getResources().getColor(R.color.black));
			btnCheckIn.setTextSelectedColor(this.getResources().getColor(R.color.ui_selected_btn_color));
			btnCheckIn.setResId(R.drawable.gr_menu_checkin);
			btnCheckIn.setSelectedResId(R.drawable.gr_menu_checkin_dn);
			btnCheckIn.setText(this.getResources().getString(R.string.checkintheme));
			btnCheckIn.setSelected(false);
		}
	}
	
    public void typeButttonsClicked(TitleItemView v)
    {
		// Clicking the button that is already selected does nothing, so its items are not loaded
		// again.
		if(!v.isSelected()){
			// A view that matches none of the six buttons keeps the previous selectedType, yet it
			// is still marked selected and the grid reloads with that type.
			if(v == btnDefault){
				selectedType =THEME_TYPE.THEME_DEFAULT_TYPE;
			}else if(v == btnSnapshots){
				selectedType = THEME_TYPE.THEME_MOOD_TYPE;
			}
			else if(v == btnFood){
				selectedType = THEME_TYPE.THEME_FOOD_TYPE;
			}
			else if(v == btnWeather){
				selectedType = THEME_TYPE.THEME_WEATHER_TYPE;
			}
			else if(v == btnTravel){
				selectedType = THEME_TYPE.THEME_TRAVEL_TYPE;
			}
			else if(v == btnCheckIn){
				selectedType = THEME_TYPE.THEME_CHECKIN_TYPE;
			}
			
			// All six are cleared before v is selected, so only v shows as selected.
			btnDefault.setSelected(false);
			btnSnapshots.setSelected(false);
			btnFood.setSelected(false);
			btnWeather.setSelected(false);
			btnTravel.setSelected(false);
			btnCheckIn.setSelected(false);
			v.setSelected(true);

			this.setDataByThemeType(selectedType);
		}
    }
    
    /**  Reload data into GridViews based on Theme Type */
    public void setDataByThemeType(THEME_TYPE type){
    	// The returned list is copied by the adapter, not kept.
    	List<ResultItem> items = ThemeManager.getInstance().getItemsByType(type);    	
    	setListItems(items);
	}
    
    public void refreshItems()
    {
    	// Before the first setDataByThemeType call there is no adapter, so this does nothing.
    	if(gridAdapter != null)
    	{
    		gridAdapter.reloadBackgroundColor();
    	}
    }
    
    /**  Set item list. */
    private void setListItems(List<ResultItem> items) {
    	// The adapter is made and attached on the first load and reused for every later load.
    	if(gridAdapter == null){
    		gridAdapter = new GridAdapter(this, this.getContext());
    		gridView.setAdapter(gridAdapter);
    	}
    	gridAdapter.setListItems(items);
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.v(TAG,TAG+" onItemClick");	
		// The instanceof test also rules out a null tag, so only rows whose tag is a ResultItem
		// reach the callback.
		if(mCallBack != null && view.getTag() != null && view.getTag() instanceof ResultItem){
			ResultItem item = (ResultItem)view.getTag();
		    // The theme comes from selectedType rather than from the item, so it is the tab shown
		    // when the tile was clicked.
		    THEME_TYPE type = selectedType;
			String typeName = getThemeNameByType(type);
			String name = getDrawableNameByType(type);

			// The callback gets the item, the localized theme label and the drawable resource id
			// as a decimal string.
			mCallBack.onSelected(item, typeName,name);
		}
		
	}
	
	/**
	 * Maps 0 to 5 in the order default, mood, food, travel, weather, check-in. For example, 3
	 * gives travel, and any other index, such as -1 or 6, gives default.
	 */
	public static THEME_TYPE getThemeTypeByIndex(int index)
	{
		THEME_TYPE type = THEME_TYPE.THEME_DEFAULT_TYPE;
		switch (index) {
		case 0:
			type = THEME_TYPE.THEME_DEFAULT_TYPE;
			break;
		case 1:
			type = THEME_TYPE.THEME_MOOD_TYPE;
			break;
			
		case 2:
			type = THEME_TYPE.THEME_FOOD_TYPE;
			break;
			
		case 3:
			type = THEME_TYPE.THEME_TRAVEL_TYPE;
			break;
			
		case 4:
			type = THEME_TYPE.THEME_WEATHER_TYPE;
			break;
			
		case 5:
			type = THEME_TYPE.THEME_CHECKIN_TYPE;
			break;

		default:
			break;
		}
		
		return type;
		
	}
	
	/**
	 * Returns the same localized label shown on the matching button, or "" for a type not listed.
	 * ObroRaApplication.appContext must be set before the call, and a null type throws
	 * NullPointerException at the switch.
	 */
	public static String getThemeNameByType(THEME_TYPE type){
		String name = "";
		
		switch (type) {

		
		case THEME_DEFAULT_TYPE:{
			name = ObroRaApplication.appContext.getString(R.string.defaulttheme);
		}
		break;
		
		case THEME_MOOD_TYPE:{
			name = ObroRaApplication.appContext.getString(R.string.moodtheme);
		}
			break;
			
		case THEME_FOOD_TYPE:{
			name = ObroRaApplication.appContext.getString(R.string.foodtheme);
		}
			break;
			
		case THEME_TRAVEL_TYPE:{
			name = ObroRaApplication.appContext.getString(R.string.traveltheme);
		}
			break;
			
		case THEME_WEATHER_TYPE:{
			name = ObroRaApplication.appContext.getString(R.string.weathertheme);
		}
			break;
			
		case THEME_CHECKIN_TYPE:{
			name = ObroRaApplication.appContext.getString(R.string.checkintheme);
		}
			break;		
		
		default:
			break;
		}
		return name;
	}
	
	/**
	 * Returns a drawable resource id written as a decimal string rather than a resource name. A
	 * null type throws NullPointerException at the switch.
	 */
	public static String getDrawableNameByType(THEME_TYPE type){
		String name = "";
		
		// Kept for the default type and for any type without its own case.
		int resId = R.drawable.menu_default_gr;
		
		switch (type) {

		
		case THEME_DEFAULT_TYPE:{
			
		}
		break;
		
		case THEME_MOOD_TYPE:{
			resId = R.drawable.menu_snapshots_gr;
		}
			break;
			
		case THEME_FOOD_TYPE:{
			resId = R.drawable.menu_food_gr;
		}
			break;
			
		case THEME_TRAVEL_TYPE:{
			resId = R.drawable.menu_travel_gr;
		}
			break;
			
		case THEME_WEATHER_TYPE:{
			resId = R.drawable.menu_weather_gr;
		}
			break;
			
		case THEME_CHECKIN_TYPE:{
			resId = R.drawable.menu_checkin_gr;
		}
			break;		
		
		default:
			break;
		}
		
		name = Integer.toString(resId);
		
		return name;
	}
}
