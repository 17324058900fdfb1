/*
 * ORMLite-mapped record of one video download, keyed by page URL, holding overall status and
 * counters stored in the videoDownloadTask table. Its item list and the transient flags live only
 * in memory. Equality and hashing use htmlURL alone, so tasks for the same page match in sets and
 * maps whatever their state.
 */
package com.games.dota.video.offline;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * Video download task.
 * 
 */
@DatabaseTable(tableName = "videoDownloadTask")
public class VDTask {

	/**
	 * The page URL is the primary key, so saving another task with the same URL targets the same
	 * row.
	 */
	@DatabaseField(id = true)
	public String htmlURL;

	@DatabaseField
	public String title;

	// taskItems.size()
	@DatabaseField
	public int segmentCount = 0;

	// 创建时间
	@DatabaseField
	public long createTime;

	// 还未开始
	@DatabaseField(defaultValue = "true")
	public boolean pending = true;

	// 已经暂停
	@DatabaseField
	public boolean paused;

	// 当前状态
	@DatabaseField(defaultValue = "stopped")
	public VDTaskStatus status = VDTaskStatus.stopped;

	@DatabaseField
	public int lastError = 0;
	@DatabaseField
	public int lastHttpStatus = 0;

	/**
	 * Has no DatabaseField annotation, so ORMLite neither stores nor loads it.
	 */
	public List<VDTaskItem> _items;
	public transient boolean unRecoveryError = false;

	public transient boolean removed = false;

	/**
	 * ORMLite builds rows it reads through this no-argument constructor.
	 */
	VDTask() {
		;
	}

	/**
	 * Two tasks with null URLs are equal, matching hashCode's 0 for a null URL.
	 */
	public boolean equals(Object o) {
		if (o instanceof VDTask) {
			VDTask t = (VDTask) o;
			return htmlURL == null ? t.htmlURL == null : htmlURL
					.equals(t.htmlURL);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return htmlURL == null ? 0 : htmlURL.hashCode();
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("[")
				.append("title=").append(title).append(",")
				.append("status=").append(status).append(",")
				.append("lastError=").append(lastError).append(",")
				.append("removed=").append(removed).append(",")
				.append("pending=").append(pending).append(",")
				.append("paused=").append(paused).append(",")
				.append("segmentCount=").append(segmentCount).append(",")
				.append("]");
		return buf.toString();
	}

}
