/*
 * Declares an empty subtype of BindingTarget that adds no members of its own.
 */
package com.calreren.sdk.ui;

public interface ActionModel extends BindingTarget {}
