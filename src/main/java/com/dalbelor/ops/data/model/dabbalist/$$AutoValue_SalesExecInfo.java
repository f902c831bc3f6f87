/*
 * Immutable record implementing SalesExecInfo with three int ids and four required strings. The
 * constructor rejects any null string, so every accessor returns a non-null value. equals compares
 * all seven fields, and hashCode folds them in the same order, keeping the two consistent.
 */
package com.dalbelor.ops.data.model.dabbalist;

abstract class $$AutoValue_SalesExecInfo extends SalesExecInfo {

  private final int id;
  private final int role_id;
  private final int reporting_manager_id;
  private final String name;
  private final String email;
  private final String personal_mobile_number;
  private final String issued_mobile_number;

  $$AutoValue_SalesExecInfo(
      int id,
      int role_id,
      int reporting_manager_id,
      String name,
      String email,
      String personal_mobile_number,
      String issued_mobile_number) {
    // The three int ids take any value, including 0 or negatives, without validation.
    this.id = id;
    this.role_id = role_id;
    this.reporting_manager_id = reporting_manager_id;
    // All four String fields are required and are checked in parameter order, so the first null
    // argument stops construction with a message naming it.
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
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public int role_id() {
    return role_id;
  }

  @Override
  public int reporting_manager_id() {
    return reporting_manager_id;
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
  public String toString() {
    // Prints all seven fields in declaration order.
    return "SalesExecInfo{"
        + "id=" + id + ", "
        + "role_id=" + role_id + ", "
        + "reporting_manager_id=" + reporting_manager_id + ", "
        + "name=" + name + ", "
        + "email=" + email + ", "
        + "personal_mobile_number=" + personal_mobile_number + ", "
        + "issued_mobile_number=" + issued_mobile_number
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SalesExecInfo) {
      SalesExecInfo that = (SalesExecInfo) o;
      // Int fields compare with == and strings with equals. No null branches are needed because
      // the constructor already rejected null strings.
      return (this.id == that.id())
           && (this.role_id == that.role_id())
           && (this.reporting_manager_id == that.reporting_manager_id())
           && (this.name.equals(that.name()))
           && (this.email.equals(that.email()))
           && (this.personal_mobile_number.equals(that.personal_mobile_number()))
           && (this.issued_mobile_number.equals(that.issued_mobile_number()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The int fields are XORed in raw; for example, id 5 turns the initial 1000003 into 1000006
    // before the next multiply.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= role_id;
    h *= 1000003;
    h ^= reporting_manager_id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= personal_mobile_number.hashCode();
    h *= 1000003;
    h ^= issued_mobile_number.hashCode();
    return h;
  }
}
