/*
 * Reward eligibility, entry count and name, made Parcelable by @Parcelize.
 */
package pch.apps.pchsweeps.persistence.calvara.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Reward(val eligible: Boolean, val entries: Int, val name: String) : Parcelable
