/*
 * Holds one hero row's icon and its win, lost, r_win and score text views.
 */
package com.games.dota.view;

import android.widget.ImageView;
import android.widget.TextView;

class HeroItemViewHolder {
	ImageView icon;
	TextView winText;
	TextView lostText;
	TextView rWinText;
	TextView scoreText;
}
