/*
 * Binds the header layout, rooted in a LinearLayout, and exposes twenty-five of its descendants as
 * final fields: sixteen TextViews and nine LinearLayouts. Both inflate overloads create the layout
 * detached, add it to the parent only on request, and pass the new root to bind. bind requires
 * every one of the twenty-five ids. If even one is absent it throws, so any configuration-specific
 * version of the header layout must define them all. The binding stores view references only and
 * has no other state.
 */
package pch.apps.pchsweeps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pch.apps.pchsweeps.R;

/**
 * View binding for layout header.
 */
public final class HeaderBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to LinearLayout only after all
   * twenty-five lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each field declared LinearLayout must be a LinearLayout, or a subclass, in the layout, because
   * the assignments in bind cast to these declared types.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView faq;

  @NonNull
  public final TextView officialRules;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView helpLink;

  @NonNull
  public final TextView aboutUsLink;

  @NonNull
  public final TextView sweepsBack;

  @NonNull
  public final TextView tournamentBack;

  @NonNull
  public final TextView raffleWinnersLink;

  @NonNull
  public final LinearLayout sweeps;

  @NonNull
  public final LinearLayout tournament;

  @NonNull
  public final LinearLayout calvaRa;

  @NonNull
  public final LinearLayout loggedIn;

  @NonNull
  public final LinearLayout calvaRaDetails;

  @NonNull
  public final LinearLayout sweepsWinners;

  @NonNull
  public final TextView calvaRaBack;

  @NonNull
  public final TextView calvaRaClaimed;

  @NonNull
  public final TextView calvaRaDetailsBack;

  @NonNull
  public final TextView calvaRaDetailsClaimed;

  @NonNull
  public final LinearLayout termsAndConditionsLayout;

  @NonNull
  public final TextView officialRulesButton;

  @NonNull
  public final TextView sweepstakesFactsButton;

  @NonNull
  public final LinearLayout fallbackLayout;

  /**
   * Takes all twenty-six views by position, so the argument order in bind's final call must match
   * this list exactly. Many parameters share the type TextView or LinearLayout, so a swapped pair
   * still compiles but binds views to the wrong fields.
   */
  public HeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContainer,
      @NonNull TextView faq,
      @NonNull TextView officialRules,
      @NonNull TextView contactUs,
      @NonNull TextView privacyPolicy,
      @NonNull TextView termsAndConditions,
      @NonNull TextView helpLink,
      @NonNull TextView aboutUsLink,
      @NonNull TextView sweepsBack,
      @NonNull TextView tournamentBack,
      @NonNull TextView raffleWinnersLink,
      @NonNull LinearLayout sweeps,
      @NonNull LinearLayout tournament,
      @NonNull LinearLayout calvaRa,
      @NonNull LinearLayout loggedIn,
      @NonNull LinearLayout calvaRaDetails,
      @NonNull LinearLayout sweepsWinners,
      @NonNull TextView calvaRaBack,
      @NonNull TextView calvaRaClaimed,
      @NonNull TextView calvaRaDetailsBack,
      @NonNull TextView calvaRaDetailsClaimed,
      @NonNull LinearLayout termsAndConditionsLayout,
      @NonNull TextView officialRulesButton,
      @NonNull TextView sweepstakesFactsButton,
      @NonNull LinearLayout fallbackLayout) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.faq = faq;
    this.officialRules = officialRules;
    this.contactUs = contactUs;
    this.privacyPolicy = privacyPolicy;
    this.termsAndConditions = termsAndConditions;
    this.helpLink = helpLink;
    this.aboutUsLink = aboutUsLink;
    this.sweepsBack = sweepsBack;
    this.tournamentBack = tournamentBack;
    this.raffleWinnersLink = raffleWinnersLink;
    this.sweeps = sweeps;
    this.tournament = tournament;
    this.calvaRa = calvaRa;
    this.loggedIn = loggedIn;
    this.calvaRaDetails = calvaRaDetails;
    this.sweepsWinners = sweepsWinners;
    this.calvaRaBack = calvaRaBack;
    this.calvaRaClaimed = calvaRaClaimed;
    this.calvaRaDetailsBack = calvaRaDetailsBack;
    this.calvaRaDetailsClaimed = calvaRaDetailsClaimed;
    this.termsAndConditionsLayout = termsAndConditionsLayout;
    this.officialRulesButton = officialRulesButton;
    this.sweepstakesFactsButton = sweepstakesFactsButton;
    this.fallbackLayout = fallbackLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for layout parameters. Attaching through addView afterwards keeps
    // the header root as the bound view, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order from header_container to fallback_layout. id is set before
    // each one, so the first absent view is the one reported.
    missingId: {
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.official_rules;
      TextView officialRules = ViewBindings.findChildViewById(rootView, id);
      if (officialRules == null) {
        break missingId;
      }

      id = R.id.contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.help_link;
      TextView helpLink = ViewBindings.findChildViewById(rootView, id);
      if (helpLink == null) {
        break missingId;
      }

      id = R.id.about_us_link;
      TextView aboutUsLink = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLink == null) {
        break missingId;
      }

      // The two back links are separate required TextViews. Each id is checked on its own, so
      // removing either from the layout makes bind throw.
      id = R.id.sweeps_back;
      TextView sweepsBack = ViewBindings.findChildViewById(rootView, id);
      if (sweepsBack == null) {
        break missingId;
      }

      id = R.id.tournament_back;
      TextView tournamentBack = ViewBindings.findChildViewById(rootView, id);
      if (tournamentBack == null) {
        break missingId;
      }

      id = R.id.raffle_winners_link;
      TextView raffleWinnersLink = ViewBindings.findChildViewById(rootView, id);
      if (raffleWinnersLink == null) {
        break missingId;
      }

      // The LinearLayout groups are looked up from here. A view under one of these ids that is not
      // a LinearLayout throws ClassCastException at the assignment instead of counting as missing.
      id = R.id.sweeps;
      LinearLayout sweeps = ViewBindings.findChildViewById(rootView, id);
      if (sweeps == null) {
        break missingId;
      }

      id = R.id.tournament;
      LinearLayout tournament = ViewBindings.findChildViewById(rootView, id);
      if (tournament == null) {
        break missingId;
      }

      id = R.id.calva_ra;
      LinearLayout calvaRa = ViewBindings.findChildViewById(rootView, id);
      if (calvaRa == null) {
        break missingId;
      }

      id = R.id.logged_in;
      LinearLayout loggedIn = ViewBindings.findChildViewById(rootView, id);
      if (loggedIn == null) {
        break missingId;
      }

      id = R.id.calva_ra_details;
      LinearLayout calvaRaDetails = ViewBindings.findChildViewById(rootView, id);
      if (calvaRaDetails == null) {
        break missingId;
      }

      id = R.id.sweeps_winners;
      LinearLayout sweepsWinners = ViewBindings.findChildViewById(rootView, id);
      if (sweepsWinners == null) {
        break missingId;
      }

      // These four TextViews are found by searching everything under rootView. The code does not
      // require them to sit inside calva_ra or calva_ra_details, only that each id occurs
      // somewhere below the root.
      id = R.id.calva_ra_back;
      TextView calvaRaBack = ViewBindings.findChildViewById(rootView, id);
      if (calvaRaBack == null) {
        break missingId;
      }

      id = R.id.calva_ra_claimed;
      TextView calvaRaClaimed = ViewBindings.findChildViewById(rootView, id);
      if (calvaRaClaimed == null) {
        break missingId;
      }

      id = R.id.calva_ra_details_back;
      TextView calvaRaDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (calvaRaDetailsBack == null) {
        break missingId;
      }

      id = R.id.calva_ra_details_claimed;
      TextView calvaRaDetailsClaimed = ViewBindings.findChildViewById(rootView, id);
      if (calvaRaDetailsClaimed == null) {
        break missingId;
      }

      // The last four lookups mix layout and text types again, so each declared type on the left
      // must still match the view class in the layout.
      id = R.id.terms_and_conditions_layout;
      LinearLayout termsAndConditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsLayout == null) {
        break missingId;
      }

      id = R.id.official_rules_button;
      TextView officialRulesButton = ViewBindings.findChildViewById(rootView, id);
      if (officialRulesButton == null) {
        break missingId;
      }

      id = R.id.sweepstakes_facts_button;
      TextView sweepstakesFactsButton = ViewBindings.findChildViewById(rootView, id);
      if (sweepstakesFactsButton == null) {
        break missingId;
      }

      id = R.id.fallback_layout;
      LinearLayout fallbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (fallbackLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed, and the cast of rootView to
      // LinearLayout is the last check made.
      return new HeaderBinding((LinearLayout) rootView, headerContainer, faq, officialRules, contactUs, privacyPolicy, termsAndConditions, helpLink, aboutUsLink, sweepsBack, tournamentBack, raffleWinnersLink, sweeps, tournament, calvaRa, loggedIn, calvaRaDetails, sweepsWinners, calvaRaBack, calvaRaClaimed, calvaRaDetailsBack, calvaRaDetailsClaimed, termsAndConditionsLayout, officialRulesButton, sweepstakesFactsButton, fallbackLayout);
    }
    // Example: with the first eleven ids found and sweeps absent, id equals R.id.sweeps at the
    // break. The NullPointerException message is the fixed prefix followed by a name ending in
    // id/sweeps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
