package unnamed;

/**
 * The current conditions that WeatherManager got from the weather service for a position: the
 * panels' WeatherData plus the texts the service gives for temperature and wind.
 */
public class WeatherModel extends WeatherData {
	public String temperature;
	public String windString;
}
