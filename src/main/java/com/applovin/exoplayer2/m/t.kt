/*
 * Implements many unrelated single-method callback interfaces in one class, so one instance can be
 * passed wherever an SDK or Rx API expects that shape. Methods with more than one behaviour switch
 * on id, and the rest ignore it. create builds one of several Criteo publisher dependencies, and
 * apply turns Crashlytics reports or messaging events into bytes or wraps a value in Data. The
 * single-argument Func1 call either maps a missing-property error or converts a PayTable into
 * display rows, and the vararg call combines booleans. No state beyond id is kept, so one instance
 * can serve any number of calls.
 */
package com.applovin.exoplayer2.m

import android.os.Bundle
import android.view.View

import com.applovin.exoplayer2.g_2
import com.criteo.publisher.CriteoBannerAdWebViewFactory
import com.criteo.publisher.DependencyProvider
import com.criteo.publisher.EpochClock
import com.criteo.publisher.advancednative.ClickDetection
import com.criteo.publisher.concurrent.NoOpAsyncResources
import com.criteo.publisher.concurrent.RunOnUiThreadExecutor
import com.criteo.publisher.context.UserDataHolder
import com.criteo.publisher.integration.IntegrationDetector
import com.criteo.publisher.logging.PublisherCodeRemover
import com.criteo.publisher.logging.RemoteLogRecords
import com.criteo.publisher.util.AdvertisingInfo
import com.criteo.publisher.util.BuildConfigWrapper
import com.criteo.publisher.util.jsonadapter.BooleanJsonAdapter
import com.criteo.publisher.util.jsonadapter.URIAdapter
import com.criteo.publisher.util.jsonadapter.URLAdapter
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.encoders.proto.ProtobufEncoder
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.inmobi.commons.utils.json.Constructor
import com.inmobi.media.ei
import com.inmobi.media.ek
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances

import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URI
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.Executors

import pch.apps.pchsweeps.mvp.domain.services.app_data.model.Data
import pch.apps.pchsweeps.mvp.domain.services.rewards.UserDetails
import pch.apps.pchsweeps.mvp.model.slot_machines.paytable.PayTable
import pch.apps.pchsweeps.persistence.content_path_data.exception.RxCPPropertyMissingException
import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableBaseItem
import pch.apps.pchsweeps.ui.slot_machines.popup.paytable.PayTableItemLine
import pch.apps.pchsweeps.utils.ktx.privateField

import rx.functions.Action1
import rx.functions.Func1
import rx.functions.FuncN

import timber.log.Timber

/**
 * T is used only by the Func1 call, where the value is cast to a Throwable or a PayTable
 * regardless of T.
 */
class t<T> : g_2.a_2,
    DependencyProvider.Factory<Any>,
    LibraryVersionComponent.VersionExtractor,
    Transformer<Any, Any?>,
    Continuation<Any?, Any>,
    ek.a_2,
    Constructor,
    INativeTokenGeneratorListener,
    IInvocationCallbackInvoker,
    Function<Any, Any?>,
    Func1<T, Any?>,
    BiFunction<Any, Any, Any>,
    FuncN<Any>,
    Action,
    Action1<Any> {
    // selects which of the callback behaviours this instance provides
    val id: Int

    constructor(id: Int) {
        this.id = id
    }

    override fun fromBundle(bundle: Bundle): g_2 {
        return o.b(bundle)
    }

    /**
     * The token string is passed on as it is, null included.
     */
    override fun onReady(s: String?) {
        InMemoryTokenStorage.a(s)
    }

    /**
     * Each call builds a new object. Id 0, negative ids and ids above 11 all fall through to
     * PublisherCodeRemover.
     */
    override fun create(): Any {
        val str: Any

        when (id) {
            1 -> str = UserDataHolder()
            2 -> str = BuildConfigWrapper()
            3 -> str = RunOnUiThreadExecutor()
            4 -> str = CriteoBannerAdWebViewFactory()
            5 -> str = ClickDetection()
            6 -> str = IntegrationDetector()
            7 -> str = AdvertisingInfo.SafeAdvertisingIdClient()
            8 -> str = EpochClock()
            9 -> str = NoOpAsyncResources()
            10 -> {
                // Adapters registered through add are tried before Moshi's built-in ones, so these
                // take over for their types.
                val builder = Moshi.Builder()
                val adapter = EnumJsonAdapter.create(RemoteLogRecords.RemoteLogLevel::class.java)
                // withUnknownFallback(null) maps log-level names the enum does not know to null
                // instead of failing, and nullSafe lets JSON null through as null.
                builder.add(
                    RemoteLogRecords.RemoteLogLevel::class.java,
                    adapter.withUnknownFallback(
                        null
                    ).nullSafe()
                )
                builder.add(URI::class.java, URIAdapter().nullSafe())
                builder.add(URL::class.java, URLAdapter().nullSafe())
                // Moshi looks adapters up by exact type, so both the boxed and the primitive
                // Boolean need an entry.
                builder.add(Boolean::class.javaObjectType, BooleanJsonAdapter().nullSafe())
                builder.add(Boolean::class.javaPrimitiveType, BooleanJsonAdapter().nullSafe())
                str = builder.build()
            }
            // Each call starts a separate single-thread scheduler whose thread lives until the
            // executor is shut down.
            11 -> str = Executors.newSingleThreadScheduledExecutor()
            else -> str = PublisherCodeRemover()
        }

        return str
    }

    override fun construct(): Any {
        // Returns a new empty mutable list on each call.
        return ArrayList<Any>()
    }

    override fun invokeCallback(invocation: Invocation) {
        SharedInstances.a(invocation)
    }

    override fun onImpressed(view: View, o: Any?) {
        ei.b(view, o)
    }

    /**
     * Id 17 and id 19 encode o to bytes; any other id wraps o in Data.
     */
    override fun apply(o: Any): Any? {
        when(id) {
            17 -> {
                // The report is serialised to a JSON string and returned as its UTF-8 bytes.
                return CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER.encode(o as CrashlyticsReport).toByteArray(
                    Charset.forName("UTF-8")
                )
            }
            19 -> {
                val extension = o as MessagingClientEventExtension
                val encoder: ProtobufEncoder = ProtoEncoderDoNotUse.ENCODER
                val byteArrayOutputStream = ByteArrayOutputStream()
                return try {
                    // If encoding throws IOException, the bytes written so far are returned,
                    // possibly none, rather than the error.
                    encoder.encode(extension, byteArrayOutputStream)
                    byteArrayOutputStream.toByteArray()
                } catch (e: IOException) {
                    byteArrayOutputStream.toByteArray()
                }
            }
            else -> return Data(o)
        }
    }

    /**
     * Id 25 treats the value as a throwable; every other id treats it as a PayTable.
     */
    override fun call(o: T): Any? {
        when(id) {
            25 -> {
                // A null throwable also reaches the rethrow, since null is not an
                // RxCPPropertyMissingException. Only that exception becomes an empty Data.
                val throwable = o as Throwable?
                if (throwable !is RxCPPropertyMissingException) {
                    throw RuntimeException(throwable)
                }
                return Data(null)
            }
            else -> {
                val payTable = o as PayTable
                val items = payTable.items
                // A missing item list gives size 0 and an empty result.
                val size: Int = items?.size ?: 0
                val listItems: MutableList<PayTableBaseItem> = ArrayList(size)
                val lastIndex = size - 1
                // Every row gets the last index's image name, for example "4.png" for five items.
                val wildTitle = "$lastIndex.png"
                // Taken from the first item only and applied to all items. It must be non-zero
                // whenever there are items, or the division below throws ArithmeticException.
                val spriteWidth: Int = payTable.items?.getOrNull(0)?.spriteSheet?.spriteWidth ?: 0
                for (item in 0 until size) {
                    // the symbol's horizontal offset in the sprite sheet gives its index
                    val x: Int = payTable.items?.get(item)?.symbolPositions?.get(0)?.x ?: 0
                    // Example: spriteWidth 100 and x 300 give symbolIndex 3 and the image "3.png".
                    val symbolIndex: Int = x / spriteWidth
                    // WILD is checked before CASH, so a last item whose symbol index is 0 is still
                    // WILD.
                    val itemType: PayTableBaseItem.ItemType =
                        if (symbolIndex == 0) PayTableBaseItem.ItemType.WILD else if (item == lastIndex) PayTableBaseItem.ItemType.CASH else PayTableBaseItem.ItemType.NORMAL
                    val imgName = "$symbolIndex.png"

                    val itemsList = ArrayList<PayTableItemLine>()
                    val matches = payTable.items?.get(item)?.matches
                    if (matches != null) {
                        for (match in matches) {
                            itemsList.add(
                                PayTableItemLine(
                                    match.matchCount.toString(),
                                    match.pay.toString()
                                )
                            )
                        }
                    }

                    val payTableBaseItem = PayTableBaseItem(itemType, imgName, wildTitle, itemsList, null)
                    // Rows go to their symbol index when the list is already long enough,
                    // otherwise to the end. For example, indexes arriving as 2, 0, 1 give [2],
                    // then [0, 2], then [0, 1, 2].
                    if (symbolIndex < listItems.size) {
                        listItems.add(symbolIndex, payTableBaseItem)
                    } else {
                        listItems.add(payTableBaseItem)
                    }
                }

                return listItems
            }
        }
    }

    override fun apply(o1: Any, o2: Any): Any {
        val list: List<*> = o1 as List<*>
        var list2 = o2 as List<*>
        // Either cast throws ClassCastException if its argument is not a List.
        return Pair(list, list2)
    }

    /**
     * The task's result is ignored, and the value returned is always 403.
     */
    override fun then(task: Task<Any?>): Any {
        val processorState = FcmBroadcastProcessor::class.java.privateField(null, "lock")
        return 403
    }

    override fun run() {
        Timber.d("Email events are disabled on the CMS")
    }

    /**
     * Only logs. Id 0 expects UserDetails and any other id a Throwable, and a value of the wrong
     * type throws on the cast.
     */
    override fun call(o: Any) {
        when(id) {
            0 -> {
                val userDetails = o as UserDetails
                Timber.d("User details updated")
            }
            else -> {
                val throwable = o as Throwable
                Timber.d("Could not get user details")
            }
        }
    }

    // true only when every argument is true
    override fun call(vararg objArr: Any?): Any {
        var flag1 = true
        // With no arguments, the result stays true.
        if (objArr != null) {
            for (obj in objArr) {
                // A null or non-Boolean argument throws on the cast. A false does not end the
                // loop, so later arguments are still cast.
                if (!(obj as Boolean)) {
                    flag1 = false
                }
            }
        }
        return flag1
    }
}
