/*
 * Getter-only contract for an app wall offer, with every value returned as a string.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall;

@SuppressWarnings("unused")
public interface AppWallOffer {
    String getPartner();

    String getStoreAppId();

    String getInstructions();

    String getDownloadUrl();

    String getIconUrl();

    String getId();

    String getName();
}
