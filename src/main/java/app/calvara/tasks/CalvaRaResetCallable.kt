package app.calvara.tasks

import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAOImpl
import java.util.concurrent.Callable

class CalvaRaResetCallable(private val dao: CalvaRaDAOImpl) : Callable<Boolean> {

    private val value: Boolean = false


    /**
     * Always writes false to adsEnabled and returns false.
     */
    override fun call(): Boolean? {
        dao.appPref.adsEnabled = value
        return value
    }

}
