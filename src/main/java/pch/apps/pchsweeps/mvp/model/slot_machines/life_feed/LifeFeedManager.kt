/*
 * Hands out feed items one at a time in round-robin order and builds each item's amount text and
 * icon URL from a config map keyed by event name. init stores the feed, that map and a base URL
 * and resets the cursor, and it must run first: until then both lookups return an empty string and
 * getNextItem returns null.
 */
package pch.apps.pchsweeps.mvp.model.slot_machines.life_feed

import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchsweeps.mvp.model.app_load.LifeFeedConfig

class LifeFeedManager {
    var lifeFeed: List<LifeFeedItem>? = null
        private set
    private var mLifeFeedConfigMap: Map<String, LifeFeedConfig>? = null
    private var mBaseUrl: String? = null
    /**
     * Index of the last item returned; -1 makes the next call start at index 0.
     */
    private var mLastItemDeliveredIndex = -1
    private val defaultIcon: String
        get() = getIconUrl(DEFAULT_ICON)

    fun getFormattedAmount(item: LifeFeedItem?): String {
        if (mLifeFeedConfigMap == null || item == null) return ""
        val config = mLifeFeedConfigMap
        if (config!!.isEmpty()) return ""
        val name = item.eventName
        var formattedAmount = StringUtils.formatNumber(item.amount.toLong())
        if (config[name] != null) {
            val format = config[name]?.format ?: ""
            // The format holds the amount as "%number%", with text before and/or after it
            val parts = format.split("%number%".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // After trailing blanks are dropped, "$%number%" gives ["$"], which becomes a prefix,
            // and "%number% pts" gives ["", " pts"]. A format with no placeholder also gives one
            // part, and because indexOf returns -1 for it, that text is appended.
            if (parts.size == 1) {
                formattedAmount = if (format.indexOf("%number%") > 0) {
                    parts[0] + formattedAmount
                } else {
                    formattedAmount + parts[0]
                }
            } else if (parts.size == 2) {
                formattedAmount = parts[0] + formattedAmount + parts[1]
            }
        }
        return formattedAmount
    }

    fun getIconUrl(event: String?): String {
        if (mLifeFeedConfigMap == null || event == null || event.isEmpty()) return ""
        val config = mLifeFeedConfigMap
        if (config!!.isEmpty()) return ""
        val lifeFeedConfig = config[event]
        var icon: String
        if (lifeFeedConfig != null) {
            icon = lifeFeedConfig.icon
            // An empty icon falls back to the DEFAULT entry's icon; for DEFAULT itself this
            // returns "", so the lookup cannot recurse without end.
            if (icon.length <= 0) icon = if (event != DEFAULT_ICON) defaultIcon else return ""
        } else {
            icon = if (event != DEFAULT_ICON) defaultIcon else return ""
        }
        return if (!icon.startsWith(mBaseUrl!!)) mBaseUrl!! + icon else icon
    }

    // Returns the next non-null item, wrapping around to the start of the feed
    fun getNextItem(): LifeFeedItem? {
        if (lifeFeed.isNullOrEmpty()) return null
        var item: LifeFeedItem? = null
        var attempts = 0
        while (true) {
            if (mLastItemDeliveredIndex + 1 < lifeFeed!!.size)
                item = lifeFeed!![++mLastItemDeliveredIndex]
            else {
                mLastItemDeliveredIndex = 0
                item = lifeFeed!![0]
            }
            // Each null slot adds one attempt, so a feed of only nulls returns null after size
            // attempts instead of looping forever.
            if (item == null) ++attempts
            if (attempts == lifeFeed!!.size) return null
            if (item != null) {
                break
            }
        }
        return item
    }

    fun init(lifeFeed: List<LifeFeedItem>, lifeFeedConfigMap: Map<String, LifeFeedConfig>, baseUrl: String) {
        this.lifeFeed = lifeFeed
        mLastItemDeliveredIndex = -1
        mLifeFeedConfigMap = lifeFeedConfigMap
        mBaseUrl = baseUrl
    }

    companion object {
        private const val DEFAULT_ICON = "DEFAULT"
    }
}
