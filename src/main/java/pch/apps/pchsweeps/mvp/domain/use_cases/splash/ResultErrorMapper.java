/*
 * Turns an error into a Single that emits a PromoSignInResult of type ERROR carrying that
 * throwable. It is a raw Func1 taking and returning Object, so callers get no type checking on
 * either side.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.splash;

import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

/**
 * Maps an error to a promo sign-in result of type ERROR.
 */
public final class ResultErrorMapper implements Func1 {
  public final int variant;

  public ResultErrorMapper(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object call(Object error) {
    switch (variant) {
      case 0: {
        // The cast throws ClassCastException if the input is not a Throwable.
        Throwable throwable = (Throwable) error;
        AutoSignInUserUseCaseImpl.PromoSignInResult result = new AutoSignInUserUseCaseImpl.PromoSignInResult(
            AutoSignInUserUseCaseImpl.PromoSignInType.ERROR, throwable);
        // ScalarSynchronousSingle emits the prepared result synchronously to each subscriber, so
        // the error becomes a successful value rather than a failure.
        return ScalarSynchronousSingle.create(result);
      }
      default: {
        Throwable throwable = (Throwable) error;
        AutoSignInUserUseCaseImpl.PromoSignInResult result = new AutoSignInUserUseCaseImpl.PromoSignInResult(
            AutoSignInUserUseCaseImpl.PromoSignInType.ERROR, throwable);
        return ScalarSynchronousSingle.create(result);
      }
    }
  }
}
