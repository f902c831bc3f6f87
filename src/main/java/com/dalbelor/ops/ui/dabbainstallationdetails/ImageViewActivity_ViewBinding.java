/*
 * Attaches ImageViewActivity's toolbar and its zoomable PhotoView to the activity's fields from
 * the given root view, and unbind() detaches them again.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binds the toolbar and the full-screen image view; no listeners are attached here.
 */
public class ImageViewActivity_ViewBinding<T extends ImageViewActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, if source lacks that id or the view there has another
   * type, so a layout change shows up as soon as the screen opens.
   */
  @UiThread
  public ImageViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fullScreenImage = Utils.findRequiredViewAsType(source, R.id.fullscreen_image, "field 'fullScreenImage'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.fullScreenImage = null;

    this.target = null;
  }
}
