/*
 * Collects every element of a sequence into a list, in iteration order, and returns the list
 * through CollectionFunctions.toReadOnlyList.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collections.CollectionFunctions;

public final class SequencesKt extends IteratorSequence {
    /**
     * Consumes the sequence's iterator to the end, so an endless sequence never returns.
     */
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return CollectionFunctions.toReadOnlyList(arrayList);
    }
}
