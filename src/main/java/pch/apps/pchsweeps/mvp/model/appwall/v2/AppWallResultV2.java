/*
 * Holds the v2 offer list, which starts empty, though an explicit JSON null for offers replaces it
 * with null.
 */
package pch.apps.pchsweeps.mvp.model.appwall.v2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppWallResultV2 {

	@SerializedName("offers")
	List<OfferV2> mOffers = new ArrayList<>();

	public List<OfferV2> getOffers() {
		return mOffers;
	}

}
