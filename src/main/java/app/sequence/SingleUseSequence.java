package app.sequence;

import java.util.Iterator;

/**
 * Wraps a sequence so that it can be iterated only once; a second iterator() call throws
 * IllegalStateException.
 */
public final class SingleUseSequence<T> implements Sequence<T> {
    public Sequence<T> sequence;

    public SingleUseSequence(Sequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public synchronized Iterator<T> iterator() {
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        Iterator<T> iterator = sequence.iterator();
        // Clearing the field marks it as used. Because the method is synchronized, two racing
        // callers get one iterator and one exception.
        sequence = null;
        return iterator;
    }
}
