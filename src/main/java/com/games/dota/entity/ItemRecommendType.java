package com.games.dota.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite entity for the "itemRecommendType" table. Ids 1, 2 and 3 are the early, middle and late
 * game builds.
 */
@DatabaseTable(tableName = "itemRecommendType")
public class ItemRecommendType {
	@DatabaseField(id = true)
	private int id;

	public int getId() {
		return id;
	}
}
