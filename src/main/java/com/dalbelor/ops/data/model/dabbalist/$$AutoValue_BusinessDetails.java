/*
 * Immutable holder that implements every BusinessDetails accessor from final fields assigned once
 * in the constructor. The constructor rejects null for the required strings. alternate_phone,
 * comments, sub_locality, location_type and documents may be null. equals, hashCode and toString
 * all walk the same fifteen fields in declaration order, and a null optional counts as equal only
 * to another null. Comparison reads the other side through its accessors, so this class
 * interoperates with any BusinessDetails implementation.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.support.annotation.Nullable;

import com.dalbelor.ops.data.model.dabbadetails.KYCImages;
import com.dalbelor.ops.data.model.dabbadetails.LocationType;

import java.util.ArrayList;

abstract class $$AutoValue_BusinessDetails extends BusinessDetails {

  private final int id;
  private final String unique_id;
  private final String owner_name;
  private final String business_name;
  private final String phone;
  private final String alternate_phone;
  private final String landmark;
  private final String address;
  private final String lat_long;
  private final String comments;
  private final String locality;
  private final String sub_locality;
  private final String postalcode;
  private final LocationType location_type;
  /**
   * The constructor stores the list reference it receives as is, without a copy.
   */
  private final ArrayList<KYCImages> documents;

  $$AutoValue_BusinessDetails(
      int id,
      String unique_id,
      String owner_name,
      String business_name,
      String phone,
      @Nullable String alternate_phone,
      String landmark,
      String address,
      String lat_long,
      @Nullable String comments,
      String locality,
      @Nullable String sub_locality,
      String postalcode,
      @Nullable LocationType location_type,
      @Nullable ArrayList<KYCImages> documents) {
    // id is a primitive, so it needs no null check and any int, including 0, is accepted.
    this.id = id;
    // Each required reference is checked right before it is stored, in parameter order, so the
    // first null argument aborts construction with a NullPointerException naming that field and no
    // object is produced.
    if (unique_id == null) {
      throw new NullPointerException("Null unique_id");
    }
    this.unique_id = unique_id;
    if (owner_name == null) {
      throw new NullPointerException("Null owner_name");
    }
    this.owner_name = owner_name;
    if (business_name == null) {
      throw new NullPointerException("Null business_name");
    }
    this.business_name = business_name;
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    // alternate_phone is @Nullable and is stored without a check; comments, sub_locality,
    // location_type and documents below follow the same rule.
    this.alternate_phone = alternate_phone;
    if (landmark == null) {
      throw new NullPointerException("Null landmark");
    }
    this.landmark = landmark;
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (lat_long == null) {
      throw new NullPointerException("Null lat_long");
    }
    this.lat_long = lat_long;
    this.comments = comments;
    if (locality == null) {
      throw new NullPointerException("Null locality");
    }
    this.locality = locality;
    this.sub_locality = sub_locality;
    if (postalcode == null) {
      throw new NullPointerException("Null postalcode");
    }
    this.postalcode = postalcode;
    this.location_type = location_type;
    this.documents = documents;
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
  public String owner_name() {
    return owner_name;
  }

  @Override
  public String business_name() {
    return business_name;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Nullable
  @Override
  public String alternate_phone() {
    return alternate_phone;
  }

  @Override
  public String landmark() {
    return landmark;
  }

  @Override
  public String address() {
    return address;
  }

  @Override
  public String lat_long() {
    return lat_long;
  }

  @Nullable
  @Override
  public String comments() {
    return comments;
  }

  @Override
  public String locality() {
    return locality;
  }

  @Nullable
  @Override
  public String sub_locality() {
    return sub_locality;
  }

  @Override
  public String postalcode() {
    return postalcode;
  }

  @Nullable
  @Override
  public LocationType location_type() {
    return location_type;
  }

  @Nullable
  @Override
  public ArrayList<KYCImages> documents() {
    return documents;
  }

  /**
   * A null optional prints as the word null, and location_type and documents print through their
   * own toString.
   */
  @Override
  public String toString() {
    return "BusinessDetails{"
        + "id=" + id + ", "
        + "unique_id=" + unique_id + ", "
        + "owner_name=" + owner_name + ", "
        + "business_name=" + business_name + ", "
        + "phone=" + phone + ", "
        + "alternate_phone=" + alternate_phone + ", "
        + "landmark=" + landmark + ", "
        + "address=" + address + ", "
        + "lat_long=" + lat_long + ", "
        + "comments=" + comments + ", "
        + "locality=" + locality + ", "
        + "sub_locality=" + sub_locality + ", "
        + "postalcode=" + postalcode + ", "
        + "location_type=" + location_type + ", "
        + "documents=" + documents
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the abstract BusinessDetails type rather than this class, so another
    // implementation holding the same values still compares equal.
    if (o instanceof BusinessDetails) {
      BusinessDetails that = (BusinessDetails) o;
      // Required fields call equals directly because the constructor guarantees they are non-null.
      // Each nullable field uses a ternary so that two nulls match and null never equals a value.
      // documents relies on ArrayList.equals, which compares element by element in order.
      return (this.id == that.id())
           && (this.unique_id.equals(that.unique_id()))
           && (this.owner_name.equals(that.owner_name()))
           && (this.business_name.equals(that.business_name()))
           && (this.phone.equals(that.phone()))
           && ((this.alternate_phone == null) ? (that.alternate_phone() == null) : this.alternate_phone.equals(that.alternate_phone()))
           && (this.landmark.equals(that.landmark()))
           && (this.address.equals(that.address()))
           && (this.lat_long.equals(that.lat_long()))
           && ((this.comments == null) ? (that.comments() == null) : this.comments.equals(that.comments()))
           && (this.locality.equals(that.locality()))
           && ((this.sub_locality == null) ? (that.sub_locality() == null) : this.sub_locality.equals(that.sub_locality()))
           && (this.postalcode.equals(that.postalcode()))
           && ((this.location_type == null) ? (that.location_type() == null) : this.location_type.equals(that.location_type()))
           && ((this.documents == null) ? (that.documents() == null) : this.documents.equals(that.documents()));
    }
    // Reached for null or for any object that is not a BusinessDetails.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in the order equals uses, multiplies by 1000003 and then
    // XORs in that field's hash, so equal objects hash alike. Worked start: 1 * 1000003 = 1000003,
    // and with id 5 the XOR gives 1000006. Later multiplications overflow and wrap, as int
    // arithmetic does.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= unique_id.hashCode();
    h *= 1000003;
    h ^= owner_name.hashCode();
    h *= 1000003;
    h ^= business_name.hashCode();
    h *= 1000003;
    h ^= phone.hashCode();
    h *= 1000003;
    // A null optional contributes 0, which stays consistent with equals treating two nulls as
    // equal.
    h ^= (alternate_phone == null) ? 0 : alternate_phone.hashCode();
    h *= 1000003;
    h ^= landmark.hashCode();
    h *= 1000003;
    h ^= address.hashCode();
    h *= 1000003;
    h ^= lat_long.hashCode();
    h *= 1000003;
    h ^= (comments == null) ? 0 : comments.hashCode();
    h *= 1000003;
    h ^= locality.hashCode();
    h *= 1000003;
    h ^= (sub_locality == null) ? 0 : sub_locality.hashCode();
    h *= 1000003;
    h ^= postalcode.hashCode();
    h *= 1000003;
    h ^= (location_type == null) ? 0 : location_type.hashCode();
    h *= 1000003;
    h ^= (documents == null) ? 0 : documents.hashCode();
    return h;
  }
}
