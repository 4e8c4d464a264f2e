/*
 * Filled once at class load: FONT_FAMILY through FONT_VARIANT get 1 to 5 in that order, and every
 * other key stays 0.
 */
package com.calreren.sdk.box.params;

/**
 * Maps the font attribute keys' ordinals to switch case numbers.
 */
public abstract class FontKeySwitchMap {
  public static final int[] $SwitchMap$com$calreren$sdk$box$params$JGONodeAttributeKey;

  static {
    // Sized by the key count, so any ordinal can index it.
    int[] mapping = new int[JGONodeAttributeKey.values().length];
    // Each NoSuchFieldError is swallowed, so an absent constant leaves its slot at 0 instead of
    // failing class initialization.
    try {
      mapping[JGONodeAttributeKey.FONT_FAMILY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[JGONodeAttributeKey.FONT_SIZE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[JGONodeAttributeKey.FONT_STYLE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[JGONodeAttributeKey.FONT_WEIGHT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[JGONodeAttributeKey.FONT_VARIANT.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$calreren$sdk$box$params$JGONodeAttributeKey = mapping;
  }
}
