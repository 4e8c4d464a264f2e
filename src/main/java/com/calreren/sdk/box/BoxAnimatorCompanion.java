package com.calreren.sdk.box;

/** Companion of BoxAnimator; it has no members. */
public final class BoxAnimatorCompanion {
}
