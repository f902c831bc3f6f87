/*
 * Describes an immutable, parcelable user profile whose values are set through a Builder and whose
 * JSON form is handled by the Gson TypeAdapter that typeAdapter returns. Callers set fields on
 * builder() and then call build().
 */
package com.dalbelor.ops.data.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Date;

public abstract class Profile implements Parcelable {

    public abstract Name name();
    public abstract String email();
    @Nullable public abstract String bio();
    @Nullable public abstract String avatar();
    public abstract Date dateOfBirth();
    public abstract String hexColor();

    public static Builder builder() {
        return new $$AutoValue_Profile.Builder();
    }

    public static TypeAdapter<Profile> typeAdapter(Gson gson) {
        return new $AutoValue_Profile.GsonTypeAdapter(gson);
    }

    public static abstract class Builder {
        public abstract Builder setName(Name name);
        public abstract Builder setEmail(String email);
        public abstract Builder setAvatar(String avatar);
        public abstract Builder setBio(String bio);
        public abstract Builder setDateOfBirth(Date dateOfBirth);
        public abstract Builder setHexColor(String hexColor);

        public abstract Profile build();
    }
}
