package unnamed;

/**
 * Told by WeatherManager when the current conditions for a position have arrived.
 */
public interface TileDeleteListener {
	void requestCurrentConditionWithLocationFinished();
}
