package androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList;

import com.calreren.sdk.box.params.JGOBoxParamProvider;
import com.calreren.sdk.parsers.ParserState;

/**
 * The project's constant attribute provider, stored by R8 under this library package name: it
 * gives the same value in every parser state (JGOBox.createDefaultParam).
 */
public final class d_2 implements JGOBoxParamProvider {
    public final Object value;

    public d_2(Object value) {
        this.value = value;
    }

    @Override
    public Object evaluate(ParserState context) {
        return this.value;
    }
}
