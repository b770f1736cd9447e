/*
 * Binds a record, a load event info object and a media load data object to a type code; invoke
 * casts the listener to b and passes all four to one of three a_2 helpers.
 */
package com.applovin.exoplayer2.callbacks;

public final class f_2 implements com.applovin.exoplayer2.l.p.a_2 {

    public final int c;
    public final b.a_2 d;
    public final com.applovin.exoplayer2.h.j e;
    public final com.applovin.exoplayer2.h.m f;

    /**
     * eventTime is stored in d, loadEventInfo in e and mediaLoadData in f, and all three are
     * passed on in that order.
     */
    public f_2(b.a_2 eventTime, com.applovin.exoplayer2.h.j loadEventInfo, com.applovin.exoplayer2.h.m mediaLoadData, int type) {
        super();
        this.c = type;
        this.d = eventTime;
        this.e = loadEventInfo;
        this.f = mediaLoadData;
    }

    @Override  // com.applovin.exoplayer2.l.p$a
    public final void invoke(Object listener) {
        int type = this.c;
        com.applovin.exoplayer2.h.j loadEventInfo = this.e;
        b.a_2 eventTime = this.d;
        com.applovin.exoplayer2.h.m mediaLoadData = this.f;
        // 0 selects r, 1 selects J and every other value selects L; all three helpers receive the
        // same arguments, so only the code decides which one runs.
        switch(type) {
            case 0: {
                a_2.r(eventTime, loadEventInfo, mediaLoadData, ((b)listener));
                return;
            }
            case 1: {
                a_2.J(eventTime, loadEventInfo, mediaLoadData, ((b)listener));
                return;
            }
            default: {
                a_2.L(eventTime, loadEventInfo, mediaLoadData, ((b)listener));
            }
        }
    }
}
