/*
 * Bundles the v1 offer list with a version status; both stay null unless set or present.
 */
package pch.apps.pchsweeps.mvp.model.appwall.v1;

import java.util.List;

public class AppWallResult {

	private List<Offer> offers;
	private VersionStatus version_status;

	public List<Offer> getOffers() {
		return offers;
	}

	public VersionStatus getVersion_status() {
		return version_status;
	}

	public void setOffers(List<Offer> offers) {
		this.offers = offers;
	}

	public void setVersion_status(VersionStatus version_status) {
		this.version_status = version_status;
	}

}
