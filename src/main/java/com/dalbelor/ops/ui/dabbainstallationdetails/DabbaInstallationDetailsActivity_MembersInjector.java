/*
 * Fills the two injectable fields of a DabbaInstallationDetailsActivity, presenter and
 * progressHandler, by pulling one value from each Provider at injection time. The providers are
 * fixed when the injector is built through create or the constructor. injectMembers calls get() on
 * both providers on every call, so whether instances are shared depends on how the providers are
 * scoped. The static inject methods each set one field, for callers that assign the fields
 * separately.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import com.dalbelor.ops.ui.base.ProgressHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DabbaInstallationDetailsActivity_MembersInjector
    implements MembersInjector<DabbaInstallationDetailsActivity> {
  private final Provider<DabbaInstallationPresenter> presenterProvider;

  private final Provider<ProgressHandler> progressHandlerProvider;

  public DabbaInstallationDetailsActivity_MembersInjector(
      Provider<DabbaInstallationPresenter> presenterProvider,
      Provider<ProgressHandler> progressHandlerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert progressHandlerProvider != null;
    this.progressHandlerProvider = progressHandlerProvider;
  }

  public static MembersInjector<DabbaInstallationDetailsActivity> create(
      Provider<DabbaInstallationPresenter> presenterProvider,
      Provider<ProgressHandler> progressHandlerProvider) {
    return new DabbaInstallationDetailsActivity_MembersInjector(
        presenterProvider, progressHandlerProvider);
  }

  @Override
  public void injectMembers(DabbaInstallationDetailsActivity instance) {
    // A null target is rejected before either provider is asked for a value, so nothing is fetched
    // for an injection that cannot happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.progressHandler = progressHandlerProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on instance and sets only presenter.
   */
  public static void injectPresenter(
      DabbaInstallationDetailsActivity instance,
      Provider<DabbaInstallationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectProgressHandler(
      DabbaInstallationDetailsActivity instance, Provider<ProgressHandler> progressHandlerProvider) {
    instance.progressHandler = progressHandlerProvider.get();
  }
}
