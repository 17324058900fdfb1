/*
 * Handles a tap on the love button. It needs a logged-in user and refuses a repeat love vote. It
 * then disables both buttons and sends the vote from a worker thread through LoveVoteTask.
 */
package com.games.dota.view;

import android.view.View;
import android.widget.Toast;

import com.games.dota.entity.User;

class LoveClickListener implements View.OnClickListener {
    final HeroInfoView owner;

    LoveClickListener(HeroInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
                final User u = AppDataCache.getInstance().getUser(owner.context);
                if(u == null){
                	Toast.makeText(owner.context, "请先登录！", Toast.LENGTH_SHORT).show();
                	return;
                }
                
                // A recorded hate vote (2) still gets through, so the server can switch it to
                // love.
                if(owner.voteState == 1){
                	Toast.makeText(owner.context, "已经评价过了！！", Toast.LENGTH_SHORT).show();
                	return;
                }
                
                owner.loveButton.setEnabled(false);
                owner.hateButton.setEnabled(false);

                new Thread(new LoveVoteTask(this, u)).start();
    }
}
