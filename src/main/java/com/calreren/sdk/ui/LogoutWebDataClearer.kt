package com.calreren.sdk.ui

import android.webkit.CookieManager
import android.webkit.WebStorage
import com.calreren.sdk.android.ui.compose.AppViewState

/** Clears all web storage data and cookies. */
internal fun LogoutWebDataClearer(view: AppView): (Unit) -> Unit = {
    view as AppViewState
    WebStorage.getInstance().deleteAllData()
    CookieManager.getInstance().removeAllCookies(null)
    CookieManager.getInstance().flush()
}
