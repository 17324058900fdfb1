/*
 * Opens the app's SQLite database through ORMLite and hands out one DAO per entity type, each
 * built on first request and reused afterwards by all callers of this helper. onCreate builds all
 * seven tables on a fresh install. onUpgrade rebuilds or adds only the two offline video task
 * tables. Both callbacks catch SQLException and pass it to Logger instead of rethrowing.
 */
package com.games.dota.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.games.dota.util.Logger;
import com.games.dota.video.offline.VDTask;
import com.games.dota.video.offline.VDTaskItem;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DBHelper extends OrmLiteSqliteOpenHelper {
	/**
	 * Cached DAOs stay null until the matching getter is first called; each getter fills its own
	 * field once.
	 */
	private Dao<Hero, Integer> heroDao = null;
	private Dao<Skill, Integer> skillDao = null;
	private Dao<Item, Integer> itemDao = null;
	private Dao<HeroItemRecommend, Integer> heroItemRecommendDao = null;
	private Dao<ItemRecommendType, Integer> itemRecommendTypeDao = null;
	private Dao<VDTaskItem, Integer> vdTaskItemDao = null;
	private Dao<VDTask, Integer> vdTaskDao = null;


	private static final String DATABASE_NAME = "dota.db";
	/**
	 * Raising this number makes the framework call onUpgrade with the stored and new versions on
	 * the next open.
	 */
	private static final int DATABASE_VERSION = 3;
	private static final String TAG = "DBHelper";

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void close() {
		super.close();

	}

	/**
	 * Calls getDao only while the cached field is still null; the other getters follow the same
	 * pattern for their own entity.
	 */
	public Dao<Hero, Integer> getHeroDao() throws SQLException {
		if (heroDao == null) {
			heroDao = getDao(Hero.class);
		}
		return heroDao;
	}

	public Dao<HeroItemRecommend, Integer> getHeroItemRecommendDao() throws SQLException {
		if (heroItemRecommendDao == null) {
			heroItemRecommendDao = getDao(HeroItemRecommend.class);
		}
		return heroItemRecommendDao;
	}

	public Dao<Item, Integer> getItemDao() throws SQLException {
		if (itemDao == null) {
			itemDao = getDao(Item.class);
		}
		return itemDao;
	}

	public Dao<ItemRecommendType, Integer> getItemRecommendTypeDao() throws SQLException {
		if (itemRecommendTypeDao == null) {
			itemRecommendTypeDao = getDao(ItemRecommendType.class);
		}
		return itemRecommendTypeDao;
	}

	public Dao<Skill, Integer> getSkillDao() throws SQLException {
		if (skillDao == null) {
			skillDao = getDao(Skill.class);
		}
		return skillDao;
	}
	
	public Dao<VDTask, Integer> getVDTaskDao() throws SQLException {
		if (vdTaskDao == null) {
			vdTaskDao = getDao(VDTask.class);
		}
		return vdTaskDao;
	}
	
	public Dao<VDTaskItem, Integer> getVDTaskItemDao() throws SQLException {
		if (vdTaskItemDao == null) {
			vdTaskItemDao = getDao(VDTaskItem.class);
		}
		return vdTaskItemDao;
	}

	@Override
	public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
		try {
			Logger.logDebug(DBHelper.class.getName(), "开始创建数据库");
			// An SQLException on any table skips the tables after it and is only logged.
			TableUtils.createTable(connectionSource, Hero.class);
			TableUtils.createTable(connectionSource, Skill.class);
			TableUtils.createTable(connectionSource, Item.class);
			TableUtils.createTable(connectionSource, HeroItemRecommend.class);
			TableUtils.createTable(connectionSource, ItemRecommendType.class);
			TableUtils.createTable(connectionSource, VDTask.class);
			TableUtils.createTable(connectionSource, VDTaskItem.class);
			Logger.logDebug(DBHelper.class.getName(), "创建数据库成功");
		} catch (SQLException e) {
			Logger.logError(DBHelper.class.getName(), "创建数据库失败", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			Logger.logDebug(TAG, "oldVersion:" + oldVersion + ",newVersion:" + newVersion);
			// From version 2 the two VDTask tables are dropped, ignoring errors, and then
			// recreated with the new schema. From any other older version, e.g. 1 to 3, they are
			// created without a drop. Hero, Skill and Item tables are left as they are.
			if (oldVersion != newVersion) {
				if(oldVersion == 2){
					TableUtils.dropTable(connectionSource, VDTask.class, true);
					TableUtils.dropTable(connectionSource, VDTaskItem.class, true);
				}
				TableUtils.createTable(connectionSource, VDTask.class);
				TableUtils.createTable(connectionSource, VDTaskItem.class);
				Logger.logDebug(DBHelper.class.getName(), "更新数据库成功");
			}
		} catch (SQLException e) {
			Logger.logError(DBHelper.class.getName(), "更新数据库失败", e);
		}
	}


}
