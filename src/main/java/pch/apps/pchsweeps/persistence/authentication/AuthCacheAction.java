/*
 * A reusable Rx Action that pushes one boolean into one of three cache setters. The setter is
 * chosen by the id fixed at construction.
 */
package pch.apps.pchsweeps.persistence.authentication;

import io.reactivex.functions.Action;

import pch.apps.pchsweeps.persistence.calvara.CalvaRaDAOImpl;

// Applies the flag to the cache selected by id.
public final class AuthCacheAction implements Action {
    public final int id;
    public final boolean value;

    /**
     * Argument order is value first, then id, which is the reverse of the field order.
     */
    public AuthCacheAction(boolean value, int id) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                AuthenticateDAOImpl.Cache.INSTANCE.setRecentAutoSignIn(this.value);
                return;
            case 1:
                CalvaRaDAOImpl.Companion.clearCaches(this.value);
                return;
            // Every id other than 0 and 1 lands here.
            default:
                CalvaRaDAOImpl.Companion.setCalvaRaModalPending(this.value);
                return;
        }
    }
}
