/*
 * The float position drives everything: onDraw draws the rows around it, drags move it directly,
 * and on release settle animates it to a whole item. The animator field marks the one live settle;
 * stopAnimation clears it before cancelling, so a cancelled settle's end callback sees it was
 * replaced and does nothing. downItem, taken when a touch starts with no settle running, is
 * compared with the settled item to decide whether the listener is told. item() maps any raw index
 * into the list, wrapping or clamping by the loop flag.
 */
package fule.com.mydatapicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of text items: the item on the centre row, between the two lines, is the current one.
 * Drag or fling it; it settles on a whole item and then tells the LoopListener if the item
 * changed. It loops round from the last item to the first until setNotLoop is called.
 */
public class LoopView extends View {

    /**
     * 可见行数，取奇数，中间一行为选中项
     */
    private static final int VISIBLE_ITEMS = 7;

    /**
     * Shared with the caller, never copied; every method reads it live.
     */
    private List<String> arrayList = new ArrayList<>();
    private boolean isLoop = true;
    private LoopListener listener;
    private int colorBlack = 0xff313131;
    private final int colorGray = 0xffafafaf;
    private final Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row pitch, 2.2 times the text size in pixels truncated to int: a 16 px text size gives 35 px
     * rows.
     */
    private final int itemHeight;
    private final int minFlingVelocity;
    /**
     * 滚动位置，以项为单位；整数时该项正在中间一行
     */
    private float position;
    /**
     * Touch Y of the previous event; each move uses only the change since then.
     */
    private float lastY;
    /**
     * Only updated on a touch that starts with no settle running, so a touch that stops a settle
     * midway is judged against the item from before the earlier touch.
     */
    private int downItem;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paintText.setTextSize(textSize);
        paintText.setTextAlign(Paint.Align.CENTER);
        paintLine.setColor(0xffc5c5c5);
        paintLine.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        itemHeight = (int) (textSize * 2.2f);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * 选中项的文字颜色
     */
    public void setColorBlack(int color) {
        colorBlack = color;
        invalidate();
    }

    /**
     * The list itself is kept, not copied: items the caller adds to it later show on the wheel.
     */
    public void setArrayList(List<String> list) {
        arrayList = list;
        position = 0;
        invalidate();
    }

    /**
     * Shows the item without telling the listener. Out of range wraps round while looping and
     * stops at the ends otherwise.
     */
    public void setCurrentItem(int item) {
        stopAnimation();
        // Cancels a running settle first so its end cannot overwrite this position or call the
        // listener.
        position = item(item);
        invalidate();
    }

    /**
     * 不循环：滚到首尾为止
     */
    public void setNotLoop() {
        isLoop = false;
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    /**
     * Rounds the position, so mid-drag the nearest row's text is returned.
     */
    public String getCurrentItemValue() {
        return arrayList.get(item(Math.round(position)));
    }

    /**
     * Needs a non-empty list while looping, since floorMod divides by the size. Example with 5
     * items: raw -1 gives 4 when looping and 0 when not; raw 7 gives 2 or 4.
     */
    private int item(int raw) {
        int size = arrayList.size();
        if (isLoop) {
            return Math.floorMod(raw, size);
        }
        return Math.max(0, Math.min(size - 1, raw));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for seven rows unless the parent's spec limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paintLine);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paintLine);
        if (arrayList.isEmpty()) {
            return;
        }
        // Splits position into nearest item and offset: 2.3 gives base 2 and fraction 0.3, so item
        // 2 is drawn 0.3 rows above the centre and the others follow a row apart.
        int base = Math.round(position);
        float fraction = position - base;
        Paint.FontMetrics metrics = paintText.getFontMetrics();
        // Four rows each side, one more than the three visible, so items slide in from past the
        // edges instead of appearing.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int raw = base + k;
            // Without looping, rows before the first or after the last item stay blank.
            if (!isLoop && (raw < 0 || raw >= arrayList.size())) {
                continue;
            }
            float distance = k - fraction;
            float itemCenterY = centerY + distance * itemHeight;
            paintText.setColor(k == 0 ? colorBlack : colorGray);
            // 离中间越远越淡
            paintText.setAlpha((int) (255 * Math.max(0.2f, 1 - Math.abs(distance) / half)));
            canvas.drawText(arrayList.get(item(raw)), getWidth() / 2f,
                    itemCenterY - (metrics.ascent + metrics.descent) / 2, paintText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false with no items, so the touch is left to other views.
        if (arrayList.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator == null) {
                    downItem = item(Math.round(position));
                }
                stopAnimation();
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag of one row height moves by one item; dragging down lowers position and
                // brings earlier items to the centre.
                position -= (event.getY() - lastY) / itemHeight;
                lastY = event.getY();
                if (!isLoop) {
                    // Without looping the wheel stops at the first and last items.
                    position = Math.max(0, Math.min(arrayList.size() - 1, position));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                // A fling runs on for about 0.3 s of its speed.
                int target = Math.round(position - (Math.abs(velocity) < minFlingVelocity ? 0 : velocity * 0.3f / itemHeight));
                velocityTracker.recycle();
                velocityTracker = null;
                // Looping keeps the raw target, which may lie outside the list, so the animation
                // runs on without a jump; item() wraps it at the end.
                settle(isLoop ? target : item(target));
                break;
            default:
        }
        return true;
    }

    private void settle(int target) {
        ValueAnimator settleAnimator = ValueAnimator.ofFloat(position, target);
        // 60 ms per item travelled, kept between 150 and 600 ms: 0.4 items gives 150 ms, 17 items
        // gives 600 ms.
        settleAnimator.setDuration((long) Math.max(150, Math.min(600, Math.abs(target - position) * 60)));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Any settle no longer held in animator was cancelled and must leave position and
                // the listener alone.
                if (animation != animator) {
                    // cancelled by a new touch or setCurrentItem
                    return;
                }
                animator = null;
                int selected = item(target);
                // Resets position to the wrapped index, so looping never lets it grow without
                // bound.
                position = selected;
                invalidate();
                // Settling back on the item the touch began with stays silent.
                if (selected != downItem && listener != null) {
                    listener.onItemSelect(selected);
                }
            }
        });
        animator = settleAnimator;
        settleAnimator.start();
    }

    private void stopAnimation() {
        // Clearing the field before cancel matters: cancel runs onAnimationEnd at once, and the
        // check there must already see the animator replaced.
        ValueAnimator running = animator;
        animator = null;
        if (running != null) {
            running.cancel();
        }
    }
}
