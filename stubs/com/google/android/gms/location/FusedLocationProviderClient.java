// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient (a
// device service): keeps the registered callbacks; no location source, so no last location and no
// updates are delivered.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class FusedLocationProviderClient {
    private final Map<LocationCallback, LocationRequest> requests = new ConcurrentHashMap<>();

    public Task<Location> getLastLocation() {
        return Tasks.forResult(null);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
        requests.put(callback, request);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        requests.remove(callback);
        return Tasks.forResult(null);
    }
}
