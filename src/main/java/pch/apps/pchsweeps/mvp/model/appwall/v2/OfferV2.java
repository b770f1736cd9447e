/*
 * Describes one v2 app-wall offer as seven read-only strings mapped from snake_case JSON keys. Any
 * missing key leaves its field null.
 */
package pch.apps.pchsweeps.mvp.model.appwall.v2;

import com.google.gson.annotations.SerializedName;

public class OfferV2 {

	@SerializedName("download_url")
	private String mDownloadUrl;

	@SerializedName("icon_url")
	private String mIconUrl;

	@SerializedName("id")
	private String mId;

	@SerializedName("instructions")
	private String mInstructions;

	@SerializedName("name")
	private String mName;

	@SerializedName("partner")
	private String mPartner;

	/**
	 * Filled from store_app_id but exposed as getStoreId, so the Java name differs from the key.
	 */
	@SerializedName("store_app_id")
	private String mStoreId;

	public String getDownloadUrl() {
		return mDownloadUrl;
	}

	public String getIconUrl() {
		return mIconUrl;
	}

	public String getId() {
		return mId;
	}

	public String getInstructions() {
		return mInstructions;
	}

	public String getName() {
		return mName;
	}

	public String getPartner() {
		return mPartner;
	}

	public String getStoreId() {
		return mStoreId;
	}

}
