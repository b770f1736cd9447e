/*
 * Reports whether an upgrade is needed, with the minimum version and upgrade URL as strings.
 * upgrade_required defaults to false and the strings to null.
 */
package pch.apps.pchsweeps.mvp.model.appwall.v1;

public class VersionStatus {

	private String min_version;
	private boolean upgrade_required;
	private String upgrade_url;

	public String getMin_version() {
		return min_version;
	}

	public String getUpgrade_url() {
		return upgrade_url;
	}

	public boolean isUpgrade_required() {
		return upgrade_required;
	}

	public void setMin_version(String min_version) {
		this.min_version = min_version;
	}

	public void setUpgrade_required(boolean upgrade_required) {
		this.upgrade_required = upgrade_required;
	}

	public void setUpgrade_url(String upgrade_url) {
		this.upgrade_url = upgrade_url;
	}
}
