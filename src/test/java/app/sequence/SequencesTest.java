/*
 * Checks the sequence helpers working together. IteratorSequence.asSequence wraps an iterator so
 * it can be read once, TransformingSequence maps each element only when it is pulled, and
 * SequencesKt.toList collects into a list that refuses changes. wrapMapCollect traces exactly when
 * the mapper runs. rules covers single use, a null iterator, an empty iterator, and remove on a
 * mapped iterator.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/** Wrap an iterator once, map it lazily, collect a read-only list. */
public class SequencesTest {

    @Test
    public void wrapMapCollect() {
        // Records each input the mapper receives, so the asserts can see when mapping happens.
        final List<Integer> seen = new ArrayList<>();
        Sequence<Integer> doubled = new TransformingSequence<Integer, Integer>(
                IteratorSequence.asSequence(Arrays.asList(1, 2, 3).iterator()), x -> {
                    seen.add(x);
                    return x * 2;
                });
        Iterator<Integer> it = doubled.iterator();
        // Taking the iterator maps nothing; the first next() maps only 1, giving 2.
        assertTrue(seen.isEmpty());
        assertEquals(Integer.valueOf(2), it.next());
        assertEquals(Arrays.asList(1), seen);
        // The lambda hands toList the same half-read iterator, so only 2 and 3 remain, mapped to 4
        // and 6.
        assertEquals(Arrays.asList(4, 6), SequencesKt.toList(() -> it));
    }

    @Test
    public void rules() {
        Sequence<String> once = IteratorSequence.asSequence(Arrays.asList("a").iterator());
        assertEquals(Arrays.asList("a"), SequencesKt.toList(once));
        // toList already took the single iterator, so a second iterator() call throws.
        assertThrows(IllegalStateException.class, once::iterator);

        assertThrows(NullPointerException.class, () -> IteratorSequence.asSequence(null));

        List<String> collected = SequencesKt.toList(IteratorSequence.asSequence(Arrays.asList("b").iterator()));
        assertThrows(UnsupportedOperationException.class, () -> collected.add("c"));
        assertEquals(Collections.emptyList(),
                SequencesKt.toList(IteratorSequence.asSequence(Collections.emptyIterator())));

        Iterator<String> mapped = new TransformingSequence<String, String>(
                IteratorSequence.asSequence(Arrays.asList("d").iterator()), String::toUpperCase).iterator();
        mapped.next();
        // The mapped iterator refuses remove even after next() has returned an element.
        assertThrows(UnsupportedOperationException.class, mapped::remove);
    }
}
