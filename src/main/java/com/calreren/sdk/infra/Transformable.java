package com.calreren.sdk.infra;

import functions.Transform;

/**
 * Produces a new Transformable with a function applied to each element.
 */
public interface Transformable {
   Transformable transform(Transform transform);
}
