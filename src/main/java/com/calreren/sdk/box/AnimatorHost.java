package com.calreren.sdk.box;

/**
 * The UI host that BoxAnimator runs its animations against; the platform's UI implements it.
 */
public interface AnimatorHost {
}
