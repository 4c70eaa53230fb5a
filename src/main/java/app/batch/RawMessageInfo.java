/*
 * Holds a message's default instance, an info string and an object table. The constructor decodes
 * a flags integer once from the start of info. getFormatKind reads bit 0 of flags and
 * hasFormatFlag reads bit 1.
 */
package app.batch;

import com.google.protobuf.MessageLite;

public final class RawMessageInfo implements MessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are packed into the leading chars: every char at or above 0xD800 carries 13 more bits.
        int index = 1;
        // A first char below 0xD800 is the whole flags value. An empty info throws
        // StringIndexOutOfBoundsException.
        int value = info.charAt(0);
        if (value >= 55296) {
            int accumulated = value & 8191;
            int shift = 13;
            while (true) {
                int next = index + 1;
                char current = info.charAt(index);
                if (current < 55296) {
                    // Example: chars 0xE001 then 0x0005 give 1 | (5 << 13) = 40961.
                    value = accumulated | (current << shift);
                    break;
                } else {
                    accumulated |= (current & 8191) << shift;
                    shift += 13;
                    index = next;
                }
            }
        }
        this.flags = value;
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    @Override
    public final MessageLite getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final int getFormatKind() {
        // Example: flags 3 gives kind 1 and hasFormatFlag true; flags 2 gives kind 2 and
        // hasFormatFlag true.
        return (this.flags & 1) != 1 ? 2 : 1;
    }

    @Override
    public final boolean hasFormatFlag() {
        return (this.flags & 2) == 2;
    }
}
