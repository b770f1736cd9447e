/*
 * Declares the calls a daily cash screen accepts: showing entries, images, header links,
 * backgrounds, the date, a progress state, winners, a description image and the enter section,
 * plus dismiss and showInApp.
 */
package pch.apps.pchsweeps.ui.fenravio

import pch.apps.pchsweeps.mvp.domain.services.carousel.model.NextCarouselChestData
import pch.apps.pchsweeps.mvp.domain.services.fenravio.model.EntriesData
import pch.apps.pchsweeps.mvp.view.View

/**
 * Screen contract for daily cash, as DailyCashActivity implements it. imgEntryNowFallbackURL is
 * the only nullable text argument.
 */
interface DailyCashView : View {
  fun dismiss()

  /**
   * Takes the same six arguments, in the same order, as EnterView.bindEntries, with the colors
   * passed as strings.
   */
  fun showEntries(
    userName: String,
    previouslyEntered: Boolean,
    primaryColor: String,
    secondaryColor: String,
    entriesData: EntriesData,
    nextCarouselChestData: NextCarouselChestData
  )

  fun showImages(imageUrl: String, imgEntryNowFallbackURL: String?)
  fun showHeaderLinks(officialRulesUrl: String, sweepFactsUrl: String)
  fun loadBackgrounds(
    imgBgBorderAndFlag: String,
    imgBgBorderAndFlagGrayed: String,
    backgroundTopColor: String,
    backgroundBottomColor: String
  )

  fun showDate(date: String, isToday: Boolean)
  fun showProgress(shouldShow: Boolean)
  /**
   * The element type of the winners list is not fixed by this contract.
   */
  fun initWinners(secondaryColor: String, winners: ArrayList<*>)
  fun resumeDrawingProgress()
  fun showDescriptionImage(imageUrl: String)
  fun showEnterSection(isVisible: Boolean)
  fun showInApp()
}
