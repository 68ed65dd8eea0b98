// Stand-in for the alert-ad SDK's item; none is delivered, so none is serialized.
package unnamed;

public class AlertAdItem {
	public static String toJson(AlertAdItem item) {
		return null;
	}
}
