/*
 * A final class with no members at all, so it carries no state.
 */
package com.calreren.sdk.android;

public final class EmptyPlaceholder
{
}
