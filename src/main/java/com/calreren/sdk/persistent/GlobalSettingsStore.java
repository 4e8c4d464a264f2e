/*
 * Opens one MMKV-backed store under the fixed name "global_settings" at construction and keeps it
 * for the lifetime of the instance.
 */
package com.calreren.sdk.persistent;

import com.calreren.sdk.android.MmkvStorage;
import com.calreren.sdk.android.MmkvStorageFactory;

public final class GlobalSettingsStore implements SettingsStore {
    public static final Companion Companion = new Companion();

    public final MmkvStorage globalStore;

    public GlobalSettingsStore(MmkvStorageFactory mmkvStorageFactory) {
        this.globalStore = PersistentStore2.createStore(mmkvStorageFactory, "global_settings");
    }
}
