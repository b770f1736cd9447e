/*
 * Captures a record, a format and a decoder reuse evaluation; invoke casts the listener to b and
 * calls a_2.l for type 0, or a_2.F for any other type, with the same four arguments.
 */
package com.applovin.exoplayer2.callbacks;

public final class h implements com.applovin.exoplayer2.l.p.a_2 {

    public final int c;
    public final b.a_2 d;
    public final com.applovin.exoplayer2.v e;
    public final com.applovin.exoplayer2.c.h f;

    public h(b.a_2 eventTime, com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h decoderReuseEvaluation, int type) {
        super();
        this.c = type;
        this.d = eventTime;
        this.e = format;
        this.f = decoderReuseEvaluation;
    }

    @Override  // com.applovin.exoplayer2.l.p$a
    public final void invoke(Object listener) {
        int type = this.c;
        com.applovin.exoplayer2.v format = this.e;
        b.a_2 eventTime = this.d;
        com.applovin.exoplayer2.c.h decoderReuseEvaluation = this.f;
        switch(type) {
            case 0: {
                a_2.l(eventTime, format, decoderReuseEvaluation, ((b)listener));
                return;
            }
            default: {
                a_2.F(eventTime, format, decoderReuseEvaluation, ((b)listener));
            }
        }
    }
}
