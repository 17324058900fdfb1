/*
 * Fetches the next introductions page on a worker thread, using the current list size as the
 * offset. For example, 20 loaded rows request from offset 20. It then hands the page to the
 * adapter.
 */
package com.games.dota.view;

import com.games.dota.api.TastyPieApi;
import com.games.dota.entity.HeroIntroduction;

import java.util.List;

class LoadMoreTask implements Runnable {
    final MoreClickListener owner;

    LoadMoreTask(MoreClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
            List<HeroIntroduction> moreIntroList = TastyPieApi.getInstance().getIntroductionsByOffset(owner.owner.introList.size());
            owner.owner.appendIntroductions(moreIntroList);
    }
}
