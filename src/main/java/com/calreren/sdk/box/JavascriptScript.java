/*
 * Destination request that carries a script string; equality, hash and text form depend only on
 * that string, so two requests with the same script compare equal.
 */
package com.calreren.sdk.box;

import java.util.Objects;

public final class JavascriptScript extends DestinationRequests {
    public final String script;

    public JavascriptScript(String script) {
        this.script = script;
    }

    @Override
    public final String toString() {
        // Example: script "run()" prints as Javascript(script=run()).
        return "Javascript(script=" + script + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JavascriptScript)) {
            return false;
        }
        JavascriptScript other = (JavascriptScript) o;
        if (!Objects.equals(script, other.script)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return script.hashCode();
    }
}
