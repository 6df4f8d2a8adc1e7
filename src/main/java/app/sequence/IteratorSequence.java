/*
 * Turns an iterator into a Sequence. Every call to the inner sequence's iterator returns the same
 * iterator object, which is why the result is wrapped in SingleUseSequence.
 */
package app.sequence;

import java.util.Iterator;

import checks.NullChecks;
import collections.CollectionFunctions;

public class IteratorSequence extends CollectionFunctions {
    public static final <T> Sequence<T> asSequence(Iterator<? extends T> it) {
        NullChecks.checkParameterNotNull(it, "<this>");
        Sequence<T> sequence = new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                // The cast from Iterator<? extends T> is unchecked, but it holds for reading,
                // since every element the iterator yields is a T.
                return (Iterator<T>) it;
            }
        };
        NullChecks.checkParameterNotNull(sequence, "<this>");
        // Wrap the sequence so that it can be iterated only once
        return sequence instanceof SingleUseSequence ? sequence : new SingleUseSequence<>(sequence);
    }
}
