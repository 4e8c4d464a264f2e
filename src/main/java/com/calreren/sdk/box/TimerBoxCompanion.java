package com.calreren.sdk.box;

/** Companion of TimerBox; it has no members. */
public final class TimerBoxCompanion {
}
