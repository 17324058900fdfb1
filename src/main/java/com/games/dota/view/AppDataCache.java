/*
 * Keeps one process-wide cache of game data and user settings behind a single eagerly created
 * instance. setHeroes indexes the hero list by several name keys and by id, so the hero lookups,
 * searches and filters depend on it having run first, and the item methods depend on setItems. The
 * name list, the selected name and the user credentials are mirrored into SharedPreferences: the
 * load methods read a file only while the in-memory copy is null, and the save methods write the
 * file with commit. Recommendations, video lists and play records live only in in-memory keyed
 * maps with has/get/put methods. The database helper is obtained lazily and is released with
 * releaseDbHelper.
 */
package com.games.dota.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.games.dota.entity.DBHelper;
import com.games.dota.entity.Hero;
import com.games.dota.entity.HeroItemRecommend;
import com.games.dota.entity.Item;
import com.games.dota.entity.TianTiHeroData;
import com.games.dota.entity.TianTiUserData;
import com.games.dota.entity.User;
import com.games.dota.entity.Video;
import com.games.dota.entity.VideoAuthor;
import com.games.dota.entity.VideoPlayRecord;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AppDataCache {

	private Context context;
	/**
	 * Created when the class loads, and the constructor is private, so getInstance always returns
	 * this same object.
	 */
	private static AppDataCache instance = new AppDataCache();
	private List<Hero> heroes;
	private List<Item> items;
	private int screenWidth;
	private User user;
	/**
	 * One hero may appear under up to four keys here. When two heroes share a key, the hero put
	 * later wins.
	 */
	private HashMap<String, Hero> heroesByName = new HashMap<String, Hero>();
	private HashMap<Integer, Hero> heroesById = new HashMap<Integer, Hero>();
	/**
	 * Empty until the first call to getHeroFilters fills it.
	 */
	private List<String> heroFilters = new ArrayList<String>();
	private HashMap<Integer, List<HeroItemRecommend>> heroItemRecommends = new HashMap<Integer, List<HeroItemRecommend>>();
	private DBHelper dbHelper = null;
	private HashMap<Integer, List<Video>> videoListsById = new HashMap<Integer, List<Video>>();
	private List<Video> videos;
	private HashMap<String, VideoPlayRecord> playRecords = new HashMap<String, VideoPlayRecord>();
	private String tianTiLoginPassword;
	private String tianTiLoginName;
	private List<VideoAuthor> videoAuthors;
	private TianTiUserData tianTiData;
	/**
	 * Null means the list has not been loaded yet or nothing is stored, so loadNameList will read
	 * the preferences again.
	 */
	private List<String> nameList;
	private int currentPage;
	private String selectedName;
	
	private AppDataCache(){
		
	}
	
	public static AppDataCache getInstance(){
		return instance;
	}

	private void saveNameList(Context context) {
		// Joins the names with ':' and adds no trailing separator, so ["a","b"] becomes "a:b".
		// loadNameList splits on ':', so a name that contains a colon reads back as separate
		// entries.
		String result = "";
		for(int i=0; i<nameList.size(); i++){
			result += nameList.get(i);
			if(i != nameList.size() - 1)
				result += ":";
		}
		// Uses the same preferences file and "name_list" key as addName and loadNameList.
		SharedPreferences preferences = context.getSharedPreferences("tianti_name_list", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("name_list", result);
		editor.commit();
		if(nameList == null)
			nameList = new ArrayList<String>();
	}
	
	public Hero getHeroByName(String name){
		// Keys come from setHeroes. The English nickname is stored lowercased, so a caller must
		// pass that form in lowercase. Returns null when the name is unknown.
		if(heroesByName.containsKey(name)){
			return heroesByName.get(name);
		}
		return null;
	}
	
	public void setScreenWidth(int width){
		this.screenWidth = width;
	}

	public void putHeroItemRecommends(int id, List<HeroItemRecommend> value){
		// Replaces any list already stored for this id.
		this.heroItemRecommends.put(id, value);
	}
	
	public void setContext(Context context) {
		this.context = context;
	}

	public void saveUser(Context context, User user) {
		this.user = user;
		// Writes the same three keys that getUser reads back, and updates the in-memory user
		// first, so getUser returns it without reading the file.
		SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("username", user.getUsername());
		editor.putString("password", user.getPassword());
		editor.putString("api_key", user.getApikey());
		editor.commit();
	}

	public void removeName(Context context, String name) {
		// Removes only the first exact match and then persists the shortened list. Nothing is
		// written when the list is not loaded or the name is absent.
		if(nameList != null){
			Iterator<String> iterators = nameList.iterator();
			while(iterators.hasNext()){
				String currentName = iterators.next();
				if(currentName.equals(name)){
					iterators.remove();
					saveNameList(context);
					return;
				}
			}
		}
	}

	public void updateHero(Hero hero) {
		// Copies into the cached instance rather than replacing it, so the lists and both indexes
		// that share it see the new values. An unknown id is ignored.
		if(this.heroesById.containsKey(hero.getId()))
			this.heroesById.get(hero.getId()).copy(hero);
	}

	public void setTianTiData(TianTiUserData result) {
		this.tianTiData = result;
	}

	public void savePlayRecord(String url, int total, int current, long pos) {
		VideoPlayRecord record = new VideoPlayRecord();
		record.setUrl(url);
		record.setTotalParts(total);
		record.setCurrentPart(current);
		record.setPos(pos);
		// Any earlier record for the same url is replaced by the fresh one.
		if(playRecords.containsKey(url))
			playRecords.remove(url);
		playRecords.put(url, record);
	}

	public void setHeroes(List<Hero> heroes) {
		// A null list is ignored and the previous heroes stay. Otherwise both indexes are cleared
		// and rebuilt from scratch.
		if(heroes != null){
			this.heroes = heroes;
			heroesByName.clear();
			heroesById.clear();
			for(Hero hero : heroes){
				heroesByName.put(hero.getChinese_name(), hero);
				// The English nickname must be non-null, because toLowerCase is called on it
				// directly.
				heroesByName.put(hero.getEnglish_nickname().toLowerCase(), hero);
				if(hero.getChinese_nickname() != null){
					heroesByName.put(hero.getChinese_nickname(), hero);
				}
				heroesById.put(hero.getId(), hero);
				if(hero.getTianti_name() != null){
					heroesByName.put(hero.getTianti_name(), hero);
				}
			}
		}
	}

	public Context getContext() {
		return context;
	}

	public TianTiHeroData getTianTiHeroData(Hero hero) {
		if(tianTiData != null){
			// A linear scan that returns the first entry whose hero name equals the hero's Chinese
			// name or its tianti name. It returns null when no data is set or nothing matches.
			for(TianTiHeroData data : tianTiData.getHero_tt_list()){
				if(data.getHeroname().equals(hero.getChinese_name()) || data.getHeroname().equals(hero.getTianti_name())){
					return data;
				}
			}
		}
		return null;
	}

	public List<Item> searchItems(String keywords) {
		List<Item> selectedItems = null;
		// A blank query returns the items list itself, not a copy. Otherwise matching is a
		// case-sensitive prefix test with the untrimmed keywords, so " ab" only matches names that
		// start with a space.
		if(!keywords.trim().equals("")){
			selectedItems = new ArrayList<Item>();
			for(Item item : items){
				if(item.getChinese_name().startsWith(keywords) || (item.getChinese_nickname() != null && item.getChinese_nickname().startsWith(keywords))){
					selectedItems.add(item);
				}
			}
		}else{
			selectedItems = items;
		}
		return selectedItems;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void putVideoList(int heroId, List<Video> videoList) {
		this.videoListsById.put(heroId, videoList);
	}

	public void loadPreferences(Context context) {
		// Warms the name-list and selected-name caches from preferences. The return values are
		// discarded.
		loadNameList(context);
		getSelectedName(context);
	}

	public void addName(Context context, String name) {
		// Duplicates are not checked here; containsName answers that.
		if(name == null){
			return;
		}
		String result = "";
		if(nameList != null){
			// Appends to the stored string, so existing ["a"] plus "b" writes "a:b". The file is
			// written before the in-memory list grows.
			for(int i=0; i<nameList.size(); i++){
				result += nameList.get(i)+":";
			}
			result += name;
		}else{
			result = name;
		}
		SharedPreferences preferences = context.getSharedPreferences("tianti_name_list", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("name_list", result);
		editor.commit();
		if(nameList == null)
			nameList = new ArrayList<String>();
		nameList.add(name);
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public Hero getHeroById(int id) {
		if(heroesById.containsKey(id)){
			return heroesById.get(id);
		}
		return null;
	}

	public List<String> loadNameList(Context context) {
		List<String> result = null;
		// Once loaded, the cached list is returned without reading preferences.
		if(nameList != null){
			return nameList;
		}
		SharedPreferences perferences = context.getSharedPreferences("tianti_name_list", Context.MODE_PRIVATE);
		String value = perferences.getString("name_list", null);
		if(value != null && value.length() != 0){
			// The split result is wrapped in an ArrayList so the list can grow and shrink, which
			// the Iterator.remove call in removeName relies on.
			nameList = new ArrayList<String>(Arrays.asList(value.split(":")));
			result = nameList;
		}
		// A missing or empty stored value returns null and leaves nameList null.
		return result;
	}

	public void saveSelectedName(Context context, String name) {
		// The write is skipped when the name equals the cached one. A null name is written only
		// while no name is cached.
		if(selectedName == null || !selectedName.equals(name)){
			SharedPreferences preferences = context.getSharedPreferences("tianti_name_list", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("selected_name", name);
			editor.commit();
			this.selectedName = name;
		}
	}

	public void setVideos(List<Video> videos) {
		this.videos = videos;
	}

	public List<Hero> getHeroesByRole(String role) {
		// Always returns a new list. The match is a case-insensitive substring test, so "carry"
		// matches a role of "Nuker, Carry".
		List<Hero> selectedHeroes = new ArrayList<Hero>();
		for(Hero hero : heroes){
			if(hero.getRole().toLowerCase().contains(role.toLowerCase())){
				selectedHeroes.add(hero);
			}
		}
		return selectedHeroes;
	}

	public Item getItemById(int id) {
		// A linear scan over items that returns null when no id matches.
		for(Item item : items){
			if(item.getId() == id)
				return item;
		}
		return null;
	}

	public String getSelectedName(Context context) {
		String result = null;
		// Preferences are read only while the cached value is null. A missing stored value leaves
		// it null, so the next call reads again.
		if(selectedName != null){
			result = selectedName;
		}else{
			SharedPreferences preferences = context.getSharedPreferences("tianti_name_list", Context.MODE_PRIVATE);
			selectedName = preferences.getString("selected_name", null);
			result = selectedName;
		}
		return result;
	}
	
	public List<Hero> getHeroes(){
		return this.heroes;
	}

	public List<Hero> searchHeroes(String keywords) {
		List<Hero> selectedHeroes = null;
		// A blank query returns the heroes list itself. Otherwise the match is a case-insensitive
		// prefix test on the Chinese name, the English nickname or the Chinese nickname. The
		// tianti name is not searched.
		if(!keywords.trim().equals("")){
			selectedHeroes = new ArrayList<Hero>();
			for(Hero hero : heroes){
				if(hero.getChinese_name().toLowerCase().startsWith(keywords.toLowerCase()) 
						|| hero.getEnglish_nickname().toLowerCase().startsWith(keywords.toLowerCase()) 
						|| (hero.getChinese_nickname() != null && hero.getChinese_nickname().toLowerCase().startsWith(keywords.toLowerCase()))){
					selectedHeroes.add(hero);
				}
			}
		}else{
			selectedHeroes = heroes;
		}
		return selectedHeroes;
	}

	public void setVideoAuthors(List<VideoAuthor> videoAuthors) {
		this.videoAuthors = videoAuthors;
	}
	
	public DBHelper getDbHelper(Context context) {
		// The helper is obtained once and reused until releaseDbHelper clears it.
		if(dbHelper == null){
			dbHelper = OpenHelperManager.getHelper(context, DBHelper.class);
		}
		return dbHelper;
	}

	public List<Item> getItems() {
		return this.items;
	}

	public List<Hero> getHeroesByAttribute(int attr) {
		List<Hero> result = null;
		// An attr of 0 means all heroes and returns the shared list itself. Any other value
		// returns a new list of exact main_attribute matches.
		if(attr != 0){
			result = new ArrayList<Hero>();
			for(Hero hero : heroes){
				if(hero.getMain_attribute() == attr){
					result.add(hero);
				}
			}
		}else{
			result = heroes;
		}
		return result;
	}

	public boolean containsName(String name) {
		// An exact, case-sensitive match. It returns false while the name list is not loaded.
		if(nameList != null){
			for(String currentName : nameList){
				if(currentName.equals(name)){
					return true;
				}
			}
		}
		return false;
	}

	public User getUser(Context context) {
		// A user is built only when all three stored values exist. Otherwise the method returns
		// null and tries the preferences again on the next call.
		if(user == null){
			SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
			String username = preferences.getString("username", null);
			String password = preferences.getString("password", null);
			String apikey = preferences.getString("api_key", null);
			if(username != null && password != null && apikey != null){
				user = new User();
				user.setUsername(username);
				user.setPassword(password);
				user.setApikey(apikey);
			}
		}
		return user;
	}

	public List<String> getHeroFilters() {
		// Filled with eight fixed labels on the first call. Later calls return the same mutable
		// list.
		if(heroFilters.size() == 0){
			heroFilters.add("\u5168\u90e8");
			heroFilters.add("\u529b\u91cf");
			heroFilters.add("\u654f\u6377");
			heroFilters.add("\u667a\u529b");
			heroFilters.add("Gank");
			heroFilters.add("\u63a8\u8fdb");
			heroFilters.add("\u8089\u76fe");
			heroFilters.add("\u540e\u671f");
		}
		return heroFilters;
	}

	public void setTianTiLoginName(String loginName) {
		this.tianTiLoginName = loginName;
	}

	public boolean hasHeroItemRecommends(int heroId) {
		return this.heroItemRecommends.containsKey(heroId);
	}

	public TianTiUserData getTianTiData() {
		return this.tianTiData;
	}

	public List<HeroItemRecommend> getHeroItemRecommends(int key){
		return heroItemRecommends.get(key);
	}

	public void setTianTiLoginPassword(String password){
		this.tianTiLoginPassword = password;
	}

	public List<Video> getVideos() {
		return this.videos;
	}

	public boolean hasPlayRecord(String key) {
		return playRecords.containsKey(key);
	}

	public boolean hasVideoList(int key) {
		return videoListsById.containsKey(key);
	}

	public VideoPlayRecord getPlayRecord(String key) {
		return playRecords.get(key);
	}

	public String getTianTiLoginName() {
		return tianTiLoginName;
	}

	public List<Video> getVideoList(int key) {
		return videoListsById.get(key);
	}
	
	public String getTianTiLoginPassword(){
		return tianTiLoginPassword;
	}

	public void releaseDbHelper() {
		if(dbHelper != null){
			// Clearing the field makes the next getDbHelper call obtain a new helper.
			OpenHelperManager.releaseHelper();
			dbHelper = null;
		}
	}

	public List<VideoAuthor> getVideoAuthors() {
		return videoAuthors;
	}

}
