/*
 * Bundles a VIP badge status, a show flag and initials. All three are set once in the constructor
 * and read through getters, with no setters.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.nav_bar.model;

import pch.apps.pchsweeps.mvp.model.vip.VipBadgeStatus;

/**
 * Container describing user badge status and VIP badge status
 */

public class UserBadgeStatus {
  private VipBadgeStatus vipBadgeStatus;
  /**
   * Boxed Boolean, so it may be null; unboxing getShow() into a boolean would then throw.
   */
  private Boolean show;
  private String initials;

  public UserBadgeStatus(VipBadgeStatus vipBadgeStatus, Boolean show, String initials) {
    this.vipBadgeStatus = vipBadgeStatus;
    this.show = show;
    this.initials = initials;
  }

  public String getInitials() {
    return initials;
  }

  public Boolean getShow() {
    return show;
  }

  public VipBadgeStatus getVipBadgeStatus() {
    return vipBadgeStatus;
  }
}
