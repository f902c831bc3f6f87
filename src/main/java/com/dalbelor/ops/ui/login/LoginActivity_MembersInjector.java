/*
 * Fills the presenter and progressHandler fields of a LoginActivity from two providers.
 * injectMembers sets both, asking each provider once per call, while the two static methods set
 * one field each.
 */
package com.dalbelor.ops.ui.login;

import com.dalbelor.ops.ui.base.ProgressHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;
  private final Provider<ProgressHandler> progressHandlerProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> presenterProvider,
      Provider<ProgressHandler> progressHandlerProvider) {
    // These asserts only run when assertions are enabled; otherwise null providers are stored and
    // fail later on get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert progressHandlerProvider != null;
    this.progressHandlerProvider = progressHandlerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> presenterProvider,
      Provider<ProgressHandler> progressHandlerProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, progressHandlerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.progressHandler = progressHandlerProvider.get();
  }

  /**
   * Unlike injectMembers, the single-field setters do no null check on the target.
   */
  public static void injectPresenter(
      LoginActivity instance, Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectProgressHandler(
      LoginActivity instance, Provider<ProgressHandler> progressHandlerProvider) {
    instance.progressHandler = progressHandlerProvider.get();
  }
}
