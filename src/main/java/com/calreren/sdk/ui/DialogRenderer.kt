package com.calreren.sdk.ui

/**
 * Shows dialogs on screen; the view hands one to the dialog queue when it attaches.
 */
interface DialogRenderer
