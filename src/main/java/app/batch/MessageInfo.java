package app.batch;

import com.google.protobuf.MessageLite;

/**
 * What RawMessageInfo tells about a message: its default instance and its format header.
 */
public interface MessageInfo {
    MessageLite getDefaultInstance();

    int getFormatKind();

    boolean hasFormatFlag();
}
