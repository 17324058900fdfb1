/*
 * A hero skill panel that inflates hero_skills_layout and fills it in setHero from the hero held
 * in AppDataCache. setHero loads the four skill icons and sets each skill's name, hotkey,
 * description and level texts. It then turns the hero's skill-order string into rows of icons
 * built by createSkillIcon. The hero field must be assigned before createSkillIcon runs, which
 * setHero does as its first step.
 */
package com.games.dota.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.games.dota.R;
import com.games.dota.entity.Hero;
import com.games.dota.util.Logger;

public class HeroDetailView extends RelativeLayout {
	private TextView skill1NameView;
	private TextView skill2NameView;
	private TextView skill3NameView;
	private TextView skill4NameView;
	private TextView skill1HotkeyView;
	private TextView skill2HotkeyView;
	private TextView skill3HotkeyView;
	private TextView skill4HotkeyView;
	private TextView skill1DescriptionView;
	private TextView skill2DescriptionView;
	private TextView skill3DescriptionView;
	private TextView skill4DescriptionView;
	private TextView skill1Level1View;
	private TextView skill1Level2View;
	private TextView skill1Level3View;
	private TextView skill1Level4View;
	private TextView skill2Level1View;
	private TextView skill2Level2View;
	private TextView skill2Level3View;
	private TextView skill2Level4View;
	private TextView skill3Level1View;
	private TextView skill3Level2View;
	private TextView skill3Level3View;
	private TextView skill3Level4View;
	private TextView skill4Level1View;
	private TextView skill4Level2View;
	private TextView skill4Level3View;
	private TextView skill4Level4View;
	/**
	 * Holds the fourth level text of skill 4. setHero only ever makes it visible, so its starting
	 * visibility comes from the layout.
	 */
	private LinearLayout skill4Level4Row;
	/**
	 * Five rows for the skill-order icons: positions 0 to 4 go in the first row, 5 to 9 in the
	 * second, and so on, with every position from 20 up in the fifth.
	 */
	private LinearLayout skill1Row;
	private LinearLayout skill2Row;
	private LinearLayout skill3Row;
	private LinearLayout skill4Row;
	private LinearLayout skill5Row;
	/**
	 * Stored by initViews so that icons and image loads created later can use it.
	 */
	private Context context;
	private ImageView skill1Icon;
	private ImageView skill2Icon;
	private ImageView skill3Icon;
	private ImageView skill4Icon;
	private TextView skillDescriptionView;

	public HeroDetailView(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;
		// Inflates straight into this view, so the findViewById calls below search the inflated
		// layout and must come after this line.
		View.inflate(context, R.layout.hero_skills_layout, this);
		skill1Icon = (ImageView) findViewById(R.id.skill1_icon);
		skill2Icon = (ImageView) findViewById(R.id.skill2_icon);
		skill3Icon = (ImageView) findViewById(R.id.skill3_icon);
		skill4Icon = (ImageView) findViewById(R.id.skill4_icon);
		skill1NameView = (TextView) findViewById(R.id.skill1_name);
		skill2NameView = (TextView) findViewById(R.id.skill2_name);
		skill3NameView = (TextView) findViewById(R.id.skill3_name);
		skill4NameView = (TextView) findViewById(R.id.skill4_name);
		skill1HotkeyView = (TextView) findViewById(R.id.skill1_hotkey);
		skill2HotkeyView = (TextView) findViewById(R.id.skill2_hotkey);
		skill3HotkeyView = (TextView) findViewById(R.id.skill3_hotkey);
		skill4HotkeyView = (TextView) findViewById(R.id.skill4_hotkey);
		skill1DescriptionView = (TextView) findViewById(R.id.skill1_description);
		skill2DescriptionView = (TextView) findViewById(R.id.skill2_description);
		skill3DescriptionView = (TextView) findViewById(R.id.skill3_description);
		skill4DescriptionView = (TextView) findViewById(R.id.skill4_description);
		skill1Level1View = (TextView) findViewById(R.id.skill1_level1);
		skill1Level2View = (TextView) findViewById(R.id.skill1_level2);
		skill1Level3View = (TextView) findViewById(R.id.skill1_level3);
		skill1Level4View = (TextView) findViewById(R.id.skill1_level4);
		skill2Level1View = (TextView) findViewById(R.id.skill2_level1);
		skill2Level2View = (TextView) findViewById(R.id.skill2_level2);
		skill2Level3View = (TextView) findViewById(R.id.skill2_level3);
		skill2Level4View = (TextView) findViewById(R.id.skill2_level4);
		skill3Level1View = (TextView) findViewById(R.id.skill3_level1);
		skill3Level2View = (TextView) findViewById(R.id.skill3_level2);
		skill3Level3View = (TextView) findViewById(R.id.skill3_level3);
		skill3Level4View = (TextView) findViewById(R.id.skill3_level4);
		skill4Level1View = (TextView) findViewById(R.id.skill4_level1);
		skill4Level2View = (TextView) findViewById(R.id.skill4_level2);
		skill4Level3View = (TextView) findViewById(R.id.skill4_level3);
		skill4Level4View = (TextView) findViewById(R.id.skill4_level4);
		skill4Level4Row = (LinearLayout) findViewById(R.id.skill4_four_row);
		skill1Row = (LinearLayout) findViewById(R.id.skill1_row);
		skill2Row = (LinearLayout) findViewById(R.id.skill2_row);
		skill3Row = (LinearLayout) findViewById(R.id.skill3_row);
		skill4Row = (LinearLayout) findViewById(R.id.skill4_row);
		skill5Row = (LinearLayout) findViewById(R.id.skill5_row);
		skillDescriptionView = (TextView) findViewById(R.id.skill_description);
	}

	/**
	 * Builds one icon for the skill-order rows. It reads `hero`, so it is only usable after setHero
	 * has assigned the hero.
	 */
	private ImageView createSkillIcon(int skillId) {
		ImageLoader imageLoader = new ImageLoader();
		ImageView imageView = new ImageView(context);
		// The square side is one seventh of getScreenWidth(), using integer division. For example,
		// 1080 gives 154.
		LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(
				AppDataCache.getInstance().getScreenWidth() / 7,
				AppDataCache.getInstance().getScreenWidth() / 7);
		imageView.setLayoutParams(linearLayout);
		// Values 1 to 4 load that skill's picture from the fixed server base plus its picture
		// path, and 5 uses the local timu drawable. Any other value returns an icon that is sized
		// but empty.
		switch (skillId) {
		case 1:
			imageLoader.displayImage(context, "http://203.0.113.10:8000/"
					+ hero.getSkill1().getPicture(), imageView, -1, -1);
			// Only the first skill's URL is logged, under the robin tag.
			Logger.logDebug("robin", "url=" + "http://203.0.113.10:8000/"
					+ hero.getSkill1().getPicture());
			break;
		case 2:
			imageLoader.displayImage(context, "http://203.0.113.10:8000/"
					+ hero.getSkill2().getPicture(), imageView, -1, -1);
			break;
		case 3:
			imageLoader.displayImage(context, "http://203.0.113.10:8000/"
					+ hero.getSkill3().getPicture(), imageView, -1, -1);
			break;
		case 4:
			imageLoader.displayImage(context, "http://203.0.113.10:8000/"
					+ hero.getSkill4().getPicture(), imageView, -1, -1);
			break;
		case 5:
			imageView.setBackgroundResource(R.drawable.timu);
			break;
		}
		return imageView;
	}

	/**
	 * `hero` must be set before anything else, since every line below and createSkillIcon read it.
	 * The hero and all four skills are dereferenced without null checks.
	 */
	public void setHero(int heroId) {
		// The hero comes from the AppDataCache singleton; nothing here fetches it over the
		// network.
		hero = AppDataCache.getInstance().getHeroById(heroId);
		// Each of the four header icons gets its own loader. Its URL is the fixed server base
		// followed by that skill's picture path.
		ImageLoader loader1 = new ImageLoader();
		loader1.displayImage(context, "http://203.0.113.10:8000/"
				+ hero.getSkill1().getPicture(), skill1Icon, -1, -1);
		ImageLoader loader2 = new ImageLoader();
		loader2.displayImage(context, "http://203.0.113.10:8000/"
				+ hero.getSkill2().getPicture(), skill2Icon, -1, -1);
		ImageLoader loader3 = new ImageLoader();
		loader3.displayImage(context, "http://203.0.113.10:8000/"
				+ hero.getSkill3().getPicture(), skill3Icon, -1, -1);
		ImageLoader loader4 = new ImageLoader();
		loader4.displayImage(context, "http://203.0.113.10:8000/"
				+ hero.getSkill4().getPicture(), skill4Icon, -1, -1);
		skill1NameView.setText(hero.getSkill1().getChinese_name());
		skill2NameView.setText(hero.getSkill2().getChinese_name());
		skill3NameView.setText(hero.getSkill3().getChinese_name());
		skill4NameView.setText(hero.getSkill4().getChinese_name());
		skill1HotkeyView.setText(hero.getSkill1().getAbility_hotkey());
		skill2HotkeyView.setText(hero.getSkill2().getAbility_hotkey());
		skill3HotkeyView.setText(hero.getSkill3().getAbility_hotkey());
		skill4HotkeyView.setText(hero.getSkill4().getAbility_hotkey());
		skill1DescriptionView.setText(hero.getSkill1().getDescription());
		skill2DescriptionView.setText(hero.getSkill2().getDescription());
		skill3DescriptionView.setText(hero.getSkill3().getDescription());
		skill4DescriptionView.setText(hero.getSkill4().getDescription());
		// Skills 1 to 3 always fill all four level texts, while skill 4 always fills its first
		// three.
		skill1Level1View.setText(hero.getSkill1().getLevel1());
		skill1Level2View.setText(hero.getSkill1().getLevel2());
		skill1Level3View.setText(hero.getSkill1().getLevel3());
		skill1Level4View.setText(hero.getSkill1().getLevel4());
		skill2Level1View.setText(hero.getSkill2().getLevel1());
		skill2Level2View.setText(hero.getSkill2().getLevel2());
		skill2Level3View.setText(hero.getSkill2().getLevel3());
		skill2Level4View.setText(hero.getSkill2().getLevel4());
		skill3Level1View.setText(hero.getSkill3().getLevel1());
		skill3Level2View.setText(hero.getSkill3().getLevel2());
		skill3Level3View.setText(hero.getSkill3().getLevel3());
		skill3Level4View.setText(hero.getSkill3().getLevel4());
		skill4Level1View.setText(hero.getSkill4().getLevel1());
		skill4Level2View.setText(hero.getSkill4().getLevel2());
		skill4Level3View.setText(hero.getSkill4().getLevel3());
		// Only a total level of exactly 4 reveals and fills the fourth-level row. For any other
		// value, that row and its text are left as the layout sets them.
		if (hero.getSkill4().getTotal_level() == 4) {
			skill4Level4Row.setVisibility(View.VISIBLE);
			skill4Level4View.setText(hero.getSkill4().getLevel4());
		}
		skillDescriptionView.setText(hero.getSkill_description());
		// A null order skips the icon rows entirely, and an empty string adds nothing.
		String skillOrder = hero.getSkill_order();
		if (skillOrder != null) {
			// Each digit of the skill order is a skill index; icons fill rows of five
			for (int i = 0; i < skillOrder.length(); i++) {
				// Each character must be a decimal digit, or Integer.valueOf throws
				// NumberFormatException, for example on a letter or a space. A digit outside 1 to
				// 5, such as 0, still yields a blank icon that takes up a slot.
				int skillIndex = Integer
						.valueOf(String.valueOf(skillOrder.charAt(i)));
				Logger.logDebug("robin", "skillIndex=" + skillIndex);
				// For example, the order "1213" puts icons for skills 1, 2, 1 and 3 at positions 0
				// to 3 of the first row. Rows are not emptied first, so each call to setHero adds
				// to the icons already there.
				ImageView imageView = createSkillIcon(skillIndex);
				// Position i goes to row i / 5, capped at the fifth row: i = 7 lands in the second
				// row and i = 23 in the fifth.
				if (i < 5)
					skill1Row.addView(imageView);
				else if (i >= 5 && i < 10) {
					skill2Row.addView(imageView);
				} else if (i >= 10 && i < 15) {
					skill3Row.addView(imageView);
				} else if (i >= 15 && i < 20) {
					skill4Row.addView(imageView);
				} else if(i >= 20){
					skill5Row.addView(imageView);
				}
			}
		}
		// Asks for a fresh layout and redraw, since the rows have gained children.
		invalidate();
		requestLayout();
	}

	/**
	 * Assigned only by setHero and null until then.
	 */
	private Hero hero;
}
