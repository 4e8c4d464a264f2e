package com.calreren.sdk.android.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.calreren.sdk.box.JGOImageGravity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A view that plays a video source through its player: the video box and the full-screen video
 * dialog set its source, gravity, autoplay and controller, and hear when playing starts or stops
 * and when playback fails.
 */
public class JGOVideoView extends FrameLayout {
    public final ExoPlayer player;
    private boolean autoplay;
    private boolean useController;
    private JGOImageGravity gravity;
    private String source;
    private Function1<? super Boolean, Unit> onIsPlayingChanged;
    private Function1<? super Exception, Unit> onError;

    public JGOVideoView(Context context) {
        super(context);
        player = new ExoPlayer.Builder(context).build();
        player.addListener(new ExoPlayer.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (onIsPlayingChanged != null) {
                    onIsPlayingChanged.invoke(isPlaying);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (onError != null) {
                    onError.invoke(error);
                }
            }
        });
    }

    public boolean getAutoplay() {
        return autoplay;
    }

    /** Playing starts as soon as the source is ready when autoplay is on. */
    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
        player.setPlayWhenReady(autoplay);
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public JGOImageGravity getGravity() {
        return gravity;
    }

    public void setGravity(JGOImageGravity gravity) {
        this.gravity = gravity;
    }

    public String getSource() {
        return source;
    }

    /** A new source is loaded into the player; the same source again is left playing. */
    public void setSource(String source) {
        if (source == null ? this.source == null : source.equals(this.source)) {
            return;
        }
        this.source = source;
        if (source != null) {
            player.setMediaItem(MediaItem.fromUri(source));
            player.prepare();
        }
    }

    public void setOnIsPlayingChanged(Function1<? super Boolean, Unit> listener) {
        this.onIsPlayingChanged = listener;
    }

    public void setOnError(Function1<? super Exception, Unit> listener) {
        this.onError = listener;
    }
}
