/*
 * Encodes objects that have no registered encoder. encode always throws an EncodingException that
 * names the object's canonical class name.
 */
package app.encoders;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import pch.apps.pchsweeps.utils.ktx.PrivateFieldKtxKt;

public final class FallbackObjectEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object encoderContext) {
        ObjectEncoder fallback = (ObjectEncoder) PrivateFieldKtxKt.privateField(JsonDataEncoderBuilder.class, null, "DEFAULT_FALLBACK_ENCODER");
        // obj must be non-null, since its class is read for the message. For anonymous or local
        // classes, getCanonicalName returns null and the message ends in null.
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
