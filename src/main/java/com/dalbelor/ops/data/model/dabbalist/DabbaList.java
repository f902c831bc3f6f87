/*
 * Holds one page of dabba records with current and last page numbers and a total; data may be
 * null.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;

public abstract class DabbaList {
    public abstract int current_page();
    public abstract int last_page();
    public abstract int total();
    @Nullable
    public abstract ArrayList<DabbaInfo> data();

    /**
     * Returns a new Gson adapter for pages.
     */
    public static TypeAdapter<DabbaList> typeAdapter(Gson gson) {
        return new AutoValue_DabbaList.GsonTypeAdapter(gson);
    }
}
