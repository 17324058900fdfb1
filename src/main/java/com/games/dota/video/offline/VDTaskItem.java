/*
 * ORMLite-mapped record of one download segment, unique per htmlURL and segmentId, with a
 * generated id, source URL, target file location and progress. loadedSize is not stored and is
 * volatile, so a downloading thread's updates reach readers. The getters clamp it against
 * totalSize.
 */
package com.games.dota.video.offline;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;

/**
 * Video download task item.
 * 
 */
@DatabaseTable(tableName = "videoDownloadTaskItem")
public class VDTaskItem {

	@DatabaseField(uniqueCombo = true)
	public String htmlURL;

	@DatabaseField(uniqueCombo = true)
	public int segmentId;

	@DatabaseField(generatedId = true)
	public int id;

	@DatabaseField
	public String segmentURL;

	@DatabaseField
	public String fileName;

	@DatabaseField
	public String parentFolder;

	@DatabaseField(defaultValue = "stopped")
	public VDTaskStatus status = VDTaskStatus.stopped;

	// 大小未知时为 -1
	@DatabaseField(defaultValue = "-1")
	public long totalSize = -1;

	/**
	 * Not annotated, so a row loaded from the table starts with 0 here.
	 */
	public transient volatile long loadedSize = 0;

	@DatabaseField
	public int lastError;

	@DatabaseField
	public int lastHttpStatus;

	@DatabaseField
	public boolean paused = false;

	public transient boolean invalidURL;
	public transient boolean unRecoveryError;

	/**
	 * Adds a separator only when the folder lacks one. "/a/v" with "1.mp4" gives "/a/v/1.mp4", and
	 * "/a/v/" gives the same without doubling it. A null folder returns fileName alone.
	 */
	public String getFilePath() {
		if (parentFolder == null)
			return fileName;
		if (!parentFolder.endsWith("/") && !parentFolder.endsWith("\\")) {
			return parentFolder + File.separator + fileName;
		}
		return parentFolder + fileName;
	}

	/**
	 * Negative values report as 0.
	 */
	public long getLoadedSize() {
		return loadedSize >= 0 ? loadedSize : 0;
	}

	/**
	 * With totalSize 1000 and loadedSize 1200 this returns 1200; an unknown size of -1 is returned
	 * as is, however much has loaded.
	 */
	public long getTotalSize() {
		// 已加载量超过已知总大小时以已加载量为准
		if (totalSize >= 0 && totalSize < loadedSize) {
			return loadedSize;
		}
		return totalSize;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("[")
				.append("segmentId=").append(segmentId).append(",")
				.append("status=").append(status).append(",")
				.append("total=").append(totalSize).append(",")
				.append("loaded=").append(loadedSize).append(",")
				.append("lastError=").append(lastError).append(",")
				.append("invalidURL=").append(invalidURL).append(",")
				.append("fileName=").append(fileName).append(",")
				.append("]");
		return buf.toString();
	}

}
