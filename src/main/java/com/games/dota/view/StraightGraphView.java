/*
 * A bar chart row made of a label and a progress layout whose width is set to progress divided by
 * maxProgress of this view's width. The setters only store values, so refresh must be called after
 * them to invalidate and request a new layout. onMeasure then recomputes the bar width before the
 * normal measurement.
 */
package com.games.dota.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.games.dota.R;
import com.games.dota.util.Logger;

/**
 * 这是一组水平的进度view图表
 */
public class StraightGraphView extends FrameLayout{
    private LinearLayout backgroundLayout; //背景view布局
    private LinearLayout progressLayout; // 进度背景view布局
    private TextView labelView; //图标的说明的text view
    private Context context;
    private int maxProgress; //最大进度数
    private int progress; //当前的进度
    
    public StraightGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StraightGraphView(Context context) {
        super(context);
        initView(context);
    }

    public StraightGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        inflate(context, R.layout.layout_straight_graph, this);
        backgroundLayout = (LinearLayout)findViewById(R.id.bg_layout);
        progressLayout = (LinearLayout)findViewById(R.id.bg_progress_layout);
        labelView = (TextView)findViewById(R.id.label);
    }
    
    /**
     * Stored only; it takes effect at the next measure pass.
     */
    public void setMaxProgress(int max){
        maxProgress = max;
    }
    
    /**
     * Stored only; the bar changes after refresh or another layout pass.
     */
    public void setProgress(int progress){
        this.progress = progress;
    }

    public void setText(String text){
        labelView.setText(text);
    }
    
    public void setProgressBg(int color){
        progressLayout.setBackgroundColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams param = (FrameLayout.LayoutParams)progressLayout.getLayoutParams();  
        // 按进度比例重新设置进度条的长度 
        param.width = (int)((float)progress / maxProgress * this.getMeasuredWidth());
        Logger.logDebug("StraightGraphView", "width = " + param.width);
        progressLayout.setLayoutParams(param);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    /**
     * 刷新view
     */
    public void refresh(){
        // requestLayout leads to onMeasure, where the stored progress is applied to the bar.
        this.invalidate();
        this.requestLayout();
    }
}
