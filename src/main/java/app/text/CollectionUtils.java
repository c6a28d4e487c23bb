/*
 * Null-tolerant emptiness check: a null collection and an empty one both count as empty.
 */
package app.text;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
