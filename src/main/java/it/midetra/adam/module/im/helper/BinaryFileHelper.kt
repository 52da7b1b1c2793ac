/*
 * Reads a whole input stream into a byte array in 1024-byte chunks and closes the stream
 * afterwards, even when a read throws. When haveSourceSize is false, the bytes collect in a
 * subclass whose toByteArray can hand back its own buffer instead of a copy.
 */
package it.midetra.adam.module.im.helper

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

object BinaryFileHelper {
    @JvmOverloads
    @Throws(IOException::class)
    fun getBytes(inputStream: InputStream, haveSourceSize: Boolean = false): ByteArray? {
        // No size is passed to either stream, so haveSourceSize only picks the class; the standard
        // stream always copies in toByteArray.
        val byteBuffer = if(haveSourceSize) ByteArrayOutputStream() else CustomByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var len: Int
        try {
            while (inputStream.read(buffer).also { len = it } != -1) {
                byteBuffer.write(buffer, 0, len)
            }
        } finally {
            inputStream.close()
        }
        return byteBuffer.toByteArray()
    }

    class CustomByteArrayOutputStream : ByteArrayOutputStream() {
        // Returns the internal buffer without copying it when it holds exactly the bytes written
        @Synchronized
        override fun toByteArray(): ByteArray {
            return if (count == buf.size) this.buf else buf.copyOf(count)
        }
    }
}
