package com.dalbelor.ops.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * One ribot as served by GET ribots: a wrapper around its required Profile.
 */
public abstract class Ribot {

    public abstract Profile profile();

    public static Ribot create(Profile profile) {
        return new AutoValue_Ribot(profile);
    }

    public static TypeAdapter<Ribot> typeAdapter(Gson gson) {
        return new $AutoValue_Ribot.GsonTypeAdapter(gson);
    }
}
