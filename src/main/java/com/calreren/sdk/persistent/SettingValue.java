package com.calreren.sdk.persistent;

/**
 * A value written to the settings database: one of BooleanValue, IntValue, LongValue, FloatValue
 * or StringValue; a null inside removes the key.
 */
public abstract class SettingValue {
}
