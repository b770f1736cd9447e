/*
 * Loads VIP data from VipService on the io scheduler and hands each result to
 * VipStatusResultCallback on the Android main thread. loadStatus fetches only the status and
 * routes it to callback mode 2 for badge animation. init2 can reset VIP progress first, then zips
 * points, status and message into one InitResult for mode 0. Errors in both flows go to mode 1.
 */
package pch.apps.pchsweeps.mvp.presenter.drop_down.vip;

import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService;
import pch.apps.pchsweeps.mvp.domain.services.vip.VipService;
import pch.apps.pchsweeps.mvp.presenter.drop_down.DropDownPresenterImpl;
import pch.apps.pchsweeps.mvp.view.drop_down.VipStatusView;
import pch.apps.pchsweeps.utils.ActionPathHelper;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class VipStatusPresenterImpl extends DropDownPresenterImpl<VipStatusView> implements VipStatusPresenter {

    public final VipService vipService;

    /**
     * Mutable holder filled by InitResultCombiner; it is non-static, so each instance belongs to
     * this presenter.
     */
    public class InitResult{
        public long amount;
        public String text;
        public VipService.VipStatus status;
    }

    public VipStatusPresenterImpl(ActionPathHelper actionPathHelper,
                                  CalvaRaService calvaRaService,
                                  VipService vipService ) {
        super(actionPathHelper,calvaRaService);
        this.vipService = vipService;
    }

    @Override
    public void loadStatus() {
        final Observable<VipService.VipStatus> vipStatus = vipService.getVipStatus();
        // Mode 2 is neither 0 nor 1, so the callback's default branch treats the emission as a
        // VipStatus and drives the badge animation.
        subscribeObservable(vipStatus
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                new VipStatusResultCallback(this, 2),
                new VipStatusResultCallback(this,1));
    }

    @Override
    public void init2(boolean showRemainingAmount, boolean notifierRequired) {

        // emits 0 when the remaining amount is not to be shown
        Observable<Long> amount = showRemainingAmount ?
                vipService.getVipPoints(getCurrentPath()) : ScalarSynchronousObservable.create(0L);
        // The message request and the points request both use the same current path from the
        // drop-down base class.
        Observable<String> url = vipService.getVipMessage(getCurrentPath());
        Observable<VipService.VipStatus> vipStatus = vipService.getVipStatus();

        Timber.tag("QUEUE_MANAGER").d("VipStatusPresenter -> init -> notifyRequired: %s ",notifierRequired);

        // andThen subscribes the zip only after the Completable finishes, so the reset completes
        // before any data is fetched; if the reset fails, the zip never runs and the error reaches
        // mode 1. With the scalar 0 amount, zip emits at most one InitResult.
        subscribeObservable(
                (notifierRequired ? vipService.resetVipProgress() : Completable.complete())
                    .andThen(Observable.zip(
                            amount,
                            vipStatus, url, new InitResultCombiner(this)
                    )).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                new VipStatusResultCallback(this, 0),
                new VipStatusResultCallback(this, 1));

    }




}
