package app.mapper

import coil.request.Options

/**
 * Converts data of type [T] to type [V].
 *
 * @return The mapped data (of type [V]) or null if the data could not be mapped.
 */
fun interface Mapper<T : Any, V : Any> {

    /**
     * Options carries shared inputs such as the Android context.
     */
    fun map(data: T, options: Options): V?
}
