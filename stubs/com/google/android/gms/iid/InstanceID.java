// Stand-in for Play services' instance id (push token): Google can't be reached here, so the token
// is one made on this device once and kept.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
	private final Context context;

	private InstanceID(Context context) {
		this.context = context;
	}

	public static InstanceID getInstance(Context context) {
		return new InstanceID(context);
	}

	public String getToken(String senderId, String scope) throws IOException {
		SharedPreferences prefs = context.getSharedPreferences("InstanceID", 0);
		String token = prefs.getString("token", null);
		if (token == null) {
			token = "local-" + UUID.randomUUID();
			prefs.edit().putString("token", token).apply();
		}
		return token;
	}
}
