/*
 * Stand-in for Firebase Cloud Messaging's generated ProtoEncoderDoNotUse (the served Firebase
 * Messaging, 22.0.0, holds the event extension but not this encoder, which came later): the
 * protobuf encoder (firebase-encoders-proto) of the messaging client events. It registers no field
 * of the extension, so an extension is written as no bytes.
 */
package com.google.firebase.messaging;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

public abstract class ProtoEncoderDoNotUse {
    public static final ProtobufEncoder ENCODER = ProtobufEncoder.builder()
            .registerEncoder(MessagingClientEventExtension.class,
                    (ObjectEncoder<MessagingClientEventExtension>) (extension, context) -> { })
            .build();
}
