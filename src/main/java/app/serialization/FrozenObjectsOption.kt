package app.serialization

import io.realm.rx.RxObservableFactory

/**
 * Holds one flag, returnFrozenObjects, and is passed wherever an RxObservableFactory is expected.
 */
class FrozenObjectsOption(val returnFrozenObjects: Boolean) : RxObservableFactory
