/*
 * A final DabbaDetailsResult that can travel through Android Parcels. writeToParcel stores the
 * four strings and then dabba, and CREATOR reads them back in that same order. Changing only one
 * of the two orders would put values into the wrong fields on the receiving side.
 */
package com.dalbelor.ops.data.model.dabbadetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;

final class AutoValue_DabbaDetailsResult extends $AutoValue_DabbaDetailsResult {

    AutoValue_DabbaDetailsResult(final String status, final String message, final String dev_message, final String base_url, final DabbaInfo dabba) {
        super(status, message, dev_message, base_url, dabba);
    }

    public static final Parcelable.Creator<AutoValue_DabbaDetailsResult> CREATOR = new Parcelable.Creator<AutoValue_DabbaDetailsResult>() {
        @Override
        public AutoValue_DabbaDetailsResult createFromParcel(final Parcel in) {
            // The arguments are evaluated left to right, matching the write order. DabbaInfo's
            // class loader lets the Parcel resolve the nested Parcelable type.
            return new AutoValue_DabbaDetailsResult(in.readString(), in.readString(), in.readString(), in.readString(), (DabbaInfo) in.readParcelable(DabbaInfo.class.getClassLoader()));
        }

        @Override
        public AutoValue_DabbaDetailsResult[] newArray(final int size) {
            return new AutoValue_DabbaDetailsResult[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(status());
        dest.writeString(message());
        dest.writeString(dev_message());
        dest.writeString(base_url());
        dest.writeParcelable(dabba(), flags);
    }
}
