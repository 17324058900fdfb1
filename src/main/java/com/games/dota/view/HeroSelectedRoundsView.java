/*
 * A LinearLayout that inflates five text views and marks one selected round by giving that view
 * the btn_b background and the other four btn_a. Every constructor runs initView before anything
 * else, so the five fields are filled before setSelectedRound reads them. The getters hand the
 * same view instances to callers.
 */
package com.games.dota.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.games.dota.R;

/**
 * 选择英雄时，显示的次数view
 */
public class HeroSelectedRoundsView extends LinearLayout{
    // 5个背景视图
    private TextView view1;
    private TextView view2;
    private TextView view3;
    private TextView view4;
    private TextView view5;
    
    public HeroSelectedRoundsView( Context context, AttributeSet attrs ){
        super(context, attrs);
        initView(context);
    }
    
    public HeroSelectedRoundsView(Context context) {
        super(context);
        initView(context);
    }
    
    private void initView(Context context){
        // Inflates with this view as root so the layout's views become its children and
        // findViewById below can find them.
        inflate(context, R.layout.layout_hero_selected, this);
        // The order of these ids fixes which view each round index highlights in setSelectedRound.
        view1 = (TextView)findViewById(R.id.hero_selected_v_next);
        view2 = (TextView)findViewById(R.id.hero_selected_v_next_i);
        view3 = (TextView)findViewById(R.id.hero_selected_v_next_e);
        view4 = (TextView)findViewById(R.id.hero_selected_v_next_p);
        view5 = (TextView)findViewById(R.id.hero_selected_v_next_r);
    }
    
    /**
     * 设置选择哪个次数
     * @param round
     */
    public void setSelectedRound(int round){
        // Indexes 0 to 4 map to view1 to view5; for example round 2 sets btn_b on view3 and btn_a
        // on the rest. Any other value leaves every background as it was.
        switch(round){
            case 0:
                view1.setBackgroundResource(R.drawable.btn_b);
                view2.setBackgroundResource(R.drawable.btn_a);
                view3.setBackgroundResource(R.drawable.btn_a);
                view4.setBackgroundResource(R.drawable.btn_a);
                view5.setBackgroundResource(R.drawable.btn_a);
                break;
            case 1:
                view1.setBackgroundResource(R.drawable.btn_a);
                view2.setBackgroundResource(R.drawable.btn_b);
                view3.setBackgroundResource(R.drawable.btn_a);
                view4.setBackgroundResource(R.drawable.btn_a);
                view5.setBackgroundResource(R.drawable.btn_a);
                break;
            case 2:
                view1.setBackgroundResource(R.drawable.btn_a);
                view2.setBackgroundResource(R.drawable.btn_a);
                view3.setBackgroundResource(R.drawable.btn_b);
                view4.setBackgroundResource(R.drawable.btn_a);
                view5.setBackgroundResource(R.drawable.btn_a);
                break;
            case 3:
                view1.setBackgroundResource(R.drawable.btn_a);
                view2.setBackgroundResource(R.drawable.btn_a);
                view3.setBackgroundResource(R.drawable.btn_a);
                view4.setBackgroundResource(R.drawable.btn_b);
                view5.setBackgroundResource(R.drawable.btn_a);
                break;
            case 4:
                view1.setBackgroundResource(R.drawable.btn_a);
                view2.setBackgroundResource(R.drawable.btn_a);
                view3.setBackgroundResource(R.drawable.btn_a);
                view4.setBackgroundResource(R.drawable.btn_a);
                view5.setBackgroundResource(R.drawable.btn_b);
                break;
        }
    }

    /**
     * The getters return the same views that setSelectedRound restyles, so background changes made
     * by callers are overwritten by the next setSelectedRound.
     */
    public View getView1() {
        return view1;
    }
    public View getView2() {
        return view2;
    }
    public View getView3() {
        return view3;
    }
    public View getView4() {
        return view4;
    }
    public View getView5() {
        return view5;
    }

}
