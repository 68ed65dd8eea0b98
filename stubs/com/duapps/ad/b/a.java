/*
 * Stand-in for an ad network's single native ad entry: no ad service can be had here, so it shows no ad and reports no load.
 */
package com.duapps.ad.b;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class a implements Parcelable {
	public static final Parcelable.Creator<a> u = new Parcelable.Creator<a>() {
		@Override
		public a createFromParcel(Parcel parcel) {
			return new a();
		}

		@Override
		public a[] newArray(int size) {
			return new a[size];
		}
	};

	private a() {
	}

	public a(String placementId, int sessionId, String source, String logId, int index, JSONObject list, long loadTime) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	}
}
