/*
 * Holds an event record, an exception and a type code; when invoked with a listener, it passes all
 * three to one of four static a_2 helpers chosen by the code, with the listener cast to b.
 */
package com.applovin.exoplayer2.callbacks;

public final class c_2 implements com.applovin.exoplayer2.l.p.a_2 {

    public final int c;
    public final b.a_2 d;
    public final Exception e;

    public c_2(b.a_2 eventTime, Exception exception, int type) {
        super();
        this.c = type;
        this.d = eventTime;
        this.e = exception;
    }

    @Override  // com.applovin.exoplayer2.l.p$a
    public final void invoke(Object listener) {
        int type = this.c;
        b.a_2 eventTime = this.d;
        Exception exception = this.e;
        // Codes 0, 1 and 2 select K, o and T; every other value, negative ones included, goes to
        // x.
        switch(type) {
            case 0: {
                a_2.K(eventTime, exception, ((b)listener));
                return;
            }
            case 1: {
                a_2.o(eventTime, exception, ((b)listener));
                return;
            }
            case 2: {
                a_2.T(eventTime, exception, ((b)listener));
                return;
            }
            default: {
                a_2.x(eventTime, exception, ((b)listener));
            }
        }
    }
}
