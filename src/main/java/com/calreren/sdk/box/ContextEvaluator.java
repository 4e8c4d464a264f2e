/*
 * Computes one of two values for an owning box from a parser state. For kind 0 it reports whether
 * a LottieBox has played as many times as its play count asks. For any other kind it returns a
 * TextBoxNode's display text. The owner is cast to the type its kind implies, so kind and owner
 * must match, or evaluate throws ClassCastException.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGOBoxParamProvider;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class ContextEvaluator implements JGOBoxParamProvider {
    // 0: whether the Lottie playback has finished; otherwise: the text box's display text
    public final int kind;
    public final JGOBox owner;

    public ContextEvaluator(JGOBox jgoBox, int kind) {
        this.kind = kind;
        this.owner = jgoBox;
    }

    @Override
    public final Object evaluate(ParserState parserState) {
        switch (kind) {
            case 0: {
                LottieBox lottieBox = (LottieBox) owner;
                Preconditions2.checkParameter(lottieBox, "this$0");
                Preconditions2.checkParameter(parserState, "context");
                int intValue = ((Number) lottieBox.playCount.evaluate(parserState)).intValue();
                boolean finished;
                // A negative play count never finishes, and zero counts as finished at once. For a
                // positive count n, playback is finished once timesPlayed reaches n, or once it is
                // n - 1 with progress exactly 1.0. Example: count 3, played 2, progress 1.0 gives
                // true, while progress 0.5 gives false.
                if (intValue >= 0) {
                    finished = true;
                    if (intValue != 0) {
                        int played = ((Number) lottieBox.timesPlayed.evaluate(parserState)).intValue();
                        if (played < intValue
                                && (played != intValue - 1 || ((Number) lottieBox.animationProgress.evaluate(parserState)).floatValue() != 1.0f)) {
                            finished = false;
                        }
                    }
                } else {
                    finished = false;
                }
                return finished;
            }
            default:
                TextBoxNode textBoxNode = (TextBoxNode) owner;
                TextBoxNode.Companion textBoxCompanion = TextBoxNode.Companion;
                Preconditions2.checkParameter(textBoxNode, "this$0");
                Preconditions2.checkParameter(parserState, "context");
                return textBoxNode.getDisplayText(parserState);
        }
    }
}
