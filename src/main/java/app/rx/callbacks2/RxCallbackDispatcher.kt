/*
 * Bundles many small callbacks into one class that implements RxJava 1 Func1, RxJava 2 Action,
 * Consumer and Function, and the AppLovin SDK initialization listener. Each of these methods
 * switches on kind by itself, and a kind not listed in a method runs that method's else branch, so
 * an instance is meaningful only for the method its kind was built for. Beyond kind, the only
 * state touched is the static ContentPathDataDAOImpl.propertyCache and the CalvaRaModalEventBus
 * singleton, and most other branches only log through Timber.
 */
package app.rx.callbacks2

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import pch.apps.pchsweeps.eventbus.CalvaRaModalEventBus
import pch.apps.pchsweeps.mvp.domain.services.coaching_layer.exception.EventCaseMissingException
import pch.apps.pchsweeps.mvp.domain.services.calvara.model.CalvaRaInfo
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import pch.apps.pchsweeps.mvp.domain.use_cases.ads.model.AdRetryData
import pch.apps.pchsweeps.mvp.domain.use_cases.drop_down.rewards.RewardsDropDownContent
import pch.apps.pchsweeps.mvp.presenter.drop_down.rewards.ContentImpl
import pch.apps.pchsweeps.persistence.cloud_variables.exception.RxMissingCloudVariableException
import pch.apps.pchsweeps.persistence.content_path_data.ContentPathDataDAOImpl

import rx.functions.Func1

import timber.log.Timber

// Shared Rx/AppLovin callback whose behaviour is selected by kind.
class RxCallbackDispatcher(val kind: Int)
    : Func1<Any?, Any?>,
    Action,
    Consumer<Any?>,
    Function<Any?, Any?>,
    AppLovinSdk.SdkInitializationListener {
    /**
     * Each branch casts param to the type it expects, so a param of another type throws
     * ClassCastException before any work is done.
     */
    override fun call(param: Any?): Any? = when (kind) {
        0 -> {
            val throwable = param as Throwable
            // Acts as an error filter: an RxMissingCloudVariableException is swallowed and
            // replaced with an empty string, while every other Throwable is rethrown to the
            // caller.
            if (throwable !is RxMissingCloudVariableException) throw throwable else ""

        }
        13 -> {
            val content = param as RewardsDropDownContent
            // Kind 13 and the else branch build two different ContentImpl classes that share a
            // simple name, and only the fully qualified name in the else branch tells them apart.
            ContentImpl(content.reward, content.userDetails)


        }
        else -> {
            val userDetails = param as UserDetails
            pch.apps.pchsweeps.mvp.presenter.drop_down.tokens_status.ContentImpl(userDetails)
        }
    }

    override fun run() {
        when (kind) {
            // Fires the OPENED state change on the shared bus singleton, passing a fixed string
            // along with it.
            1 -> CalvaRaModalEventBus.getInstance().dispatchEvent(CalvaRaModalEventBus.StateChangeEvent.OPENED, "CalvaRaSwivelOpenedUseCaseImpl")
            3, 5, 6, 7 -> {
            }
            // Replaces the static cache with a new empty map rather than clearing it, so any
            // holder of the previous map still sees its old entries.
            21 -> ContentPathDataDAOImpl.propertyCache = HashMap()
            else -> Timber.tag("TimerService").d("Save alarms | Completed")

        }
    }

    override fun accept(param: Any?) {
        when (kind) {
            2 -> {
                val throwable = param as Throwable
                Timber.e(throwable, "Error trying to log close event")
            }
            4 -> {
                param as Throwable
            }
            8 -> {
            }
            9 -> {
                param as Throwable

            }
            10 -> {
                param as Throwable

            }
            11 -> {
                param as Throwable
                Timber.e("There was an error while adding the TrackerChest animation to the queue")
            }
            12 -> {
                val throwable = param as Throwable
                // A missing event case is logged at debug level as an already completed coaching
                // layer, and any other Throwable is logged as an error with its stack trace.
                if (throwable is EventCaseMissingException) {
                    Timber.d("Coaching Layer has been already completed")
                } else {
                    Timber.e(throwable, "Error trying to show CoachingLayer")
                }
            }
            15 -> {
                val calvaRaInfo = param as CalvaRaInfo
                Timber.d("Grand Prize Info refreshed! (after the modal was initialized)")
            }
            16 -> {
                val throwable = param as Throwable
                Timber.e(throwable, "Error trying to log event")
            }
            17 -> {
                param as Throwable
                Timber.e("Couldn't retrieve the list of carousels")
            }
            18 -> {
                param as Throwable
                Timber.e("Error while updating the current carousel")
            }
            19 -> {
                param as Throwable
                Timber.e("ERROR")
            }
            else -> {
                param as Throwable
                Timber.e("Couldn't update testing mode")
            }
        }
    }

    override fun apply(param: Any): Any = when (kind) {
        24 -> {
            val throwable = param as Throwable
            Timber.e(throwable, "AppLovinMAX: error trying to get AppLovinMAX Interstitial retry data")

            // Errors are turned into a fallback value so the stream continues instead of failing;
            // both branches return the same default and differ only in the logged message.
            AdRetryData(false, 0, 0, 0L) // DEFAULT
        }
        else -> {
            val throwable = param as Throwable
            Timber.e(throwable, "AppLovinMAX: error trying to get AppLovinMAX Rewarded retry data")

            AdRetryData(false, 0, 0, 0L) // DEFAULT
        }
    }

    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        Timber.d("AppLovinMAX Initialized")
    }
}
