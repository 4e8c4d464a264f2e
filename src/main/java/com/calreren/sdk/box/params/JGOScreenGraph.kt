package com.calreren.sdk.box.params

/**
 * What a reference value type resolves box ids through (ReferenceValueType's converter); the
 * project only passes none.
 */
interface JGOScreenGraph
