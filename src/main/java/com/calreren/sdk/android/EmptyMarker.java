/*
 * An empty final class with no fields, methods or state.
 */
package com.calreren.sdk.android;

public final class EmptyMarker
{
}
