package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Device models whose album styles must be refreshed at start; none is known, so the list is empty.
 */
public class DeviceModelFilter {
	private static DeviceModelFilter filter;
	private final List<String> models = Arrays.asList(new String[0]);

	public static DeviceModelFilter getInstance() {
		if (filter == null) {
			filter = new DeviceModelFilter();
		}
		return filter;
	}

	public boolean matches(String model) {
		return models.contains(model);
	}
}
