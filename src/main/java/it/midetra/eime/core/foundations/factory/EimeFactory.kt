/*
 * Keeps one instance per class in insertion order, and locks the map on every call so each call is
 * atomic. Lookups try the exact class first, then fall back to the first stored instance of a
 * subtype. The operator get throws when neither exists, while find and the reified get return
 * null.
 */
package it.midetra.eime.core.foundations.factory

import kotlin.reflect.KClass

/**
 * Registry of the application's components, keyed by class.
 */
class EimeFactory {

    private val instances = LinkedHashMap<KClass<*>, Any>()

    fun <T : Any> put(cls: KClass<T>, instance: T) {
        synchronized(instances) { instances[cls] = instance }
    }

    /**
     * Example: with only an ArrayList stored under ArrayList::class, get(List::class) misses the
     * key and returns that list through the isInstance scan.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(cls: KClass<T>): T = synchronized(instances) {
        (instances[cls] ?: instances.values.firstOrNull { cls.isInstance(it) }) as T?
    } ?: throw IllegalStateException("No component registered for ${cls.qualifiedName}")

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> find(cls: KClass<T>): T? = synchronized(instances) {
        (instances[cls] ?: instances.values.firstOrNull { cls.isInstance(it) }) as T?
    }

    inline fun <reified T : Any> get(): T? = find(T::class)

    /**
     * Checks the exact key only, so a stored subtype instance does not count here although get
     * would return it.
     */
    fun contains(cls: KClass<*>): Boolean = synchronized(instances) { instances.containsKey(cls) }

    fun keys(): Set<KClass<*>> = synchronized(instances) { instances.keys.toSet() }

    fun values(): List<Any> = synchronized(instances) { instances.values.toList() }

    fun remove(cls: KClass<*>): Any? = synchronized(instances) { instances.remove(cls) }

    fun clear() {
        synchronized(instances) { instances.clear() }
    }
}
