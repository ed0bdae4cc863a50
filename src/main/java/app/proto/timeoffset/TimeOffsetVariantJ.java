/*
 * Protobuf-lite builder that adds only a constructor passing the given message to
 * GeneratedMessageLite.Builder; all building is inherited.
 */
package app.proto.timeoffset;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimeOffsetVariantJ extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public TimeOffsetVariantJ(GeneratedMessageLite builder) {
        super(builder);
    }


}
