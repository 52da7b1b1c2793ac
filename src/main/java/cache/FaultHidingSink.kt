/*
 * Wraps a Sink so that failures in write, flush and close go to onException instead of being
 * thrown. After the first failure, later writes throw away their bytes, while flush and close
 * still reach the delegate.
 */
package cache

import java.io.IOException

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class FaultHidingSink(delegate: Sink, private val onException: (IOException) -> Unit) :
    ForwardingSink(delegate) {
    private var hasErrored = false

    public override fun write(source: Buffer, byteCount: Long) {
        if (hasErrored) {
            // The bytes are consumed so the caller's buffer still shrinks by byteCount, as if they
            // had been written.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrored = true
            onException(e)
        }
    }

    public override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrored = true
            onException(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasErrored = true
            onException(e)
        }
    }
}
