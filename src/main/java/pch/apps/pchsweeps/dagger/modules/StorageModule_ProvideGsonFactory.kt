/*
 * Builds the Gson used for JSON storage work. Each get() starts a fresh GsonBuilder, sets the Date
 * pattern, registers three custom deserializers and creates a new Gson from that configuration.
 */
package pch.apps.pchsweeps.dagger.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.Preconditions
import javax.inject.Provider
import pch.apps.pchsweeps.mvp.model.app_load.MenuLinks
import pch.apps.pchsweeps.mvp.model.app_load.MenuLinksDeserializer
import pch.apps.pchsweeps.mvp.model.slot_machines.frames.FramesDefinition
import pch.apps.pchsweeps.mvp.model.slot_machines.frames.FramesDefinitionDeserializer
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtData
import pch.apps.pchsweeps.persistence.cache.ExpiryGmtDataDeserializer

class StorageModule_ProvideGsonFactory
  (@JvmField val module: StorageModule) :
        Provider<Gson> {

    override fun get(): Gson {
        val builder = GsonBuilder()
        // Gson uses this SimpleDateFormat pattern for every java.util.Date it reads or writes,
        // unless a registered adapter handles that type instead.
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
        // Each registration matches only the exact class given, so subclasses of these three types
        // still get Gson's default reflective handling.
        builder.registerTypeAdapter(MenuLinks::class.java, MenuLinksDeserializer())
        builder.registerTypeAdapter(FramesDefinition::class.java, FramesDefinitionDeserializer())
        builder.registerTypeAdapter(ExpiryGmtData::class.java, ExpiryGmtDataDeserializer())
        val gson = builder.create()
        // Preconditions.checkNotNullFromProvides is handed the built Gson before it is returned; the call's behaviour is
        // defined outside this file.
        Preconditions.checkNotNullFromProvides(gson)
        return gson
    }
}
