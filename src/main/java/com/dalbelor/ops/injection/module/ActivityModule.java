package com.dalbelor.ops.injection.module;

import android.app.Activity;
import android.app.ProgressDialog;

import com.dalbelor.ops.ui.base.ProgressHandler;

import dagger.Module;
import dagger.Provides;

/**
 * Activity-level dependencies; each ProgressHandler wraps a dialog of this module's activity.
 */
@Module
public class ActivityModule {

    private Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    ProgressHandler providesProgressHandler() {
        return new ProgressHandler(new ProgressDialog(mActivity));
    }
}
