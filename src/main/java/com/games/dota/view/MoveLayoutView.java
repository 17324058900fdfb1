/*
 * A frame that slides a content panel sideways to uncover one of two panels underneath:
 * bottomLayout when the content's x offset is positive, bottomRightLayout when it is negative.
 * onInterceptTouchEvent lets a YScrollDetector decide whether to take a gesture from the children.
 * Once the gesture is taken, onTouchEvent passes moves to a GestureDetector whose onScroll shifts
 * the content within the width of the panel on that side, and on ACTION_UP the offset snaps open
 * or shut around half that width. slideContent sets the final position at once and animates from
 * the old one, and opening or closing is reported to a MoveLayoutCallback.
 */
package com.games.dota.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.games.dota.R;
import com.games.dota.util.Logger;

// 移动界面控件
public class MoveLayoutView extends FrameLayout implements GestureDetector.OnGestureListener, BottomItemClickCallback{

    private RelativeLayout bottomLayout;
    private RelativeLayout bottomRightLayout;
    private RelativeLayout contentLayout;
    
    private ItemClickCallback bottomItemListener; //bottom item 点击监控导向
    private MoveLayoutCallback moveListener;
    /**
     * Receives every event except ACTION_UP from onTouchEvent and calls this class's
     * OnGestureListener methods.
     */
    private GestureDetector gestureDetector;
    /**
     * Its listener, a YScrollDetector built with this view, decides whether this view intercepts
     * touches.
     */
    private GestureDetector interceptDetector;
    
    
    /**
     * Set by onDown and onScroll and cleared on ACTION_UP; onScroll moves the content only when it
     * is already true.
     */
    private boolean scrolling;
    float downY;
    private float downX;
    public MoveLayoutView(Context context, AttributeSet attr, int value){
        super(context, attr, value);
        initView(context);
    }
    
    public MoveLayoutView(Context context, AttributeSet attr){
        super(context, attr);
        initView(context);
    }
    
    public MoveLayoutView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.fl_main, this);
        bottomLayout = (RelativeLayout)findViewById(R.id.move_bottom_layout);
        bottomRightLayout = (RelativeLayout)findViewById(R.id.move_bottom_right_layout);
        contentLayout = (RelativeLayout)findViewById(R.id.move_content_layout);
        contentLayout.setOnTouchListener(new MoveLayoutTouchListener(this));
        gestureDetector = new GestureDetector(this);
        // Two detectors are kept apart so the interception decision and the drag handling are made
        // by different listeners.
        interceptDetector = new GestureDetector(context, new YScrollDetector(this));
    }

    public void setContentView(View contentView) {
        // Replaces any earlier content, so the panel holds a single content view.
        contentLayout.removeAllViews();
        contentLayout.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        this.requestLayout();
        this.invalidate();
    }
    
    /**
     * 设置移动控制
     * @param moveListener
     */
    public void setMoveLayoutListener(MoveLayoutCallback moveListener) {
        this.moveListener = moveListener;
    }
    
    public void setOnMoveLayoutBottomItemClickListener(ItemClickCallback bottomItemListener) {
        this.bottomItemListener = bottomItemListener;
    }
    
    public void closeBottomLayout() {
        Logger.logDebug("MoveLayoutView", "bottomLayout width=" + bottomLayout.getWidth());
        // Always animates from the full bottomLayout width down to 0 over 300 ms, whatever the
        // current offset, and then reports onClose.
        slideContent(bottomLayout.getWidth(), 0, 300);
        if (moveListener != null) {
            moveListener.onClose();
        }
    }

    public void openBottomLayout() {
        Logger.logDebug("MoveLayoutView", "bottomLayout width=" + bottomLayout.getWidth());
        // Always animates from 0 to the full bottomLayout width over 300 ms and then reports
        // onOpen.
        slideContent(0, bottomLayout.getWidth(), 300);
        if (moveListener != null) {
            moveListener.onOpen();
        }
    }
    
    /**
     * Sets the final x at once and plays a translation from fromX - toX to 0 so the view seems to
     * travel from fromX; fromX 120 and toX 200 set x to 200 and start the drawing 80 pixels to the
     * left.
     */
    private void slideContent(float fromX, float toX, long duration) {
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) contentLayout.getLayoutParams();
        params.x = (int) toX;
        contentLayout.setLayoutParams(params);
        Animation animation = new TranslateAnimation(fromX - toX, 0, 0, 0);
        animation.setDuration(duration);
        contentLayout.setAnimation(animation);
        animation.start();
    }
    
    @Override
    public boolean onDown(MotionEvent e) {
        Logger.logDebug("MoveLayoutView", "onDown");
        scrolling = true;
        // Returning false leaves the down unreported as handled by gestureDetector.onTouchEvent.
        return false;
    }

    /**
     * @see android.view.GestureDetector.OnGestureListener#onFling(android.view.MotionEvent, android.view.MotionEvent, float, float)
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
            float velocityX, float velocityY) {
        Logger.logDebug("MoveLayoutView", "onFling arg1 x=" + e2.getX());
        return false;
    }

    /**
     * @see android.view.GestureDetector.OnGestureListener#onLongPress(android.view.MotionEvent)
     */
    @Override
    public void onLongPress(MotionEvent e) {
        Logger.logDebug("MoveLayoutView", "onLongPress");
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.logDebug("MoveLayoutView", "MoveLayoutView onInterceptTouchEvent action=" + ev.getAction());
        boolean flag = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downX = ev.getX();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            Logger.logDebug("MoveLayoutView", "onInterceptTouchEvent ACTION_UP passTouchEvent = false");
        }
        // The return value comes only from interceptDetector; the down branch above just records
        // coordinates.
        flag = interceptDetector.onTouchEvent(ev);
        Logger.logDebug("MoveLayoutView", "action=" + ev.getAction() + ",return value = " + flag);
        return flag;
    }

    /**
     * @see android.view.GestureDetector.OnGestureListener#onScroll(android.view.MotionEvent, android.view.MotionEvent, float, float)
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
            float distanceX, float distanceY) {
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) contentLayout.getLayoutParams();
        Logger.logDebug("MoveLayoutView", "onScroll distanceX=" + distanceX + ",distanceY=" + distanceY + ",downY=" + downY + ", arg1.getY()=" + e2.getY() + "params.x=" + params.x + ",bottomRightLayout width=" + bottomRightLayout.getWidth());
        if (scrolling) {
            // distanceX is the previous X minus the current X, so subtracting it moves the content
            // with the finger. Positive offsets are capped at bottomLayout's width; for example x
            // 100 and distanceX -30 with width 120 give 130, which is capped to 120.
            if (params.x > 0) {
                if (Math.abs(params.x - distanceX) < bottomLayout.getWidth()) {
                    params.x = (int) (params.x - distanceX);
                } else {
                    params.x = bottomLayout.getWidth();
                }
            } else {
                // Zero and negative offsets are limited by bottomRightLayout's width, so a drag to
                // the right from 0 is also measured against that width.
                if (Math.abs(params.x - distanceX) < bottomRightLayout.getWidth()) {
                    params.x = (int) (params.x - distanceX);
                } else {
                    params.x = -bottomRightLayout.getWidth();
                }
            }
            contentLayout.setLayoutParams(params);
        }
        scrolling = true;
        return false;
    }

    /**
     * @see android.view.GestureDetector.OnGestureListener#onShowPress(android.view.MotionEvent)
     */
    @Override
    public void onShowPress(MotionEvent e) {
        Logger.logDebug("MoveLayoutView", "onShowPress");
    }

    /**
     * @see android.view.GestureDetector.OnGestureListener#onSingleTapUp(android.view.MotionEvent)
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Logger.logDebug("MoveLayoutView", "onSingleTapUp");
        return false;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.logDebug("MoveLayoutView", "onTouchEvent action=" + event.getAction());
        boolean flag = false;
        // Releases bypass the gesture detector and snap the content to the nearer end.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) contentLayout.getLayoutParams();
            Logger.logDebug("MoveLayoutView", "params.x=" + params.x + ",bottomLayout.getWidth()=" + bottomLayout.getWidth());
            if (params.x > 0) {
                // More than half of bottomLayout's width opens it fully; with width 200, x 120
                // opens the panel and x 80 closes it.
                if (params.x > bottomLayout.getWidth() / 2) {
                    Logger.logDebug("MoveLayoutView", "bottomLayout Width1=" + bottomLayout.getWidth());
                    // 超过底部布局一半宽度，完全展开
                    if (event.getX() < bottomLayout.getWidth()) {
                        slideContent(params.x, bottomLayout.getWidth(), 100);
                        if (moveListener != null) {
                            moveListener.onOpen();
                        }
                    } else {
                        // A lift past the panel width sets x to the full width with a zero-length
                        // animation, so the content jumps there.
                        slideContent(bottomLayout.getWidth(), bottomLayout.getWidth(), 100);
                        if (moveListener != null) {
                            moveListener.onOpen();
                        }
                    }
                } else {
                    // 不足一半宽度，复位
                    slideContent(params.x, 0, 100);
                    if (moveListener != null) {
                        moveListener.onClose();
                    }
                }
            } else {
                // The right panel snaps by the same half-width rule but always reports onClose,
                // even when it stays open.
                if (Math.abs(params.x) > bottomRightLayout.getWidth() / 2) {
                    slideContent(params.x, -bottomRightLayout.getWidth(), 100);
                } else {
                    slideContent(params.x, 0, 100);
                }
                if (moveListener != null) {
                    moveListener.onClose();
                }
            }
            // After this, the first onScroll moves nothing unless onDown runs before it.
            scrolling = false;
            flag = true;
        } else {
            // For every other action the gesture detector's result becomes this method's return
            // value.
            flag = gestureDetector.onTouchEvent(event);    
        }
        return flag;
    }

    /**
     * Covers the left layout first, then forwards the click as onCategoryClick.
     */
    @Override
    public void onItemClick(View view, int index) {
        closeBottomLayout();
        if (bottomItemListener != null) {
            bottomItemListener.onCategoryClick(view, index);
        }
    }
    
    public void addBottomRightView(SettingView settingView) {
        bottomRightLayout.addView(settingView);
    }

    public void addBottomItem(CategoryListView categoryListView) {
        bottomLayout.addView(categoryListView);
        // Registers this view as the list's click callback, so item clicks reach onItemClick,
        // which closes the panel first.
        categoryListView.setOnBottomItemClickListener(this);
    }

}
