/*
 * Immutable plan record implementing ServiceProviderPlan, holding an int id and seven required
 * strings. Every string is checked for null in the constructor, so the accessors never return null
 * and equals and hashCode use them without guards. Equality spans all eight fields, so two plans
 * that share a unique_id but differ in any figure are unequal.
 */
package com.dalbelor.ops.data.model.dabbalist;

abstract class $$AutoValue_ServiceProviderPlan extends ServiceProviderPlan {

  private final int id;
  private final String unique_id;
  private final String plan_name;
  private final String rental;
  private final String speed;
  private final String post_fup;
  private final String download;
  private final String upload;

  $$AutoValue_ServiceProviderPlan(
      int id,
      String unique_id,
      String plan_name,
      String rental,
      String speed,
      String post_fup,
      String download,
      String upload) {
    // rental, speed, post_fup, download and upload are held as text, not numbers, so no parsing or
    // range check happens here.
    this.id = id;
    // Checks run in parameter order, and the first null argument stops construction with a message
    // naming that field.
    if (unique_id == null) {
      throw new NullPointerException("Null unique_id");
    }
    this.unique_id = unique_id;
    if (plan_name == null) {
      throw new NullPointerException("Null plan_name");
    }
    this.plan_name = plan_name;
    if (rental == null) {
      throw new NullPointerException("Null rental");
    }
    this.rental = rental;
    if (speed == null) {
      throw new NullPointerException("Null speed");
    }
    this.speed = speed;
    if (post_fup == null) {
      throw new NullPointerException("Null post_fup");
    }
    this.post_fup = post_fup;
    if (download == null) {
      throw new NullPointerException("Null download");
    }
    this.download = download;
    if (upload == null) {
      throw new NullPointerException("Null upload");
    }
    this.upload = upload;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String unique_id() {
    return unique_id;
  }

  @Override
  public String plan_name() {
    return plan_name;
  }

  @Override
  public String rental() {
    return rental;
  }

  @Override
  public String speed() {
    return speed;
  }

  @Override
  public String post_fup() {
    return post_fup;
  }

  @Override
  public String download() {
    return download;
  }

  @Override
  public String upload() {
    return upload;
  }

  @Override
  public String toString() {
    return "ServiceProviderPlan{"
        + "id=" + id + ", "
        + "unique_id=" + unique_id + ", "
        + "plan_name=" + plan_name + ", "
        + "rental=" + rental + ", "
        + "speed=" + speed + ", "
        + "post_fup=" + post_fup + ", "
        + "download=" + download + ", "
        + "upload=" + upload
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServiceProviderPlan) {
      ServiceProviderPlan that = (ServiceProviderPlan) o;
      // Figures compare as exact strings, so values such as "100" and "100.0" count as different.
      return (this.id == that.id())
           && (this.unique_id.equals(that.unique_id()))
           && (this.plan_name.equals(that.plan_name()))
           && (this.rental.equals(that.rental()))
           && (this.speed.equals(that.speed()))
           && (this.post_fup.equals(that.post_fup()))
           && (this.download.equals(that.download()))
           && (this.upload.equals(that.upload()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the eight fields in equals' order by multiplying by 1000003 and XORing in each hash.
    // Because position matters, swapping the values of two fields, such as download and upload,
    // generally gives a different hash.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= unique_id.hashCode();
    h *= 1000003;
    h ^= plan_name.hashCode();
    h *= 1000003;
    h ^= rental.hashCode();
    h *= 1000003;
    h ^= speed.hashCode();
    h *= 1000003;
    h ^= post_fup.hashCode();
    h *= 1000003;
    h ^= download.hashCode();
    h *= 1000003;
    h ^= upload.hashCode();
    return h;
  }
}
