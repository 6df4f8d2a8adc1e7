package app.sequence;

import java.util.Iterator;

/**
 * A lazily evaluated series of values, read through its iterator.
 */
public interface Sequence<T> {
    /**
     * An implementation may allow one call only; see SingleUseSequence.
     */
    Iterator<T> iterator();
}
