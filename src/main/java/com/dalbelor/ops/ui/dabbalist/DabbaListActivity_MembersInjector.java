/*
 * Fills DabbaListActivity's presenter field from a Dagger Provider and calls get() on every
 * injection. injectMembers rejects a null activity with NullPointerException, while the static
 * injectPresenter writes the field without that check.
 */
package com.dalbelor.ops.ui.dabbalist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DabbaListActivity_MembersInjector
    implements MembersInjector<DabbaListActivity> {
  private final Provider<DabbaListPresenter> presenterProvider;

  public DabbaListActivity_MembersInjector(Provider<DabbaListPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DabbaListActivity> create(
      Provider<DabbaListPresenter> presenterProvider) {
    return new DabbaListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DabbaListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DabbaListActivity instance, Provider<DabbaListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
