package com.calreren.sdk.persistent;

import com.calreren.sdk.property.PropertyCode;

/**
 * A store of whole maps kept per property (android.FilePropertyStore, over serialized files).
 */
public interface PersistentMapStore {
    void deleteFile(PropertyCode propertyCode);
}
