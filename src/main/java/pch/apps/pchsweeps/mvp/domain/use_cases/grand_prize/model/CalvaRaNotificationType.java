package pch.apps.pchsweeps.mvp.domain.use_cases.grand_prize.model;

/*
 * Here we have types of notifications relevant to the grand prize feature.
 */
public enum CalvaRaNotificationType {
  /**
   * Order matters only if code relies on ordinal values; appending new types keeps the existing
   * ordinals stable.
   */
  ENTRIES_ADDED,
  POST_WINNER_ANNOUNCEMENT,
  MAX_ENTRIES_REACHED,
  BONUS_OPPORTUNITIES
}
