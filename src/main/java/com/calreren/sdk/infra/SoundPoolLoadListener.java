/*
 * Marks each successfully loaded SoundPool sample in the owner's loadedSounds registry when
 * Android reports that loading completed.
 */
package com.calreren.sdk.infra;

import android.media.SoundPool;

import com.calreren.sdk.ui.Preconditions2;

public final class SoundPoolLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPool soundPool;
    public final SoundPoolPlayer owner;

    @Override
    public final void onLoadComplete(SoundPool pool, int soundId, int status) {
        SoundPool soundPool = this.soundPool;
        SoundPoolPlayer owner = this.owner;
        Preconditions2.checkNotNullParameter(soundPool, "$this_apply");
        Preconditions2.checkNotNullParameter(owner, "this$0");
        // A status of 0 means the sound loaded successfully
        if (status == 0) {
            // Locking on the pool serialises this update with any other block synchronised on the
            // same pool; a non-zero status leaves the sound unmarked.
            synchronized(soundPool) {
                owner.loadedSounds.markLoaded(soundId);
            }
        }
    }

    public SoundPoolLoadListener(SoundPool soundPool, SoundPoolPlayer owner) {
        this.soundPool = soundPool;
        this.owner = owner;
    }
}
