/*
 * Stores the five values of a KYCImages and gives it value semantics. The two int fields accept
 * any value. The three strings are checked for null before assignment, so the later methods call
 * equals and hashCode on them directly.
 */
package com.dalbelor.ops.data.model.dabbadetails;

abstract class $$AutoValue_KYCImages extends KYCImages {

  private final int id;
  private final int business_id;
  private final String file_path;
  private final String unique_id;
  private final String document_type;

  $$AutoValue_KYCImages(
      int id,
      int business_id,
      String file_path,
      String unique_id,
      String document_type) {
    // The ints need no check. A Gson read that found no id or business_id passes 0 here.
    this.id = id;
    this.business_id = business_id;
    if (file_path == null) {
      throw new NullPointerException("Null file_path");
    }
    this.file_path = file_path;
    if (unique_id == null) {
      throw new NullPointerException("Null unique_id");
    }
    this.unique_id = unique_id;
    if (document_type == null) {
      throw new NullPointerException("Null document_type");
    }
    this.document_type = document_type;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public int business_id() {
    return business_id;
  }

  @Override
  public String file_path() {
    return file_path;
  }

  @Override
  public String unique_id() {
    return unique_id;
  }

  @Override
  public String document_type() {
    return document_type;
  }

  @Override
  public String toString() {
    return "KYCImages{"
        + "id=" + id + ", "
        + "business_id=" + business_id + ", "
        + "file_path=" + file_path + ", "
        + "unique_id=" + unique_id + ", "
        + "document_type=" + document_type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof KYCImages) {
      KYCImages that = (KYCImages) o;
      // The ints compare with == and the strings with equals, so any KYCImages with matching
      // accessor values is equal to this one.
      return (this.id == that.id())
           && (this.business_id == that.business_id())
           && (this.file_path.equals(that.file_path()))
           && (this.unique_id.equals(that.unique_id()))
           && (this.document_type.equals(that.document_type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each int is XORed in as its own hash. For example, id 5 gives 1000003 ^ 5 = 1000006 before
    // the next multiply.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.business_id;
    h *= 1000003;
    h ^= this.file_path.hashCode();
    h *= 1000003;
    h ^= this.unique_id.hashCode();
    h *= 1000003;
    h ^= this.document_type.hashCode();
    return h;
  }

}
