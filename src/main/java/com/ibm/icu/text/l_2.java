package com.ibm.icu.text;

import java.util.Map;

/**
 * The local names a JsLite expression sees (arrow-function parameters and the values an evaluation
 * starts with), by name. The project's own holder; R8 stored it under an ICU package name.
 */
public final class l_2 {
    public final Map a;

    public l_2(Map a) {
        this.a = a;
    }
}
