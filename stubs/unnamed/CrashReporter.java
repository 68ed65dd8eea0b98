// Stand-in for the crash-reporting framework's start-up (kit registration): reports nothing.
package unnamed;

import android.content.Context;

public class CrashReporter {
	public static void init(Context context, Object... kits) {
	}
}
