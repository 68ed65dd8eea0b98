package unnamed;

import android.content.Context;

import java.io.IOException;

import com.google.android.gms.iid.InstanceID;

/**
 * Push registration: gets the device's push token, registers it with the push server through a
 * heart beat and tells the listener.
 */
public class PushManager {
	private static PushManager instance;
	private static boolean registered = false;

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	public static boolean isRegistered() {
		return registered;
	}

	public String getToken(Context context) {
		return context.getSharedPreferences("PushManager", 0).getString("token", "");
	}

	public void register(Context context, AdEventListener listener, String senderId) {
		String token;
		try {
			token = InstanceID.getInstance(context).getToken(senderId, "GCM");
		} catch (IOException e) {
			return;
		}
		context.getSharedPreferences("PushManager", 0).edit().putString("token", token).apply();
		new HeartBeatTask(context, new HeartBeatInfo(context, token)).execute();
		registered = true;
		listener.onHeartBeat(token);
	}
}
