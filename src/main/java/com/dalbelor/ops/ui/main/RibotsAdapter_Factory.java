/*
 * Supplies RibotsAdapter for injection: get() constructs an adapter, which starts with an empty
 * list, and runs it through the members injector given to the factory.
 */
package com.dalbelor.ops.ui.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RibotsAdapter_Factory implements Factory<RibotsAdapter> {
  private final MembersInjector<RibotsAdapter> ribotsAdapterMembersInjector;

  public RibotsAdapter_Factory(MembersInjector<RibotsAdapter> ribotsAdapterMembersInjector) {
    // The null check applies only when assertions are enabled.
    assert ribotsAdapterMembersInjector != null;
    this.ribotsAdapterMembersInjector = ribotsAdapterMembersInjector;
  }

  @Override
  public RibotsAdapter get() {
    // Unscoped: every get() builds a new adapter.
    return MembersInjectors.injectMembers(ribotsAdapterMembersInjector, new RibotsAdapter());
  }

  public static Factory<RibotsAdapter> create(
      MembersInjector<RibotsAdapter> ribotsAdapterMembersInjector) {
    return new RibotsAdapter_Factory(ribotsAdapterMembersInjector);
  }
}
