package com.dalbelor.ops.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

//@Scope tags your custom annotation as being a scope.
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigPersistent {
}
