/*
 * Creates one instance lazily with double-checked locking: the volatile read skips the lock once
 * the instance is set, the creator runs at most once and is then released, and later arguments are
 * ignored.
 */
package it.midetra.adam.module.im.helper

open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
