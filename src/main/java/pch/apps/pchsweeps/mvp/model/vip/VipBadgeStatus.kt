package pch.apps.pchsweeps.mvp.model.vip

enum class VipBadgeStatus(val value: Int, val description: String) {
    AVERAGE(1, "Player"), STAR(2, "Star"), SUPER_STAR(3, "SuperStar"), VIP(4, "VIP"), VIP_ELITE(5, "VIPElite");

    companion object {
        // Falls back to AVERAGE when no status has the given value
        @JvmStatic
        fun getInstance(vipBadgeStatus: Int): VipBadgeStatus {
            // Linear scan over five entries; an unknown number, including zero, falls through to
            // AVERAGE.
            for (value in values()) {
                if (value.value == vipBadgeStatus) {
                    return value
                }
            }
            return AVERAGE
        }
    }
}
