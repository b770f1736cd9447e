/*
 * Chooses the VIP progress bar animation by comparing the daily badge and progress from a
 * VipConfig with the previous badge status. The constructor wraps the config in ProgressState
 * objects that read it on every call. It ranks the previous state against the daily one by badge
 * value and then by progress, and looks up the animation by a start-then-target key.
 * getCurrentProgress returns the daily state and getNextProgress the previous, possibly
 * substituted, state; the animation is picked once, in the constructor.
 */
package pch.apps.pchsweeps.mvp.domain.services.vip;

import java.util.HashMap;
import java.util.Map;

import pch.apps.pchsweeps.mvp.model.vip.StatusAnimationType;
import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus;
import pch.apps.pchsweeps.mvp.model.vip.VipConfig;
import pch.apps.pchsweeps.mvp.presenter.drop_down.vip.BadgeStateImpl;

public class VipStatusImpl implements VipService.VipStatus {

	// key: starting badge value followed by the target badge value
	public static final Map<String, StatusAnimationType> ANIMATION_MAP = new HashMap<String, StatusAnimationType>() {
		{
			put("23", StatusAnimationType.ACCELERATION_STAR_TO_SUPER_STAR);
			put("34", StatusAnimationType.ACCELERATION_SUPER_STAR_TO_VIP);
			put("45", StatusAnimationType.ACCELERATION_VIP_TO_VIP_ELITE);

			put("54", StatusAnimationType.DECELERATION_VIP_ELITE_TO_VIP);
			put("53", StatusAnimationType.DECELERATION_VIP_ELITE_TO_SUPER_STAR);
			put("52", StatusAnimationType.DECELERATION_VIP_ELITE_TO_STAR);
			put("51", StatusAnimationType.DECELERATION_VIP_ELITE_TO_AVERAGE);

			put("43", StatusAnimationType.DECELERATION_VIP_TO_SUPER_STAR);
			put("42", StatusAnimationType.DECELERATION_VIP_TO_STAR);
			put("41", StatusAnimationType.DECELERATION_VIP_TO_AVERAGE);

			put("32", StatusAnimationType.DECELERATION_SUPER_STAR_TO_STAR);
			put("31", StatusAnimationType.DECELERATION_SUPER_STAR_TO_AVERAGE);

			put("21", StatusAnimationType.DECELERATION_STAR_TO_AVERAGE);
		}
	};
	public StatusAnimationType animation;
	public VipService.ProgressState currentProgress;
	public final VipService.ProgressState dailyProgress;
	public final VipService.Message message;

	public VipStatusImpl(final VipConfig config) {
		dailyProgress = new VipService.ProgressState() {
			@Override public VipBadgeStatus getBadgeStatus() {
				return VipBadgeStatus.getInstance(config.getDailyMessage().getBadge());
			}

			@Override public int getProgress() {
				return config.getDailyMessage().getProgress();
			}
		};
		// With no previous badge status, currentProgress is the very daily object rather than a
		// second wrapper.
		currentProgress = config.getPreviousBadgeStatus() == null ? dailyProgress : new VipService.ProgressState() {
			@Override public VipBadgeStatus getBadgeStatus() {
				return VipBadgeStatus.getInstance(config.getPreviousBadgeStatus().getBadgeId());
			}

			@Override public int getProgress() {
				return config.getPreviousBadgeStatus().getProgress();
			}
		};
		message = new VipService.Message() {
			@Override public String getTitle() {
				return config.getDailyMessage().getMessageDetails() != null ?
						config.getDailyMessage().getMessageDetails().getHeader() : "";
			}

			// True only when message details exist and their type is "warning".
			@Override public boolean isRead() {
				return config.getDailyMessage().getMessageDetails() != null &&
						config.getDailyMessage().getMessageDetails().getType().equals("warning");
			}

			@Override public String getBody() {
				return config.getDailyMessage().getMessageDetails() != null ?
						config.getDailyMessage().getMessageDetails().getBody() : "";
			}
		};

		BadgeStateImpl dailyState = new BadgeStateImpl(dailyProgress);
		BadgeStateImpl currentState = new BadgeStateImpl(currentProgress);
		// compare holds the sign of previous minus daily. With equal badges progress decides, e.g.
		// 40 against 70 gives -30 / 30 = -1; with different badges only getValue counts and
		// progress is ignored.
		int compare;
		if (dailyState.badgeStatus == currentState.badgeStatus) {
			int value = currentState.progress - dailyState.progress;
			compare = value == 0 ? 0 : value / Math.abs(value);
		} else {
			compare = currentState.badgeStatus.getValue() < dailyState.badgeStatus.getValue() ? -1 : 1;
		}

		Map<String, StatusAnimationType> map = ANIMATION_MAP;
		if (compare < 0) { /* means we need to accelerate*/
			VipBadgeStatus current = currentState.badgeStatus;
			// an average starting badge is replaced by the badge just below the target, never the average one
			if (current == VipBadgeStatus.AVERAGE) {
				// Starts one badge below the target, never lower than 2: daily 5 starts from 4
				// (key "45"), while daily 2 gives 1, raised to 2, which equals the target and
				// selects the same-status animation.
				int statusValue = dailyState.badgeStatus.getValue() - 1;
				if (statusValue <= 1) statusValue = 2;
				final VipBadgeStatus startStatus = VipBadgeStatus.getInstance(statusValue);
				current = startStatus;
				// Replaced so getNextProgress reports the substitute badge, keeping the previous
				// progress, or the daily progress when there is no previous status.
				currentProgress = new VipService.ProgressState() {
					@Override
					public VipBadgeStatus getBadgeStatus() {
						return startStatus;
					}

					@Override
					public int getProgress() {
						return config.getPreviousBadgeStatus() == null ?
								config.getDailyMessage().getProgress() : config.getPreviousBadgeStatus().getProgress();
					}
				};
			}

			if (current == dailyState.badgeStatus) {
				animation = StatusAnimationType.ACCELERATION_SAME_STATUS;
			} else {
				// The key is the start value then the target value as text, e.g. 3 and 4 give
				// "34"; only 23, 34 and 45 are upward keys, so any other pair yields null.
				animation = map.get("" + current.getValue() + dailyState.badgeStatus.getValue());
			}
		} else if (compare > 0) { /* means that we need to decelerate bar */

			// All ten downward pairs between 5 and 1 have keys, so a lower daily badge in that
			// range finds an animation.
			if (currentState.badgeStatus == dailyState.badgeStatus) {
				animation = StatusAnimationType.DECELERATION_SAME_STATUS;
			} else {
				animation = map.get("" + currentState.badgeStatus.getValue() + dailyState.badgeStatus.getValue());
			}
		} else { /* badge and progress are unchanged, nothing to animate */
			animation = StatusAnimationType.NONE;
		}
	}

	@Override
	public final VipService.ProgressState getCurrentProgress() {
		return dailyProgress;
	}

	@Override
	public final VipService.ProgressState getNextProgress() {
		return currentProgress;
	}

	@Override
	public final StatusAnimationType getAnimationType() {
		return animation;
	}

	@Override
	public final VipService.Message getMessage() {
		return message;
	}
}
