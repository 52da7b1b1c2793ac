// Stand-in for Realm Java's RxObservableFactory (io.realm.rx): the factory type a Realm configuration takes
// for its Rx streams. No member of it is called in this app.
package io.realm.rx;

public interface RxObservableFactory {
}
