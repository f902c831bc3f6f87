/*
 * Sets StageFourTokensActivity's presenter field from a provider, through injectMembers or the
 * static injectPresenter. One instance is taken per injection, so how long the presenter lives is
 * decided by the provider's scoping, not here.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagefour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StageFourTokensActivity_MembersInjector implements MembersInjector<StageFourTokensActivity> {
  private final Provider<StageFourTokensPresenter> presenterProvider;

  public StageFourTokensActivity_MembersInjector(Provider<StageFourTokensPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StageFourTokensActivity> create(Provider<StageFourTokensPresenter> presenterProvider) {  
      return new StageFourTokensActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StageFourTokensActivity instance) {  
    // A null activity throws at once. The static injectPresenter skips this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(StageFourTokensActivity instance, Provider<StageFourTokensPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

}
