package com.games.dota.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite entity for the "heroItemRecommend" table: one build of up to six items for a hero. The
 * hero field is stored in the "hero_id" column that HeroItemRecommendDaoOp queries.
 */
@DatabaseTable(tableName = "heroItemRecommend")
public class HeroItemRecommend {
	@DatabaseField(id = true)
	private int id;

	@DatabaseField(foreign = true)
	private Hero hero;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private ItemRecommendType type;

	@DatabaseField
	private String description;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Item item1;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Item item2;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Item item3;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Item item4;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Item item5;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Item item6;

	public String getDescription() {
		return description;
	}

	public Item getItem1() {
		return item1;
	}

	public Item getItem2() {
		return item2;
	}

	public Item getItem3() {
		return item3;
	}

	public Item getItem4() {
		return item4;
	}

	public Item getItem5() {
		return item5;
	}

	public Item getItem6() {
		return item6;
	}

	public ItemRecommendType getType() {
		return type;
	}
}
