/*
 * Enumerates three constants, NOT_VIP, VIP and VIP_ELITE; their declared order gives ordinals 0 to
 * 2.
 */
package pch.apps.pchsweeps.mvp.model.vip;

public enum VipSubScreenType {
    NOT_VIP,
    VIP,
    VIP_ELITE
}
