/*
 * Immutable record implementing DabbaInfo, tying an int id and four required strings to optional
 * credentials and optional nested value objects: plan, provider, business, captured_by and status.
 * The constructor throws only for null unique_id, wd_number, name or created_at. equals, hashCode
 * and toString cover all twelve fields and delegate to each nested object's own methods, so one
 * comparison walks the whole nested tree.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.support.annotation.Nullable;

abstract class $$AutoValue_DabbaInfo extends DabbaInfo {

  private final int id;
  private final String unique_id;
  private final String wd_number;
  private final String name;
  private final String account_number;
  private final String password;
  private final String created_at;
  private final ServiceProviderPlan service_provider_plan;
  private final ServiceProvider service_provider;
  private final BusinessDetails business;
  private final SalesExecInfo captured_by;
  private final DabbaStatus status;

  $$AutoValue_DabbaInfo(
      int id,
      String unique_id,
      String wd_number,
      String name,
      @Nullable String account_number,
      @Nullable String password,
      String created_at,
      @Nullable ServiceProviderPlan service_provider_plan,
      @Nullable ServiceProvider service_provider,
      @Nullable BusinessDetails business,
      @Nullable SalesExecInfo captured_by,
      @Nullable DabbaStatus status) {
    // id needs no check as a primitive. unique_id, wd_number, name and created_at are the only
    // references that throw on null, checked in that order.
    this.id = id;
    if (unique_id == null) {
      throw new NullPointerException("Null unique_id");
    }
    this.unique_id = unique_id;
    if (wd_number == null) {
      throw new NullPointerException("Null wd_number");
    }
    this.wd_number = wd_number;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // account_number and password are @Nullable and stored as given, as are the five nested
    // references assigned after created_at.
    this.account_number = account_number;
    this.password = password;
    if (created_at == null) {
      throw new NullPointerException("Null created_at");
    }
    this.created_at = created_at;
    // Nested objects are held by reference, and a missing plan, provider, business, captured_by or
    // status is represented by null rather than by an empty object.
    this.service_provider_plan = service_provider_plan;
    this.service_provider = service_provider;
    this.business = business;
    this.captured_by = captured_by;
    this.status = status;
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
  public String wd_number() {
    return wd_number;
  }

  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String account_number() {
    return account_number;
  }

  @Nullable
  @Override
  public String password() {
    return password;
  }

  @Override
  public String created_at() {
    return created_at;
  }

  @Nullable
  @Override
  public ServiceProviderPlan service_provider_plan() {
    return service_provider_plan;
  }

  @Nullable
  @Override
  public ServiceProvider service_provider() {
    return service_provider;
  }

  @Nullable
  @Override
  public BusinessDetails business() {
    return business;
  }

  @Nullable
  @Override
  public SalesExecInfo captured_by() {
    return captured_by;
  }

  @Nullable
  @Override
  public DabbaStatus status() {
    return status;
  }

  /**
   * Each nested object is printed through its own toString, so its text is embedded inside this
   * one.
   */
  @Override
  public String toString() {
    return "DabbaInfo{"
        + "id=" + id + ", "
        + "unique_id=" + unique_id + ", "
        + "wd_number=" + wd_number + ", "
        + "name=" + name + ", "
        + "account_number=" + account_number + ", "
        + "password=" + password + ", "
        + "created_at=" + created_at + ", "
        + "service_provider_plan=" + service_provider_plan + ", "
        + "service_provider=" + service_provider + ", "
        + "business=" + business + ", "
        + "captured_by=" + captured_by + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any DabbaInfo implementation and reads its values through accessors, not fields.
    if (o instanceof DabbaInfo) {
      DabbaInfo that = (DabbaInfo) o;
      // Required strings compare directly. Every @Nullable field, nested objects included, uses
      // the null-safe ternary, and nested objects delegate to their own equals. Two DabbaInfo
      // values are therefore equal only when all of their nested contents match as well.
      return (this.id == that.id())
           && (this.unique_id.equals(that.unique_id()))
           && (this.wd_number.equals(that.wd_number()))
           && (this.name.equals(that.name()))
           && ((this.account_number == null) ? (that.account_number() == null) : this.account_number.equals(that.account_number()))
           && ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()))
           && (this.created_at.equals(that.created_at()))
           && ((this.service_provider_plan == null) ? (that.service_provider_plan() == null) : this.service_provider_plan.equals(that.service_provider_plan()))
           && ((this.service_provider == null) ? (that.service_provider() == null) : this.service_provider.equals(that.service_provider()))
           && ((this.business == null) ? (that.business() == null) : this.business.equals(that.business()))
           && ((this.captured_by == null) ? (that.captured_by() == null) : this.captured_by.equals(that.captured_by()))
           && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()));
    }
    // Reached for null or any non-DabbaInfo object.
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR fold in equals' field order. Nested objects feed
    // in their own hashCode and null feeds in 0, so a value deep inside business or captured_by
    // also affects this hash.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= unique_id.hashCode();
    h *= 1000003;
    h ^= wd_number.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (account_number == null) ? 0 : account_number.hashCode();
    h *= 1000003;
    h ^= (password == null) ? 0 : password.hashCode();
    h *= 1000003;
    h ^= created_at.hashCode();
    h *= 1000003;
    h ^= (service_provider_plan == null) ? 0 : service_provider_plan.hashCode();
    h *= 1000003;
    h ^= (service_provider == null) ? 0 : service_provider.hashCode();
    h *= 1000003;
    h ^= (business == null) ? 0 : business.hashCode();
    h *= 1000003;
    h ^= (captured_by == null) ? 0 : captured_by.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : status.hashCode();
    return h;
  }
}
