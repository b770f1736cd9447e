/*
 * Fills the mission carousel ViewPager with SlidePageFragment pages built from CarouselMissions.
 * The page count is the card count times loopMultiplier, so the pager can pass through the cards
 * many times. Each position maps back to a card by modulus. Each page's arguments come from its
 * card plus the info of the mission that card belongs to. Because getItemPosition returns
 * POSITION_NONE, every data change rebuilds all pages. Because saveState returns null, no page
 * state is kept.
 */
package pch.apps.pchsweeps.ui.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.CarouselMissions
import pch.apps.pchsweeps.mvp.domain.services.carousel.model.MissionCard

class SlidePagerAdapter(fm: FragmentManager, mCarouselMissions: CarouselMissions) : FragmentStatePagerAdapter(fm) {
    /**
     * Replacing this and calling notifyDataSetChanged rebuilds all pages from the new data.
     */
    var missions: CarouselMissions = mCarouselMissions
    /**
     * With 3 cards the pager has 6000 positions.
     */
    val loopMultiplier: Int = 2000
    var multiplierAnimationEnabled: Boolean = false

    override fun getItem(position: Int): Fragment {
        val defaultFragment = SlidePageFragment()
        val args = Bundle()


        // Modulus operation to cycle through always available card types (e.g. 682 % 2 = index of 0)
        val missionCardIndex: Int = (position % missions.carouselCards.size)
        val itemMission: MissionCard = missions.carouselCards[missionCardIndex]

        // Set in available metrics in bundle
        args.putString("imageCarousel", itemMission.primaryImage)
        // A null status is sent as 1.
        args.putInt("status", itemMission.status ?: 1)
        args.putString("name", itemMission.name)
        args.putString("buttonText", itemMission.buttonText)
        args.putString("buttonTextColor", itemMission.buttonTextColor)
        args.putString("buttonBorderColor", itemMission.buttonBorderColor)
        args.putString("buttonBackgroundColor", itemMission.buttonBackgroundColor)
        args.putString("buttonIcon", itemMission.secondaryImage)
        args.putString("lockedButtonText", itemMission.lockedButtonText)
        args.putString("lockedButtonTextColor", itemMission.lockedButtonTextColor)
        args.putString("lockedButtonBorderColor", itemMission.lockedButtonBorderColor)
        args.putString("lockedButtonBackgroundColor", itemMission.lockedButtonBackgroundColor)
        args.putString("lockedButtonIcon", itemMission.tertiaryImage)
        args.putInt("mission1TotalItems", missions.mission1Info.totalCards)
        args.putInt("mission2TotalItems", missions.mission2Info.totalCards)
        // Remaining count and global mission id come from mission1Info only for MISSION1 cards;
        // any other mission number uses mission2Info.
        args.putInt("incompleteItems",
            if (itemMission.relativeMissionByCarousel === CarouselMissions.MissionNumber.MISSION1) missions.mission1Info.remainingCards else missions.mission2Info.remainingCards)
        args.putString("globalMissionID",
                if (itemMission.relativeMissionByCarousel === CarouselMissions.MissionNumber.MISSION1) missions.mission1Info.globalMissionId else missions.mission2Info.globalMissionId)
        args.putInt("relativePositionByMission", itemMission.cardIndex)
        args.putInt("relativeMissionNumberByCarousel", itemMission.relativeMissionByCarousel.value)

        args.putString("entriesMultiplierInitial", itemMission.tokenMultiplierInitial)
        args.putString("entriesMultiplierFinal", itemMission.tokenMultiplierFinal)
        // The flag is read when each page is built, so pages built earlier keep the value they
        // were given.
        args.putBoolean("entriesMultiplierTCAnimation", multiplierAnimationEnabled)

        args.putString("contentType", itemMission.contentType)

        defaultFragment.arguments = args
        return defaultFragment
    }

    override fun getCount(): Int {
        // No cards give a count of zero.
        return missions.carouselCards.size * loopMultiplier
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun saveState(): Parcelable? {
        // Returning null gives FragmentStatePagerAdapter no saved page fragments to restore.
        return null
    }

}
