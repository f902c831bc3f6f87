/*
 * Concrete Profile class that makes profiles Parcelable. CREATOR rebuilds a profile by reading
 * fields in exactly the order writeToParcel writes them.
 */
package com.dalbelor.ops.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.Date;

/**
 * Write order: name (nested Parcelable), email, flagged bio, flagged avatar, dateOfBirth as epoch
 * milliseconds, hexColor. A flag of 0 means a value follows and 1 means null.
 */
final class AutoValue_Profile extends $AutoValue_Profile {
  @SuppressWarnings("unchecked")
  public static final Parcelable.Creator<AutoValue_Profile> CREATOR =
      new Parcelable.Creator<AutoValue_Profile>() {
        @Override public AutoValue_Profile createFromParcel(Parcel in) {
          // The nested Name is read with Name's class loader, which must be able to load the
          // concrete class that writeParcelable recorded. After that, each flag int is read right
          // before the string it guards.
          return new AutoValue_Profile(
          (Name)in.readParcelable(Name.class.getClassLoader()), 
              in.readString(), 
              (in.readInt() == 0) ? in.readString() : null, 
              (in.readInt() == 0) ? in.readString() : null, 
              new Date(in.readLong()), 
              in.readString());
        }

        @Override public AutoValue_Profile[] newArray(int size) {
          return new AutoValue_Profile[size];
        }
      };

  AutoValue_Profile(
      final Name name,
      final String email,
      final @Nullable String bio,
      final @Nullable String avatar,
      final Date dateOfBirth,
      final String hexColor) {
    super(name, email, bio, avatar, dateOfBirth, hexColor);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The Name's own writeToParcel runs nested here. A null name cannot reach this point because
    // the constructor rejects it.
    dest.writeParcelable(name(), flags);
    dest.writeString(email());
    if (bio() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(bio());
    }
    if (avatar() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(avatar());
    }
    // getTime and new Date(long) round-trip the instant exactly; for example, 0 is written as the
    // epoch and read back as the epoch.
    dest.writeLong(dateOfBirth().getTime());
    dest.writeString(hexColor());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
