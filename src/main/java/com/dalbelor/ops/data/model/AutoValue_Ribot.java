package com.dalbelor.ops.data.model;

/**
 * Final value class; nothing parcels a Ribot, so this layer adds no Parcelable code.
 */
final class AutoValue_Ribot extends $AutoValue_Ribot {

  AutoValue_Ribot(
      final Profile profile) {
    super(profile);
  }
}
