// Stand-in for Realm: a small in-memory replacement of the members this app calls (nothing is written to disk).
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's object store, shared by every instance in the process and kept for the life of the
 * process. Writes apply at once; the transaction calls only mark where the app groups them.
 */
public class Realm {

    private static final Map<Class<?>, Map<Object, RealmObject>> STORE = new HashMap<>();

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Stores the object, replacing a stored one of its class with the same primary key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        Object key = primaryKey(object);
        synchronized (STORE) {
            Map<Object, RealmObject> objects = STORE.get(object.getClass());
            if (objects == null) {
                objects = new LinkedHashMap<>();
                STORE.put(object.getClass(), objects);
            }
            objects.put(key, object);
        }
        return object;
    }

    private static Object primaryKey(RealmObject object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no primary key");
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> Collection<E> objects(Class<E> clazz) {
        synchronized (STORE) {
            Map<Object, RealmObject> objects = STORE.get(clazz);
            return objects == null ? new ArrayList<E>() : new ArrayList<>((Collection<E>) objects.values());
        }
    }

    void delete(Collection<? extends RealmObject> found) {
        synchronized (STORE) {
            for (RealmObject object : found) {
                Map<Object, RealmObject> objects = STORE.get(object.getClass());
                if (objects != null) {
                    objects.values().remove(object);
                }
            }
        }
    }
}
