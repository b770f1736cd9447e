/*
 * Holds an app wall offer in final fields and satisfies both the use-case and the service
 * AppWallOffer interfaces, so it can be built from either kind. The service-side constructor
 * prefixes the icon path with a base URL, while the use-case constructor copies it as given. Field
 * names differ from the getters they back: description feeds getPartner, category getStoreAppId,
 * clickUrl getInstructions and trackingUrl getDownloadUrl.
 */
package pch.apps.pchsweeps.mvp.domain.use_cases.app_wall;

import app.text.StringFormatter;

public class AppWallOfferImpl implements AppWallOffer, pch.apps.pchsweeps.mvp.domain.services.appwall.AppWallOffer {
	public final String offerId;
	public final String offerName;
	public final String description;
	public final String category;
	public final String iconUrl;
	public final String clickUrl;
	public final String trackingUrl;

	public AppWallOfferImpl(pch.apps.pchsweeps.mvp.domain.services.appwall.AppWallOffer offer, String iconUrlBase) {
		offerId = offer.getId();
		offerName = offer.getName();
		description = offer.getPartner();
		category = offer.getStoreAppId();
		this.iconUrl = StringFormatter.newBuilderWith(iconUrlBase)
			.append(offer.getIconUrl())
			.toString();
		clickUrl = offer.getInstructions();
		trackingUrl = offer.getDownloadUrl();
	}

	/**
	 * Copies every value unchanged, including the icon URL, with no base prefix added.
	 */
	public AppWallOfferImpl(AppWallOffer offer) {
		offerId = offer.getId();
		offerName = offer.getName();
		description = offer.getPartner();
		category = offer.getStoreAppId();
		this.iconUrl = offer.getIconUrl();
		clickUrl = offer.getInstructions();
		trackingUrl = offer.getDownloadUrl();
	}

	@Override
	public final String getPartner() {
		return description;
	}

	@Override
	public final String getStoreAppId() {
		return category;
	}

	@Override
	public final String getInstructions() {
		return clickUrl;
	}

	@Override
	public final String getDownloadUrl() {
		return trackingUrl;
	}

	@Override
	public final String getIconUrl() {
		return iconUrl;
	}

	@Override
	public final String getId() {
		return offerId;
	}

	@Override
	public final String getName() {
		return offerName;
	}
}
