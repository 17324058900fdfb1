/*
 * Holds one row of the ORMLite-mapped hero table: names, text, stats and four linked Skill
 * records. ORMLite fills the annotated fields by reflection and, with no columnName given, uses
 * each field name as the column name, which is why HeroDaoOp filters on the key "id". The two
 * unannotated counters, love_sum and hate_sum, live only in memory and feed HeroRankingComparator.
 * copy overwrites this object's persisted data from another Hero while keeping its own id and
 * counters, so the result can be saved back under the original key.
 */
package com.games.dota.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Binds the class to the table named hero, so renaming the class leaves the mapping unchanged,
 * while renaming a field changes its column name.
 */
@DatabaseTable(tableName = "hero")
public class Hero {

	/**
	 * Most stat fields, such as this one, are Strings stored as text, so callers must parse them
	 * before any arithmetic. Only assist_level, dps_level, gank_level, main_attribute, push_level
	 * and tank_level are persisted as int, and hard_level is text.
	 */
	@DatabaseField
	private String agility;

	@DatabaseField
	private String agility_grow;

	@DatabaseField
	private String armor;

	@DatabaseField
	private int assist_level;

	@DatabaseField
	private String attack_animation;

	@DatabaseField
	private String attack_range;

	@DatabaseField
	private String attribute_analysis;

	@DatabaseField
	private String background;

	@DatabaseField
	private String base_attack_time;

	@DatabaseField
	private String casting_animation;

	@DatabaseField
	private String chinese_name;

	@DatabaseField
	private String chinese_nickname;

	@DatabaseField
	private String damage;

	@DatabaseField
	private int dps_level;

	@DatabaseField
	private String english_name;

	@DatabaseField
	private String english_nickname;

	@DatabaseField
	private String evaluate;

	@DatabaseField
	private int gank_level;

	@DatabaseField
	private String gif;

	@DatabaseField
	private String hard_level;

	/**
	 * Not annotated, so ORMLite neither writes nor reads it. Every Hero loaded from the table has
	 * 0 here until setHate_sum is called, and copy leaves it untouched.
	 */
	private int hate_sum;

	/**
	 * Primary key set by the caller rather than generated, so it must be assigned before saving.
	 * HeroDaoOp.updateHeroData passes it through createOrUpdate, which uses it to choose between
	 * updating the existing row and inserting a new one. A Hero whose id was never set targets the
	 * row with id 0.
	 */
	@DatabaseField(id = true)
	private int id;

	@DatabaseField
	private String intelligence;

	@DatabaseField
	private String intelligence_grow;

	/**
	 * In-memory only, like hate_sum; HeroRankingComparator sorts heroes by the sum of the two,
	 * largest first.
	 */
	private int love_sum;

	@DatabaseField
	private int main_attribute;

	@DatabaseField
	private String movespeed;

	@DatabaseField
	private String picture;

	@DatabaseField
	private int push_level;

	@DatabaseField
	private String role;

	@DatabaseField
	private String sight_range;
	
	/**
	 * Foreign column: the hero row stores only this Skill's id. foreignAutoRefresh makes ORMLite
	 * fetch the full Skill whenever a Hero is read, so loading all heroes costs up to four extra
	 * queries per hero. foreignAutoCreate lets ORMLite insert a Skill whose id is unset when the
	 * Hero is created. skill2 to skill4 use the same mapping.
	 */
	@DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
	private Skill skill1;
	
	@DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
	private Skill skill2;
	
	@DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
	private Skill skill3;
	
	@DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
	private Skill skill4;

	@DatabaseField
	private String skill_description;

	@DatabaseField
	private String skill_order;

	@DatabaseField
	private String start_blood;

	@DatabaseField
	private String start_mana;

	@DatabaseField
	private String strength;

	@DatabaseField
	private String strength_grow;

	@DatabaseField
	private int tank_level;
	
	@DatabaseField
	private String tianti_name;

	/**
	 * ORMLite creates each Hero through this no-argument constructor before filling its fields, so
	 * it has to stay even if other constructors are added.
	 */
	public Hero(){
		
	}
	
	/**
	 * Assigns every persisted field except id from sourceHero; love_sum and hate_sum are not
	 * copied either. A field added to the class is dropped here unless a matching line is added. A
	 * null sourceHero throws NullPointerException on the first getter, before any field has
	 * changed.
	 */
	public void copy(Hero sourceHero){
		this.agility = sourceHero.getAgility();
		this.agility_grow = sourceHero.getAgility_grow();
		this.armor = sourceHero.getArmor();
		this.assist_level = sourceHero.getAssist_level();
		this.attack_animation = sourceHero.getAttack_animation();
		this.attack_range = sourceHero.getAttack_range();
		this.attribute_analysis = sourceHero.getAttribute_analysis();
		this.background = sourceHero.getBackground();
		this.base_attack_time = sourceHero.getBase_attack_time();
		this.casting_animation = sourceHero.getCasting_animation();
		this.chinese_name = sourceHero.getChinese_name();
		this.chinese_nickname = sourceHero.getChinese_nickname();
		this.damage = sourceHero.getDamage();
		this.dps_level = sourceHero.getDps_level();
		this.english_name = sourceHero.getEnglish_name();
		this.english_nickname = sourceHero.getEnglish_nickname();
		this.evaluate = sourceHero.getEvaluate();
		this.gank_level = sourceHero.getGank_level();
		this.gif = sourceHero.getGif();
		this.hard_level = sourceHero.getHard_level();
		this.intelligence = sourceHero.getIntelligence();
		this.intelligence_grow = sourceHero.getIntelligence_grow();
		this.main_attribute = sourceHero.getMain_attribute();
		this.movespeed = sourceHero.getMovespeed();
		this.picture = sourceHero.getPicture();
		this.push_level = sourceHero.getPush_level();
		this.role = sourceHero.getRole();
		this.sight_range = sourceHero.getSight_range();
		// The Skill references are shared, not cloned, so a change made to a Skill through one
		// Hero is seen through the other.
		this.skill1 = sourceHero.getSkill1();
		this.skill2 = sourceHero.getSkill2();
		this.skill3 = sourceHero.getSkill3();
		this.skill4 = sourceHero.getSkill4();
		this.start_blood = sourceHero.getStart_blood();
		this.start_mana = sourceHero.getStart_mana();
		this.strength = sourceHero.getStrength();
		this.strength_grow = sourceHero.getStrength_grow();
		this.tank_level = sourceHero.getTank_level();
		this.skill_order = sourceHero.getSkill_order();
		this.skill_description = sourceHero.getSkill_description();
		this.tianti_name = sourceHero.getTianti_name();
	}
	
	
	public String getAgility() {
		return agility;
	}

	public String getAgility_grow() {
		return agility_grow;
	}

	public String getArmor() {
		return armor;
	}

	public int getAssist_level() {
		return assist_level;
	}

	public String getAttack_animation() {
		return attack_animation;
	}

	public String getAttack_range() {
		return attack_range;
	}

	public String getAttribute_analysis() {
		return attribute_analysis;
	}

	public String getBackground() {
		return background;
	}

	public String getBase_attack_time() {
		return base_attack_time;
	}

	public String getCasting_animation() {
		return casting_animation;
	}

	public String getChinese_name() {
		return chinese_name;
	}

	public String getChinese_nickname() {
		return chinese_nickname;
	}

	public String getDamage() {
		return damage;
	}

	public int getDps_level() {
		return dps_level;
	}

	public String getEnglish_name() {
		return english_name;
	}

	public String getEnglish_nickname() {
		return english_nickname;
	}

	public String getEvaluate() {
		return evaluate;
	}

	public int getGank_level() {
		return gank_level;
	}

	public String getGif() {
		return gif;
	}

	public String getHard_level() {
		return hard_level;
	}

	public int getHate_sum() {
		return hate_sum;
	}

	public int getId() {
		return id;
	}

	public String getIntelligence() {
		return intelligence;
	}

	public String getIntelligence_grow() {
		return intelligence_grow;
	}

	public int getLove_sum() {
		return love_sum;
	}

	public int getMain_attribute() {
		return main_attribute;
	}

	public String getMovespeed() {
		return movespeed;
	}

	public String getPicture() {
		return picture;
	}

	public int getPush_level() {
		return push_level;
	}

	public String getRole() {
		return role;
	}

	public String getSight_range() {
		return sight_range;
	}

	public Skill getSkill1() {
		return skill1;
	}

	public Skill getSkill2() {
		return skill2;
	}

	public Skill getSkill3() {
		return skill3;
	}

	public Skill getSkill4() {
		return skill4;
	}

	public String getSkill_description() {
		return skill_description;
	}

	public String getSkill_order() {
		return skill_order;
	}

	public String getStart_blood() {
		return start_blood;
	}

	public String getStart_mana() {
		return start_mana;
	}

	public String getStrength() {
		return strength;
	}

	public String getStrength_grow() {
		return strength_grow;
	}

	public int getTank_level() {
		return tank_level;
	}


	public String getTianti_name() {
		return tianti_name;
	}


	public void setAgility(String agility) {
		this.agility = agility;
	}

	public void setAgility_grow(String agility_grow) {
		this.agility_grow = agility_grow;
	}

	public void setArmor(String armor) {
		this.armor = armor;
	}

	public void setAssist_level(int assist_level) {
		this.assist_level = assist_level;
	}

	public void setAttack_animation(String attack_animation) {
		this.attack_animation = attack_animation;
	}

	public void setAttack_range(String attack_range) {
		this.attack_range = attack_range;
	}

	public void setAttribute_analysis(String attribute_analysis) {
		this.attribute_analysis = attribute_analysis;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public void setBase_attack_time(String base_attack_time) {
		this.base_attack_time = base_attack_time;
	}

	public void setCasting_animation(String casting_animation) {
		this.casting_animation = casting_animation;
	}

	public void setChinese_name(String chinese_name) {
		this.chinese_name = chinese_name;
	}

	public void setChinese_nickname(String chinese_nickname) {
		this.chinese_nickname = chinese_nickname;
	}

	public void setDamage(String damage) {
		this.damage = damage;
	}

	public void setDps_level(int dps_level) {
		this.dps_level = dps_level;
	}

	public void setEnglish_name(String english_name) {
		this.english_name = english_name;
	}

	public void setEnglish_nickname(String english_nickname) {
		this.english_nickname = english_nickname;
	}

	public void setEvaluate(String evaluate) {
		this.evaluate = evaluate;
	}

	public void setGank_level(int gank_level) {
		this.gank_level = gank_level;
	}

	public void setGif(String gif) {
		this.gif = gif;
	}

	public void setHard_level(String hard_level) {
		this.hard_level = hard_level;
	}

	public void setHate_sum(int hate_sum) {
		this.hate_sum = hate_sum;
	}

	/**
	 * Changing the id changes which table row a later createOrUpdate writes to; it does not rename
	 * an existing row.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setIntelligence(String intelligence) {
		this.intelligence = intelligence;
	}

	public void setIntelligence_grow(String intelligence_grow) {
		this.intelligence_grow = intelligence_grow;
	}

	public void setLove_sum(int love_sum) {
		this.love_sum = love_sum;
	}

	public void setMain_attribute(int main_attribute) {
		this.main_attribute = main_attribute;
	}

	public void setMovespeed(String movespeed) {
		this.movespeed = movespeed;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setPush_level(int push_level) {
		this.push_level = push_level;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setSight_range(String sight_range) {
		this.sight_range = sight_range;
	}

	public void setSkill1(Skill skill1) {
		this.skill1 = skill1;
	}

	public void setSkill2(Skill skill2) {
		this.skill2 = skill2;
	}

	public void setSkill3(Skill skill3) {
		this.skill3 = skill3;
	}

	public void setSkill4(Skill skill4) {
		this.skill4 = skill4;
	}

	public void setSkill_description(String skill_description) {
		this.skill_description = skill_description;
	}

	public void setSkill_order(String skill_order) {
		this.skill_order = skill_order;
	}

	public void setStart_blood(String start_blood) {
		this.start_blood = start_blood;
	}

	public void setStart_mana(String start_mana) {
		this.start_mana = start_mana;
	}

	public void setStrength(String strength) {
		this.strength = strength;
	}

	public void setStrength_grow(String strength_grow) {
		this.strength_grow = strength_grow;
	}

	public void setTank_level(int tank_level) {
		this.tank_level = tank_level;
	}

	public void setTianti_name(String tianti_name) {
		this.tianti_name = tianti_name;
	}

}
