/*
 * Looks up a promo code among the user's rewards after refreshing the remote status, and emits the
 * matching reward. Plain credentials from the session feed refreshCalvaRa. The returned status's
 * rewards are then searched by name, ignoring case. An eligible match is first passed through
 * getAndUpdateBonusFlagSingle from the CalvaRaUseCasesUtils mixin, and the reward is emitted once
 * that completes. Any other result is emitted straight away. Errors from credentials, refresh or
 * the flag update reach the subscriber.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import java.util.Locale
import pch.apps.pchsweeps.mvp.domain.services.authenticate.SessionService
import pch.apps.pchsweeps.mvp.domain.services.authenticate.UserCredentials
import pch.apps.pchsweeps.mvp.domain.services.calvara.CalvaRaService
import pch.apps.pchsweeps.persistence.calvara.model.Reward
import pch.apps.pchsweeps.utils.ktx.toV2Single2

class CalvaRaCheckBonusPromoUseCaseImpl(
    private val sessionService: SessionService,
    private val calvaRaService: CalvaRaService
) : CalvaRaCheckBonusPromoUseCase, CalvaRaUseCasesUtils {
    override fun checkBonusPromo(
        promoCode: String?
    ): SingleFlatMap<UserCredentials, Reward> {
        return SingleFlatMap<UserCredentials, Reward>(
            sessionService.getCredentials(SessionService.CredentialsType.PLAIN).toV2Single2(),
            Function<UserCredentials, Single<Reward>> { userCredentials ->
                calvaRaService.refreshCalvaRa(userCredentials)
                    .flatMap { status ->
                        val rewards = status.rewards
                        // This is the ineligible fallback. It is returned when the promo code is
                        // null or blank, when rewards is null, or when no name matches.
                        var reward = Reward(false, 0, "")
                        if (promoCode != null && !promoCode.isBlank() && rewards != null) {
                            // Both sides are lowercased with Locale.ROOT, so for example "SUMMER"
                            // matches a reward named "summer" regardless of device locale.
                            reward = rewards.find { it.name.lowercase(Locale.ROOT) == promoCode.lowercase(
                                Locale.ROOT
                            ) } ?: reward
                        }
                        // Only an eligible reward triggers the flag update. A null bonusEligible
                        // is passed as false, and the update's own value is discarded.
                        return@flatMap if (reward.eligible) {
                            getAndUpdateBonusFlagSingle(
                                calvaRaService,
                                userCredentials.userId,
                                status.drawingTime,
                                true,
                                status.bonusEligible ?: false
                            ).map { reward }
                        } else {
                            Single.just(reward)
                        }
                    }

            }
        )
    }
}
