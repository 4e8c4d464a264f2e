/*
 * Abstract raw Map base carrying Kotlin's mapped-collection marker; declares no members.
 */
package com.calreren.sdk.util;

import java.util.Map;

public abstract class MapBase implements Map, kotlin.jvm.internal.markers.KMappedMarker {
}
