// Stand-in for Realm's RealmObject: a small working replacement of the members this app calls.
package io.realm;

/** Base class of the model classes that a Realm stores. */
public abstract class RealmObject {
}
