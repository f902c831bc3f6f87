/*
 * Scope holder in ConfigPersistent scope that depends on ApplicationComponent and creates one
 * ActivityComponent for each ActivityModule passed in.
 */
package com.dalbelor.ops.injection.component;

import com.dalbelor.ops.injection.ConfigPersistent;
import com.dalbelor.ops.injection.module.ActivityModule;

import dagger.Component;

@ConfigPersistent
@Component(dependencies = ApplicationComponent.class)
public interface ConfigPersistentComponent {
    ActivityComponent activityComponent(ActivityModule activityModule);
}
