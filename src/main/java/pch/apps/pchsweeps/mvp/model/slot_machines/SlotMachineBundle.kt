package pch.apps.pchsweeps.mvp.model.slot_machines

import java.io.File
import java.io.FilenameFilter
import java.util.Locale

/**
 * This class builds the local paths for a given Slot Game's main assets
 * @param bundlePath the local filesystem path to the assets
 */
class SlotMachineBundle(private var bundlePath: String) {
    /**
     * Plain concatenation with no separator, so bundleName is glued directly onto bundlePath. With
     * the default empty name, the result is bundlePath unchanged.
     */
    constructor(bundlePath: String, bundleName: String = "") : this(bundlePath + bundleName)

    val bgStatic: String
        get() = "$bundlePath/BGstatic.png"

    val reelSprite: String
        get() = "$bundlePath/ReelSprite.png"

    val slotFrameDir: String
        get() = "$bundlePath/SlotsFrame.png"

    val icon: String
        get() = "$bundlePath/icon.png"

    val promoHeader: String
        get() = "$bundlePath/PromoHeader.png"


    private val blurAnimDir: String
        get() = "$bundlePath/blur"

    private val leftAnimDir: String
        get() = "$bundlePath/LeftAnim"

    private val rightAnimDir: String
        get() = "$bundlePath/RightAnim"

    private fun getAnimFilePaths(path: String): ArrayList<String> {
        val result = ArrayList<String>()
        val dir = File(path)

        // A missing path, or one that is a plain file, yields an empty list rather than an
        // exception.
        if (!dir.exists() || !dir.isDirectory) return result

        // Only ".png" files are animation frames
        val filePaths = dir.listFiles(FilenameFilter { _, name ->
            name.lowercase(Locale.getDefault()).endsWith(".png")
        })
        // Frames come back in listFiles order, which is not sorted. Any frame sequence must be
        // ordered by the caller.
        for (file in filePaths)
            result.add(file.absolutePath)

        return result
    }

    /**
     * This getter rescans the directory on every read and returns a fresh list.
     */
    val blurAnimFilePaths: ArrayList<String>
        get() = getAnimFilePaths(blurAnimDir)

    val leftAnimFilePaths: ArrayList<String>
        get() = getAnimFilePaths(leftAnimDir)

    val rightAnimFilePaths: ArrayList<String>
        get() = getAnimFilePaths(rightAnimDir)

    companion object {
        /**
         * The animation-frame filter of getAnimFilePaths, for Java file filters: ".png" names only.
         */
        @JvmStatic
        fun isSlotFile(dir: File, name: String): Boolean = name.lowercase(Locale.getDefault()).endsWith(".png")
    }
}
