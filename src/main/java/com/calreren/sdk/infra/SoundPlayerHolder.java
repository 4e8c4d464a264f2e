/*
 * Holds an app context and a public MediaPlayer field that stays null until assigned.
 */
package com.calreren.sdk.infra;

import android.content.Context;
import android.media.MediaPlayer;

public final class SoundPlayerHolder {
    public MediaPlayer mediaPlayer;
    public final Context context;

    public SoundPlayerHolder(Context appContext) {
        this.context = appContext;
    }
}
