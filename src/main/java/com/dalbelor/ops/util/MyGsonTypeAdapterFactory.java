package com.dalbelor.ops.util;

import com.google.gson.TypeAdapterFactory;

public abstract class MyGsonTypeAdapterFactory implements TypeAdapterFactory {

  /**
   * Returns a type adapter factory for this project.
   */
  public static TypeAdapterFactory create() {
    // All per-type dispatch lives in this subclass; this class adds none itself.
    return new AutoValueGson_MyGsonTypeAdapterFactory();
  }
}
