/*
 * Sets the presenter field of a StageThreeQuestionsActivity from a Provider. create() wraps the
 * provider, and injectMembers() or the static injectPresenter() asks the provider for a presenter
 * on each call and assigns it.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagethree;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StageThreeQuestionsActivity_MembersInjector implements MembersInjector<StageThreeQuestionsActivity> {
  private final Provider<StageThreePresenter> presenterProvider;

  public StageThreeQuestionsActivity_MembersInjector(Provider<StageThreePresenter> presenterProvider) {  
      // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
      // stored and fails on the first get().
      assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StageThreeQuestionsActivity> create(Provider<StageThreePresenter> presenterProvider) {  
      return new StageThreeQuestionsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StageThreeQuestionsActivity instance) {  
    // A null activity is rejected before the provider is consulted, so no presenter is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(StageThreeQuestionsActivity instance, Provider<StageThreePresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

}
