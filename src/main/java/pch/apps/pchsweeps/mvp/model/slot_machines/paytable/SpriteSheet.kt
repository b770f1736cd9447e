/*
 * Gives the image path of a sprite sheet and the height and width of each sprite in it.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.paytable

import com.google.gson.annotations.SerializedName

data class SpriteSheet (
        @SerializedName("imagePath")
        val imagePath: String?,
        @SerializedName("spriteHeight")
        val spriteHeight: Int,
        @SerializedName("spriteWidth")
        val spriteWidth: Int
)
