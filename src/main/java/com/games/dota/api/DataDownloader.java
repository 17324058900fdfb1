/*
 * Downloads hero and item data from TastyPieApi into the local database through the DAO helpers,
 * prefetches their pictures, and reports progress to an optional ProgressListener. loadAllData
 * first counts the work as one unit per hero plus one per item. It then runs downloadItems before
 * downloadHeroes. Each item adds 0.5 in a basic pass and 0.5 in a recipe pass, and each stored
 * hero adds 1. The heroes and items fields carry lists fetched while counting into the download
 * steps. cancel may be called from another thread; the volatile flag is checked between units, and
 * the run ends by reporting 0, 1 or 2.
 */
package com.games.dota.api;

import android.content.Context;

import com.games.dota.entity.Hero;
import com.games.dota.entity.HeroDaoOp;
import com.games.dota.entity.HeroItemRecommend;
import com.games.dota.entity.HeroItemRecommendDaoOp;
import com.games.dota.entity.Item;
import com.games.dota.entity.ItemDaoOp;
import com.games.dota.entity.ItemRecommendTypeDaoOp;
import com.games.dota.entity.SkillDaoOp;
import com.games.dota.util.Logger;
import com.games.dota.view.AppDataCache;
import com.games.dota.view.ImageLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataDownloader
{
    /**
     * Filled by countTotal only when AppDataCache holds no heroes; otherwise it stays null and
     * downloadHeroes fetches the list itself.
     */
    private List<Hero> heroes;
    /**
     * Filled by countTotal only when AppDataCache holds no items; otherwise downloadItems fetches
     * the list itself.
     */
    private List<Item> items;
    /**
     * Units finished in the current run, compared with totalWork at the end. Steps of 0.5 and 1
     * are exact in a float, so a complete run equals totalWork exactly.
     */
    private float progress;
    private float totalWork;
    private ProgressListener listener;
    private Context context;
    private ImageLoader imageLoader;
    /**
     * Written by cancel, possibly on another thread, and read by the worker loops; volatile makes
     * that write visible without locking.
     */
    private volatile boolean cancelled;
    
    /**
     * The context is passed to every DAO write and every image prefetch.
     */
    public DataDownloader(Context context)
    {
        this.context = context;
        imageLoader = new ImageLoader();
    }
    
    /**
     * Sets totalWork to heroes plus items. Each count comes from AppDataCache when it holds a
     * list; otherwise the list is fetched from TastyPieApi and kept, and a null fetch counts as 0.
     * A cancel before either stage leaves totalWork unchanged.
     */
    private void countTotal()
    {
        int hCount = 0;
        int iCount = 0;
        
        if (!cancelled)
        {
            if (AppDataCache.getInstance().getHeroes() == null)
            {
                heroes = TastyPieApi.getInstance().getHeroDetails();
                if(heroes!=null)
                    hCount = heroes.size();
            }
            else
            {
                hCount = AppDataCache.getInstance().getHeroes().size();
            }
            
            if (!cancelled)
            {
                if (AppDataCache.getInstance().getItems() == null)
                {
                    items = TastyPieApi.getInstance().getItems();
                    if(items != null)
                        iCount = items.size();
                }
                else
                {
                    iCount = AppDataCache.getInstance().getItems().size();
                }
                
                totalWork = hCount + iCount;
            }
        }
    }
    
    private void downloadHeroes()
    {
        if (!cancelled)
        {
            // Fetches again when counting used the cached list or got nothing.
            if (heroes == null || heroes.size() == 0)
            {
                heroes = TastyPieApi.getInstance().getHeroDetails();
            }
            
            if (heroes != null && heroes.size() > 0)
            {
                HeroDaoOp heroDaoOp = new HeroDaoOp();
                HeroItemRecommendDaoOp rDaoOp = new HeroItemRecommendDaoOp();
                ItemRecommendTypeDaoOp rtDaoOp = new ItemRecommendTypeDaoOp();
                SkillDaoOp skillDaoOp = new SkillDaoOp();
                
                for (Hero hero : heroes)
                {
                    if(!cancelled)
                    {
                        Logger.logDebug("DownloadAllData", "load hero:"+hero.getChinese_name()+"...");
                        List<HeroItemRecommend> recommends = TastyPieApi.getInstance().getHeroItemRecommends(hero.getId());
                        
                        for (HeroItemRecommend recommend : recommends)
                        {
                            // Returning here adds no progress for this hero, so the run reports 1.
                            if(cancelled)
                                return;
                            
                            try
                            {
                                // The recommendation type is written before the recommendation; a
                                // SQLException here is only logged and the hero still counts.
                                rtDaoOp.updateItemRecommendTypeData(context, recommend.getType());
                                rDaoOp.updateHeroItemRecommendData(context, recommend);
                            }
                            catch (SQLException e)
                            {
                                Logger.logError("DownloadAllData", "SQLException", e);
                            }
                        }
                        
                        // A failed write skips the hero's pictures and progress, so the run ends in
                        // an error.
                        try
                        {
                            skillDaoOp.updateSkillData(context, hero.getSkill1());
                            skillDaoOp.updateSkillData(context, hero.getSkill2());
                            skillDaoOp.updateSkillData(context, hero.getSkill3());
                            skillDaoOp.updateSkillData(context, hero.getSkill4());
                            
                            heroDaoOp.updateHeroData(context, hero);
                        }
                        catch (SQLException e)
                        {
                            Logger.logError("DownloadAllData", "SQLException", e);
                            continue;
                        }
                        
                        // Pictures are prefetched only after the hero's rows are stored; each
                        // picture path is appended to the fixed server base.
                        imageLoader.prefetch(context, "http://203.0.113.10:8000/" + hero.getSkill1().getPicture());
                        imageLoader.prefetch(context, "http://203.0.113.10:8000/" + hero.getSkill2().getPicture());
                        imageLoader.prefetch(context, "http://203.0.113.10:8000/" + hero.getSkill3().getPicture());
                        imageLoader.prefetch(context, "http://203.0.113.10:8000/" + hero.getSkill4().getPicture());
                        imageLoader.prefetch(context, "http://203.0.113.10:8000/" + hero.getPicture());
                        
                        // One whole unit per hero.
                        ++progress;
                        if(listener != null)
                            listener.setProgress(progress);
                    }
                    else
                        break;
                }
            }
        }
    }
    
    private void downloadItems()
    {
        if (!cancelled)
        {
            if (items == null || items.size() == 0)
            {
                items = TastyPieApi.getInstance().getItems();
            }
            
            if (items != null && items.size() > 0)
            {
                ItemDaoOp itemDaoOp = new ItemDaoOp();
                
                // First pass: store each item and prefetch its picture, half a unit each.
                for (Item item : items)
                {
                    if (cancelled)
                        return;
                    
                    Logger.logDebug("DownloadAllData", "load item:"+item.getChinese_name()+"...");
                    try
                    {
                        itemDaoOp.updateItemData(context, item);
                    }
                    catch (SQLException e)
                    {
                        // the item adds no progress, so the run ends in an error
                        Logger.logError("DownloadAllData", "SQLException", e);
                        continue;
                    }
                    
                    imageLoader.prefetch(context, "http://203.0.113.10:8000/" + item.getPicture());
                    
                    progress += 0.5;
                    if(listener != null)
                        listener.setProgress(progress);
                }
                
                // Second pass: look up the recipe and used-in ids for each item and store the item
                // again with each list. The half unit is added even when a lookup returns null or
                // a write fails, so only the first pass can leave the run short.
                for (Item item : items)
                {
                    if(!cancelled)
                    {
                        Logger.logDebug("DownloadAllData", "load item recipe: "+item.getChinese_name()+"...");
                        List<Integer> recipeIds = TastyPieApi.getInstance().getRecipeItemIds(item.getId());
                        if (recipeIds != null)
                        {
                            try
                            {
                                item.setRecipeList(recipeIds);
                                itemDaoOp.updateItemData(context, item);
                            }
                            catch (SQLException e)
                            {
                                Logger.logError("DownloadAllData", "SQLException", e);
                            }
                        }
                        
                        List<Integer> tmpIds = TastyPieApi.getInstance().getItemUsedInIds(item.getId());
                        List<Integer> usedInIds = null;
                        if (tmpIds != null)
                        {
                            // remove duplicate ids, keeping the first occurrence order
                            usedInIds = new ArrayList<Integer>();
                            Set<Integer> set = new HashSet<Integer>();
                            
                            int idsCount = tmpIds == null ? 0 : tmpIds.size();
                            // For [4, 7, 4, 9] the set rejects the second 4, giving [4, 7, 9].
                            for (int i = 0; i < idsCount; ++i)
                            {
                                if (set.add(tmpIds.get(i)))
                                    usedInIds.add(tmpIds.get(i));
                            }
                            
                            try
                            {
                                item.setUsedInList(usedInIds);
                                itemDaoOp.updateItemData(context, item);
                            }
                            catch (SQLException e)
                            {
                                Logger.logError("DownloadAllData", "SQLException", e);
                            }
                        }
                        
                        progress += 0.5;
                        if(listener != null)
                            listener.setProgress(progress);
                    }
                    else
                        break;
                }
            }
        }
    }
    
    /**
     * synchronized keeps two runs from sharing the fields. cancel is not synchronized, so it can
     * reach a call that is already running.
     */
    public synchronized void loadAllData()
    {
        // Clearing the flag and progress lets the same instance run again after a finished or
        // cancelled run.
        cancelled = false;
        progress = 0;
        countTotal();
        
        // When counting sets totalWork to 0, nothing is downloaded; progress 0 then equals it and
        // the result is 0.
        if (totalWork > 0)
        {
            if (listener != null)
                listener.setMaxProgress(totalWork);
            
            long startTime = System.currentTimeMillis();
            // Items go first; the two timestamps split the logged time between the stages.
            downloadItems();
            long itemTime = System.currentTimeMillis();
            downloadHeroes();
            
            Logger.logDebug("DownloadAllData", "loadAllData spend time:"+(System.currentTimeMillis() - startTime)
                    +",item spend time:"+(itemTime-startTime)+", hero spend time:"+(System.currentTimeMillis() - itemTime));
        }
        
        // 0: finished, 1: cancelled, 2: error
        if (progress == totalWork)
        {
            if (listener != null)
                listener.onResult(0);
        }
        else if(cancelled)
        {
            if (listener != null)
                listener.onResult(1);
        }
        else
        {
            if (listener != null)
                listener.onResult(2);
        }
    }
    
    /**
     * Set before loadAllData; with a null listener the run makes no callbacks.
     */
    public void setListener(ProgressListener listener)
    {
        this.listener = listener;
    }
    
    /**
     * Only raises the flag; loadAllData sees it at its next check and reports through onResult.
     */
    public void cancel()
    {
        cancelled = true;
    }
}
