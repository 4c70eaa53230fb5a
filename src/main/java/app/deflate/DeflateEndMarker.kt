package app.deflate

import okio.ByteString
import okio.ByteString.Companion.decodeHex

/**
 * The empty stored block a sync flush ends the deflated output with (00 then 00 00 ff ff).
 * DeflateWriter drops its last 4 bytes, so both of its branches end the message with one 0 byte.
 */
object DeflateEndMarker {
    val BYTES: ByteString = "000000ffff".decodeHex()
}
