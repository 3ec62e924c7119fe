/*
 * Draws a vertical wheel of strings around a selected entry, with text size and alpha falling off
 * quadratically with distance from the middle. A drag shifts offsetY, and each time it passes half
 * a row (minTextSize*2.8) the selection steps one row: in loop mode the list rotates, otherwise
 * selectedIndex moves. offsetY is then pulled back by one row. On release, a Timer task posts
 * messages every 10 ms to the handler, which walks offsetY toward zero in 10 px steps and then
 * reports the centred string. Nothing draws until onMeasure has sized the text.
 */
package com.norvodor.norvodor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvodor.norvodor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DatePickerView extends View {
    private Context mContext;

    private int viewHeight;
    private int viewWidth;
    /**
     * Defaults only; onMeasure replaces both text sizes from the view height.
     */
    private float maxTextSize = 80;
    private float minTextSize = 40;

    private float maxAlpha = 255;
    private float minAlpha = 120;

    private OnSelectListener onSelectListener;
    private Timer timer;
    private ScrollTask scrollTask;

    private Paint mOtherPaint;
    private Paint mCenterPaint;

    private float offsetY = 0;
    /**
     * In loop mode, dragging rotates the list itself, so selectedIndex stays fixed while the entry
     * at that index changes.
     */
    private int selectedIndex;
    private float lastY;
    private boolean measured = false;
    private boolean canScroll = true;
    private boolean loop = true;

    private List<String> data;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        timer = new Timer();
        data = new ArrayList<>();
        mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterPaint.setStyle(Paint.Style.FILL);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(ContextCompat.getColor(mContext, R.color.text1));
        mOtherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOtherPaint.setStyle(Paint.Style.FILL);
        mOtherPaint.setTextAlign(Paint.Align.CENTER);
        mOtherPaint.setColor(ContextCompat.getColor(mContext, R.color.text2));
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Keeps the caller's list reference, and later rotations reorder that same list. The start
     * index is a quarter of the size, e.g. 12 entries gives 3.
     */
    public void setData(List<String> data) {
        this.data = data;
        selectedIndex = data.size() / 4;
        invalidate();
    }

    /**
     * In loop mode the list is rotated until the chosen entry sits at index size/2, leaving equal
     * counts above and below. Example: size 12, selected 9 gives distance -3, so three first
     * entries move to the end and the index drops to 6.
     */
    public void setSelected(int selected) {
        this.selectedIndex = selected;
        if (loop) {
            int distance = data.size() / 2 - this.selectedIndex;
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    moveFirstToEnd();
                    this.selectedIndex --;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    moveLastToStart();
                    this.selectedIndex ++;
                }
            }
        }
        invalidate();
    }

    /**
     * Compares with equals and selects the first match; an unknown string leaves the selection
     * unchanged.
     */
    public void setSelected(String selected) {
        for (int i = 0; i < data.size(); i ++) {
            if (data.get(i).equals(selected)) {
                setSelected(i);
                return;
            }
        }
    }

    /**
     * Both rotations do nothing when loop is off, so in that mode only selectedIndex moves.
     */
    private void moveFirstToEnd() {
        if (loop) {
            String first = data.get(0);
            data.remove(0);
            data.add(first);
        }
    }

    private void moveLastToStart() {
        if (loop) {
            String last = data.get(data.size() - 1);
            data.remove(data.size() - 1);
            data.add(0, last);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = this.getMeasuredHeight();
        viewWidth = this.getMeasuredWidth();
        // Example: a 700 px tall view gives 100 px centre text and about 45.5 px minimum text.
        maxTextSize = (float) viewHeight / 7.0F;
        minTextSize = maxTextSize / 2.2F;
        measured = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            // A quarter of the view height is the distance at which size and alpha reach their
            // minimum. Subtracting the mean of the font's bottom and top centres the glyphs
            // vertically on the target y.
            float scale = getScale(viewHeight / 4f, offsetY);
            float size = (maxTextSize - minTextSize) * scale + minTextSize;
            mCenterPaint.setTextSize(size);
            mCenterPaint.setAlpha((int)((maxAlpha - minAlpha) * scale + minAlpha));
            canvas.drawText(data.get(selectedIndex), viewWidth / 2.0f, (float) (viewHeight / 2.0 + offsetY - (mCenterPaint.getFontMetricsInt().bottom / 2.0 + mCenterPaint.getFontMetricsInt().top / 2.0)), mCenterPaint);
            for (int i = 1; selectedIndex - i >= 0; i++) {
                drawItem(canvas, i, -1);
            }
            for (int i = 1; selectedIndex + i < data.size(); i++) {
                drawItem(canvas, i, 1);
            }
        }
    }

    private void drawItem(Canvas canvas, int rawOffset, int direction) {
        // Rows sit minTextSize*2.8 apart. Example: minTextSize 45, second row above, offsetY 10
        // gives offset 252 - 10 = 242, drawn 242 px above centre.
        float offset = minTextSize * 2.8f * rawOffset + direction * offsetY;
        float scale = getScale(viewHeight / 4f, offset);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        mOtherPaint.setTextSize(size);
        mOtherPaint.setAlpha((int)((maxAlpha - minAlpha) * scale + minAlpha));
        float y = (float) (viewHeight / 2.0 + direction * offset - (mOtherPaint.getFontMetricsInt().bottom / 2.0 + mOtherPaint.getFontMetricsInt().top / 2.0));
        canvas.drawText(data.get(selectedIndex + rawOffset * direction), viewWidth / 2.0f, y, mOtherPaint);
    }

    /**
     * Returns 1 - (yx/y0)^2, clamped at 0. Example: y0 175, yx 87.5 gives 0.75.
     */
    private static float getScale(float y0, float yx) {
        float result = (float) (1 - Math.pow(yx / y0, 2));
        return result < 0 ? 0 : result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // A new touch stops any settle animation so the drag continues from the current
            // offset.
            case MotionEvent.ACTION_DOWN:
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                // Past half a row downward, the row above becomes centred. Without loop at index
                // 0, the offset keeps growing but nothing shifts.
                if (offsetY > minTextSize * 2.8f / 2) {
                    if (loop || selectedIndex != 0) {
                        if (!loop)
                            selectedIndex --;
                        moveLastToStart();
                        offsetY -= minTextSize * 2.8f;
                    } else {
                        lastY = event.getY();
                        invalidate();
                        break;
                    }
                } else if (offsetY < minTextSize * -2.8f / 2) {
                    // Mirrors the branch above for an upward drag, stopping at the last index.
                    if (selectedIndex != data.size() - 1) {
                        if (!loop)
                            selectedIndex++;
                        moveFirstToEnd();
                        offsetY += minTextSize * 2.8f;
                    } else {
                        lastY = event.getY();
                        invalidate();
                        break;
                    }
                }
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A touch with no net offset needs no settling animation.
                if (Math.abs(offsetY) < 0.0001f) {
                    offsetY = 0;
                    break;
                }
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                // Only one settle task exists at a time; schedule runs it at once and then every
                // 10 ms on the Timer thread.
                scrollTask = new ScrollTask(handler);
                timer.schedule(scrollTask, 0, 10);
                break;
        }
        return true;
    }

    /**
     * Created with the looper of the thread that built the view, so timer ticks are handled there
     * rather than on the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Within 10 px the offset snaps to 0, the task stops and the listener fires once, only
            // if a task was running. Otherwise the offset moves 10 px toward zero, e.g. 37 goes
            // 27, 17, 7, then snaps.
            if (Math.abs(offsetY) < 10) {
                offsetY = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(data.get(selectedIndex));
                    }
                }
            } else {
                offsetY -= (offsetY / Math.abs(offsetY)) * 10;
            }
            invalidate();
        }
    };

    /**
     * Only turns each timer tick into a handler message; no view state is touched here.
     */
    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With canScroll false, the view ignores every touch and reports it unhandled.
        return canScroll && super.dispatchTouchEvent(event);
    }

    public void setIsLoop(boolean loop) {
        // Takes effect on the next drag or setSelected; any rotation already applied stays.
        this.loop = loop;
    }
}
