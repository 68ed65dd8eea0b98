/*
 * Builds a new BaseView subclass instance for the given context from its view name. It covers
 * mood, weather, food, travel and check-in place info views. Names are compared
 * case-insensitively, in order, and the first match wins. An unmatched name returns null, so
 * callers must check the result. A null name throws NullPointerException on the first
 * equalsIgnoreCase call.
 */
package unnamed;

import android.content.Context;

import com.jalmetro.activity.view.BaseView;
import com.jalmetro.activity.view.checkin.PlaceInfoView1;
import com.jalmetro.activity.view.checkin.PlaceInfoView10;
import com.jalmetro.activity.view.checkin.PlaceInfoView12;
import com.jalmetro.activity.view.checkin.PlaceInfoView13;
import com.jalmetro.activity.view.checkin.PlaceInfoView3;
import com.jalmetro.activity.view.checkin.PlaceInfoView9;
import com.jalmetro.activity.view.food.FoodInfoView1;
import com.jalmetro.activity.view.food.FoodInfoView10;
import com.jalmetro.activity.view.food.FoodInfoView11;
import com.jalmetro.activity.view.food.FoodInfoView2;
import com.jalmetro.activity.view.food.FoodInfoView3;
import com.jalmetro.activity.view.food.FoodInfoView4;
import com.jalmetro.activity.view.food.FoodInfoView5;
import com.jalmetro.activity.view.food.FoodInfoView6;
import com.jalmetro.activity.view.food.FoodInfoView7;
import com.jalmetro.activity.view.food.FoodInfoView8;
import com.jalmetro.activity.view.mood.MoodInfoView1;
import com.jalmetro.activity.view.mood.MoodInfoView2;
import com.jalmetro.activity.view.mood.MoodInfoView5;
import com.jalmetro.activity.view.mood.MoodInfoView6;
import com.jalmetro.activity.view.mood.MoodInfoView7;
import com.jalmetro.activity.view.mood.MoodInfoView8;
import com.jalmetro.activity.view.mood.MoodInfoView9;
import com.jalmetro.activity.view.travel.TravelInfoView1;
import com.jalmetro.activity.view.travel.TravelInfoView10;
import com.jalmetro.activity.view.travel.TravelInfoView12;
import com.jalmetro.activity.view.travel.TravelInfoView14;
import com.jalmetro.activity.view.travel.TravelInfoView15;
import com.jalmetro.activity.view.travel.TravelInfoView16;
import com.jalmetro.activity.view.travel.TravelInfoView17;
import com.jalmetro.activity.view.travel.TravelInfoView2;
import com.jalmetro.activity.view.travel.TravelInfoView8;
import com.jalmetro.activity.view.travel.TravelInfoView9;
import com.jalmetro.activity.view.travel.TravelView0;
import com.jalmetro.activity.view.weather.WeatherInfoView1;
import com.jalmetro.activity.view.weather.WeatherInfoView10;
import com.jalmetro.activity.view.weather.WeatherInfoView2;
import com.jalmetro.activity.view.weather.WeatherInfoView4;
import com.jalmetro.activity.view.weather.WeatherInfoView5;
import com.jalmetro.activity.view.weather.WeatherInfoView6;
import com.jalmetro.activity.view.weather.WeatherInfoView7;
import com.jalmetro.activity.view.weather.WeatherInfoView8;
import com.jalmetro.activity.view.weather.WeatherInfoView9;

public class InfoViewFactory {
	/**
	 * Each call builds a fresh view with no caching, so two calls with the same name return two
	 * distinct objects. Names are not trimmed, so " FoodInfoView1" with a leading space matches
	 * nothing.
	 */
	public static BaseView createView(String viewName, Context context) {
		// Stays null unless a branch below matches.
		BaseView theView = null;
		// moods
		if (viewName.equalsIgnoreCase("MoodInfoView1")) {
			// Only mood numbers 1, 2 and 5 through 9 exist here; "MoodInfoView3" or
			// "MoodInfoView4" falls through every branch and yields null. Case is ignored, so
			// "moodinfoview1" also matches.
			theView = new MoodInfoView1(context);
		} else if (viewName.equalsIgnoreCase("MoodInfoView2")) {
			theView = new MoodInfoView2(context);
		} else if (viewName.equalsIgnoreCase("MoodInfoView5")) {
			theView = new MoodInfoView5(context);
		} else if (viewName.equalsIgnoreCase("MoodInfoView6")) {
			theView = new MoodInfoView6(context);
		} else if (viewName.equalsIgnoreCase("MoodInfoView7")) {
			theView = new MoodInfoView7(context);
		} else if (viewName.equalsIgnoreCase("MoodInfoView8")) {
			theView = new MoodInfoView8(context);
		} else if (viewName.equalsIgnoreCase("MoodInfoView9")) {
			theView = new MoodInfoView9(context);
		}

		// weather
		else if (viewName.equalsIgnoreCase("WeatherInfoView1")) {
			// Weather covers 1, 2 and 4 through 10, with no 3. Branch order such as 6 before 5 has
			// no effect, because each test is a full-string comparison.
			theView = new WeatherInfoView1(context);
		} else if (viewName.equalsIgnoreCase("WeatherInfoView2")) {
			theView = new WeatherInfoView2(context);
		} else if (viewName.equalsIgnoreCase("WeatherInfoView4")) {
			theView = new WeatherInfoView4(context);
		} else if (viewName.equalsIgnoreCase("WeatherInfoView6")) {
			theView = new WeatherInfoView6(context);
		} else if (viewName.equalsIgnoreCase("WeatherInfoView5")) {
			theView = new WeatherInfoView5(context);
		} else if (viewName.equalsIgnoreCase("WeatherInfoView10")) {
			theView = new WeatherInfoView10(context);
		} else if (viewName.equalsIgnoreCase("WeatherInfoView7")) {
			theView = new WeatherInfoView7(context);
		} else if (viewName.equalsIgnoreCase("WeatherInfoView8")) {
			theView = new WeatherInfoView8(context);
		}else if (viewName.equalsIgnoreCase("WeatherInfoView9")) {
			theView = new WeatherInfoView9(context);
		}

		// food
		else if (viewName.equalsIgnoreCase("FoodInfoView1")) {
			// Food covers 1 through 8, 10 and 11, so "FoodInfoView9" returns null. Full-string
			// comparison also keeps "FoodInfoView1" from matching "FoodInfoView10":
			// "FOODINFOVIEW10" builds FoodInfoView10.
			theView = new FoodInfoView1(context);
		} else if (viewName.equalsIgnoreCase("FoodInfoView2")) {
			theView = new FoodInfoView2(context);
		} else if (viewName.equalsIgnoreCase("FoodInfoView3")) {
			theView = new FoodInfoView3(context);
		} else if (viewName.equalsIgnoreCase("FoodInfoView4")) {
			theView = new FoodInfoView4(context);
		} else if (viewName.equalsIgnoreCase("FoodInfoView5")) {
			theView = new FoodInfoView5(context);
		} else if (viewName.equalsIgnoreCase("FoodInfoView6")) {
			theView = new FoodInfoView6(context);
		} else if (viewName.equalsIgnoreCase("FoodInfoView7")) {
			theView = new FoodInfoView7(context);
		} else if (viewName.equalsIgnoreCase("FoodInfoView8")) {
			theView = new FoodInfoView8(context);
		}else if (viewName.equalsIgnoreCase("FoodInfoView10")) {
			theView = new FoodInfoView10(context);
		}else if (viewName.equalsIgnoreCase("FoodInfoView11")) {
			theView = new FoodInfoView11(context);
		}

		// travel
		else if (viewName.equalsIgnoreCase("TravelView0")) {
			// TravelView0 is the only name here without "Info", so "TravelInfoView0" returns null.
			// The other travel numbers accepted are 1, 2, 8, 9, 10, 12 and 14 through 17.
			theView = new TravelView0(context);
		} else if (viewName.equalsIgnoreCase("TravelInfoView1")) {
			theView = new TravelInfoView1(context);
		} else if (viewName.equalsIgnoreCase("TravelInfoView2")) {
			theView = new TravelInfoView2(context);
		} else if (viewName.equalsIgnoreCase("TravelInfoView8")) {
			theView = new TravelInfoView8(context);
		} else if (viewName.equalsIgnoreCase("TravelInfoView9")) {
			theView = new TravelInfoView9(context);
		} else if (viewName.equalsIgnoreCase("TravelInfoView10")) {
			theView = new TravelInfoView10(context);
		} else if (viewName.equalsIgnoreCase("TravelInfoView12")) {
			theView = new TravelInfoView12(context);
		} else if (viewName.equalsIgnoreCase("TravelInfoView14")) {
			theView = new TravelInfoView14(context);
		} else if (viewName.equalsIgnoreCase("TravelInfoView15")) {
			theView = new TravelInfoView15(context);
		} else if (viewName.equalsIgnoreCase("TravelInfoView16")) {
			theView = new TravelInfoView16(context);
		}else if (viewName.equalsIgnoreCase("TravelInfoView17")) {
			theView = new TravelInfoView17(context);
		}

		// check-in
		else if (viewName.equalsIgnoreCase("PlaceInfoView1")) {
			// The check-in group is keyed by PlaceInfoView names, accepting only numbers 1, 3, 9,
			// 10, 12 and 13.
			theView = new PlaceInfoView1(context);
		} else if (viewName.equalsIgnoreCase("PlaceInfoView3")) {
			theView = new PlaceInfoView3(context);
		} else if (viewName.equalsIgnoreCase("PlaceInfoView9")) {
			theView = new PlaceInfoView9(context);
		} else if (viewName.equalsIgnoreCase("PlaceInfoView10")) {
			theView = new PlaceInfoView10(context);
		} else if (viewName.equalsIgnoreCase("PlaceInfoView12")) {
			theView = new PlaceInfoView12(context);
		}else if (viewName.equalsIgnoreCase("PlaceInfoView13")) {
			theView = new PlaceInfoView13(context);
		}

		// Null here means no name matched; an empty string also reaches this point as null.
		return theView;

	}
}
