package app.mapper

import coil.request.Options
import java.nio.ByteBuffer

/**
 * Converts a [ByteArray] to a [ByteBuffer].
 *
 * **WARNING:** [ByteBuffer.wrap] is used which means if the input [ByteArray] is modified the output [ByteBuffer]
 * will reflect the changes.
 */
class ByteArrayBufferMapper : Mapper<ByteArray, ByteBuffer> {

    /**
     * The buffer shares the array; position starts at zero and limit equals length.
     */
    override fun map(data: ByteArray, options: Options): ByteBuffer = ByteBuffer.wrap(data)
}
