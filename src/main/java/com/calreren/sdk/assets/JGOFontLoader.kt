package com.calreren.sdk.assets

/** Makes a font ready before a scene draws it; preload tells where the font was found. */
abstract class JGOFontLoader {
    abstract suspend fun preload(descriptor: FontDescriptor): `JGOFontLoader$Source`
}
