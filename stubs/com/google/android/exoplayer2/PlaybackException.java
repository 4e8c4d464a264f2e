// Stand-in for ExoPlayer's com.google.android.exoplayer2.PlaybackException (Google Maven): the error
// a player reports to its listeners.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
}
