/*
 * Concrete Name class that adds Parcelable support, writing first and then last as strings.
 */
package com.dalbelor.ops.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Name extends $AutoValue_Name {
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<AutoValue_Name> CREATOR =
      new Parcelable.Creator<AutoValue_Name>() {
        @Override public AutoValue_Name createFromParcel(Parcel in) {
          // Reads in the same order writeToParcel writes; reversing either side would swap first
          // and last.
          return new AutoValue_Name(
          in.readString(), 
              in.readString());
        }

        @Override public AutoValue_Name[] newArray(int size) {
          return new AutoValue_Name[size];
        }
      };

  AutoValue_Name(
      final String first,
      final String last) {
    super(first, last);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(first());
    dest.writeString(last());
  }

  @Override
  public int describeContents() {
    // Nothing written here is a file descriptor, so there are no content flags.
    return 0;
  }
}
