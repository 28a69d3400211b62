/*
 * Holds one key/value string pair that Moshi reads and writes as JSON and that Android can pass
 * between components as a Parcelable. Both strings must be non-null at construction. Equality,
 * hashing and the text form all use both fields together. Parceling writes key and then value, and
 * the creator reads them back in that same order to build a new instance.
 */
package com.mobile.potbelly.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class OloMetaData implements Parcelable {

    public final String key;
    public final String value;

    public OloMetaData(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel, and it
     * hands that work to ParcelCreator below.
     */
    public static final Creator<OloMetaData> CREATOR = new ParcelCreator();
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof OloMetaData
                && Intrinsics.areEqual(key, ((OloMetaData) other).key)
                && Intrinsics.areEqual(value, ((OloMetaData) other).value);
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OloMetaData(key=" + key + ", value=" + value + ")";
    }

    /*Parcelable*/
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order here must match the read order in createFromParcel, or key and value
        // come back swapped.
        parcel.writeString(this.key);
        parcel.writeString(this.value);
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the first string read becomes key and the
            // second becomes value. If either read returns null, the constructor's check throws.
            return new OloMetaData(in.readString(), in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new OloMetaData[size];
        }
    }
}
