package com.calreren.yoga.internal.enums;

/**
 * How serious a layout log message is; YogaHelpers.log takes one, and no level is named.
 */
public enum YGLogLevel {
}
