/*
 * Holds one hero skill as ORMLite stores it and Gson fills it: names, hotkey, description,
 * picture, four per-level texts and a level count.
 */
package com.games.dota.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite entity for the "skill" table, filled by Gson as the skill1..skill4 objects of a hero.
 */
@DatabaseTable(tableName = "skill")
public class Skill {
	/**
	 * id = true makes this the primary key, taken from the data rather than generated by the
	 * database.
	 */
	@DatabaseField(id = true)
	private int id;

	/**
	 * With no columnName given, each column is named after its field, so renaming a field changes
	 * the stored column.
	 */
	@DatabaseField
	private String chinese_name;

	@DatabaseField
	private String ability_hotkey;

	@DatabaseField
	private String description;

	@DatabaseField
	private String picture;

	@DatabaseField
	private String level1;

	@DatabaseField
	private String level2;

	@DatabaseField
	private String level3;

	@DatabaseField
	private String level4;

	@DatabaseField
	private int total_level;

	/**
	 * There are no setters, so values arrive only through reflection by ORMLite or Gson.
	 */
	public String getAbility_hotkey() {
		return ability_hotkey;
	}

	public String getChinese_name() {
		return chinese_name;
	}

	public String getDescription() {
		return description;
	}

	public String getLevel1() {
		return level1;
	}

	public String getLevel2() {
		return level2;
	}

	public String getLevel3() {
		return level3;
	}

	public String getLevel4() {
		return level4;
	}

	public String getPicture() {
		return picture;
	}

	public int getTotal_level() {
		return total_level;
	}
}
