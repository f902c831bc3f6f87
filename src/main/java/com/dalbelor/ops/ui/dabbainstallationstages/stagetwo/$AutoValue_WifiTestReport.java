package com.dalbelor.ops.ui.dabbainstallationstages.stagetwo;

/**
 * Immutable value holding an int signal, two doubles and a non-null coordinates string, with
 * value-based equals, hashCode and toString. Its Builder collects the four properties and refuses
 * to build until all are set. Both Builder.build and the Gson adapter create the concrete
 * AutoValue_WifiTestReport, which forwards to this constructor. Doubles are compared by bit
 * pattern, so NaN equals NaN while 0.0 and -0.0 differ.
 */
abstract class $AutoValue_WifiTestReport extends WifiTestReport {

  private final int signal;

  private final double fspl;

  private final double position_accuracy;

  private final String coordinates;

  $AutoValue_WifiTestReport(
      int signal,
      double fspl,
      double position_accuracy,
      String coordinates) {
    this.signal = signal;
    this.fspl = fspl;
    this.position_accuracy = position_accuracy;
    // Only coordinates can be null, since the others are primitives. A JSON report without
    // coordinates therefore fails here.
    if (coordinates == null) {
      throw new NullPointerException("Null coordinates");
    }
    this.coordinates = coordinates;
  }

  @Override
  public int signal() {
    return signal;
  }

  @Override
  public double fspl() {
    return fspl;
  }

  @Override
  public double position_accuracy() {
    return position_accuracy;
  }

  @Override
  public String coordinates() {
    return coordinates;
  }

  @Override
  public String toString() {
    return "WifiTestReport{"
        + "signal=" + signal + ", "
        + "fspl=" + fspl + ", "
        + "position_accuracy=" + position_accuracy + ", "
        + "coordinates=" + coordinates
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any WifiTestReport matches, not just this class, because the other side is read through its
    // accessors.
    if (o instanceof WifiTestReport) {
      WifiTestReport that = (WifiTestReport) o;
      return (this.signal == that.signal())
          && (Double.doubleToLongBits(this.fspl) == Double.doubleToLongBits(that.fspl()))
          && (Double.doubleToLongBits(this.position_accuracy) == Double.doubleToLongBits(that.position_accuracy()))
          && (this.coordinates.equals(that.coordinates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next property, so property order affects the
    // result; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.signal;
    h *= 1000003;
    // XORs the high and low halves of the 64-bit bits, and the compound ^= keeps only the low 32
    // bits of the result.
    h ^= (Double.doubleToLongBits(this.fspl) >>> 32) ^ Double.doubleToLongBits(this.fspl);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.position_accuracy) >>> 32) ^ Double.doubleToLongBits(this.position_accuracy);
    h *= 1000003;
    h ^= this.coordinates.hashCode();
    return h;
  }

  static final class Builder extends WifiTestReport.Builder {
    /**
     * Boxed types make an unset property null, so build() can tell it from a set 0.
     */
    private Integer signal;
    private Double fspl;
    private Double position_accuracy;
    private String coordinates;
    Builder() {
    }
    /**
     * Copies every property of source, so build() succeeds unless a later setter clears
     * coordinates with null.
     */
    Builder(WifiTestReport source) {
      this.signal = source.signal();
      this.fspl = source.fspl();
      this.position_accuracy = source.position_accuracy();
      this.coordinates = source.coordinates();
    }
    @Override
    public WifiTestReport.Builder setSignal(int signal) {
      this.signal = signal;
      return this;
    }
    @Override
    public WifiTestReport.Builder setFspl(double fspl) {
      this.fspl = fspl;
      return this;
    }
    @Override
    public WifiTestReport.Builder setPosition_accuracy(double position_accuracy) {
      this.position_accuracy = position_accuracy;
      return this;
    }
    @Override
    public WifiTestReport.Builder setCoordinates(String coordinates) {
      this.coordinates = coordinates;
      return this;
    }
    @Override
    public WifiTestReport build() {
      // Names every unset property in order. For example, with only signal set the message is
      // "Missing required properties: fspl position_accuracy coordinates".
      String missing = "";
      if (this.signal == null) {
        missing += " signal";
      }
      if (this.fspl == null) {
        missing += " fspl";
      }
      if (this.position_accuracy == null) {
        missing += " position_accuracy";
      }
      if (this.coordinates == null) {
        missing += " coordinates";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot throw here, because each field was checked above.
      return new AutoValue_WifiTestReport(
          this.signal,
          this.fspl,
          this.position_accuracy,
          this.coordinates);
    }
  }

}
