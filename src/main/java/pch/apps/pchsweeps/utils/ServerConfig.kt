package pch.apps.pchsweeps.utils

import io.reactivex.Single

/**
 * The server environment the app talks to, as the int code of
 * pch.apps.pchsweeps.mvp.domain.use_cases.session.donotsell.model.Environment.
 */
interface ServerConfig {

    /**
     * Emits the chosen server's code, read when subscribed.
     */
    fun pickServerAsync(): Single<Int>
}
