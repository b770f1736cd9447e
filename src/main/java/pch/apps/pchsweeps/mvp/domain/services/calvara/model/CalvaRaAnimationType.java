/*
 * Five animation modes, where reveal plus congrats has its own constant rather than being
 * combined.
 */
package pch.apps.pchsweeps.mvp.domain.services.calvara.model;

public enum CalvaRaAnimationType {
    NO_ANIMATION,
    FULL_REVEAL,
    FULL_REVEAL_AND_CONGRATS,
    CONGRATS,
    STARTED_REVEAL
}
