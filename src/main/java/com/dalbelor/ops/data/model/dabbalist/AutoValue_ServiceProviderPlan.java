/*
 * Gives a service provider plan its Parcelable form: id as an int followed by seven strings,
 * restored in the same order. The Gson adapter in $AutoValue_ServiceProviderPlan builds instances
 * of this class, so a plan parsed from JSON can be parcelled directly.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ServiceProviderPlan extends $AutoValue_ServiceProviderPlan {
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<AutoValue_ServiceProviderPlan> CREATOR =
      new Parcelable.Creator<AutoValue_ServiceProviderPlan>() {
        @Override public AutoValue_ServiceProviderPlan createFromParcel(Parcel in) {
          // No presence flags are used, so each read maps to exactly one write; for example, the
          // fourth value read is rental, matching the fourth written.
          return new AutoValue_ServiceProviderPlan(
          in.readInt(), 
              in.readString(), 
              in.readString(), 
              in.readString(), 
              in.readString(), 
              in.readString(), 
              in.readString(), 
              in.readString());
        }

        @Override public AutoValue_ServiceProviderPlan[] newArray(int size) {
          return new AutoValue_ServiceProviderPlan[size];
        }
      };

  AutoValue_ServiceProviderPlan(
      int id,
      final String unique_id,
      final String plan_name,
      final String rental,
      final String speed,
      final String post_fup,
      final String download,
      final String upload) {
    super(id, unique_id, plan_name, rental, speed, post_fup, download, upload);
  }

  /**
   * flags goes unused because no nested Parcelable is written.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    dest.writeString(unique_id());
    dest.writeString(plan_name());
    dest.writeString(rental());
    dest.writeString(speed());
    dest.writeString(post_fup());
    dest.writeString(download());
    dest.writeString(upload());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
