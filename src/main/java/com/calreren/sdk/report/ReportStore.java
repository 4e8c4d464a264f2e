package com.calreren.sdk.report;

import com.calreren.sdk.android.MmkvStorage;
import com.calreren.sdk.android.MmkvStorageFactory;
import com.calreren.sdk.persistent.PersistentStore2;

/** The "reports" store: the events that could not be sent yet, kept until the next try. */
public final class ReportStore {
    public final MmkvStorage reports;

    public ReportStore(MmkvStorageFactory storageFactory) {
        this.reports = PersistentStore2.createStore(storageFactory, "reports");
    }
}
