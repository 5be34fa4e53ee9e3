// Stand-in for androidlinq's Stream: a small working replacement of the members this app calls.
package br.com.zbra.androidlinq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** A query over a sequence; each step makes a new stream and leaves the source untouched. */
public class Stream<T> {

    public interface Predicate<T> {
        boolean test(T item);
    }

    public interface Selector<T, R> {
        R select(T item);
    }

    private final List<T> items = new ArrayList<>();

    Stream(Iterable<T> source) {
        for (T item : source) {
            items.add(item);
        }
    }

    public Stream<T> where(Predicate<T> predicate) {
        List<T> kept = new ArrayList<>();
        for (T item : items) {
            if (predicate.test(item)) {
                kept.add(item);
            }
        }
        return new Stream<>(kept);
    }

    /** Stable ascending sort by the selected key. */
    public <R extends Comparable<? super R>> Stream<T> orderBy(final Selector<T, R> selector) {
        List<T> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                return selector.select(a).compareTo(selector.select(b));
            }
        });
        return new Stream<>(sorted);
    }

    public List<T> toList() {
        return new ArrayList<>(items);
    }
}
