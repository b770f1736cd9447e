/*
 * Writes a value to a Firebase ValueEncoderContext as a primitive. Mode 0 treats the object as a
 * String, and every other mode treats it as a Boolean.
 */
package app.encoders;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

import pch.apps.pchsweeps.utils.ktx.PrivateFieldKtxKt;

public final class StringOrBooleanEncoder implements ValueEncoder {
    /**
     * Fixed at construction, so each instance handles only one of the two types.
     */
    public final int mode;

    public StringOrBooleanEncoder(int mode) {
        this.mode = mode;
    }

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        switch (this.mode) {
            case 0:
                {
                    // The cast fixes the input type for this mode. A Boolean passed here throws
                    // ClassCastException before anything is added.
                    String str = (String) obj;
                    // The context argument is typed as Object, so it must be a ValueEncoderContext
                    // or the cast throws.
                    ValueEncoderContext context = (ValueEncoderContext) encoderContext;
                    ObjectEncoder fallback = (ObjectEncoder) PrivateFieldKtxKt.privateField(JsonDataEncoderBuilder.class, null, "DEFAULT_FALLBACK_ENCODER");
                    context.add(str);
                    return;
                }
            default:
                {
                    // A String passed to a non-zero mode fails this cast in the same way.
                    Boolean value = (Boolean) obj;
                    ValueEncoderContext context = (ValueEncoderContext) encoderContext;
                    ObjectEncoder fallback = (ObjectEncoder) PrivateFieldKtxKt.privateField(JsonDataEncoderBuilder.class, null, "DEFAULT_FALLBACK_ENCODER");
                    context.add(value);
                    return;
                }
        }
    }
}
