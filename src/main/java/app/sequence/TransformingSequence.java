/*
 * Maps a sequence lazily. Each iterator it returns wraps a fresh iterator of the source and
 * applies the transformer to one element per call to next, so nothing is computed ahead of time.
 * Removal is rejected.
 */
package app.sequence;

import java.util.Iterator;

import functions.UnaryFunction;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final UnaryFunction<T, R> transformer;

    /**
     * The wildcard types are narrowed by unchecked casts; this holds because the source yields
     * only T values and the transformer accepts any T and returns an R.
     */
    public TransformingSequence(Sequence<? extends T> sequence, UnaryFunction<? super T, ? extends R> transformer) {
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (UnaryFunction<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        return new Iterator<R>() {
            public final Iterator<T> iterator;

            {
                // The source iterator is taken when the wrapping iterator is created, once for
                // each call to iterator().
                this.iterator = sequence.iterator();
            }

            @Override
            public R next() {
                return transformer.invoke(this.iterator.next());
            }

            @Override
            public boolean hasNext() {
                // hasNext and next delegate directly, so the mapped sequence has the same length
                // as the source, and next throws whenever the source's next throws.
                return this.iterator.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
