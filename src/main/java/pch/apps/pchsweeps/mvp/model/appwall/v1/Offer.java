package pch.apps.pchsweeps.mvp.model.appwall.v1;

/**
 * One offer of the v1 app wall response; field names match the JSON keys literally.
 */
public class Offer {

	private String id;
	private String name;
	private String partner;
	private String store_app_id;
	private String icon_url;
	private String instructions;
	private String download_url;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPartner() {
		return partner;
	}

	public String getStore_app_id() {
		return store_app_id;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public String getInstructions() {
		return instructions;
	}

	public String getDownload_url() {
		return download_url;
	}
}
