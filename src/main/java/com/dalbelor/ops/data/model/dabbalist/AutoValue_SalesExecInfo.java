/*
 * Parcels a sales executive's record as three ints followed by four strings and restores it in the
 * same sequence.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SalesExecInfo extends $AutoValue_SalesExecInfo {
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<AutoValue_SalesExecInfo> CREATOR =
      new Parcelable.Creator<AutoValue_SalesExecInfo>() {
        @Override public AutoValue_SalesExecInfo createFromParcel(Parcel in) {
          // Reads are positional. The first three ints are id, role_id and reporting_manager_id,
          // followed by name, email and the personal and issued mobile numbers. Any change to
          // writeToParcel's order must be repeated here.
          return new AutoValue_SalesExecInfo(
          in.readInt(), 
              in.readInt(), 
              in.readInt(), 
              in.readString(), 
              in.readString(), 
              in.readString(), 
              in.readString());
        }

        @Override public AutoValue_SalesExecInfo[] newArray(int size) {
          return new AutoValue_SalesExecInfo[size];
        }
      };

  AutoValue_SalesExecInfo(
      int id,
      int role_id,
      int reporting_manager_id,
      final String name,
      final String email,
      final String personal_mobile_number,
      final String issued_mobile_number) {
    super(id, role_id, reporting_manager_id, name, email, personal_mobile_number, issued_mobile_number);
  }

  /**
   * No field carries a presence flag, unlike the nullable fields of DabbaInfo, so every value is
   * written unconditionally.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    dest.writeInt(role_id());
    dest.writeInt(reporting_manager_id());
    dest.writeString(name());
    dest.writeString(email());
    dest.writeString(personal_mobile_number());
    dest.writeString(issued_mobile_number());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
