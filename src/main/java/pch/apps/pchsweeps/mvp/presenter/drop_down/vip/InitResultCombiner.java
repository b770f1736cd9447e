/*
 * Turns the three values that init2's zip emits together into one InitResult. Each argument is
 * cast by position: first a Long amount, then a VipStatus, then a String.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.vip;

import pch.apps.pchsweeps.mvp.domain.services.vip.VipService;

import rx.functions.Func3;

/**
 * Zip function for init2; argument order must match amount, status, url as passed to Observable.zip.
 */
public final class InitResultCombiner implements Func3 {
    public final VipStatusPresenterImpl presenter;

    public InitResultCombiner(VipStatusPresenterImpl vipStatusPresenterImpl) {
        this.presenter = vipStatusPresenterImpl;
    }

    @Override
    public final Object call(Object p1, Object p2, Object p3) {
        Long amount = (Long) p1;
        VipService.VipStatus status = (VipService.VipStatus) p2;
        String text = (String) p3;
        // InitResult is an inner class, so it must be created through a presenter instance. A
        // swapped zip source fails in the casts above with ClassCastException.
        VipStatusPresenterImpl.InitResult result = this.presenter.new InitResult();
        result.amount = amount;
        result.status = status;
        result.text = text;
        return result;

    }
}
