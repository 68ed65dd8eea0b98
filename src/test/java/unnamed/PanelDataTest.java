/*
 * Fills the info panels from the local weather and places servers for a fixed position in Paris.
 * Each test asks a manager or searcher for data and waits for its callback while idling the main
 * looper. It then hands the result to a panel made by InfoViewFactory and compares the panel's
 * text with the data. The last two tests check that a cancelled search and an unreachable server
 * report nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brinedor.poi.FotoPoiItem;
import com.jalmetro.activity.compose.JalmeTroFragement;
import com.obrora.application.ObroRaApplication;
import com.jalmetro.activity.view.BaseView;
import com.jalmetro.activity.view.weather.WeatherDetailLabel;
import com.jalmetro.activity.view.weather.WeatherTempLabel;

import localserver.LocalServer;
import localserver.PlacesServer;
import localserver.WeatherServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/** The panels filled from the replacement weather and places servers, for a position in Paris. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PanelDataTest {
	static final double LAT = 48.8566, LNG = 2.3522;
	final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// The plain Application named in @Config does not set appContext, so the test sets it
		// before any code reads it.
		ObroRaApplication.appContext = context;
		WeatherServer.install();
		PlacesServer.install();
		LocalServer.start();
	}

	@After
	public void tearDown() {
		LocalServer.stop();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 1000 rounds of 5 ms, about five seconds; it returns either way, so the assertions
		// after it are what report a timeout.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static String text(BaseView view, Class<?> type) {
		// Returns the text of the first child of the given class, or null if there is none.
		for (View v : view.getAllChildView(view)) {
			if (type.isInstance(v)) {
				return ((TextView) v).getText().toString();
			}
		}
		return null;
	}

	@Test
	public void weatherPanelShowsTheServersConditions() throws Exception {
		final boolean[] told = new boolean[1];
		WeatherManager manager = WeatherManager.getInstance();
		manager.setListener(() -> told[0] = true);
		manager.updateWeather(LAT, LNG);
		waitFor(() -> told[0]);
		WeatherModel model = manager.getWeatherModel();
		assertNotNull(model);

		BaseView panel = InfoViewFactory.createView("WeatherInfoView1", context);
		panel.handleWeather(model);
		// The expected text follows the unit setting, and the int cast drops the fraction, so 21.7
		// °C would be expected as "21℃".
		String temp = AppUtils.useFahrenheit() ? (int) model.tempFahrenheit + "\u00b0F" : (int) model.tempCelsius + "\u2103";
		assertEquals(temp, text(panel, WeatherTempLabel.class));
		assertEquals(model.description, text(panel, WeatherDetailLabel.class));
	}

	@Test
	public void foodPanelShowsTheNearestPlace() throws Exception {
		final Vector<?>[] found = new Vector<?>[1];
		// search takes longitude before latitude, unlike updateWeather and the geocoder.
		new PoiSearcher(items -> found[0] = items).search(LNG, LAT, "FR");
		waitFor(() -> found[0] != null);
		// The first item of the result is taken as the nearest.
		FotoPoiItem nearest = (FotoPoiItem) found[0].get(0);
		assertEquals("Café Rue de Rivoli", nearest.name);

		BaseView panel = InfoViewFactory.createView("FoodInfoView8", context);
		panel.handleBusiness(nearest);
		assertEquals(nearest.name, ((TextView) panel.findViewById(R.id.v1_title1)).getText().toString());
	}

	@Test
	public void cancelledPlaceSearchReportsNothing() throws Exception {
		final boolean[] told = new boolean[1];
		PoiSearcher searcher = new PoiSearcher(items -> told[0] = true);
		searcher.search(LNG, LAT, "CN");
		// Cancelled right after starting; after 300 ms and an idle, the listener must still not
		// have run.
		searcher.cancel();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(false, told[0]);
	}

	@Test
	public void checkInAndTravelPanelsShowTheAddress() throws Exception {
		final LocationInfo[] got = new LocationInfo[1];
		// A null fragment is passed because onLocation is overridden to keep only the result.
		new ReverseGeocoder(null, new GeocodeCallback((JalmeTroFragement) null) {
			@Override
			public void onLocation(LocationInfo info) {
				got[0] = info;
			}
		}).search(LAT, LNG);
		waitFor(() -> got[0] != null);
		assertEquals("FR", got[0].getCountryCode());

		BaseView place = InfoViewFactory.createView("PlaceInfoView1", context);
		place.handleLocation(got[0]);
		assertEquals(got[0].getPlaceName(), ((TextView) place.findViewById(R.id.v1_title2)).getText().toString());
		assertEquals(got[0].getPlaceDetail(), ((TextView) place.findViewById(R.id.v1_title3)).getText().toString());

		BaseView travel = InfoViewFactory.createView("TravelInfoView14", context);
		travel.handleLocation(got[0]);
		assertEquals("Paris", ((TextView) travel.findViewById(R.id.v1_title1)).getText().toString());
		assertEquals("France", ((TextView) travel.findViewById(R.id.v1_title2)).getText().toString());
	}

	@Test
	public void weatherWithoutServerLeavesNoModel() throws Exception {
		LocalServer.stop();
		// With the server stopped and the address set to port 9 on the loopback, the weather
		// request has nothing to reach.
		System.setProperty(ServerSettings.KEY, "http://127.0.0.1:9");
		// A new manager rather than the singleton, so a model kept from the weather test cannot
		// pass the null check.
		WeatherManager manager = new WeatherManager();
		manager.updateWeather(LAT, LNG);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(manager.getWeatherModel());
	}
}
