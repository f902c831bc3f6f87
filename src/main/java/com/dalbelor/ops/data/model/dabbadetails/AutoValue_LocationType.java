/*
 * A final LocationType that can travel through Android Parcels, writing and reading its single
 * location_type string.
 */
package com.dalbelor.ops.data.model.dabbadetails;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LocationType extends $AutoValue_LocationType {

    AutoValue_LocationType(final String locationType) {
        super(locationType);
    }

    public static final Parcelable.Creator<AutoValue_LocationType> CREATOR = new Parcelable.Creator<AutoValue_LocationType>() {
        @Override
        public AutoValue_LocationType createFromParcel(final Parcel in) {
            // A null string read here would make the superclass constructor throw.
            return new AutoValue_LocationType(in.readString());
        }

        @Override
        public AutoValue_LocationType[] newArray(final int size) {
            return new AutoValue_LocationType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(location_type());
    }
}
