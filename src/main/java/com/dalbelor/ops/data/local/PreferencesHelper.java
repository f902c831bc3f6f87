/*
 * Keeps the API token and the user's unique id in a private SharedPreferences file. Writes use
 * apply, so the in-memory values change at once and are saved to disk in the background. Each
 * getter returns null when its key is unset or after clear.
 */
package com.dalbelor.ops.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.dalbelor.ops.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferencesHelper {
    public static final String PREF_FILE_NAME = "dalbelor_ops_pref_file";
    public static final String API_TOKEN = "API_TOKEN";
    public static final String UNIQUE_ID = "UNIQUE_ID";

    private final SharedPreferences mPref;

    @Inject
    public PreferencesHelper(@ApplicationContext Context context) {
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Removes both keys together, so getApiToken and getUniqueId return null afterwards.
     */
    public void clear() {
        mPref.edit().clear().apply();
    }

    /**
     * Replaces any token stored earlier under the same key.
     */
    public void addApiToken(String apiToken) {
        mPref.edit().putString(API_TOKEN, apiToken).apply();
    }

    @Nullable
    public String getApiToken(){
        return mPref.getString(API_TOKEN, null);
    }

    public void addUserUniqueId(String uniqueId) {
        mPref.edit().putString(UNIQUE_ID, uniqueId).apply();
    }

    @Nullable
    public String getUniqueId() {
        return mPref.getString(UNIQUE_ID, null);
    }
}
