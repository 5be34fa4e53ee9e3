// Stand-in for Realm's RealmResults: a small working replacement of the members this app calls.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** The objects a query found, as they were when it ran. */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm, Collection<E> found) {
        super(found);
        this.realm = realm;
    }

    /** Deletes these objects from the Realm and empties this list. */
    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        realm.delete(this);
        clear();
        return any;
    }
}
