/*
 * Stand-in for Firebase Cloud Messaging's generated ProtoEncoderDoNotUse (Firebase Messaging is not
 * served here): the protobuf encoder (firebase-encoders-proto) of the messaging client events. The
 * stand-in event extension has no fields, so it is written as no bytes.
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
