/*
 * Parcels a dabba record and restores it. Id and the required strings are written directly, and
 * every nullable field is guarded by an int flag, 0 for present and 1 for absent. Five of those
 * fields are nested Parcelable objects, so restoring a DabbaInfo also restores any plan, provider,
 * business, sales executive and status it carries.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_DabbaInfo extends $AutoValue_DabbaInfo {
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<AutoValue_DabbaInfo> CREATOR =
      new Parcelable.Creator<AutoValue_DabbaInfo>() {
        // Reads must follow writeToParcel's order exactly. A flag of 1 for service_provider_plan,
        // say, yields null and consumes nothing more, so the next int read is service_provider's
        // flag.
        @Override public AutoValue_DabbaInfo createFromParcel(Parcel in) {
          return new AutoValue_DabbaInfo(
          in.readInt(), 
              in.readString(), 
              in.readString(), 
              in.readString(), 
              (in.readInt() == 0) ? in.readString() : null, 
              (in.readInt() == 0) ? in.readString() : null, 
              in.readString(), 
              (in.readInt() == 0) ? (ServiceProviderPlan)in.readParcelable(ServiceProviderPlan.class.getClassLoader()) : null, 
              (in.readInt() == 0) ? (ServiceProvider)in.readParcelable(ServiceProvider.class.getClassLoader()) : null, 
              (in.readInt() == 0) ? (BusinessDetails)in.readParcelable(BusinessDetails.class.getClassLoader()) : null, 
              (in.readInt() == 0) ? (SalesExecInfo)in.readParcelable(SalesExecInfo.class.getClassLoader()) : null, 
              (in.readInt() == 0) ? (DabbaStatus)in.readParcelable(DabbaStatus.class.getClassLoader()) : null);
        }

        @Override public AutoValue_DabbaInfo[] newArray(int size) {
          return new AutoValue_DabbaInfo[size];
        }
      };

  /**
   * Passes all twelve values unchanged to $AutoValue_DabbaInfo.
   */
  AutoValue_DabbaInfo(
      int id,
      final String unique_id,
      final String wd_number,
      final String name,
      final @Nullable String account_number,
      final @Nullable String password,
      final String created_at,
      final @Nullable ServiceProviderPlan service_provider_plan,
      final @Nullable ServiceProvider service_provider,
      final @Nullable BusinessDetails business,
      final @Nullable SalesExecInfo captured_by,
      final @Nullable DabbaStatus status) {
    super(id, unique_id, wd_number, name, account_number, password, created_at, service_provider_plan, service_provider, business, captured_by, status);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    dest.writeString(unique_id());
    dest.writeString(wd_number());
    dest.writeString(name());
    // account_number and password are optional strings, each preceded by its own flag.
    if (account_number() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(account_number());
    }
    if (password() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(password());
    }
    dest.writeString(created_at());
    // writeParcelable records the nested object's class name before its contents, so
    // readParcelable can find that class's CREATOR through the class loader supplied on the read
    // side.
    if (service_provider_plan() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(service_provider_plan(), flags);
    }
    if (service_provider() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(service_provider(), flags);
    }
    if (business() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(business(), flags);
    }
    if (captured_by() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(captured_by(), flags);
    }
    // status is the last value written, so it must stay the last value read.
    if (status() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(status(), flags);
    }
  }

  /**
   * No file descriptors are written, so the contents mask is 0.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
