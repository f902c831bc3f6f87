/*
 * Fills MainActivity's presenter and adapter fields from two providers. injectMembers sets both in
 * field order, while the two static methods each set one. Each call takes a new value from its
 * provider, so sharing across activities depends on the providers' scoping.
 */
package com.dalbelor.ops.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mMainPresenterProvider;
  private final Provider<RibotsAdapter> mRibotsAdapterProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> mMainPresenterProvider,
      Provider<RibotsAdapter> mRibotsAdapterProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert mMainPresenterProvider != null;
    this.mMainPresenterProvider = mMainPresenterProvider;
    assert mRibotsAdapterProvider != null;
    this.mRibotsAdapterProvider = mRibotsAdapterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mMainPresenterProvider,
      Provider<RibotsAdapter> mRibotsAdapterProvider) {
    return new MainActivity_MembersInjector(mMainPresenterProvider, mRibotsAdapterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      // Only injectMembers rejects a null activity; the static setters below write the field
      // without checking.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the adapter, but neither depends on the other.
    instance.mMainPresenter = mMainPresenterProvider.get();
    instance.mRibotsAdapter = mRibotsAdapterProvider.get();
  }

  /**
   * Sets only the presenter, leaving the adapter field as it was.
   */
  public static void injectMMainPresenter(
      MainActivity instance, Provider<MainPresenter> mMainPresenterProvider) {
    instance.mMainPresenter = mMainPresenterProvider.get();
  }

  public static void injectMRibotsAdapter(
      MainActivity instance, Provider<RibotsAdapter> mRibotsAdapterProvider) {
    instance.mRibotsAdapter = mRibotsAdapterProvider.get();
  }
}
