// Stand-in for a Crashlytics Answers custom event: only holds its name.
package com.crashlytics.android.answers;

public class CustomEvent {
	public CustomEvent(String name) {
	}
}
