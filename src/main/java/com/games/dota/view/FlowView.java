/*
 * An image view that enables adjustViewBounds in every constructor, so its bounds follow the
 * image's aspect ratio, and that forwards download pausing and a waiting view to its own
 * ImageLoader.
 */
package com.games.dota.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 流布局
 */
public class FlowView extends BorderedImageView{
    private Context context;
    /**
     * Each FlowView creates its own loader, so pause and waiting-view settings affect only this
     * view.
     */
    private ImageLoader loader = new ImageLoader();
    
    public FlowView(Context context, AttributeSet attr, int value){
        super(context, attr, value);
        this.context = context;
        initView();
    }

    public FlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
    
    public FlowView(Context context) {
        super(context);
        this.context = context;
        initView();
    }
    
    private void initView(){
        this.setAdjustViewBounds(true);
    }
    
    public void setCancelLoad(boolean cancel ){
        loader.setDownloadPaused(cancel);
    }
    
    public void setLoadView(View v ){
        loader.setWaitingView(v);
    }

}
