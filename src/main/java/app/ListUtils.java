/*
 * Treats a null list the same as an empty one.
 */
package app;

import java.util.List;

public abstract class ListUtils {
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
