/*
 * Runtime-retained Dagger scope annotation, carried by ActivityComponent as its scope.
 */
package com.dalbelor.ops.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
