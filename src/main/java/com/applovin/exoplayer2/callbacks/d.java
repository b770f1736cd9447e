/*
 * Does the same dispatch for a boolean value: invoke casts the listener to b and passes the
 * record, the flag and the listener to one of four static a_2 helpers chosen by the type code.
 */
package com.applovin.exoplayer2.callbacks;

public final class d implements com.applovin.exoplayer2.l.p.a_2 {

    public final int c;
    public final b.a_2 d;
    public final boolean e;

    public d(b.a_2 eventTime, boolean flag, int type) {
        super();
        this.c = type;
        this.d = eventTime;
        this.e = flag;
    }

    @Override  // com.applovin.exoplayer2.l.p$a
    public final void invoke(Object listener) {
        int type = this.c;
        b.a_2 eventTime = this.d;
        boolean flag = this.e;
        // 0 selects A, 1 selects O and 2 selects Y; any other code, including values above 3, goes
        // to i.
        switch(type) {
            case 0: {
                a_2.A(eventTime, flag, ((b)listener));
                return;
            }
            case 1: {
                a_2.O(eventTime, flag, ((b)listener));
                return;
            }
            case 2: {
                a_2.Y(eventTime, flag, ((b)listener));
                return;
            }
            default: {
                a_2.i(eventTime, flag, ((b)listener));
            }
        }
    }
}
