/*
 * Feeds the hamburger menu's RecyclerView with one header row at position 0 and one row per menu
 * item after it. The header shows the user's name, email, version and a sign in or sign out
 * button. Builder collects callbacks, wrapped in the small listener classes. build() then creates
 * the adapter from a MenuConfig, copies those listeners in and may append a sound row and a dev
 * tools row. Header taps call the listeners directly, while each item row gets a
 * MultiClickListener holding the adapter and its item. The items list is the shared state, and
 * every adapter position is offset by one from its index because of the header.
 */
package pch.apps.pchsweeps.ui.hamburger_menu

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners2.MultiClickListener

import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.pchsweeps.databinding.NavMenuItemBinding
import pch.apps.pchsweeps.databinding.PartialNavHeaderBinding
import pch.apps.pchsweeps.mvp.domain.use_cases.menu.MenuItemImpl
import pch.apps.pchsweeps.mvp.view.hamburger_menu.MenuConfig
import pch.apps.pchsweeps.mvp.view.hamburger_menu.MenuItem

/**
 * The constructor is private, so instances come only from Builder.build(). Header data is read
 * once there, so a changed MenuConfig needs a new adapter.
 */
internal class HamburgerMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val isSignedIn: Boolean
    private val userName: String
    private val userEmail: String
    private val version: String
    /**
     * Holds the config's items in config order, followed by any rows build() appends; adapter
     * position p shows items[p - 1].
     */
    private val items: ArrayList<MenuItem>

    internal var selectedPosition: Int = -1
    internal var pendingPosition: Int = 0

    var itemClickListener: ItemClickListener? = null
    private var signButtonClickListener: SignButtonClickListener? = null
    private var jallaLorListener: JallaLorListener? = null
    var soundToggleListener: SoundToggleListener? = null

    private constructor(config: MenuConfig) {
        val header = config.getHeader()
        isSignedIn = header.isUserSigned
        userName = header.userFullName
        userEmail = header.email
        // The "v" prefix means this string is never blank after trimming, so onBindViewHolder
        // always shows the version view.
        version = "v" + header.version
        // Elements of getItems() that are not MenuItem are dropped. The result is copied into a
        // new ArrayList so build() can append rows to it.
        items = ArrayList<MenuItem>().apply { addAll(config.getItems().filterIsInstance<MenuItem>()) }
    }

    override fun getItemCount(): Int {
        // The extra row is the header: 5 items give 6 rows, positions 0 to 5.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER_VIEW_TYPE
        } else {
            ITEM_VIEW_TYPE
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    interface SignButtonClickListener {
        fun onSignButtonClick()
    }

    interface JallaLorListener {
        fun onJallaLorClick()
    }

    interface SoundToggleListener {
        fun onSoundToggle()
    }

    /**
     * build() turns soundMenuLabel and soundMenuEnabled into the sound row and devToolsLabel into
     * the dev tools row; jallaLorEnabled is stored here but not passed to the adapter.
     */
    class Builder(internal val menuConfig: MenuConfig) {
        /**
         * These hold the wrapped callbacks until build() copies them into the adapter; any left
         * null make the matching taps do nothing.
         */
        internal var itemClickListener: BuilderItemClickListener? = null
        internal var signButtonClickListener: BuilderSignButtonClickListener? = null
        internal var jallaLorListener: BuilderJallaLorListener? = null
        internal var soundToggleListener: BuilderSoundToggleListener? = null
        @JvmField
        internal var soundMenuLabel: String? = null
        @JvmField
        internal var soundMenuEnabled = false
        @JvmField
        internal var jallaLorEnabled = false
        internal var devToolsLabel: String? = null

        /**
         * Each setter returns the Builder so calls chain; calling one twice keeps only the last
         * callback.
         */
        fun setSignButtonClickListener(callback: () -> Unit) = apply {
            signButtonClickListener = BuilderSignButtonClickListener(callback)
        }

        fun setJallaLorListener(callback: () -> Unit) = apply {
            jallaLorListener = BuilderJallaLorListener(callback)
        }

        fun setItemClickListener(callback: (Int) -> Unit) = apply {
            itemClickListener = BuilderItemClickListener(callback)
        }

        /**
         * The sound item shows label, starts switched on or off as enabled says, and reports its
         * taps to callback.
         */
        fun enableSoundMenuItem(label: String, enabled: Boolean, callback: () -> Unit) = apply {
            soundMenuLabel = label
            soundMenuEnabled = enabled
            soundToggleListener = BuilderSoundToggleListener(callback)
        }

        /** The dev tools row shows label; its tap reaches the item listener with DEV_TOOLS_ITEM_ID. */
        fun enableDevToolsMenuItem(label: String) = apply {
            devToolsLabel = label
        }

        /**
         * Each call reads the MenuConfig again and makes a fresh adapter, and adapters built from
         * the same Builder share the same listener objects.
         */
        fun build(): HamburgerMenuAdapter {
            return HamburgerMenuAdapter(menuConfig).apply {
                this.itemClickListener = this@Builder.itemClickListener
                this.signButtonClickListener = this@Builder.signButtonClickListener
                this.jallaLorListener = this@Builder.jallaLorListener
                this.soundToggleListener = this@Builder.soundToggleListener
                // After the links: the sound row (id -1, which MultiClickListener hands to
                // soundToggleListener), its icon shown and telling the setting, then the dev tools row.
                this@Builder.soundMenuLabel?.let { items.add(MenuItemImpl(it, SOUND_ITEM_ID, true, this@Builder.soundMenuEnabled)) }
                this@Builder.devToolsLabel?.let { items.add(MenuItemImpl(it, DEV_TOOLS_ITEM_ID, false, false)) }
            }
        }
    }

    /** The sound row's icon shows the setting: on or off. */
    fun setSoundOn(on: Boolean) {
        // Without enableSoundMenuItem no row has this id, index is -1 and the call does nothing.
        val index = items.indexOfFirst { it.getId() == SOUND_ITEM_ID }
        if (index >= 0) {
            items[index].setChecked(on)
            // Adds one for the header: a sound row at items index 3 is adapter position 4.
            notifyItemChanged(index + 1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.userName.text = userName
            // The trim drops spaces and control characters (anything <= ' '), so a whitespace-only
            // name hides the view rather than leaving an empty line.
            holder.userName.visibility = if (TextUtils.isEmpty(
                    userName.trim { it <= ' ' }
                )
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }

            val result = TextUtils.isEmpty(
                userEmail.trim { it <= ' ' }
            )
            holder.userEmail.text = userEmail
            holder.userEmail.visibility = if (result) {
                View.GONE
            } else {
                View.VISIBLE
            }

            holder.version.text = version
            holder.version.visibility = if (TextUtils.isEmpty(
                    version.trim { it <= ' ' }
                )
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }

            val context = holder.itemView.context
            // isSignedIn is fixed at construction, so the button text only switches when a new
            // adapter is built.
            val signText = if (isSignedIn) {
                context.getString(pch.apps.pchsweeps.R.string.action_sign_out)
            } else {
                context.getString(pch.apps.pchsweeps.R.string.action_sign_in)
            }

            holder.signButton.text = signText
            // The listener is read when the tap happens, not at bind time; if it is null the tap
            // does nothing.
            holder.signButton.setOnClickListener {
                signButtonClickListener?.onSignButtonClick()
            }

            // This repeats the setting made in HeaderViewHolder, so taps on this view play no
            // click sound.
            holder.jallaLor.isSoundEffectsEnabled = false
            holder.jallaLor.setOnClickListener {
                jallaLorListener?.onJallaLorClick()
            }
            return
        } else if (holder is MenuItemViewHolder) {
            // Position is at least 1 here, because getItemViewType gives position 0 the header
            // type.
            val item = items[position - 1]

            // A new listener is made on every bind, replacing the one a recycled row kept from the
            // item it showed before.
            holder.itemView.setOnClickListener(MultiClickListener(8, this, item))

            holder.title.text = item.getLabel()
            // isChecked decides whether the indicator appears at all, and isVisible then picks the
            // on or off icon. INVISIBLE keeps the view's layout space, unlike GONE.
            if (item.isChecked()) {
                holder.soundIndicator.visibility = View.VISIBLE
                val icon = if (item.isVisible()) {
                    pch.apps.pchsweeps.R.drawable.sound_on_icon
                } else {
                    pch.apps.pchsweeps.R.drawable.sound_off_icon
                }
                holder.soundIndicator.setImageResource(icon)
            } else {
                holder.soundIndicator.visibility = View.INVISIBLE
            }

            // Give the first eight rows fixed view ids
            if (position == 1) {
                holder.itemContainer.id = pch.apps.pchsweeps.R.id.item_container_1
                holder.title.id = pch.apps.pchsweeps.R.id.title_1
            } else if (position == 2) {
                holder.itemContainer.id = pch.apps.pchsweeps.R.id.item_container_2
                holder.title.id = pch.apps.pchsweeps.R.id.title_2
            } else if (position == 3) {
                holder.itemContainer.id = pch.apps.pchsweeps.R.id.item_container_3
                holder.title.id = pch.apps.pchsweeps.R.id.title_3
            } else if (position == 4) {
                holder.itemContainer.id = pch.apps.pchsweeps.R.id.item_container_4
                holder.title.id = pch.apps.pchsweeps.R.id.title_4
            } else if (position == 5) {
                holder.itemContainer.id = pch.apps.pchsweeps.R.id.item_container_5
                holder.title.id = pch.apps.pchsweeps.R.id.title_5
            } else if (position == 6) {
                holder.itemContainer.id = pch.apps.pchsweeps.R.id.item_container_6
                holder.title.id = pch.apps.pchsweeps.R.id.title_6
            } else if (position == 7) {
                holder.itemContainer.id = pch.apps.pchsweeps.R.id.item_container_7
                holder.title.id = pch.apps.pchsweeps.R.id.title_7
            } else if (position == 8) {
                holder.itemContainer.id = pch.apps.pchsweeps.R.id.item_container_8
                holder.title.id = pch.apps.pchsweeps.R.id.title_8
            }
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the header's gets an item row.
        return if (viewType == HEADER_VIEW_TYPE) {
            HeaderViewHolder(
                PartialNavHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            MenuItemViewHolder(
                NavMenuItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Caches the item row's views once, so binding doesn't look them up again.
     */
    class MenuItemViewHolder : RecyclerView.ViewHolder {

        val itemContainer: RelativeLayout
        val title: TextView
        val soundIndicator: ImageView

        constructor(binding: NavMenuItemBinding) : super(binding.root) {
            itemContainer = binding.itemLayout
            title = binding.titleText
            soundIndicator = binding.iconView
        }
    }

    /**
     * jallaLor is the binding's divider view, with its click sound turned off here.
     */
    class HeaderViewHolder : RecyclerView.ViewHolder {

        val userName: TextView
        val userEmail: TextView
        val version: TextView
        val signButton: AnimatedButton
        val jallaLor: View

        constructor(binding: PartialNavHeaderBinding) : super(binding.root) {
            signButton = binding.actionButton
            userName = binding.titleText
            userEmail = binding.subtitleText
            version = binding.detailText
            jallaLor = binding.divider.apply {
                isSoundEffectsEnabled = false
            }
        }
    }

    internal companion object {

        /**
         * getItemViewType returns only these two values, and onCreateViewHolder tests for the
         * header one alone.
         */
        internal val HEADER_VIEW_TYPE = 0
        internal val ITEM_VIEW_TYPE = 1

        /**
         * build() gives the sound row this id, and setSoundOn searches for it.
         */
        internal const val SOUND_ITEM_ID = -1
        /** Below the ids MultiClickListener keeps for itself (-1 sound, -2 none) and the links' own. */
        internal const val DEV_TOOLS_ITEM_ID = -3
    }
}
