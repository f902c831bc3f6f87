/*
 * Dagger factory that supplies a ProgressHandler by calling ActivityModule.providesProgressHandler
 * on every get call and rejecting a null result with an explanatory message.
 */
package com.dalbelor.ops.injection.module;

import com.dalbelor.ops.ui.base.ProgressHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidesProgressHandlerFactory
    implements Factory<ProgressHandler> {
  private final ActivityModule module;

  public ActivityModule_ProvidesProgressHandlerFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProgressHandler get() {
    // A null from the module fails here rather than at the injection site.
    return Preconditions.checkNotNull(
        module.providesProgressHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProgressHandler> create(ActivityModule module) {
    return new ActivityModule_ProvidesProgressHandlerFactory(module);
  }
}
