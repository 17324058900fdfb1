// Stand-in for umeng's update SDK (not served by any registry): what the update service answers.
package com.umeng.update;

public class UpdateResponse {
	public final String version;

	public UpdateResponse(String version) {
		this.version = version;
	}
}
