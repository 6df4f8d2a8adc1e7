package collections;

import java.util.Collections;
import java.util.List;

/**
 * Collection helpers.
 */
public class CollectionFunctions {

    /**
     * A view of the list that refuses changes.
     */
    public static <T> List<T> toReadOnlyList(List<T> list) {
        // This is a view, not a copy, so later changes to the list show through it.
        return Collections.unmodifiableList(list);
    }
}
