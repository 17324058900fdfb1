/*
 * A title bar inflated from a layout, holding a title text and four image buttons that all start
 * hidden. Each button setter shows its button and sets its image in the same call, and the getters
 * return the button views so callers can work with them directly.
 */
package com.games.dota.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.games.dota.R;

/**
 * 界面NavigationBar
 */
public class NavigationBar extends FrameLayout implements View.OnClickListener{
    private ImageView leftButton;
    private ImageView rightButton;
    private ImageView right2Button;
    private ImageView right3Button;
    private FrameLayout rootView;
    private TextView titleView;
    
    public NavigationBar(Context context, AttributeSet attr){
        super(context, attr);
        initView(context);
    }
    
    public NavigationBar(Context context) {
        super(context);
        initView(context);
    }
    
    private void initView(Context context){
        inflate(context, R.layout.layout_navigation, this);
        titleView = (TextView)findViewById(R.id.text_navigation_title);
        leftButton = (ImageView)findViewById(R.id.image_navigation_back);
        // The three right-hand fields bind to ids numbered 3, 2 and 1, so the id numbers run
        // opposite to the field names.
        rightButton = (ImageView)findViewById(R.id.image_navigation_3);
        right2Button = (ImageView)findViewById(R.id.image_navigation_2);
        right3Button = (ImageView)findViewById(R.id.image_navigation_1);
        // All buttons start hidden; only the matching image setter shows one, and nothing in this
        // class hides it again.
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        right2Button.setVisibility(View.GONE);
        right3Button.setVisibility(View.GONE);
        
        leftButton.setOnClickListener(this);
    }
    
    
    @Override
    public void onClick(View v) {
    }
    
    /**
     * Accepts styled text, so spans built by the caller are shown in the title.
     */
    public void setTitle(SpannableStringBuilder title){
       titleView.setText(title);
    }
    
    public void setTitle(String title){
        titleView.setText(title);
    }
    
    public void setTitleColor(int color){
        titleView.setTextColor(color);
    }
    
    public void setRootView(FrameLayout rootView) {
        this.rootView = rootView;
    }
    
    
    /**
     * Showing the button and setting its image happen together, so a button becomes visible as
     * soon as it gets an image.
     */
    public void setLeftBtnImage(int resId){
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageResource(resId);
    }
    
    public void setRight2BtnImage(int resId){
        right2Button.setVisibility(View.VISIBLE);
        right2Button.setImageResource(resId);
    }
    
    public void setRight3BtnImage(int resId){
        right3Button.setVisibility(View.VISIBLE);
        right3Button.setImageResource(resId);
    }
    
    public void setRightBtnImage(int resId){
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(resId);
    }
    
    /**
     * The getters return the button views even while they are hidden.
     */
    public View getLeftView() {
        return leftButton;
    }
    
    public View getRightView(){
        return rightButton;
    }
    
    public View getRight2View(){
        return right2Button;
    }
    
    public View getRight3View(){
        return right3Button;
    }
}
