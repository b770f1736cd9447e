/*
 * Turns a JSON object keyed by frame name into a FramesDefinition map. For each entry it reads the
 * spriteSourceSize, pivot, sourceSize and frame sub-objects into SizeDefinition values, and it
 * reads the rotated and trimmed flags, which become false when absent. Each resulting
 * FrameDefinition is stored under its entry key.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.frames

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.HashMap

class FramesDefinitionDeserializer: JsonDeserializer<FramesDefinition> {
    /**
     * Requires json and each entry value to be JSON objects, because asJsonObject throws
     * IllegalStateException otherwise.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FramesDefinition {
        val jsonElement = json.asJsonObject
        val hmFrames = HashMap<String, FrameDefinition>()

        for (mutableEntry in jsonElement.entrySet()) {
            val key = mutableEntry.key as String
            val frameDefinitionJsonObject = mutableEntry.value.asJsonObject
            // A plain Gson reads the SizeDefinition values instead of context, so adapters
            // registered on the calling Gson do not apply to them.
            val gson = Gson()

            // This is the entry object itself; spriteSourceSize is read as a field inside it.
            val spriteSourceSizeJsonObject = frameDefinitionJsonObject.asJsonObject
            var spriteSourceSize: SizeDefinition? = null
            if (spriteSourceSizeJsonObject.has("spriteSourceSize")) {
                val jsonObject = spriteSourceSizeJsonObject.get("spriteSourceSize").asJsonObject
                spriteSourceSize = gson.fromJson(jsonObject, SizeDefinition::class.java)
            }

            var pivot: SizeDefinition? = null
            if (frameDefinitionJsonObject.has("pivot")) {
                val pivotJsonObject = frameDefinitionJsonObject.get("pivot").asJsonObject
                pivot = gson.fromJson(pivotJsonObject, SizeDefinition::class.java)
            }

            val rotated =  frameDefinitionJsonObject.run {
                if (has("rotated")) {
                    frameDefinitionJsonObject["rotated"].asBoolean
                } else {
                    false
                }

            }

            var sourceSize: SizeDefinition? = null
            if (frameDefinitionJsonObject.has("sourceSize")) {
                val sourceSizeJsonObject = frameDefinitionJsonObject.get("sourceSize").asJsonObject
                sourceSize = gson.fromJson(sourceSizeJsonObject, SizeDefinition::class.java)
            }

            var trimmed = false

            if (frameDefinitionJsonObject.has("trimmed")) {
                trimmed = frameDefinitionJsonObject.get("trimmed").asBoolean
            }

            var frame: SizeDefinition? = null

            if (frameDefinitionJsonObject.has("frame")) {
                val sourceSizeJsonObject = frameDefinitionJsonObject.get("frame").asJsonObject
                frame = gson.fromJson(sourceSizeJsonObject, SizeDefinition::class.java)
            }
            // The four size fields are asserted non-null. An entry that lacks pivot, for example,
            // throws NullPointerException here, and that aborts the whole parse.
            hmFrames[key] = FrameDefinition(key, spriteSourceSize!!, pivot!!, rotated, sourceSize!! ,trimmed, frame!!)
        }

        return FramesDefinition(hmFrames)
    }
}
