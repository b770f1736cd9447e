/*
 * Wraps one CheckPromoResponse as an Rx Func0 whose call returns the response stored at
 * construction every time, null included.
 */
package app.promo;

import pch.apps.pchsweeps.mvp.model.promo.CheckPromoResponse;

import rx.functions.Func0;

public final class PromoResponseSupplier implements Func0 {
    public final CheckPromoResponse response;

    public PromoResponseSupplier(CheckPromoResponse checkPromoResponse) {
        this.response = checkPromoResponse;
    }

    @Override
    public final Object call() {
        return this.response;
    }
}
