/*
 * Holds one non-null location_type string, and bases equality, hash and text form on that string
 * alone.
 */
package com.dalbelor.ops.data.model.dabbadetails;

abstract class $$AutoValue_LocationType extends LocationType {

  private final String location_type;

  $$AutoValue_LocationType(
      String location_type) {
    if (location_type == null) {
      throw new NullPointerException("Null location_type");
    }
    this.location_type = location_type;
  }

  @Override
  public String location_type() {
    return location_type;
  }

  @Override
  public String toString() {
    return "LocationType{"
        + "location_type=" + location_type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LocationType) {
      LocationType that = (LocationType) o;
      return (this.location_type.equals(that.location_type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 XOR the string's hash. For "a", whose hash is 97, that
    // gives 999970.
    int h = 1;
    h *= 1000003;
    h ^= this.location_type.hashCode();
    return h;
  }

}
