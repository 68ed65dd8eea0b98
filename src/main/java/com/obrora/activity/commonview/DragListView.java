package com.obrora.activity.commonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

import unnamed.DragListHandler;
import unnamed.DragListHolder;

/**
 * A list whose rows are reordered by dragging a floating snapshot of the row. While the drag runs,
 * only the adapter's working copy is reordered; releasing writes that copy back. The adapter must
 * be a FilterAdapter, because every handler casts to it.
 */
public class DragListView extends ListView {
    private static final int ANIMATION_DURATION = 200;
    private static final int step = 1;
    //Content area to slide down in the screen range
    private int upScrollBounce;
    //Content area to slide in the range of the screen
    private int downScrollBounce;
    //Always move the current location of the ListView
    private int current_Step;
    private boolean isMoving = false;
    //Dragged the starting position of moving sub View
    private int startPosition;
    //End location has been moved to sub View
    private int lastPosition;
    private int dragPosition;
    //Create ImageView sub View is a graphical representation
    private ImageView dragImageView;
    //Distance to the top of the screen
    private int dragOffset;
    //Press the distance from the top of the child View
    private int dragPoint;
    //Mobile phone window variable
    private WindowManager windowManager;
    private ViewGroup dragItemView = null;
    private boolean isDragItemMoving = false;
    //The parameters of the window
    private WindowManager.LayoutParams windowParams;
    //Listview in the original View currently displayed area head location
    //Listview in the original View currently displayed area end position
    private int mCurFirstVisiblePosition;
    private int mCurLastVisiblePosition;
    public static final int MSG_DRAG_STOP = 0x1001;
    public static final int MSG_DRAG_MOVE = 0x1002;
    //DragListHandler Object
    Handler mHandler = new DragListHandler(this);
    //Convert data to store
    private DragListHolder mDragItemInfo;
    //Vertical distance between two neighbouring sub-Views
    private int mItemVerticalSpacing = 0;
    //The spacing is measured only once
    private boolean bHasGetSapcing = false;
    //The position to be moved down in the operating process
    private int turnDownPosition;
    //In the process of running to be moved upward position
    private int turnUpPosition;
    //The position to be operated on
    private int holdPosition;
    //First visible position when the dragged item changes position
    private int mFirstVisiblePosition;
    private int mLastVisiblePosition;
    //Related Animation Moving direction of the same time to true or false
    private boolean isSameDragDirection = true;
    //Animation moving from the last position log
    private int lastFlag = -1;
    //move back to the normal state for ListView
    private boolean isNormal = true;
    //The ListView state has scrolled up or down abnormally flag
    private boolean isScroll = false;
    private int scaledTouchSlop;
    //Disables dragging while set
    private boolean isLock;

    public void setLock(boolean is) {
        isLock = is;
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ViewConfiguration vc = ViewConfiguration.get(context);
        scaledTouchSlop = vc.getScaledTouchSlop();

        mDragItemInfo = new DragListHolder(this);
        init();
    }


    private void init() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Measured once, on the first drag, from the screen y of the first two visible children, so
     * the row pitch includes any divider. With fewer than two children the spacing stays 0 and the
     * row animations move nothing. Scroll bands are the top and bottom thirds: a height of 900
     * gives 300 and 600.
     */
    private void getSpacing() {
        bHasGetSapcing = true;

        upScrollBounce = this.getHeight() / 3;
        downScrollBounce = this.getHeight() * 2 / 3;
        int[] location = new int[2];
        int[] location_y = new int[2];

        ViewGroup view_x = (ViewGroup) (this.getChildAt(0));
        ViewGroup view_y = (ViewGroup) (this.getChildAt(1));
        if (view_x != null) {
            view_x.getLocationOnScreen(location);
            if (view_y != null) {
                view_y.getLocationOnScreen(location_y);
                mItemVerticalSpacing = Math.abs(location_y[1] - location[1]);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A drag can only begin on ACTION_DOWN, while unlocked and while no earlier drag is still
        // running.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !isLock && !isMoving && !isDragItemMoving) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            // All three positions start at the touched row; testAnimation then moves lastPosition
            // one row at a time.
            dragPosition = startPosition = lastPosition = pointToPosition(x, y);

            if (dragPosition == AdapterView.INVALID_POSITION) {
                return super.onInterceptTouchEvent(ev);
            }
            //measure the item spacing on first use
            if (!bHasGetSapcing) {
                getSpacing();
            }
            // Child index is adapter position minus first visible position: first visible 5 and
            // touched 7 gives child 2.
            ViewGroup item = (ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition());
            FilterAdapter adp = (FilterAdapter) getAdapter();
            Object dragapp = adp.getItem(dragPosition);
            mDragItemInfo.tag = dragapp;

            //The layers inner area clicked down the starting position from the top
            dragPoint = y - item.getTop();
            //The current coordinates of the mobile phone screen and the relative distance from the screen 0 points
            dragOffset = (int) (ev.getRawY() - y);

            View dragger = item.findViewById(R.id.drag_image);
            // A drag starts only on rows that have a drag_image and only left of 20 px before its
            // right edge. Other touches fall through as normal list touches.
            if (dragger != null && x < dragger.getRight() - 20) {
                //Determine the location to drag the hot
                dragItemView = item;
                //The contents will be saved to a cache BitmapDrawable
                dragItemView.destroyDrawingCache();
                // The old cache is destroyed first so the snapshot shows the current row,
                // including the tint set next.
                dragItemView.setDrawingCacheEnabled(true);
                dragItemView.setBackgroundColor(0x55555555);

                //The cache into Bitmap
                Bitmap bm = Bitmap.createBitmap(dragItemView.getDrawingCache(true));
                hideDropItem();
                //Hide the content of the dragged row
                adp.setInvisiblePosition(startPosition);
                // The row stays in place but is blanked, so the floating image looks lifted out of
                // a gap.
                adp.notifyDataSetChanged();
                //The creation of transparent ImageView
                startDrag(bm, y);
                isMoving = false;
                // The copy must be taken before any exchangeCopy in testAnimation; arrayFilters
                // keeps its order until stopDrag.
                adp.copyList();
            }
            // False leaves the touch uncaught; later events are handled in onTouchEvent while
            // dragImageView is set.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Scales from 0 to 0 on both axes around the centre, so with fill-after the view stays
     * collapsed.
     */
    public Animation getScaleAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 0, 0, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    /**
     * Hides the content of the item being dragged
     */
    private void hideDropItem() {
        FilterAdapter dla = (FilterAdapter) getAdapter();
        dla.showDropItem(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While a drag runs, every event is consumed, so the list does not scroll or click on its
        // own.
        if (dragImageView != null && dragPosition != INVALID_POSITION && !isLock) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    int upY = (int) ev.getY();
                    // stopDrag runs first so pastList has restored the reordered data before
                    // onDrop calls notifyDataSetChanged.
                    stopDrag();
                    onDrop(upY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveY = (int) ev.getY();
                    onDrag(moveY);
                    testAnimation(moveY);
                    break;
                default:
                    break;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void onChangeCopy(int from, int to) {
        FilterAdapter adp = (FilterAdapter) getAdapter();
        if (from != to) {
            adp.exchangeCopy(from, to);
            Log.i("jdoe", "onChange");
        }
    }

    /**
     * When the finger enters a new row, the dragged item moves there in the copy. The loop then
     * animates each row passed over by one row pitch, so a jump of several rows in one event still
     * moves every row between. Example: start 2, finger at 4: rows 3 and 4 each slide up by the
     * spacing and lastPosition ends at 4.
     */
    private void testAnimation(int moveY) {
        FilterAdapter adp = (FilterAdapter) getAdapter();
        // x is fixed at 0, so only the vertical position picks the row.
        int tempPosition = pointToPosition(0, moveY);
        if (tempPosition != AdapterView.INVALID_POSITION
                && tempPosition != lastPosition) {
            dragPosition = tempPosition;
            mFirstVisiblePosition = getFirstVisiblePosition();
            onChangeCopy(lastPosition, dragPosition);
            int des = dragPosition - lastPosition;
            int desForGetView = Math.abs(des);
            for (int i = 1; i <= desForGetView; i++) {
                int movePosition;
                int deltaY;
                // lastFlag is -1 before any move, 0 while going down, 1 while going up. A change
                // of direction flips isSameDragDirection.
                if (des > 0) {
                    if (lastFlag == -1) {
                        lastFlag = 0;
                        isSameDragDirection = true;
                    }
                    if (lastFlag == 1) {
                        turnUpPosition = tempPosition;
                        lastFlag = 0;
                        isSameDragDirection = !isSameDragDirection;
                    }
                    if (isSameDragDirection) {
                        holdPosition = lastPosition + 1;
                    } else {
                        // After a reversal, rows that were pushed aside earlier are slid back
                        // (holdPosition = lastPosition) until the finger passes startPosition
                        // again. Past that point new rows are pushed aside once more.
                        if (startPosition < tempPosition) {
                            holdPosition = lastPosition + 1;
                            isSameDragDirection = !isSameDragDirection;
                        } else {
                            holdPosition = lastPosition;
                        }

                    }

                    movePosition = lastPosition + 1;
                    deltaY = -mItemVerticalSpacing;
                    lastPosition = movePosition;
                } else {
                    if (lastFlag == -1) {
                        lastFlag = 1;
                        isSameDragDirection = true;
                    }
                    if (lastFlag == 0) {
                        turnDownPosition = tempPosition;
                        lastFlag = 1;
                        isSameDragDirection = !isSameDragDirection;
                    }

                    if (isSameDragDirection) {
                        holdPosition = lastPosition - 1;
                    } else {
                        if (startPosition > tempPosition) {
                            holdPosition = lastPosition - 1;
                            isSameDragDirection = !isSameDragDirection;
                        } else {
                            holdPosition = lastPosition;
                        }
                    }

                    movePosition = lastPosition - 1;
                    deltaY = mItemVerticalSpacing;
                    lastPosition = movePosition;
                }
                Log.i("jdoe", "getFirstVisiblePosition() = " + getFirstVisiblePosition());
                Log.i("jdoe", "getLastVisiblePosition() = " + getLastVisiblePosition());
                // The adapter gets the same spacing and direction, so rows it rebuilds during the
                // drag are shifted like the animated ones.
                adp.setHeight(mItemVerticalSpacing);
                adp.setIsSameDragDirection(isSameDragDirection);
                adp.setLastFlag(lastFlag);
                ViewGroup moveView = (ViewGroup) (getChildAt(holdPosition - getFirstVisiblePosition()));
                // Same direction: the row slides off its place by deltaY and stays there.
                // Reversed: it slides from the earlier offset back to its own place.
                Animation animation = isSameDragDirection ? getFromSelfAnimation(0, deltaY)
                        : getToSelfAnimation(0, -deltaY);
                moveView.startAnimation(animation);
            }
        }
    }

    /**
     * Puts the blanked row's content back and redraws.
     */
    private void onDrop(int from, int moveY) {
        FilterAdapter adp = (FilterAdapter) getAdapter();
        adp.setInvisiblePosition(-1);
        adp.showDropItem(true);//Show the item into view
        adp.notifyDataSetChanged();
    }

    /**
     * Prepare to drag, create a transparent ImageView
     *
     * @param bm Snapshot of the dragged item
     * @param y  Press on the vertical distance from the top
     */
    private void startDrag(Bitmap bm, int y) {
        // The snapshot lives in its own window above the app. It is not focusable or touchable, so
        // events still reach this list. It starts fully transparent until the first move. Example:
        // touch y 250, row top 200, rawY 400 gives dragPoint 50 and dragOffset 150, so y = 250 -
        // 50 + 150 = 350, the row's screen top.
        windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.TOP;
        windowParams.x = 0;
        //The location provided to the location off the touch
        windowParams.y = y - dragPoint + dragOffset;
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        windowParams.format = PixelFormat.TRANSLUCENT;
        //动画
        windowParams.windowAnimations = 0;
        //透明度为零
        windowParams.alpha = 0;

        windowParams.format = PixelFormat.TRANSLUCENT;
        ImageView iv = new ImageView(getContext());
        iv.setImageBitmap(bm);
        windowManager.addView(iv, windowParams);
        dragImageView = iv;

    }


    /**
     * Moves the drag image with the touch and scrolls the list
     *
     * @param moveY
     */
    public void onDrag(int moveY) {
        // The image follows only while moveY >= dragPoint, which keeps the snapshot's top from
        // rising above the list's top. Scrolling runs either way.
        int deltaY = moveY - dragPoint;
        if (dragImageView != null && deltaY >= 0) {
            windowParams.alpha = 1.0f;
            windowParams.y = moveY - dragPoint + dragOffset;
            windowManager.updateViewLayout(dragImageView, windowParams);
        }
        doScroller(moveY);
    }

    /**
     * TImering ListView position to do the appropriate listview scrolling
     *
     * @param moveY
     */
    public void doScroller(int moveY) {
        // The step grows with depth into a band and is applied once per move event. Height 900:
        // moveY 100 gives 1 + 200/10 = 21 px down; moveY 800 gives -(201)/10 = -20 px up; between
        // the bands, 0.
        if (moveY < upScrollBounce) {
            current_Step = 1 + (upScrollBounce - moveY) / 10;
        } else if (moveY > downScrollBounce) {
            current_Step = -(moveY - downScrollBounce + 1) / 10;
        } else {
            isScroll = false;
            current_Step = 0;
        }

        //Movable under the current position to scroll
        View v = getChildAt(dragPosition - getFirstVisiblePosition());
        // Keeps the dragged row selected and shifts its top by the step, which scrolls the list.
        setSelectionFromTop(dragPosition, v.getTop() + current_Step);

    }

    /**
     * Resets direction state here and in the adapter, so rows rebuilt afterwards are not shifted.
     * pastList then makes the reordered copy the displayed data.
     */
    public void stopDrag() {
        isMoving = false;
        if (dragImageView != null) {
            windowManager.removeView(dragImageView);
            dragImageView = null;
        }
        isSameDragDirection = true;
        lastFlag = -1;
        FilterAdapter adp = (FilterAdapter) getAdapter();
        adp.setLastFlag(lastFlag);
        adp.pastList();
    }

    public void onDrop(int moveY) {
        onDrop(0, moveY);
    }

    /**
     * Moves from startY to endY px off the view's own place and holds there. The later
     * setInterpolator call is the one in effect.
     */
    public Animation getFromSelfAnimation(int startY, int endY) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.ABSOLUTE, startY,
                Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, endY);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(ANIMATION_DURATION);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

    /**
     * startY is the x start and endY the y start, each ending at the view's own place. So (0, 80)
     * slides in from 80 px below.
     */
    public Animation getToSelfAnimation(int startY, int endY) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE,
                startY, Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, endY, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(ANIMATION_DURATION);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

    /**
     * Same motion as getFromSelfAnimation.
     */
    public Animation getAbsMoveAnimation(int startY, int endY) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.ABSOLUTE, startY,
                Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, endY);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(ANIMATION_DURATION);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }


    /**
     * Horizontal 0 to 0; vertical from startY to endY in absolute px.
     */
    public Animation getAnimation(int startY, int endY) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, startY,
                Animation.ABSOLUTE, endY);
        translateAnimation.setInterpolator(new
                AccelerateDecelerateInterpolator());
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(ANIMATION_DURATION);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

    /**
     * Same motion as getToSelfAnimation.
     */
    public Animation getAbsMoveAnimation2(int startY, int endY) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, startY,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, endY,
                Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setInterpolator(new
                AccelerateDecelerateInterpolator());
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(ANIMATION_DURATION);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

}
