// Stands in for the auto image slider: shows one page of its adapter, with dots, and cycles the pages on a timer.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import animation.SliderAnimation;
import indicator.IndicatorAnimation;
import slider.SliderAdapter;

/**
 * Pages change only on the timer here, whereas the library's slider also lets the user swipe
 * between them.
 */
public class SliderView extends FrameLayout {
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable cycle = this::next;
    final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            show();
        }
    };
    SliderAdapter<?> adapter;
    View page;
    int position, direction, step = 1, seconds = 2, selected = Color.WHITE, unselected = Color.GRAY;

    public SliderView(Context context, AttributeSet attrs) {
        // XML attributes such as sliderStartAutoCycle are ignored here, while the library reads
        // them, so only the setters configure this view.
        super(context, attrs);
    }

    public void setSliderAdapter(SliderAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        position = 0;
        show();
    }

    /** Pages change without animation. */
    public void setIndicatorAnimation(IndicatorAnimation animation) {
    }

    /** Pages change without animation. */
    public void setSliderTransformAnimation(SliderAnimation animation) {
    }

    /** 0 forwards, 1 backwards, 2 back and forth. */
    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        selected = color;
        invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselected = color;
        invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        this.seconds = seconds;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, seconds * 1000L);
    }

    public int getCurrentPagePosition() {
        return position;
    }

    void next() {
        int count = count();
        if (count > 1) {
            if (direction != 2) {
                step = direction == 1 ? -1 : 1;
            } else if (position + step < 0 || position + step >= count) {
                step = -step;
            }
            position = (position + step + count) % count;
            show();
        }
        startAutoCycle();
    }

    void show() {
        removeView(page);
        page = null;
        if (position >= count()) {
            position = 0;
        }
        if (count() > 0) {
            page = page(adapter);
            addView(page);
        }
        invalidate();
    }

    <VH extends SliderAdapter.SlideViewHolder> View page(SliderAdapter<VH> adapter) {
        VH holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    int count() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float radius = 4 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < count(); i++) {
            dot.setColor(i == position ? selected : unselected);
            canvas.drawCircle(getWidth() / 2f + (i - (count() - 1) / 2f) * 4 * radius, getHeight() - 3 * radius, radius, dot);
        }
    }
}
