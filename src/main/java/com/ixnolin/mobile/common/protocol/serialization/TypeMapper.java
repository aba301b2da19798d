/*
 * Maps a serial id to its class by scanning SerialClassRegistry's parallel serialIds and
 * serialClasses arrays up to serialCount.
 */
package com.ixnolin.mobile.common.protocol.serialization;

import com.ixnolin.dto.SerialClassRegistry;

/**
 * Finds the DTO class of a serial id in SerialClassRegistry.
 */
public final class TypeMapper {

    public TypeMapper() {
    }

    /**
     * Null when no class has the id.
     */
    public final Class getType(short serialId) {
        for (int i = 0; i < SerialClassRegistry.serialCount; i++) {
            // If an id appears twice, the first matching index wins.
            if (SerialClassRegistry.serialIds[i] == serialId)
                return SerialClassRegistry.serialClasses[i];
        }
        return null;
    }
}
