package example

import android.net.Uri
import android.util.Log
import com.calreren.sdk.android.JGOApplication
import com.calreren.sdk.integration.oasis.JGOOasisMobileExtension
import com.calreren.sdk.integration.sgconnect.JGOSGConnectExtension
import com.calreren.sdk.property.AppConfig
import com.calreren.sdk.property.JGOProperty
import com.calreren.sdk.property.PropertyCode

open class HostApp : JGOApplication() {
    override fun onCreate() {
        super.onCreate()
        // The extensions are given as a function of the context the SDK passes in, so they are
        // built only when the SDK calls it and not here.
        init(AppConfig(JGOProperty(PropertyCode("p1")), Uri.parse("demo://home"), false).apply {
                // the action extensions the host app hands in, made from the context the SDK gives them
                extensions = { context -> listOf(JGOSGConnectExtension(), JGOOasisMobileExtension(context.base)) }
            },
            { error -> Log.e("Host", error.toString()) }, { }, null, false)
    }
}
