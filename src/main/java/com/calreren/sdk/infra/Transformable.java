/*
 * Contract for applying a function to every contained element, which yields a new Transformable.
 */
package com.calreren.sdk.infra;

import kotlin.jvm.functions.Function1;

public interface Transformable {
   Transformable transform(Function1 transform);
}
