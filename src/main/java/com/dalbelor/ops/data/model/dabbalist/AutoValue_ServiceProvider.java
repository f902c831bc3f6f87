/*
 * Parcels a service provider, whose only value is its name, as a single string, and restores it
 * through CREATOR.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ServiceProvider extends $AutoValue_ServiceProvider {
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<AutoValue_ServiceProvider> CREATOR =
      new Parcelable.Creator<AutoValue_ServiceProvider>() {
        @Override public AutoValue_ServiceProvider createFromParcel(Parcel in) {
          // Reads back the one string written by writeToParcel.
          return new AutoValue_ServiceProvider(
          in.readString());
        }

        @Override public AutoValue_ServiceProvider[] newArray(int size) {
          return new AutoValue_ServiceProvider[size];
        }
      };

  AutoValue_ServiceProvider(
      final String name) {
    super(name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
  }

  /**
   * Reports no file descriptors or other special contents.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
