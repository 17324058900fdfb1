/*
 * Text watcher that re-runs the hero search in the shared cache on every edit and hands any result
 * to the main activity for display.
 */
package com.games.dota.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.games.dota.entity.Hero;
import com.games.dota.view.AppDataCache;

import java.util.List;

class HeroSearchWatcher  implements TextWatcher {
    final MainActivity activity;
 
    HeroSearchWatcher(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable)
    {
    }
 
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }
 
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
      if (s == null)
        return;
      // The query comes from the search view, trimmed, not from s; a null result keeps the shown
      // list unchanged.
      List<Hero> heroes = AppDataCache.getInstance().searchHeroes(this.activity.searchView.getEditText().getText().toString().trim());
      if(heroes!=null)
      {
    	  this.activity.onHeroesLoaded(heroes);
      }
    }
}
