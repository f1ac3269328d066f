package com.example.petsupplies.petsupplies.utils;

import java.util.Collection;

public class EmptyUtils {

    /**
     * True for null and for an empty collection.
     */
    public static boolean isEmpty(Object obj) {
        // Only collections count as empty: an empty String, array or Map returns false.
        return obj == null || obj instanceof Collection && ((Collection<?>) obj).isEmpty();
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
