/*
 * Wires scene audio playback to two event streams at construction. Changes from the audio
 * manager's listeners set the active player's volume, and lifecycle events go to a
 * LifecycleDispatcher built around this player. Both subscriptions are registered in the passed
 * group, so their lifetime follows that group.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.Preconditions2;

public final class SceneAudioPlayer {
    public static final SceneAudioPlayerCompanion Companion = new SceneAudioPlayerCompanion();
    public final AudioManager audio;
    public final com.calreren.sdk.infra.SoundPoolFactory soundPoolFactory;
    public final com.calreren.sdk.android.CacheLock players;
    /**
     * Null when no player is active; the volume handler checks for that before using it.
     */
    public com.calreren.sdk.infra.AudioPlayer activePlayer;
    public boolean loaded;

    public SceneAudioPlayer(com.calreren.sdk.infra.LifecycleEvents lifecycleEvents, AudioManager audio, com.calreren.sdk.infra.SoundPoolFactory soundPoolFactory, com.calreren.sdk.util.WorkerThreads threads, com.calreren.sdk.util.SubscriptionGroup subscriptions) {
        super();
        Preconditions2.checkNotNullParameter(lifecycleEvents, "lifecycleEvents");
        Preconditions2.checkNotNullParameter(audio, "audio");
        Preconditions2.checkNotNullParameter(soundPoolFactory, "soundPoolFactory");
        Preconditions2.checkNotNullParameter(threads, "threads");
        Preconditions2.checkNotNullParameter(subscriptions, "subscriptions");
        this.audio = audio;
        this.soundPoolFactory = soundPoolFactory;
        // A new CacheLock is created for each instance.
        this.players = new com.calreren.sdk.android.CacheLock();
        // Fields are assigned before subscribing, so the handlers find audio, soundPoolFactory and
        // players already set.
        // The active player follows whether audio is enabled: full volume, or muted.
        subscriptions.subscribeEach(audio.listeners, enabled -> {
            if (this.activePlayer != null) {
                // Enabled values must be Booleans, or the cast fails inside the handler.
                this.activePlayer.setVolume((Boolean) enabled ? 1f : 0f);
            }
        });
        // This object is passed into the dispatcher, and this happens only after every final field
        // has been assigned.
        subscriptions.subscribe(lifecycleEvents, new com.calreren.sdk.android.LifecycleDispatcher(this, 4));
    }
}
