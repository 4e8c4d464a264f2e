package com.calreren.sdk.android.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.calreren.sdk.infra.LifecycleEvent
import com.calreren.sdk.infra.SdkBootstrap

/**
 * The SDK's main activity, which shows the current scene: once the host app has started the SDK,
 * its component (the compose layout and the presenter, which registers the activity and resumes
 * the content) is built when it is created, the launch intent (and each new one) goes to the
 * presenter, and the layout sets the activity's compose content.
 */
open class JGOMainActivity : FragmentActivity() {
    var component: MainActivityComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bootstrap = SdkBootstrap.instance ?: return
        component = MainActivityComponent(bootstrap, bootstrap.appConfig.uiController, this, false)
        component!!.presenter.handleIntent(intent)
        component!!.presenter.layout.setActivityContent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        component?.presenter?.handleIntent(intent)
    }

    /** The app's only view stops: the SDK goes to the background (the return timeout counts from here, the reports go out). */
    override fun onStop() {
        super.onStop()
        SdkBootstrap.instance?.appConfig?.lifecycleEvents?.emit(LifecycleEvent.AllViewsStopped.INSTANCE)
    }

    /** Back from the background, the content resumes as when the activity was created. */
    override fun onRestart() {
        super.onRestart()
        component?.presenter?.viewModel?.platform?.resumeContent()
    }

    /** Results (scanners, camera, the Bluetooth prompt) go to the SDK's activity interactor, which resumes their callers. */
    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SdkBootstrap.instance?.activityInteractor?.onActivityResult(requestCode, resultCode, data)
    }

    /** Starts the intent for a result, which comes back under the SDK's request code 368. */
    fun launch(intent: Intent) = startActivityForResult(intent, 368)
}
