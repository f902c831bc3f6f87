/*
 * Binds the stage-one questions screen's views and click handlers onto a StageOneQuestionsActivity
 * and later releases them. The constructor looks up each view by its resource id in the source
 * view, assigns it to the matching activity field and attaches listeners for five clickable views.
 * unbind clears those fields and listeners in turn. The clickable views are also kept here,
 * because unbind needs them to detach the listeners after the activity's own fields are already
 * null. The binding must be built once with a laid-out source view, and unbind may be called at
 * most once.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stageone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

public class StageOneQuestionsActivity_ViewBinding<T extends StageOneQuestionsActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and a later unbind call uses that null to detect
   * that bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this card; the other four click-view
   * fields play the same role for their views.
   */
  private View storeImageCardClickView;

  private View marketingImageCardClickView;

  private View hardwareImageCardClickView;

  private View saveAndExitClickView;

  private View continueClickView;

  @UiThread
  public StageOneQuestionsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.checkListContainer = Utils.findRequiredViewAsType(source, R.id.stage_1_questions, "field 'checkListContainer'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.store_image_stage_one, "field 'storeImageCardView' and method 'onCaptureStoreImageClicked'");
    target.storeImageCardView = Utils.castView(view, R.id.store_image_stage_one, "field 'storeImageCardView'", CardView.class);
    storeImageCardClickView = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not start two photo captures or two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureStoreImageClicked();
      }
    });
    target.storeImageView = Utils.findRequiredViewAsType(source, R.id.store_image, "field 'storeImageView'", ImageView.class);
    target.placeholderStoreImage = Utils.findRequiredViewAsType(source, R.id.add_placeholder_store_image, "field 'placeholderStoreImage'", ImageView.class);
    target.storeHeader = Utils.findRequiredViewAsType(source, R.id.store_header, "field 'storeHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.marketing_image_stage_one, "field 'marketingImageCardView' and method 'onCaptureMarketingImageClicked'");
    target.marketingImageCardView = Utils.castView(view, R.id.marketing_image_stage_one, "field 'marketingImageCardView'", CardView.class);
    marketingImageCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureMarketingImageClicked();
      }
    });
    target.marketingImageView = Utils.findRequiredViewAsType(source, R.id.marketing_image, "field 'marketingImageView'", ImageView.class);
    target.placeholderMarketingImage = Utils.findRequiredViewAsType(source, R.id.add_placeholder_marketing_image, "field 'placeholderMarketingImage'", ImageView.class);
    target.marketingHeader = Utils.findRequiredViewAsType(source, R.id.marketing_header, "field 'marketingHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hardware_image_stage_one, "field 'hardwareImageCardView' and method 'onCaptureHardwareImageClicked'");
    target.hardwareImageCardView = Utils.castView(view, R.id.hardware_image_stage_one, "field 'hardwareImageCardView'", CardView.class);
    hardwareImageCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureHardwareImageClicked();
      }
    });
    target.hardwareImageView = Utils.findRequiredViewAsType(source, R.id.hardware_image, "field 'hardwareImageView'", ImageView.class);
    target.placeholderHardwareImage = Utils.findRequiredViewAsType(source, R.id.add_placeholder_hardware_image, "field 'placeholderHardwareImage'", ImageView.class);
    target.hardwareHeader = Utils.findRequiredViewAsType(source, R.id.hardware_header, "field 'hardwareHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_and_exit_stage_one_button, "field 'saveAndExitButton' and method 'onClickSaveAndExit'");
    target.saveAndExitButton = Utils.castView(view, R.id.save_and_exit_stage_one_button, "field 'saveAndExitButton'", Button.class);
    saveAndExitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveAndExit();
      }
    });
    // The divider is stored as a plain View with no cast and no listener, since the activity only
    // needs it to change its visibility.
    target.buttonDivider = Utils.findRequiredView(source, R.id.nav_button_divider, "field 'buttonDivider'");
    view = Utils.findRequiredView(source, R.id.continue_stage_one_button, "field 'continueButton' and method 'onClickContinueButton'");
    target.continueButton = Utils.castView(view, R.id.continue_stage_one_button, "field 'continueButton'", Button.class);
    continueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinueButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkListContainer = null;
    target.toolbar = null;
    target.storeImageCardView = null;
    target.storeImageView = null;
    target.placeholderStoreImage = null;
    target.storeHeader = null;
    target.marketingImageCardView = null;
    target.marketingImageView = null;
    target.placeholderMarketingImage = null;
    target.marketingHeader = null;
    target.hardwareImageCardView = null;
    target.hardwareImageView = null;
    target.placeholderHardwareImage = null;
    target.hardwareHeader = null;
    target.saveAndExitButton = null;
    target.buttonDivider = null;
    target.continueButton = null;

    // Setting a null listener removes the reference from the view to the anonymous listener, which
    // holds the activity as target.
    storeImageCardClickView.setOnClickListener(null);
    storeImageCardClickView = null;
    marketingImageCardClickView.setOnClickListener(null);
    marketingImageCardClickView = null;
    hardwareImageCardClickView.setOnClickListener(null);
    hardwareImageCardClickView = null;
    saveAndExitClickView.setOnClickListener(null);
    saveAndExitClickView = null;
    continueClickView.setOnClickListener(null);
    continueClickView = null;

    this.target = null;
  }
}
