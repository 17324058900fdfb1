package com.games.dota.entity;

/**
 * One entry of the side menu (英雄, 物品, 天梯, 视频, 攻略).
 */
public class Category {
	private int id;

	private String name;

	public String getName() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
