/*
 * Compose state for a JGOTextFieldViewModel that adds color, text, selection, input configuration,
 * hint, font, enter-key hint, spell-check and error-visibility holders to ViewModelState.
 */
package com.calreren.sdk.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.calreren.sdk.box.JGOEnterKeyHint;
import com.calreren.sdk.box.params.ResolvedFontParams;
import com.calreren.sdk.box.params.TextInputConfiguration;
import com.calreren.sdk.ui.ClickEvent;
import com.calreren.sdk.ui.JGOTextFieldViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ColorUtils;

public final class TextFieldState extends ViewModelState implements ClickEvent, com.calreren.sdk.ui.TextFieldView {
    public final ParcelableSnapshotMutableState color = com.ibm.icu.impl.s_2.A0(ColorUtils.CLEAR);
    /**
     * text starts empty, color from ColorUtils.CLEAR and selected from FALSE.
     */
    public final ParcelableSnapshotMutableState text = com.ibm.icu.impl.s_2.A0("");
    public final ParcelableSnapshotMutableState selected = com.ibm.icu.impl.s_2.A0(Boolean.FALSE);
    public final ParcelableSnapshotMutableState inputConfig;
    public final ParcelableSnapshotMutableState hint;
    public final ParcelableSnapshotMutableState fontParams;
    public final ParcelableSnapshotMutableState enterKeyHint;
    public final ParcelableSnapshotMutableState spellCheck;
    /** Whether the field shows its value as invalid; false until validation says otherwise. */
    public final ParcelableSnapshotMutableState errorVisible = com.ibm.icu.impl.s_2.A0(Boolean.FALSE);

    /**
     * Field initializers on declarations, errorVisible included, run after super and before this
     * body, which sets the remaining five holders.
     */
    public TextFieldState(JGOTextFieldViewModel viewModel) {
        super(viewModel);
        Preconditions2.checkNotNullParameter(viewModel, "viewModel");
        inputConfig = com.ibm.icu.impl.s_2.A0(TextInputConfiguration.Default);
        // hint starts from null, while inputConfig, fontParams and enterKeyHint start from the
        // Default, EMPTY and NONE constants.
        hint = com.ibm.icu.impl.s_2.A0(null);
        fontParams = com.ibm.icu.impl.s_2.A0(ResolvedFontParams.EMPTY);
        enterKeyHint = com.ibm.icu.impl.s_2.A0(JGOEnterKeyHint.NONE);
        // spellCheck is the only holder declared in this class that starts from TRUE.
        spellCheck = com.ibm.icu.impl.s_2.A0(Boolean.TRUE);
    }
}
