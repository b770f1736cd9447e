package app.calvara.tasks

import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAOImpl
import java.util.concurrent.Callable

class CalvaRaResetCallable(private val dao: CalvaRaDAOImpl) : Callable<Boolean> {

    private val value: Boolean = false


    /**
     * Always writes false to the force-instructions flag and returns false.
     */
    override fun call(): Boolean? {
        dao.appPref.setCalvaRaForceInstructions(value)
        return value
    }

}
