package com.calreren.sdk.box;

/**
 * The resolver of a radial gradient's radius: the corner and side keywords and percentages, as
 * AttributeResolver builds their expressions.
 */
public final class ResolverHelper extends AttributeResolver {
    public static final ResolverHelper instance = new ResolverHelper();
}
