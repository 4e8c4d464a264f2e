// Stand-in for Tencent MMKV's log level enum (com.tencent.mmkv:mmkv, an AAR).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
