// Stand-in for Google Play services' TaskCompletionSource (Google Maven); only passed on here.
package com.google.android.gms.tasks;

public final class TaskCompletionSource {
}
