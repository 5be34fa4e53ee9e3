// Stand-in for Realm's RealmQuery: a small working replacement of the members this app calls.
package io.realm;

/** A query over every stored object of one class, in the order they were first stored. */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, realm.objects(clazz));
    }
}
