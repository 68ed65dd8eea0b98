/*
 * Shared base for the weather panels. hasWeather returns true, and handleWeather walks every view
 * returned by getAllChildView and fills each one according to its widget type: icon, temperature
 * with unit, bare temperature, description, wind, humidity, pressure, UV or precipitation. Icons
 * are read as PNG files from the app's assets under weather/ and decoded with BitmapFactory.
 * Subclasses inflate their own layout and set v1 to v3 and oriwidth/oriheight. After each
 * setFrame, a WeatherResizeTask is queued with this view and the new frame.
 */
package com.jalmetro.activity.view.weather;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.crashlytics.android.Crashlytics;
import com.jalmetro.activity.view.BaseView;
import com.obrora.application.ObroRaApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.AppUtils;
import unnamed.WeatherData;
import unnamed.WeatherResizeTask;

public class WeatherBaseView extends BaseView {

    public String TAG = "WeatherBaseView";

    public WeatherBaseView(Context context) {
        super(context);

    }


    @Override
    public void setFrame(RectF frame, boolean isShowContent) {
        super.setFrame(frame, isShowContent);
        // A zero delay on a new Handler still queues the task on the current thread's message
        // queue. The resize therefore runs after setFrame returns, not inline. The thread must
        // have a Looper.
        new Handler().postDelayed(new WeatherResizeTask(this, frame), 0);
    }


    @Override
    public boolean hasWeather() {
        return true;
    }


    /**
     * These start at 1 and stay so until a subclass constructor overwrites them with v1's layout
     * size.
     */
    public int oriwidth = 1;
    public int oriheight = 1;
    public boolean isResized = false;

    public String lastGridCode = "";


    public FrameLayout v1;
    public FrameLayout v2;
    public FrameLayout v3;


    /**
     * Returns null for a null or empty name. It also returns null when opening the asset throws,
     * in which case the exception is logged to Crashlytics. For name "rain" it opens
     * weather/rain.png inside the assets.
     */
    public Bitmap getWeatherIconByName(String iconName) {
        if (iconName == null || iconName.length() == 0) {
            return null;
        }
        Bitmap theWeatherIcon = null;
        AssetManager assets = ObroRaApplication.appContext.getAssets();

        InputStream stream = null;
        try {
            stream = assets.open("weather/" + iconName + ".png");
            if (stream != null) {
                theWeatherIcon = BitmapFactory.decodeStream(stream);
            }


        } catch (IOException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // After a successful open, the stream is closed here whether or not decoding produced a
        // bitmap. A failed close is only logged, and the decoded bitmap is still returned.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }
        return theWeatherIcon;
    }


    @Override
    public void handleWeather(WeatherData weatherData) {

        // Each view is tested against the weather widget types in this order, and only the first
        // match is applied. A view matching none of them is left unchanged.
        List<View> ListView = getAllChildView(this);
        for (int i = 0; i < ListView.size(); i++) {
            View childView = ListView.get(i);
            if (childView instanceof WeatherIcon) {
                WeatherIcon theIcon = (WeatherIcon) childView;
                // The icon is loaded afresh for every WeatherIcon found, so two icons mean two
                // asset reads.
                theIcon.setImageDrawable(new BitmapDrawable(ObroRaApplication.appContext.getResources(), getWeatherIconByName(weatherData.iconName)));
            } else if (childView instanceof WeatherTempLabel) {
                WeatherTempLabel tempLabel = (WeatherTempLabel) childView;

                // The int cast drops any fraction, so 23.7 gives "23℃". When useFahrenheit() is
                // true, this string is replaced by the Fahrenheit form, e.g. "74°F".
                String tempStr = String.format("%d\u2103", (int) weatherData.tempCelsius);
                if(AppUtils.useFahrenheit()){
                    tempStr = String.format("%d\u00b0F", (int) weatherData.tempFahrenheit);
                }


                tempLabel.setText(tempStr);

            } else if (childView instanceof WeatherDetailLabel) {
                WeatherDetailLabel detailLabel = (WeatherDetailLabel) childView;
                detailLabel.setText(weatherData.description);

            } else if (childView instanceof WeatherTempWCLabel) {
                WeatherTempWCLabel tempWCLabel = (WeatherTempWCLabel) childView;
                if (tempWCLabel != null) {

                    // Same unit choice as above, but with no unit suffix, e.g. 23.7 gives "23".
                    String tempStr = String.format("%d", (int) weatherData.tempCelsius);
                    if( AppUtils.useFahrenheit()){
                        tempStr = String.format("%d", (int) weatherData.tempFahrenheit);

                    }

                    tempWCLabel.setText(tempStr);
                }
            } else if (childView instanceof WeatherWindLabel) {
                WeatherWindLabel windLabel = (WeatherWindLabel) childView;
                if (windLabel != null) {
                    // Always shown in km/h with the fraction dropped; no unit switch applies here.
                    String windstr = String.format("%dkm/h", (int) weatherData.windSpeed);
                    windLabel.setText(windstr);
                }

            } else if (childView instanceof WeatherHumidityLabel) {
                WeatherHumidityLabel humidityLabel = (WeatherHumidityLabel) childView;
                if (humidityLabel != null) {
                    // %f prints six decimals and no unit, so a humidity of 65.0 is shown as
                    // "65.000000".
                    String humiStr = String.format("%f", weatherData.humidity);
                    humidityLabel.setText(humiStr);
                }

            } else if (childView instanceof WeatherPressureLabel) {
                WeatherPressureLabel pressureLabel = (WeatherPressureLabel) childView;
                if (pressureLabel != null) {
                    // Pressure uses the same %f form, with six decimals and no unit.
                    String pressStr = String.format("%f", weatherData.pressure);
                    pressureLabel.setText(pressStr);
                }

            } else if (childView instanceof WeatherUVLabel) {
                WeatherUVLabel uvLabel = (WeatherUVLabel) childView;
                if (uvLabel != null) {
                    // %s accepts any type, so uvIndex is shown as its string form followed by "
                    // UV".
                    String uvstr = String.format("%s UV", weatherData.uvIndex);
                    uvLabel.setText(uvstr);
                }

            } else if (childView instanceof WeatherPrecipLabel) {
                WeatherPrecipLabel precipLabel = (WeatherPrecipLabel) childView;
                if (precipLabel != null) {
                    // precipitation is also shown through %s, e.g. 1.5 gives "1.5 mm".
                    String precipStr = String.format("%s mm", weatherData.precipitation);
                    precipLabel.setText(precipStr);
                }

            }
        }

    }


}
