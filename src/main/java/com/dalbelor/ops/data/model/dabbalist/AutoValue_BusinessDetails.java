/*
 * Writes a business record to an Android Parcel field by field in a fixed order, and rebuilds it
 * from one. Every nullable member is preceded by an int flag, 0 when a value follows and 1 when it
 * is absent. CREATOR must therefore read flags and values in exactly the sequence writeToParcel
 * writes them.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.dalbelor.ops.data.model.dabbadetails.KYCImages;
import com.dalbelor.ops.data.model.dabbadetails.LocationType;

import java.util.ArrayList;

final class AutoValue_BusinessDetails extends $AutoValue_BusinessDetails {
  /**
   * Covers the unchecked cast of readArrayList's raw list to ArrayList<KYCImages>.
   */
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<AutoValue_BusinessDetails> CREATOR =
      new Parcelable.Creator<AutoValue_BusinessDetails>() {
        @Override public AutoValue_BusinessDetails createFromParcel(Parcel in) {
          // Argument order mirrors writeToParcel. For example, a null alternate_phone was written
          // as just the int 1, so the ternary reads 1, consumes no string and passes null, which
          // keeps the following landmark read aligned.
          return new AutoValue_BusinessDetails(
          in.readInt(), 
              in.readString(), 
              in.readString(), 
              in.readString(), 
              in.readString(), 
              (in.readInt() == 0) ? in.readString() : null, 
              in.readString(), 
              in.readString(), 
              in.readString(), 
              (in.readInt() == 0) ? in.readString() : null, 
              in.readString(), 
              (in.readInt() == 0) ? in.readString() : null, 
              in.readString(), 
              (in.readInt() == 0) ? (LocationType)in.readParcelable(LocationType.class.getClassLoader()) : null, 
              (in.readInt() == 0) ? (ArrayList<KYCImages>)in.readArrayList(KYCImages.class.getClassLoader()) : null);
        }

        @Override public AutoValue_BusinessDetails[] newArray(int size) {
          return new AutoValue_BusinessDetails[size];
        }
      };

  /**
   * Takes all fifteen values in accessor order and hands them unchanged to
   * $AutoValue_BusinessDetails.
   */
  AutoValue_BusinessDetails(
      int id,
      final String unique_id,
      final String owner_name,
      final String business_name,
      final String phone,
      final @Nullable String alternate_phone,
      final String landmark,
      final String address,
      final String lat_long,
      final @Nullable String comments,
      final String locality,
      final @Nullable String sub_locality,
      final String postalcode,
      final @Nullable LocationType location_type,
      final @Nullable ArrayList<KYCImages> documents) {
    super(id, unique_id, owner_name, business_name, phone, alternate_phone, landmark, address, lat_long, comments, locality, sub_locality, postalcode, location_type, documents);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    dest.writeString(unique_id());
    dest.writeString(owner_name());
    dest.writeString(business_name());
    dest.writeString(phone());
    if (alternate_phone() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(alternate_phone());
    }
    dest.writeString(landmark());
    dest.writeString(address());
    dest.writeString(lat_long());
    if (comments() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(comments());
    }
    dest.writeString(locality());
    if (sub_locality() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(sub_locality());
    }
    dest.writeString(postalcode());
    // location_type is written as a nested Parcelable with the caller's flags and read back with
    // LocationType's class loader.
    if (location_type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(location_type(), flags);
    }
    // documents goes out through writeList, and the reader resolves the elements with the
    // KYCImages class loader.
    if (documents() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeList(documents());
    }
  }

  /**
   * 0 means the parcel holds no file descriptors or other special objects.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
