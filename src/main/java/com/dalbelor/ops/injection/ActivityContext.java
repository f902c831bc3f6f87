package com.dalbelor.ops.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

//For dependencies that need an activity context
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
