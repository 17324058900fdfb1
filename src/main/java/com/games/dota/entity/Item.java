/*
 * Holds one row of the ORMLite-mapped item table. The recipe and used-in item ids are persisted as
 * colon-joined strings in recipeStr and usedInStr. The matching lists are not annotated: they are
 * built from those strings on first read, and the list setters write the strings back. Saving an
 * Item therefore keeps only what is in the two strings.
 */
package com.games.dota.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "item")
public class Item {
	@DatabaseField(id = true)
	private int id;

	@DatabaseField
	private String chinese_name;

	@DatabaseField
	private String chinese_nickname;

	@DatabaseField
	private String normal_attribute;

	@DatabaseField
	private String other_attribute;

	@DatabaseField
	private int price;

	@DatabaseField
	private String picture;

	@DatabaseField
	private String special_attribute;

	@DatabaseField
	private String active_attribute;

	@DatabaseField
	private String orb_attribute;

	@DatabaseField
	private String recipeStr;

	/**
	 * Not persisted; caches recipeStr's ids and is filled by getRecipeList or setRecipeList.
	 */
	private List<Integer> recipeList;
	
	@DatabaseField
	private String usedInStr;

	private List<Integer> usedInList;

	public String getActive_attribute() {
		return active_attribute;
	}

	public String getChinese_name() {
		return chinese_name;
	}

	public String getChinese_nickname() {
		return chinese_nickname;
	}

	public int getId() {
		return id;
	}

	public String getNormal_attribute() {
		return normal_attribute;
	}

	public String getOrb_attribute() {
		return orb_attribute;
	}

	public String getOther_attribute() {
		return other_attribute;
	}

	public String getPicture() {
		return picture;
	}

	public int getPrice() {
		return price;
	}

	public List<Integer> getRecipeList() {
		// Rebuilds whenever the cached list is null or empty, so "12:34" yields [12, 34]. A null
		// or blank recipeStr leaves the list as it was, so the result may be null. A piece that is
		// not an integer, including the empty piece in "12::34", throws NumberFormatException.
		if(recipeList == null || recipeList.size() <= 0){
			if(recipeStr != null && !recipeStr.trim().equals("")){
				recipeList = new ArrayList<Integer>();
				String[] itemIds = recipeStr.split(":");
				for(String id : itemIds){
					recipeList.add(Integer.valueOf(id));
				}
			}
		}
		return recipeList;
	}

	public String getRecipeStr() {
		return recipeStr;
	}

	public String getSpecial_attribute() {
		return special_attribute;
	}

	public List<Integer> getUsedInList() {
		// Same parsing as getRecipeList, over usedInStr.
		if(usedInList == null || usedInList.size() <= 0){
			if(usedInStr != null && !usedInStr.trim().equals("")){
				usedInList = new ArrayList<Integer>();
				String[] itemIds = usedInStr.split(":");
				for(String id : itemIds){
					usedInList.add(Integer.valueOf(id));
				}
			}
		}
		return usedInList;
	}

	public String getUsedInStr() {
		return usedInStr;
	}

	public void setActive_attribute(String active_attribute) {
		this.active_attribute = active_attribute;
	}

	public void setChinese_name(String chinese_name) {
		this.chinese_name = chinese_name;
	}

	public void setChinese_nickname(String chinese_nickname) {
		this.chinese_nickname = chinese_nickname;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setNormal_attribute(String normal_attribute) {
		this.normal_attribute = normal_attribute;
	}

	public void setOrb_attribute(String orb_attribute) {
		this.orb_attribute = orb_attribute;
	}

	public void setOther_attribute(String other_attribute) {
		this.other_attribute = other_attribute;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setRecipeList(List<Integer> recipeList) {
		this.recipeList = recipeList;
		// [12, 34] becomes "12:" then "12:34:", and cutting the trailing colon gives "12:34". A
		// null or empty list leaves recipeStr unchanged, so the next getRecipeList rebuilds from
		// that old string.
		if(recipeList != null && recipeList.size() > 0){
			recipeStr = "";
			for (Integer itemId : recipeList) {
				recipeStr += String.valueOf(itemId) + ":";
			}
			recipeStr = recipeStr.substring(0, recipeStr.length() - 1);
		}
	}

	public void setSpecial_attribute(String special_attribute) {
		this.special_attribute = special_attribute;
	}

	public void setUsedInList(List<Integer> usedInList) {
		this.usedInList = usedInList;
		// Same joining as setRecipeList, into usedInStr.
		if(usedInList != null && usedInList.size() > 0){
			usedInStr = "";
			for (Integer itemId : usedInList) {
				usedInStr += String.valueOf(itemId) + ":";
			}
			usedInStr = usedInStr.substring(0, usedInStr.length() - 1);
		}
	}

}
