/*
 * Immutable holder for an authenticated user's profile. The constructor rejects null for every
 * string except reporting_manager_id and stores the values in final fields, which the accessors
 * return unchanged. equals, hashCode and toString all use the same eleven values, so two instances
 * with equal fields compare equal and hash alike. The AutoValue_AuthenticatedUserInfo subclass
 * builds it from parsed JSON.
 */
package com.dalbelor.ops.data.model.otp;

import android.support.annotation.Nullable;

abstract class $AutoValue_AuthenticatedUserInfo extends AuthenticatedUserInfo {

  private final long id;
  private final long role_id;
  private final String name;
  private final String email;
  private final String personal_mobile_number;
  private final String issued_mobile_number;
  private final String employee_number;
  private final String payscale;
  private final String unique_id;
  private final String address;
  /**
   * The only field allowed to be null; equals, hashCode and toString each handle the null case.
   */
  private final String reporting_manager_id;

  /**
   * Checks run in parameter order and stop at the first null required string, so a call missing
   * both name and email throws with "Null name". The two long ids have no check, and any value,
   * including 0, is accepted.
   */
  $AutoValue_AuthenticatedUserInfo(
      long id,
      long role_id,
      String name,
      String email,
      String personal_mobile_number,
      String issued_mobile_number,
      String employee_number,
      String payscale,
      String unique_id,
      String address,
      @Nullable String reporting_manager_id) {
    this.id = id;
    this.role_id = role_id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (personal_mobile_number == null) {
      throw new NullPointerException("Null personal_mobile_number");
    }
    this.personal_mobile_number = personal_mobile_number;
    if (issued_mobile_number == null) {
      throw new NullPointerException("Null issued_mobile_number");
    }
    this.issued_mobile_number = issued_mobile_number;
    if (employee_number == null) {
      throw new NullPointerException("Null employee_number");
    }
    this.employee_number = employee_number;
    if (payscale == null) {
      throw new NullPointerException("Null payscale");
    }
    this.payscale = payscale;
    if (unique_id == null) {
      throw new NullPointerException("Null unique_id");
    }
    this.unique_id = unique_id;
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    this.reporting_manager_id = reporting_manager_id;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long role_id() {
    return role_id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String personal_mobile_number() {
    return personal_mobile_number;
  }

  @Override
  public String issued_mobile_number() {
    return issued_mobile_number;
  }

  @Override
  public String employee_number() {
    return employee_number;
  }

  @Override
  public String payscale() {
    return payscale;
  }

  @Override
  public String unique_id() {
    return unique_id;
  }

  @Override
  public String address() {
    return address;
  }

  @Nullable
  @Override
  public String reporting_manager_id() {
    return reporting_manager_id;
  }

  /**
   * Prints every field, including the nullable one, which shows as "null" when absent, e.g.
   * ...reporting_manager_id=null}.
   */
  @Override
  public String toString() {
    return "AuthenticatedUserInfo{"
        + "id=" + id + ", "
        + "role_id=" + role_id + ", "
        + "name=" + name + ", "
        + "email=" + email + ", "
        + "personal_mobile_number=" + personal_mobile_number + ", "
        + "issued_mobile_number=" + issued_mobile_number + ", "
        + "employee_number=" + employee_number + ", "
        + "payscale=" + payscale + ", "
        + "unique_id=" + unique_id + ", "
        + "address=" + address + ", "
        + "reporting_manager_id=" + reporting_manager_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any AuthenticatedUserInfo through its accessors, not only this class, so a
    // different implementation holding the same values is equal; the last clause treats two null
    // reporting_manager_id values as equal.
    if (o instanceof AuthenticatedUserInfo) {
      AuthenticatedUserInfo that = (AuthenticatedUserInfo) o;
      return (this.id == that.id())
          && (this.role_id == that.role_id())
          && (this.name.equals(that.name()))
          && (this.email.equals(that.email()))
          && (this.personal_mobile_number.equals(that.personal_mobile_number()))
          && (this.issued_mobile_number.equals(that.issued_mobile_number()))
          && (this.employee_number.equals(that.employee_number()))
          && (this.payscale.equals(that.payscale()))
          && (this.unique_id.equals(that.unique_id()))
          && (this.address.equals(that.address()))
          && ((this.reporting_manager_id == null) ? (that.reporting_manager_id() == null) : this.reporting_manager_id.equals(that.reporting_manager_id()));
    }
    return false;
  }

  /**
   * Folds each field into h$ by multiplying by 1000003 and XOR-ing in the field's hash, with int
   * overflow wrapping silently. Field order matters, so reordering the steps changes every hash.
   * The fields hashed must stay exactly those compared in equals.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Mixes the high and low halves of the long; the compound assignment keeps only the low 32
    // bits. For id 5, h$ becomes 1000003, then 1000003 ^ 5 = 1000006.
    h$ ^= (id >>> 32) ^ id;
    h$ *= 1000003;
    h$ ^= (role_id >>> 32) ^ role_id;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= email.hashCode();
    h$ *= 1000003;
    h$ ^= personal_mobile_number.hashCode();
    h$ *= 1000003;
    h$ ^= issued_mobile_number.hashCode();
    h$ *= 1000003;
    h$ ^= employee_number.hashCode();
    h$ *= 1000003;
    h$ ^= payscale.hashCode();
    h$ *= 1000003;
    h$ ^= unique_id.hashCode();
    h$ *= 1000003;
    h$ ^= address.hashCode();
    h$ *= 1000003;
    // A null reporting_manager_id contributes 0, in line with equals treating two nulls as equal.
    h$ ^= (reporting_manager_id == null) ? 0 : reporting_manager_id.hashCode();
    return h$;
  }

}
