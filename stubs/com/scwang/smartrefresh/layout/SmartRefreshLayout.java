// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): hosts one content view;
// pulling it down past the header's height (or autoRefresh) starts a refresh that calls the
// OnRefreshListener, and finishRefresh slides it back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;

    /** Runs delayed refresh calls whether or not the layout is attached yet. */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RefreshHeader header;
    private final int headerHeight, touchSlop;
    private View content;
    private OnRefreshListener listener;
    private boolean enableRefresh = true, disableContentWhenRefresh, refreshing, dragging;
    private float offset, downY, lastY;
    private ValueAnimator animator;
    private int[] primaryColors;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = headerCreator != null ? headerCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        if (primaryColors != null) header.setPrimaryColors(primaryColors);
        addView(header.getView());
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    /** Kept for the callers' sake: the app pages through its list adapters and turns load-more off here. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
    }

    @Override
    public RefreshLayout setPrimaryColors(int... colors) {
        primaryColors = colors;
        if (header != null) header.setPrimaryColors(colors);
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** No pull-up load-more here (see setDefaultRefreshFooterCreator); the three below change nothing. */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        return this;
    }

    /** While refreshing, the content gets no touches. */
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts a refresh after delayed ms, as if the user had pulled. */
    public boolean autoRefresh(int delayed) {
        if (refreshing || !enableRefresh) return false;
        handler.postDelayed(() -> {
            if (!refreshing && enableRefresh) startRefresh();
        }, delayed);
        return true;
    }

    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(() -> {
            if (!refreshing) return;
            refreshing = false;
            header.onStateChanged(RefreshState.RefreshFinish);
            animateTo(0);
        }, delayed);
        return this;
    }

    private void startRefresh() {
        refreshing = true;
        header.onStateChanged(RefreshState.Refreshing);
        animateTo(headerHeight);
        if (listener != null) listener.onRefresh(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // The last child that is not the header becomes the content, for any number of
            // children; the library itself also accepts header and footer children placed in the
            // XML.
            if (getChildAt(i) != header.getView()) content = getChildAt(i);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        header.getView().measure(innerWidth, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        if (content != null) {
            content.measure(innerWidth, MeasureSpec.makeMeasureSpec(
                    Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        View headerView = header.getView();
        headerView.layout(left, top - headerHeight, left + headerView.getMeasuredWidth(), top);
        if (content != null) content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
    }

    /**
     * Pulls are found only by touch interception in this stub, while the library's layout also
     * takes part in nested scrolling with its content.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) return disableContentWhenRefresh;
        if (!enableRefresh) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfPulled(ev.getY());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) return disableContentWhenRefresh;
        if (!enableRefresh) return false;
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDragIfPulled(y)) break;
                moveTo(Math.max(0, offset + (y - lastY) / 2));
                lastY = y;
                header.onStateChanged(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && offset >= headerHeight) startRefresh();
                else animateTo(0);
                dragging = false;
                break;
        }
        return true;
    }

    /** A downward pull beyond the touch slop, with the content already at its top, starts a drag. */
    private boolean startDragIfPulled(float y) {
        if (y - downY > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            dragging = true;
            lastY = y;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target).setDuration(250);
        animator.addUpdateListener(a -> moveTo((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void moveTo(float value) {
        offset = value;
        header.getView().setTranslationY(value);
        if (content != null) content.setTranslationY(value);
    }
}
