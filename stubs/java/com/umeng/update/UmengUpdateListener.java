// Stand-in for umeng's update SDK (not served by any registry).
package com.umeng.update;

public interface UmengUpdateListener {
	// updateStatus: 0 an update, 1 none, 2 no wifi, 3 time out.
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
