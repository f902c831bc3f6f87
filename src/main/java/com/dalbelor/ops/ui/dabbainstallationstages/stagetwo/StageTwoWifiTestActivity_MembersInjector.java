/*
 * Dagger members injector that fills the activity's progressHandler and dataManager fields,
 * reading the matching provider for each field on every injection.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagetwo;

import com.dalbelor.ops.data.DataManager;
import com.dalbelor.ops.ui.base.ProgressHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StageTwoWifiTestActivity_MembersInjector implements MembersInjector<StageTwoWifiTestActivity> {
  private final Provider<ProgressHandler> progressHandlerProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * The providers are checked only by assert, which runs only when JVM assertions are enabled.
   */
  public StageTwoWifiTestActivity_MembersInjector(
      Provider<ProgressHandler> progressHandlerProvider,
      Provider<DataManager> dataManagerProvider) {
    assert progressHandlerProvider != null;
    this.progressHandlerProvider = progressHandlerProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<StageTwoWifiTestActivity> create(
      Provider<ProgressHandler> progressHandlerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new StageTwoWifiTestActivity_MembersInjector(
        progressHandlerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(StageTwoWifiTestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.progressHandler = progressHandlerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static helpers set a single field from its provider, leaving the other field as it is.
   */
  public static void injectProgressHandler(
      StageTwoWifiTestActivity instance, Provider<ProgressHandler> progressHandlerProvider) {
    instance.progressHandler = progressHandlerProvider.get();
  }

  public static void injectDataManager(
      StageTwoWifiTestActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
