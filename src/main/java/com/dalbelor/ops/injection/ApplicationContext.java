/*
 * Runtime-retained Dagger qualifier that keeps one Context binding apart from others;
 * ApplicationComponent puts it on context().
 */
package com.dalbelor.ops.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
