package com.calreren.sdk.util;

public final class LowerCaseCharMatcher extends CharMatcher {
    public static final LowerCaseCharMatcher INSTANCE = new LowerCaseCharMatcher();

    @Override
    public String describe() {
        return "lowercase letters";
    }

    @Override
    public boolean matches(char c) {
        return Character.isLowerCase(c);
    }
}
