/*
 * Dagger member injector that fills StageOneQuestionsActivity's two @Inject fields, presenter and
 * progressHandler, from the providers given at construction. Each injection asks every provider
 * again through get().
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stageone;

import com.dalbelor.ops.ui.base.ProgressHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StageOneQuestionsActivity_MembersInjector
    implements MembersInjector<StageOneQuestionsActivity> {
  private final Provider<StageOnePresenter> presenterProvider;

  private final Provider<ProgressHandler> progressHandlerProvider;

  public StageOneQuestionsActivity_MembersInjector(
      Provider<StageOnePresenter> presenterProvider,
      Provider<ProgressHandler> progressHandlerProvider) {
    // These assert checks run only when the JVM has assertions enabled. Otherwise a null provider
    // is accepted here and fails later, when injection calls get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert progressHandlerProvider != null;
    this.progressHandlerProvider = progressHandlerProvider;
  }

  public static MembersInjector<StageOneQuestionsActivity> create(
      Provider<StageOnePresenter> presenterProvider,
      Provider<ProgressHandler> progressHandlerProvider) {
    return new StageOneQuestionsActivity_MembersInjector(presenterProvider, progressHandlerProvider);
  }

  @Override
  public void injectMembers(StageOneQuestionsActivity instance) {
    // A null target is rejected up front. Both fields are then assigned before the activity uses
    // them in onCreate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.progressHandler = progressHandlerProvider.get();
  }

  /**
   * These static helpers set a single field from its provider, without the null-target check that
   * injectMembers performs.
   */
  public static void injectPresenter(
      StageOneQuestionsActivity instance, Provider<StageOnePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectProgressHandler(
      StageOneQuestionsActivity instance, Provider<ProgressHandler> progressHandlerProvider) {
    instance.progressHandler = progressHandlerProvider.get();
  }
}
