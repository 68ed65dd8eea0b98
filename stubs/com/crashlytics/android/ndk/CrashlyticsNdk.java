// Stand-in for the crash reporter's native-crash kit: collects nothing.
package com.crashlytics.android.ndk;

public class CrashlyticsNdk {
}
