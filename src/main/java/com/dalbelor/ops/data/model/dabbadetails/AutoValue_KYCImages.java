/*
 * A final KYCImages that can travel through Android Parcels. writeToParcel writes the two ints and
 * then the three strings, and CREATOR reads them in that same sequence. Both sides must change
 * together, or values would land in the wrong fields.
 */
package com.dalbelor.ops.data.model.dabbadetails;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_KYCImages extends $AutoValue_KYCImages {

    AutoValue_KYCImages(final int id, final int business_id, final String file_path, final String unique_id, final String document_type) {
        super(id, business_id, file_path, unique_id, document_type);
    }

    public static final Parcelable.Creator<AutoValue_KYCImages> CREATOR = new Parcelable.Creator<AutoValue_KYCImages>() {
        @Override
        public AutoValue_KYCImages createFromParcel(final Parcel in) {
            // The arguments are read left to right: id first, then business_id, file_path,
            // unique_id and document_type.
            return new AutoValue_KYCImages(in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public AutoValue_KYCImages[] newArray(final int size) {
            return new AutoValue_KYCImages[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(id());
        dest.writeInt(business_id());
        dest.writeString(file_path());
        dest.writeString(unique_id());
        dest.writeString(document_type());
    }
}
