package pch.apps.pchsweeps.utils.cons

/**
 * App-wide constants. Every backend address is built from one setting, the system property
 * [URLS.BACKEND_URL_PROPERTY], read once when [URLS] is first touched; without it the app talks to
 * the backend stand-in on this machine's loopback, [URLS.DEFAULT_BACKEND_URL].
 */
object Constants {

    object URLS {
        /** The one setting every base URL is built from. */
        const val BACKEND_URL_PROPERTY = "sweeps.backend.url"

        const val DEFAULT_BACKEND_URL = "http://127.0.0.1:18080/"

        /** The backend root, always ending in a slash so that Retrofit takes it as a base URL. */
        @JvmField
        val DEFAULT: String = System.getProperty(BACKEND_URL_PROPERTY, DEFAULT_BACKEND_URL)!!
            .let { if (it.endsWith("/")) it else "$it/" }

        @JvmField
        val URL_MAIN: String = DEFAULT

        @JvmField
        val BASE_MIDTIER2_URL: String = DEFAULT + "midtier2/"

        @JvmField
        val BASE_APPSERVICES_URL: String = DEFAULT + "appservices/"

        @JvmField
        val BASE_APPSERVICES_ASSETS_URL: String = DEFAULT + "appservices-assets/"

        @JvmField
        val BASE_BBE_URL: String = DEFAULT + "bbe/"

        @JvmField
        val BOSTON_BASE_URL: String = BASE_BBE_URL

        @JvmField
        val BASE_PROMO_URL: String = DEFAULT + "promo/"

        /** Promo requests are made on this base plus the call's path ("check-promo" ...). */
        @JvmField
        val baseUrl: String = BASE_PROMO_URL

        @JvmField
        val BASE_COMPLIANCE_URL: String = DEFAULT + "compliance/dns"

        @JvmField
        val BASE_LIQUID_URL: String = DEFAULT + "liquid/"

        /** Sent with a registration as the address that the confirmation e-mail links to. */
        @JvmField
        val BASE_CONFIRM_URL: String = DEFAULT + "confirm/"

        /** Mixpanel's server: its track, engage, groups and decide endpoints lie under it (MPConfig.setServerURL). */
        @JvmField
        val BASE_MIXPANEL_URL: String = DEFAULT + "mixpanel"
    }

    object Encryption {
        /** Placeholder access key for the compliance API; the backend stand-in accepts it. */
        const val COMPLIANCE_API_ACCESS_KEY = "local-compliance-access-key"
    }
}
