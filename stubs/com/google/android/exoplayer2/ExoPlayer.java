// Stand-in for ExoPlayer's com.google.android.exoplayer2.ExoPlayer (Google Maven): keeps the media
// item, volume, repeat mode and play-when-ready flag and its listeners; there is no decoder or
// surface (a device and a renderer), so nothing plays and no listener is called.
package com.google.android.exoplayer2;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayer {
    public interface Listener {
        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }

    public static final int REPEAT_MODE_OFF = 0;
    public static final int REPEAT_MODE_ALL = 2;

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaItem mediaItem;
    private float volume = 1f;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean playWhenReady;

    ExoPlayer() {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public void prepare() {
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new ExoPlayer();
        }
    }
}
