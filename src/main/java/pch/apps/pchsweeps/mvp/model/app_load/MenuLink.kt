/*
 * Extends Action into a menu entry that Gson can fill from JSON and that Android can pass in a
 * Parcel. Its own fields hold the menu action, its URL and its title. The shared id, icons,
 * credentials and controller data live in Action and are reached through Action's setters and
 * getters. writeToParcel and the Parcel constructor must keep the same field order, and CREATOR
 * hands each Parcel to that constructor.
 */
package pch.apps.pchsweeps.mvp.model.app_load

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MenuLink : Action{

    @SerializedName("actionUrl")
    var _menuActionUrl: String? = null

    @SerializedName("action")
    var _action: String? = null
    var title: String? = null
    // Gson fills "user_type_permission" into Action's field; this one holds what the constructors
    // give and otherwise reads the parent's (transient, so Gson sees one field of that name).
    @Transient
    var _userTypePermission: String? = null
        get() = field ?: getUserTypePermission()

    /**
     * The _actionUrl argument is stored in _menuActionUrl and pchAppUrl goes into Action's own
     * actionUrl, so the two URLs stay apart.
     */
    constructor(id: Int, _featureIcon: String, _tileIcon: String, _action: String, _actionUrl: String, title: String, credentials: String, actionController: String, actionName: String, pchAppUrl: String, _userTypePermission: String){
        this._menuActionUrl = _actionUrl
        this._action = _action
        this.title = title
        super.set_id(id)
        super.set_featureIcon(_featureIcon)
        super.set_tileIcon(_tileIcon)
        super.set_credentials(credentials)
        super.set_actionController(actionController)
        super.set_actionName(actionName)
        super.set_actionUrl(pchAppUrl)
        this._userTypePermission = _userTypePermission
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes Action's fields first and then this class's, in the order the Parcel constructor
     * reads them; changing one order without the other shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(super.get_id())
        dest.writeString(super.get_featureIcon())
        dest.writeString(super.get_tileIcon())
        dest.writeString(super.get_credentials())
        dest.writeString(super.get_actionController())
        dest.writeString(super.get_actionName())
        dest.writeString(super.get_actionUrl())
        dest.writeString(this._action)
        // Goes through the getter, so when no value was given the parent's permission is written
        // instead.
        dest.writeString(this._userTypePermission)
        dest.writeString(this.title)
        dest.writeString(this._menuActionUrl)
    }

    constructor(parcel: Parcel){
        super.set_id(parcel.readInt())
        super.set_featureIcon(parcel.readString())
        super.set_tileIcon(parcel.readString())
        super.set_credentials(parcel.readString())
        super.set_actionController(parcel.readString())
        super.set_actionName(parcel.readString())
        super.set_actionUrl(parcel.readString())
        this._action = parcel.readString()
        this._userTypePermission = parcel.readString()
        this.title = parcel.readString()
        this._menuActionUrl = parcel.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuLink> = object : Parcelable.Creator<MenuLink> {
            override fun createFromParcel(source: Parcel): MenuLink {
                return MenuLink(source)
            }

            override fun newArray(size: Int): Array<MenuLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
