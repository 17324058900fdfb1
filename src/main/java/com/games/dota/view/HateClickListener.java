/*
 * Handles a tap on the hate button. It needs a logged-in user and refuses a repeat hate vote. It
 * then disables both vote buttons and sends the vote from a worker thread through HateVoteTask,
 * whose result comes back through HateVoteResultUpdater.
 */
package com.games.dota.view;

import android.view.View;
import android.widget.Toast;

import com.games.dota.entity.User;

class HateClickListener implements View.OnClickListener {
    final HeroInfoView owner;

    HateClickListener(HeroInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
                final User u = AppDataCache.getInstance().getUser(owner.context);
                if(u == null){
                	Toast.makeText(owner.context, "请先登录！", Toast.LENGTH_SHORT).show();
                	return;
                }
                
                // A recorded love vote (1) still gets through, so the server can switch it to
                // hate.
                if(owner.voteState == 2){
                	Toast.makeText(owner.context, "已经评价过了！！", Toast.LENGTH_SHORT).show();
                	return;
                }
                
                // The buttons stay disabled until applyVoteResult enables them again, so a second
                // vote cannot start while one is in flight.
                owner.loveButton.setEnabled(false);
                owner.hateButton.setEnabled(false);
                new Thread(new HateVoteTask(this, u)).start();
    }
}
