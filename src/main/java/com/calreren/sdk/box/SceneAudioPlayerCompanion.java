package com.calreren.sdk.box;

/** Companion of SceneAudioPlayer; it has no members. */
public final class SceneAudioPlayerCompanion {
}
