/*
 * Holds the ad-server and placement choices for standard and rewarded ads, plus three failover
 * flags. Instances come only from the nested Builder. Callers either set fields one by one or call
 * set, which copies the A or the unsuffixed group of getters from an Action, and then call build.
 * The class exposes only getters, but its fields are package-private and not final, so code in the
 * same package can still write them. Any field the builder never received stays null, the Boolean
 * flags included.
 */
package pch.apps.pchsweeps.mvp.model.app_load;

import timber.log.Timber;

public class AdConfiguration {
    /**
     * Package-private and not final; each field is copied once from the Builder in the constructor
     * and is null when the builder never set it.
     */
    String primaryAdserver;
    String primaryAdserverPlacementId;
    String secondaryAdserver;
    String secondaryAdserverPlacementId;
    String rewardedPrimaryAdserver;
    String rewardedPrimaryAdserverPlacementId;
    String rewardedSecondaryAdserver;
    String rewardedSecondaryAdserverPlacementId;
    /**
     * Boxed Boolean, so null means no value was supplied; auto-unboxing one of these three flags
     * while it is null throws NullPointerException.
     */
    Boolean failOverToInterstitialIfNoCache;
    Boolean failOverToInterstitialIfOverDeclineLimit;
    Boolean failOverToInterstitialIfOverPlayLimitExceeded;

    public Boolean getFailOverToInterstitialIfNoCache() {
        return failOverToInterstitialIfNoCache;
    }

    public Boolean getFailOverToInterstitialIfOverDeclineLimit() {
        return failOverToInterstitialIfOverDeclineLimit;
    }

    public Boolean getFailOverToInterstitialIfOverPlayLimitExceeded() {
        return failOverToInterstitialIfOverPlayLimitExceeded;
    }

    public String getPrimaryAdserver() {
        return primaryAdserver;
    }

    public String getPrimaryAdserverPlacementId() {
        return primaryAdserverPlacementId;
    }

    public String getRewardedPrimaryAdserver() {
        return rewardedPrimaryAdserver;
    }

    public String getRewardedPrimaryAdserverPlacementId() {
        return rewardedPrimaryAdserverPlacementId;
    }

    public String getRewardedSecondaryAdserver() {
        return rewardedSecondaryAdserver;
    }

    public String getRewardedSecondaryAdserverPlacementId() {
        return rewardedSecondaryAdserverPlacementId;
    }

    public String getSecondaryAdserver() {
        return secondaryAdserver;
    }

    public String getSecondaryAdserverPlacementId() {
        return secondaryAdserverPlacementId;
    }

    /**
     * Private, so Builder.build is the only way to create an instance; fields are copied by
     * reference, so setter calls made on the builder afterwards do not change this object.
     */
    private AdConfiguration(Builder b) {
        this.primaryAdserver = b.primaryAdserver;
        this.primaryAdserverPlacementId = b.primaryAdserverPlacementId;
        this.secondaryAdserver = b.secondaryAdserver;
        this.secondaryAdserverPlacementId = b.secondaryAdserverPlacementId;
        this.rewardedPrimaryAdserver = b.rewardedPrimaryAdserver;
        this.rewardedPrimaryAdserverPlacementId = b.rewardedPrimaryAdserverPlacementId;
        this.rewardedSecondaryAdserver = b.rewardedSecondaryAdserver;
        this.rewardedSecondaryAdserverPlacementId = b.rewardedSecondaryAdserverPlacementId;
        this.failOverToInterstitialIfNoCache = b.failOverToInterstitialIfNoCache;
        this.failOverToInterstitialIfOverDeclineLimit = b.failOverToInterstitialIfOverDeclineLimit;
        this.failOverToInterstitialIfOverPlayLimitExceeded = b.failOverToInterstitialIfOverPlayLimitExceeded;
    }

    /**
     * Mutable, chainable collector of the eleven values; each setter overwrites one field and
     * returns this, so calls can come in any order and the last call for a field wins.
     */
    public static final class Builder {
        private String primaryAdserver;
        private String primaryAdserverPlacementId;
        private String secondaryAdserver;
        private String secondaryAdserverPlacementId;
        private String rewardedPrimaryAdserver;
        private String rewardedPrimaryAdserverPlacementId;
        private String rewardedSecondaryAdserver;
        private String rewardedSecondaryAdserverPlacementId;
        private Boolean failOverToInterstitialIfNoCache;
        private Boolean failOverToInterstitialIfOverDeclineLimit;
        private Boolean failOverToInterstitialIfOverPlayLimitExceeded;

        public Builder() {
        }

        /**
         * Can be called more than once, each time producing a new AdConfiguration from the
         * builder's current fields; nothing is validated, so unset fields become nulls.
         */
        public AdConfiguration build(){
            return new AdConfiguration(this);
        }

        public Builder failOverToInterstitialIfNoCache(Boolean val) {
            failOverToInterstitialIfNoCache = val;
            return this;
        }

        public Builder failOverToInterstitialIfOverDeclineLimit(Boolean val) {
            failOverToInterstitialIfOverDeclineLimit = val;
            return this;
        }

        public Builder failOverToInterstitialIfOverPlayLimitExceeded(Boolean val) {
            failOverToInterstitialIfOverPlayLimitExceeded = val;
            return this;
        }

        public Builder primaryAdserver(String val) {
            primaryAdserver = val;
            return this;
        }

        public Builder primaryAdserverPlacementId(String val) {
            primaryAdserverPlacementId = val;
            return this;
        }

        public Builder rewardedPrimaryAdserver(String val) {
            rewardedPrimaryAdserver = val;
            return this;
        }

        /**
         * Sets rewardedPrimaryAdserverPlacementId even though the method name ends in a lowercase
         * "id"; set relies on this exact spelling.
         */
        public Builder rewardedPrimaryAdserverPlacementid(String val) {
            rewardedPrimaryAdserverPlacementId = val;
            return this;
        }

        public Builder rewardedSecondaryAdserver(String val) {
            rewardedSecondaryAdserver = val;
            return this;
        }

        public Builder rewardedSecondaryAdserverPlacementId(String val) {
            rewardedSecondaryAdserverPlacementId = val;
            return this;
        }

        public Builder secondaryAdserver(String val) {
            secondaryAdserver = val;
            return this;
        }

        public Builder secondaryAdserverPlacementId(String val) {
            secondaryAdserverPlacementId = val;
            return this;
        }

        /**
         * Fills all eleven fields from one Action in a single chain and picks the getter group
         * with abTestAlpha. The flag is logged under the tag "A/B Testing" before the null check,
         * so a null Action still writes the log line.
         */
        public Builder set(Action a, boolean abTestAlpha) {
            Timber.tag("A/B Testing").d("Loading Alpha version "+abTestAlpha);
            // A null Action leaves every field as it was and returns this, so values set earlier
            // on the builder survive into build.
            if (a == null) {
                return this;
            }

            // true uses the getters ending in A for all eleven fields, for example
            // getPrimaryAdserverA; one call never mixes the two groups.
            if (abTestAlpha) {
                return this.primaryAdserver(a.getPrimaryAdserverA())
                    .primaryAdserverPlacementId(a.getPrimaryAdserverPlacementIdA())
                    .secondaryAdserver(a.getSecondaryAdserverA())
                    .secondaryAdserverPlacementId(a.getSecondaryAdserverPlacementIdA())
                    .failOverToInterstitialIfNoCache(a.getFailOverToInterstitialIfNoCacheA())
                    .failOverToInterstitialIfOverDeclineLimit(a.getFailOverToInterstitialIfOverDeclineLimitA())
                    .failOverToInterstitialIfOverPlayLimitExceeded(a.getFailOverToInterstitialIfPlayLimitExceededA())
                    .rewardedPrimaryAdserver(a.getRewardedPrimaryAdserverA())
                    .rewardedPrimaryAdserverPlacementid(a.getRewardedPrimaryAdserverPlacementIdA())
                    .rewardedSecondaryAdserver(a.getRewardedSecondaryAdserverA())
                    .rewardedSecondaryAdserverPlacementId(a.getRewardedSecondaryAdserverPlacementIdA());

            } else {
                // false uses the unsuffixed getters; every field is overwritten, so a null from
                // any getter clears a value set earlier, unlike the null-Action case.
                return this.primaryAdserver(a.getPrimaryAdserver())
                    .primaryAdserverPlacementId(a.getPrimaryAdserverPlacementId())
                    .secondaryAdserver(a.getSecondaryAdserver())
                    .secondaryAdserverPlacementId(a.getSecondaryAdserverPlacementId())
                    .failOverToInterstitialIfNoCache(a.getFailOverToInterstitialIfNoCache())
                    .failOverToInterstitialIfOverDeclineLimit(a.getFailOverToInterstitialIfOverDeclineLimit())
                    .failOverToInterstitialIfOverPlayLimitExceeded(a.getFailOverToInterstitialIfPlayLimitExceeded())
                    .rewardedPrimaryAdserver(a.getRewardedPrimaryAdserver())
                    .rewardedPrimaryAdserverPlacementid(a.getRewardedPrimaryAdserverPlacementId())
                    .rewardedSecondaryAdserver(a.getRewardedSecondaryAdserver())
                    .rewardedSecondaryAdserverPlacementId(a.getRewardedSecondaryAdserverPlacementId());

            }
        }
    }
}
