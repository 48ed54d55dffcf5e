// Stand-in for the PageIndicatorView library view, which no registry here serves: the app only
// inflates it (ViewpagerDalogBinding), so it has just the inflating constructor.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in: draws one dot per page of the ViewPager beside it in the same parent, the selected
 * page's dot in another colour.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPager.SimpleOnPageChangeListener onPage =
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    invalidate();
                }
            };
    private final ViewPager.OnAdapterChangeListener onAdapter = (pager, from, to) -> invalidate();
    private ViewPager pager;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; pager == null && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ViewPager) pager = (ViewPager) parent.getChildAt(i);
        }
        if (pager != null) {
            pager.addOnPageChangeListener(onPage);
            pager.addOnAdapterChangeListener(onAdapter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pager != null) {
            pager.removeOnPageChangeListener(onPage);
            pager.removeOnAdapterChangeListener(onAdapter);
            pager = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        float radius = Math.min(getHeight() / 4f, getWidth() / (3f * Math.max(count, 1)));
        float step = radius * 3;
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == pager.getCurrentItem() ? 0xFF1565C0 : 0x661565C0);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
