// Stand-in for umeng's update SDK (not served by any registry).
package com.umeng.update;

public interface UmengDownloadListener {
	void OnDownloadEnd(int result);
}
