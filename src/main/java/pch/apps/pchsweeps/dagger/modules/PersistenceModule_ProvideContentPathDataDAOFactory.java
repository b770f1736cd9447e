/*
 * get() constructs a new ContentPathDataDAOImpl with its no-argument constructor on every call;
 * this factory keeps no instance, so callers do not share one through it.
 */
package pch.apps.pchsweeps.dagger.modules;

import javax.inject.Provider;

import pch.apps.pchsweeps.persistence.content_path_data.ContentPathDataDAOImpl;

public final class PersistenceModule_ProvideContentPathDataDAOFactory implements Provider {
    public final PersistenceModule module;

    public PersistenceModule_ProvideContentPathDataDAOFactory(PersistenceModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new ContentPathDataDAOImpl();
    }
}
