/*
 * Holds one batch of ad data: placement id, log id, session id, source, load time and a list of a
 * entries. It is built either from a JSON response or from a Parcel. writeToParcel writes the
 * fields in the same order the Parcel constructor reads them, so the two must change together.
 */
package com.duapps.ad.b;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdInitializer;

public final class c implements Parcelable {
    
	private String placementId;
    private String logId;
    private int sessionId;
    private String source;
    private long loadTime;
    /**
     * Created in every constructor, so it is never null; it is left empty whenever the JSON is
     * rejected.
     */
    public final List<a> a_3;

    static {
        new AdInitializer();
    }

    /**
     * The byte argument is ignored; this only delegates to the private Parcel constructor.
     */
    public c(final Parcel parcel, final byte marker) {
        this(parcel);
    }
    
    public c()
    {
        this.a_3 = new ArrayList<a>();
    }
    
    /**
     * Reads string, string, int, string, long, then the typed list, exactly mirroring
     * writeToParcel; any change in order misreads every later field.
     */
    private c(final Parcel parcel) {
        this.a_3 = new ArrayList<a>();
        this.placementId = parcel.readString();
        this.logId = parcel.readString();
        this.sessionId = parcel.readInt();
        this.source = parcel.readString();
        this.loadTime = parcel.readLong();
        // readTypedList adds into the existing list, so a_3 has to be created first, as on the
        // line above.
        parcel.readTypedList(this.a_3, a.u);
    }
            
    @Override
    public final int describeContents() {
        return 0;
    }
    
    public c(final String placementId, final int sessionId, final String source,
            final JSONObject jsonObject,  long loadTime) {
        this.a_3 = new ArrayList<a>();
        this.placementId = placementId;
        this.sessionId = sessionId;
        this.source = source;
        this.loadTime = loadTime;
        // With null JSON the batch keeps the given ids and load time, while logId stays null and
        // the list stays empty.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing "sId", so a missing key passes only when sessionId is 0;
        // sessionId 5 against "sId" 7 gives an empty batch with a null logId.
        if (sessionId != jsonObject.optInt("sId")) {
            return;
        }
        logId = jsonObject.optString("logId");
        final JSONArray optJSONArray = jsonObject.optJSONArray("list");
        if (optJSONArray == null || optJSONArray.length() == 0) {
            return;
        }
        // Only the first element of "list" is used; any later elements are ignored.
        final JSONObject optJSONObject = optJSONArray.optJSONObject(0);
        if (optJSONObject == null) {
            return;
        }
        final JSONArray optJSONArray2 = optJSONObject.optJSONArray("ads");
        // Adds one entry per element of "ads", each given its index and the same first-list
        // object; three ads give indices 0, 1 and 2, and a missing "ads" leaves the list empty
        // although logId is set.
        for (int i = 0; optJSONArray2 != null && i < optJSONArray2.length(); ++i) {
            this.a_3.add(new a(placementId, sessionId, source, logId, i, optJSONObject, loadTime));
        }
    }

    /**
     * The order here must match the Parcel constructor; writeTypedList writes each entry through
     * its own writeToParcel.
     */
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.placementId);
        parcel.writeString(this.logId);
        parcel.writeInt(this.sessionId);
        parcel.writeString(this.source);
        parcel.writeLong(this.loadTime);
        parcel.writeTypedList(this.a_3);
    }
    
}
