/*
 * Immutable single-name value implementing ServiceProvider. name must be non-null, and equality
 * and hashing depend on that name alone.
 */
package com.dalbelor.ops.data.model.dabbalist;

abstract class $$AutoValue_ServiceProvider extends ServiceProvider {

  private final String name;

  $$AutoValue_ServiceProvider(
      String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "ServiceProvider{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServiceProvider) {
      ServiceProvider that = (ServiceProvider) o;
      return (this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // One step of the shared scheme, 1000003 XOR name.hashCode(), so providers with equal names
    // always hash alike.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }
}
