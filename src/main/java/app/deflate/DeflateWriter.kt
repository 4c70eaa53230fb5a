/*
 * Compresses a caller's buffer in place as a raw deflate stream with no zlib header. Each call
 * deflates into a private buffer, adjusts the tail of that output, then moves it back into the
 * caller's buffer. The compressor's dictionary is kept across calls unless noContextTakeover is
 * set.
 */
package app.deflate

import java.io.Closeable
import java.io.IOException
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString
import okio.DeflaterSink

class DeflateWriter(val noContextTakeover: Boolean) : Closeable {
    private val buffer = Buffer()
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(buffer, deflater)

    fun Buffer.endsWithBytes(byteString: ByteString) = rangeEquals(size - byteString.size, byteString)

    @Throws(IOException::class)
    override fun close() {
        deflaterSink.close()
    }

    @Throws(IOException::class)
    fun deflate(buffer: Buffer) {
        require(this.buffer.size == 0L)

        if (noContextTakeover) {
            // Resetting discards the dictionary from earlier calls, so each message can be
            // inflated without any context from the previous ones.
            deflater.reset()
        }

        deflaterSink.write(buffer, buffer.size)
        deflaterSink.flush()

        if (this.buffer.endsWithBytes(DeflateEndMarker.BYTES)) {
            // Drop the last 4 bytes of the trailing end marker.
            this.buffer.readAndWriteUnsafe().use {
                it.resizeBuffer(this.buffer.size - 4)
            }
        } else {
            this.buffer.writeByte(0)
        }

        // The write above consumed the whole input, so the caller's buffer now holds only the
        // compressed bytes.
        buffer.write(this.buffer, this.buffer.size)
    }
}
