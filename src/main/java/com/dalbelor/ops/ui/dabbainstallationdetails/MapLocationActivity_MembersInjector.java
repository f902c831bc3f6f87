/*
 * Sets the one injectable field of a MapLocationActivity, progressHandler, from a provider
 * supplied at construction. injectMembers rejects a null activity and calls get() on every
 * injection, while the static injectProgressHandler sets the same field without the null check.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import com.dalbelor.ops.ui.base.ProgressHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapLocationActivity_MembersInjector
    implements MembersInjector<MapLocationActivity> {
  private final Provider<ProgressHandler> progressHandlerProvider;

  public MapLocationActivity_MembersInjector(Provider<ProgressHandler> progressHandlerProvider) {
    // Checked only when assertions are enabled; a null provider otherwise surfaces as a
    // NullPointerException at the first injection.
    assert progressHandlerProvider != null;
    this.progressHandlerProvider = progressHandlerProvider;
  }

  public static MembersInjector<MapLocationActivity> create(
      Provider<ProgressHandler> progressHandlerProvider) {
    return new MapLocationActivity_MembersInjector(progressHandlerProvider);
  }

  @Override
  public void injectMembers(MapLocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.progressHandler = progressHandlerProvider.get();
  }

  public static void injectProgressHandler(
      MapLocationActivity instance, Provider<ProgressHandler> progressHandlerProvider) {
    instance.progressHandler = progressHandlerProvider.get();
  }
}
