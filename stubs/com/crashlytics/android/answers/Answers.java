// Stand-in for Crashlytics Answers (event analytics): records nothing.
package com.crashlytics.android.answers;

public class Answers {
	private static final Answers instance = new Answers();

	public static Answers getInstance() {
		return instance;
	}

	public void logCustom(CustomEvent event) {
	}
}
