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
        Long data1 = (Long) p1;
        VipService.VipStatus data2 = (VipService.VipStatus) p2;
        String res = (String) p3;
        VipStatusPresenterImpl presenter = this.presenter;
        VipStatusPresenterImpl.InitResult r = presenter.new InitResult();
        // Unboxing the Long throws if the amount source emits null.
        r.amount = data1;
        r.status = data2;
        r.text = res;
        return r;

    }
}
