/*
 * Wires the installation-details layout to a DabbaInstallationDetailsActivity. The constructor
 * looks up seventeen views by id in the given source view and stores each one, cast to its
 * expected type, into the target's fields. It then attaches click handlers to the mark-live and
 * mark-as-pending buttons that call back into the target. The binding keeps the target and the two
 * clickable views so that unbind can later clear every field and detach both listeners. unbind may
 * run only once.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

public class DabbaInstallationDetailsActivity_ViewBinding<T extends DabbaInstallationDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, because these buttons have no field on the
   * target.
   */
  private View markLiveView;

  private View markPendingView;

  @UiThread
  public DabbaInstallationDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for both clickable buttons, which are looked up without a cast since only
    // setOnClickListener is needed.
    View view;
    // The quoted description names the field in the error raised when the id is missing from the
    // layout or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.storeImage = Utils.findRequiredViewAsType(source, R.id.store_header_image_inst_details, "field 'storeImage'", ImageView.class);
    target.storeOwnerImage = Utils.findRequiredViewAsType(source, R.id.store_owner_image_inst_details, "field 'storeOwnerImage'", ImageView.class);
    target.storeOwnerName = Utils.findRequiredViewAsType(source, R.id.store_owner_name_text_inst_details, "field 'storeOwnerName'", TextView.class);
    target.callOwnerPrimaryNum = Utils.findRequiredViewAsType(source, R.id.call_store_primary_button_inst_details, "field 'callOwnerPrimaryNum'", Button.class);
    target.callOwnerAltNum = Utils.findRequiredViewAsType(source, R.id.call_store_secondary_button_inst_details, "field 'callOwnerAltNum'", Button.class);
    target.mapsImageStoreLocation = Utils.findRequiredViewAsType(source, R.id.location_image_inst_details, "field 'mapsImageStoreLocation'", ImageView.class);
    target.navigateToStoreButton = Utils.findRequiredViewAsType(source, R.id.navigate_button_inst_details, "field 'navigateToStoreButton'", Button.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.address_text_inst_details, "field 'storeAddress'", TextView.class);
    target.shopType = Utils.findRequiredViewAsType(source, R.id.shop_type_inst_details, "field 'shopType'", TextView.class);
    target.dateOfSale = Utils.findRequiredViewAsType(source, R.id.date_of_sale_text_inst_details, "field 'dateOfSale'", TextView.class);
    target.salesExecName = Utils.findRequiredViewAsType(source, R.id.sales_exec_name_text_inst_details, "field 'salesExecName'", TextView.class);
    target.callSalesExec = Utils.findRequiredViewAsType(source, R.id.call_sales_button_inst_details, "field 'callSalesExec'", Button.class);
    target.kycDocImagesContainer = Utils.findRequiredViewAsType(source, R.id.kyc_docs_container, "field 'kycDocImagesContainer'", RecyclerView.class);
    target.serviceProviderTextView = Utils.findRequiredViewAsType(source, R.id.service_provider_text_inst_details, "field 'serviceProviderTextView'", TextView.class);
    target.downloadSpeedTextView = Utils.findRequiredViewAsType(source, R.id.internet_speed_inst_details, "field 'downloadSpeedTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mark_live_button, "method 'onMarkLiveButtonClicked'");
    markLiveView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a fast
    // double tap calls onMarkLiveButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarkLiveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_as_pending_button, "method 'onMarkPendingButtonClicked'");
    markPendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same debounced pattern as the mark-live button, routed to onMarkPendingButtonClicked.
        target.onMarkPendingButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.storeImage = null;
    target.storeOwnerImage = null;
    target.storeOwnerName = null;
    target.callOwnerPrimaryNum = null;
    target.callOwnerAltNum = null;
    target.mapsImageStoreLocation = null;
    target.navigateToStoreButton = null;
    target.storeAddress = null;
    target.shopType = null;
    target.dateOfSale = null;
    target.salesExecName = null;
    target.callSalesExec = null;
    target.kycDocImagesContainer = null;
    target.serviceProviderTextView = null;
    target.downloadSpeedTextView = null;

    // The anonymous listeners capture target, so they are removed before the references are
    // dropped; otherwise the views would keep the activity reachable.
    markLiveView.setOnClickListener(null);
    markLiveView = null;
    markPendingView.setOnClickListener(null);
    markPendingView = null;

    // Clearing target last is what makes any later unbind hit the already-cleared check.
    this.target = null;
  }
}
