/*
 * Supplies a box's content width or height on demand. The variant fixed at construction picks one
 * of six provider calls on the stored JGOBox, and each call receives the parser state given to
 * evaluate.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGOBoxParamProvider;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class ContentSizeLambda implements JGOBoxParamProvider {
    // @formatter:off
    public final int variant;
    /**
     * This is the box whose content size is asked for, and it is only read when evaluate runs;
     * variant is expected to be 0 to 5.
     */
    public final JGOBox box;
    public ContentSizeLambda(JGOBox box, int variant) {
        super();
        this.variant = variant;
        this.box = box;
    }

    /**
     * Even variants give the content width, odd ones the content height,
     * for MIN, MAX and FIT in turn.
     */
    @Override
    public final Object evaluate(ParserState state) {
        {
            JGOBox this__ = this.box;
            // Any variant outside 0 to 4, such as 5, 7 or -1, falls to the default branch and
            // gives the FIT height.
            return switch(this.variant) {
            case 0 -> {
                // Both box and state are checked in every branch, so a null state fails at this
                // check rather than inside the provider.
                Preconditions2.checkNotNullParameter(this__, "this$0");
                Preconditions2.checkNotNullParameter(state, "it");
                yield this__.provideContentWidth(JGOContentSize.MIN, state);
            }
            case 1 -> {
                Preconditions2.checkNotNullParameter(this__, "this$0");
                Preconditions2.checkNotNullParameter(state, "it");
                yield this__.provideContentHeight(JGOContentSize.MIN, state);
            }
            case 2 -> {
                Preconditions2.checkNotNullParameter(this__, "this$0");
                Preconditions2.checkNotNullParameter(state, "it");
                yield this__.provideContentWidth(JGOContentSize.MAX, state);
            }
            case 3 -> {
                Preconditions2.checkNotNullParameter(this__, "this$0");
                Preconditions2.checkNotNullParameter(state, "it");
                yield this__.provideContentHeight(JGOContentSize.MAX, state);
            }
            case 4 -> {
                Preconditions2.checkNotNullParameter(this__, "this$0");
                Preconditions2.checkNotNullParameter(state, "it");
                yield this__.provideContentWidth(JGOContentSize.FIT, state);
            }
            default -> {
                Preconditions2.checkNotNullParameter(this__, "this$0");
                Preconditions2.checkNotNullParameter(state, "it");
                yield this__.provideContentHeight(JGOContentSize.FIT, state);
            }
            };
        }
    }
    // @formatter:on
}
