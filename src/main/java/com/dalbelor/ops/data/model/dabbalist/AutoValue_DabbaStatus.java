/*
 * Parcels a dabba status as two strings, status then code, and restores it by reading them back in
 * that same order.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DabbaStatus extends $AutoValue_DabbaStatus {
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<AutoValue_DabbaStatus> CREATOR =
      new Parcelable.Creator<AutoValue_DabbaStatus>() {
        // Swapping these reads would silently exchange status and code, since both are plain
        // strings with no flag.
        @Override public AutoValue_DabbaStatus createFromParcel(Parcel in) {
          return new AutoValue_DabbaStatus(
          in.readString(), 
              in.readString());
        }

        @Override public AutoValue_DabbaStatus[] newArray(int size) {
          return new AutoValue_DabbaStatus[size];
        }
      };

  AutoValue_DabbaStatus(
      final String status,
      final String code) {
    super(status, code);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(status());
    dest.writeString(code());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
