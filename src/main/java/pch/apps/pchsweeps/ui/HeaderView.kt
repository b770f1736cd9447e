/*
 * A header widget that inflates the header layout into itself and gives ten links a
 * HeaderViewClickListener holding this view and an index from 0 to 9. Three sections, sweeps,
 * tournament and calvaRa, share the header. Each setter hides all sections, drops every section
 * listener, and closes any open web dialog. It then stores its own listener and shows its section.
 * Detaching from the window runs the same clearing, so no callbacks are held after the view leaves
 * the screen.
 */
package pch.apps.pchsweeps.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchsweeps.R
import pch.apps.pchsweeps.databinding.HeaderBinding
import belrarel.HeaderViewClickListener

class HeaderView : FrameLayout {
  val binding: HeaderBinding
  /**
   * After any section setter runs, only that setter's listener is non-null, because each setter
   * clears all three first.
   */
  var sweepsListener: SweepsListener? = null
  var tournamentListener: TournamentListener? = null
  var calvaRaListener: CalvaRaListener? = null
  @JvmField
  var linksEnabled = true

  /**
   * Closed by clearListeners, so by every section setter and on detach;
   * HeaderViewGenericDialogListener closes it and also sets it to null when a dialog completes.
   */
  var webViewDialog: GenericWebViewDialog? = null

  /**
   * The layout is inflated with attachToRoot false and then added by addView, so it becomes one
   * child of this FrameLayout, and the binding is bound to that child.
   */
  constructor(context: Context, set: AttributeSet?) : super(context, set, 0) {
    val view = LayoutInflater.from(context).inflate(R.layout.header, this, false)
    addView(view)
    binding = HeaderBinding.bind(view)
    // The index selects which action the shared click listener runs
    with(binding) {
      faq.setOnClickListener(HeaderViewClickListener(this@HeaderView, 0))
      officialRules.setOnClickListener(HeaderViewClickListener(this@HeaderView, 1))
      contactUs.setOnClickListener(HeaderViewClickListener(this@HeaderView, 2))
      privacyPolicy.setOnClickListener(HeaderViewClickListener(this@HeaderView, 3))
      termsAndConditions.setOnClickListener(HeaderViewClickListener(this@HeaderView, 4))
      helpLink.setOnClickListener(HeaderViewClickListener(this@HeaderView, 5))
      aboutUsLink.setOnClickListener(HeaderViewClickListener(this@HeaderView, 6))
      sweepsBack.setOnClickListener(HeaderViewClickListener(this@HeaderView, 7))
      tournamentBack.setOnClickListener(HeaderViewClickListener(this@HeaderView, 8))
      raffleWinnersLink.setOnClickListener(HeaderViewClickListener(this@HeaderView, 9))
    }
  }

  interface SweepsListener {
    fun onSweepsWinners()
    fun onSweepsEntry()
    fun onSweepsHistory()
    fun onSweepsRules()
  }

  interface TournamentListener {
    fun onTournamentEntry()
    fun onTournamentLeaderboard()
    fun onTournamentRules()
  }

  interface CalvaRaListener {
    fun onCalvaRaDetails()
    fun onCalvaRaPrivacy()
    fun onCalvaRaRules()
  }

  /**
   * This hides six views, including loggedIn, calvaRaDetails and sweepsWinners, which none of the
   * setters here makes visible again.
   */
  fun hideAllSections() {
    with (binding) {
      loggedIn.visibility = View.GONE
      sweeps.visibility = View.GONE
      tournament.visibility = View.GONE
      calvaRa.visibility = View.GONE
      calvaRaDetails.visibility = View.GONE
      sweepsWinners.visibility = View.GONE
    }
  }

  /**
   * Only the four calvaRa back and claimed buttons lose their click listeners here; the ten links
   * wired in the constructor keep theirs.
   */
  fun clearListeners() {
    sweepsListener = null
    tournamentListener = null
    calvaRaListener = null

    with(binding) {
      calvaRaBack.setOnClickListener(null)
      calvaRaClaimed.setOnClickListener(null)
      calvaRaDetailsBack.setOnClickListener(null)
      calvaRaDetailsClaimed.setOnClickListener(null)
    }
    webViewDialog?.close()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    clearListeners()
  }

  fun setDefaultBackgroundColor(@ColorRes color: Int) {
    binding.headerContainer.setBackgroundColor(ContextCompat.getColor(context, color))
  }

  fun setLinksEnabled(enabled: Boolean) {
    linksEnabled = enabled
  }

  /**
   * The order matters: clearListeners must run before the assignment, or it would null the
   * listener just stored.
   */
  fun setSweeps(sweepsListener: SweepsListener) {
    hideAllSections()
    clearListeners()

    this.sweepsListener = sweepsListener
    with(binding) {
      sweeps.visibility = View.VISIBLE
    }
  }

  fun setTournament(tournamentListener: TournamentListener) {
    hideAllSections()
    clearListeners()

    this.tournamentListener = tournamentListener
    with(binding) {
      tournament.visibility = View.VISIBLE
    }
  }

  fun setCalvaRa(calvaRaListener: CalvaRaListener) {
    hideAllSections()
    clearListeners()

    this.calvaRaListener = calvaRaListener
    with(binding) {
      calvaRa.visibility = View.VISIBLE
    }
  }
}
