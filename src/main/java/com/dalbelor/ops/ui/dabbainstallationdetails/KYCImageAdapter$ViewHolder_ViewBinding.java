/*
 * Fills a KYCImageAdapter row holder's image and document type fields from its item view, and
 * clears them again in unbind().
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

/**
 * Binds the row's image and document type text, run by ButterKnife.bind in the ViewHolder
 * constructor.
 */
public class KYCImageAdapter$ViewHolder_ViewBinding<T extends KYCImageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Either lookup throws, naming the field, if the row layout lacks that id or holds another view
   * type there.
   */
  @UiThread
  public KYCImageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.documentImage = Utils.findRequiredViewAsType(source, R.id.kyc_document_image, "field 'documentImage'", ImageView.class);
    target.documentType = Utils.findRequiredViewAsType(source, R.id.kyc_document_type_text, "field 'documentType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.documentImage = null;
    target.documentType = null;

    // Nulling target makes a repeat unbind throw instead of clearing the fields twice.
    this.target = null;
  }
}
