// Stand-in for androidlinq's Linq: a small working replacement of the members this app calls.
package br.com.zbra.androidlinq;

/** Entry point of query chains over collections, e.g. {@code Linq.stream(list).where(...).toList()}. */
public final class Linq {

    private Linq() {
    }

    public static <T> Stream<T> stream(Iterable<T> source) {
        return new Stream<>(source);
    }
}
