// Stand-in for the support multidex installer run from attachBaseContext: the runtime here loads every dex itself.
package unnamed;

import android.content.Context;

public class StartupHook {
	public static void install(Context context) {
	}
}
