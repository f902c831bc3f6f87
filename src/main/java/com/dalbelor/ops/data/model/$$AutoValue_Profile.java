/*
 * Immutable value base for Profile with four required fields plus two nullable ones, bio and
 * avatar. The constructor enforces non-null for the required fields, and equals and hashCode treat
 * a null bio or avatar as a distinct value. The nested Builder collects fields in any order, and
 * build checks them before constructing AutoValue_Profile. dateOfBirth is stored as the Date
 * object passed in, and the accessor returns that same object.
 */
package com.dalbelor.ops.data.model;

import android.support.annotation.Nullable;

import java.util.Date;

abstract class $$AutoValue_Profile extends Profile {

  private final Name name;
  private final String email;
  private final String bio;
  private final String avatar;
  private final Date dateOfBirth;
  private final String hexColor;

  $$AutoValue_Profile(
      Name name,
      String email,
      @Nullable String bio,
      @Nullable String avatar,
      Date dateOfBirth,
      String hexColor) {
    // Checks run in parameter order, so when several values are null the exception names the
    // first, for example name before email.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    // bio and avatar skip the null check, matching their @Nullable accessors.
    this.bio = bio;
    this.avatar = avatar;
    if (dateOfBirth == null) {
      throw new NullPointerException("Null dateOfBirth");
    }
    this.dateOfBirth = dateOfBirth;
    if (hexColor == null) {
      throw new NullPointerException("Null hexColor");
    }
    this.hexColor = hexColor;
  }

  @Override
  public Name name() {
    return name;
  }

  @Override
  public String email() {
    return email;
  }

  @Nullable
  @Override
  public String bio() {
    return bio;
  }

  @Nullable
  @Override
  public String avatar() {
    return avatar;
  }

  @Override
  public Date dateOfBirth() {
    return dateOfBirth;
  }

  @Override
  public String hexColor() {
    return hexColor;
  }

  @Override
  public String toString() {
    return "Profile{"
        + "name=" + name + ", "
        + "email=" + email + ", "
        + "bio=" + bio + ", "
        + "avatar=" + avatar + ", "
        + "dateOfBirth=" + dateOfBirth + ", "
        + "hexColor=" + hexColor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Profile) {
      Profile that = (Profile) o;
      return (this.name.equals(that.name()))
           && (this.email.equals(that.email()))
           && ((this.bio == null) ? (that.bio() == null) : this.bio.equals(that.bio()))
           && ((this.avatar == null) ? (that.avatar() == null) : this.avatar.equals(that.avatar()))
           && (this.dateOfBirth.equals(that.dateOfBirth()))
           && (this.hexColor.equals(that.hexColor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    // A null bio or avatar contributes 0 before the next multiply, which keeps hashCode consistent
    // with the null-aware equals.
    h ^= (bio == null) ? 0 : bio.hashCode();
    h *= 1000003;
    h ^= (avatar == null) ? 0 : avatar.hashCode();
    h *= 1000003;
    h ^= dateOfBirth.hashCode();
    h *= 1000003;
    h ^= hexColor.hashCode();
    return h;
  }

  /**
   * build() throws IllegalStateException naming every required property that was never set.
   */
  static final class Builder extends Profile.Builder {
    /**
     * Builder fields start null. Setters store whatever they receive, even null for required
     * fields, and leave all validation to build.
     */
    private Name name;
    private String email;
    private String bio;
    private String avatar;
    private Date dateOfBirth;
    private String hexColor;

    Builder() {
    }

    @Override
    public Profile.Builder setName(Name name) {
      this.name = name;
      return this;
    }

    @Override
    public Profile.Builder setEmail(String email) {
      this.email = email;
      return this;
    }

    @Override
    public Profile.Builder setBio(@Nullable String bio) {
      this.bio = bio;
      return this;
    }

    @Override
    public Profile.Builder setAvatar(@Nullable String avatar) {
      this.avatar = avatar;
      return this;
    }

    @Override
    public Profile.Builder setDateOfBirth(Date dateOfBirth) {
      this.dateOfBirth = dateOfBirth;
      return this;
    }

    @Override
    public Profile.Builder setHexColor(String hexColor) {
      this.hexColor = hexColor;
      return this;
    }

    @Override
    public Profile build() {
      // missing accumulates names with a leading space each. With email and hexColor unset,
      // missing is " email hexColor" and the message reads "Missing required properties: email
      // hexColor".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.email == null) {
        missing += " email";
      }
      if (this.dateOfBirth == null) {
        missing += " dateOfBirth";
      }
      if (this.hexColor == null) {
        missing += " hexColor";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every profile made by the builder is the concrete parcelable subclass.
      return new AutoValue_Profile(
          this.name,
          this.email,
          this.bio,
          this.avatar,
          this.dateOfBirth,
          this.hexColor);
    }
  }
}
