package unnamed;

/**
 * The weather that the weather panels show: icon name, temperatures, description, wind (km/h),
 * humidity (%), pressure (hPa), UV index and precipitation (mm).
 */
public class WeatherData {
	public String iconName;
	public double tempCelsius;
	public double tempFahrenheit;
	public String description;
	public double windSpeed;
	public double humidity;
	public double pressure;
	public String uvIndex;
	public String precipitation;
}
