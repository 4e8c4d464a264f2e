package com.calreren.sdk.infra;

/** Companion of JGOLogger; it has no members. */
public final class JGOLoggerCompanion {
}
