/*
 * Connects StageTwoSpeedTestActivity's four view fields to views found under source, and attaches
 * debounced click listeners that call onClickStartWifiTest and onClickContinueButton. The
 * constructor must run on the UI thread after the layout is set, because each lookup is required
 * and throws if its id is absent. unbind reverses every step.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagetwo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

public class StageTwoSpeedTestActivity_ViewBinding<T extends StageTwoSpeedTestActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the start button's click listener.
     */
    private View view2131230975;

    /**
     * Kept so that unbind can detach the continue button's click listener.
     */
    private View view2131230796;

    @UiThread
    public StageTwoSpeedTestActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.start_test_button, "field 'startTest' and method 'onClickStartWifiTest'");
        target.startTest = Utils.castView(view, R.id.start_test_button, "field 'startTest'", Button.class);
        view2131230975 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // starts one test rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStartWifiTest();
            }
        });
        view = Utils.findRequiredView(source, R.id.continue_stage_two_button, "field 'continueButton' and method 'onClickContinueButton'");
        target.continueButton = Utils.castView(view, R.id.continue_stage_two_button, "field 'continueButton'", Button.class);
        view2131230796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickContinueButton();
            }
        });
        target.speedTestResult = Utils.findRequiredViewAsType(source, R.id.speed_test_result, "field 'speedTestResult'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException, because the first unbind cleared target at
        // its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.startTest = null;
        target.continueButton = null;
        target.speedTestResult = null;
        target.toolbar = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        view2131230975.setOnClickListener(null);
        view2131230975 = null;
        view2131230796.setOnClickListener(null);
        view2131230796 = null;

        this.target = null;
    }
}
