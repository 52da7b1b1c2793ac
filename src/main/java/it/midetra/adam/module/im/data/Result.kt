package it.midetra.adam.module.im.data

/**
 * Sealed class will be used to represent both success and error responses.
 * Moreover it will simplify the creation of data elements by splitting data and exceptions.
 */
sealed class Result<out T: Any> {

    /**
     * Wrapper for a successful result.
     * @param data actual data from the result.
     */
    data class Success<out T : Any>(val data: T) : Result<T>()
    /**
     * Wrapper for an error result.
     * @param exception actual error exception occured from the request.
     */
    data class Error(val exception: Exception) : Result<Nothing>()

    /**
     * To String method used to print in the terminal logs the overridden output.
     */
    override fun toString() = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
    }
}
