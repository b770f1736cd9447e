/*
 * Packs several unrelated cache reads into one Callable type. The final id set at construction
 * picks the branch each time call() runs. Only branch 0 changes state, and branch 3 and the
 * default hand back their results as Objects.
 */
package pch.apps.pchsweeps.persistence.app_wall_v2;

import java.util.concurrent.Callable;

import pch.apps.pchsweeps.persistence.app_wall_v2.model.CachedAppWallResult;
import pch.apps.pchsweeps.persistence.content_path_data.ContentPathDataDAOImpl;
import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAOImpl;
import pch.apps.pchsweeps.persistence.rewards.RewardsDAOImpl;

// Returns one cached value, chosen by id; case 0 also clears the cached app wall result.
public final class AppWallStateCallable implements Callable {
    public final int id;

    public AppWallStateCallable(int id) {
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.id) {
            case 0:
                CachedAppWallResult cachedAppWallResult = NewAppWallDAOImpl.MemCache.INSTANCE.getCachedConfig();
                // A fresh empty result stands in when nothing is cached, so this branch never
                // returns null.
                if (cachedAppWallResult == null) {
                    cachedAppWallResult = new CachedAppWallResult();
                }
                // The cache is emptied after the read, so a second call with id 0 gets an empty
                // result unless something is cached again in between.
                NewAppWallDAOImpl.MemCache.INSTANCE.setCachedConfig(null);
                return cachedAppWallResult;
            case 1:
                return ContentPathDataDAOImpl.currentContentPath;
            case 2:
                return CalvaRaDAOImpl.Companion.getCalvaRaBonusAmountCache();
            case 3:
                return CalvaRaDAOImpl.Companion.getCalvaRaModalPending();
            case 4:
                return CalvaRaDAOImpl.Companion.getContestCache();
            // Any id other than 0 to 4, negatives included, reports only whether the rewards cache
            // holds a value.
            default:
                return RewardsDAOImpl.Companion.getRewardCache() != null;
        }
    }
}
