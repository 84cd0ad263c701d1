/*
 * Lays out the first child as the visible row content and the other children as a menu beside it,
 * then reveals the menu by scrolling the whole group horizontally. dispatchTouchEvent drags the
 * scroll offset and clamps it to the menu width. On release it picks open or closed from fling
 * speed or drag distance, and openMenu or closeMenu animates to that final offset. Two static
 * fields are shared by every instance: one holds the row whose menu was opened, so touching
 * another row closes it first, and one refuses a second concurrent touch on another row.
 */
package com.cytatix.operator.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.branovo.operator.R;

public class SwipeMenuLayout extends ViewGroup {

  /**
   * Row whose menu was last opened, shared by all instances. openMenu sets it to itself and
   * closeMenu clears it, so only one row is tracked as open at a time.
   */
  private static SwipeMenuLayout viewCache;

  /**
   * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL. While it is set, a down event
   * reaching another instance is refused, so only one row handles a gesture at a time.
   */
  private static boolean touchActive;

  private OnSlideListener slideListener;

  /**
   * Raw screen position of the previous event. Each move scrolls by the x difference from it, then
   * it is updated.
   */
  private PointF lastTouch = new PointF();

  private int activePointerId;
  private VelocityTracker velocityTracker;

  private int maxFlingVelocity;
  private int touchSlop;
  /**
   * Sum of the measured widths of the visible children after the first, recomputed in onMeasure.
   * It bounds the scroll offset.
   */
  private int menuWidth;
  /**
   * Forty percent of menuWidth in integer math. With a 250 px menu, 250*4/10 = 100, so a slow
   * release past 100 px opens the menu.
   */
  private int swipeThreshold;

  private int maxChildHeight;
  private View contentView;
  private ValueAnimator closeAnimator;
  private ValueAnimator openAnimator;

  /**
   * True when this down event closed another row's menu in the close-others style. The rest of
   * that gesture then neither scrolls nor settles this row, and onInterceptTouchEvent keeps it
   * from the children.
   */
  private boolean touchBlocked;
  /**
   * Set on release when the finger ended more than touchSlop horizontally from the down point.
   * onInterceptTouchEvent then takes the up event, so children do not see a click.
   */
  private boolean hasMoved;
  private boolean swipeEnable;

  private boolean menuOpen;

  /**
   * True reveals the menu on the right by scrolling to +menuWidth. False reveals it on the left at
   * -menuWidth.
   */
  private boolean leftSwipe;

  /**
   * iOS滑动的效果，一个手指触摸时，会将其他的关闭掉,默认开启
   */
  private boolean iosStyle;
  /**
   * Cleared once a single move step exceeds touchSlop. A tap on the content of an open row closes
   * it only while this is still true.
   */
  private boolean allowClick = true;
  /**
   * Raw position of the down event, used to measure the total drag distance against touchSlop.
   */
  private PointF downTouch = new PointF();

  public interface OnSlideListener {

    void open();

    void close();
  }

  public SwipeMenuLayout(Context context) {
    this(context, null);
  }

  public SwipeMenuLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(context, attrs, defStyleAttr);
  }

  /**
   * Creates the tracker lazily on the first event of a gesture. recycleVelocityTracker releases it
   * at the end, so the next gesture starts fresh.
   */
  private void trackVelocity(MotionEvent s) {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }

    velocityTracker.addMovement(s);
  }

  /**
   * Stops any running settle animation, so a new one does not fight it over the scroll offset.
   */
  private void cancelAnimations() {
    if ((closeAnimator != null) && (closeAnimator.isRunning())) {
      closeAnimator.cancel();
    }

    if ((openAnimator != null) && (openAnimator.isRunning())) {
      openAnimator.cancel();
    }
  }

  /**
   * Runs only when the height spec was not exact. Children declared MATCH_PARENT high are measured
   * again against this layout's measured height. Their width is pinned to the width already
   * measured during this pass, and the declared width is restored afterwards.
   */
  private void remeasureMatchParentChildren(int count, int widthMeasureSpec) {
    int parentHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(),
        MeasureSpec.EXACTLY);

    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() != View.GONE) {
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();

        if (marginLayoutParams.height == LayoutParams.MATCH_PARENT) {
          int oldWidth = marginLayoutParams.width;
          marginLayoutParams.width = child.getMeasuredWidth();
          measureChildWithMargins(child, widthMeasureSpec, 0, parentHeight, 0);
          marginLayoutParams.width = oldWidth;
        }
      }
    }
  }

  /**
   * Defaults are swipe enabled, close-others style and menu on the right. Each styleable attribute
   * overrides its default only when it is present.
   */
  private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    swipeEnable = true;
    iosStyle = true;
    leftSwipe = true;
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout, defStyle, 0);
    int count = a.getIndexCount();
    for (int i = 0; i < count; i++) {
      int attr = a.getIndex(i);
      if (attr == R.styleable.SwipeMenuLayout_swipeEnable)
        swipeEnable = a.getBoolean(attr, true);
      else if (attr == R.styleable.SwipeMenuLayout_ios)
        iosStyle = a.getBoolean(attr, true);
      else if (attr == R.styleable.SwipeMenuLayout_leftSwipe)
        leftSwipe = a.getBoolean(attr, true);
    }
    a.recycle();
  }

  private void recycleVelocityTracker() {
    if (velocityTracker != null) {
      velocityTracker.clear();
      velocityTracker.recycle();
      velocityTracker = null;
    }
  }

  public static SwipeMenuLayout getViewCache() {
    return viewCache;
  }

  /**
   * The swipe is handled here rather than in onTouchEvent, so dragging works even when a child
   * consumes the touch.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (swipeEnable) {
      trackVelocity(ev);
      VelocityTracker velocityTracker = this.velocityTracker;
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          hasMoved = false;
          allowClick = true;
          //设置是否通知子布局View进行事件处理,并进行改变
          touchBlocked = false;
          // Another instance is mid-gesture. Returning false refuses this gesture, so its later
          // events are not sent here.
          if (touchActive) {
            return false;
          }

          touchActive = true;
          //初始化时候的坐标
          lastTouch.set(ev.getRawX(), ev.getRawY());
          downTouch.set(ev.getRawX(), ev.getRawY());
          // Touching a different row closes that row's open menu. In the close-others style, this
          // gesture is then spent on that close.
          if (viewCache != null) {
            if (viewCache != this) {
              viewCache.closeMenu();
              touchBlocked = iosStyle;
            }
          }
          //布局响应第一点的PointerId
          activePointerId = ev.getPointerId(0);
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:

          // Marks the touch as a drag, so onInterceptTouchEvent keeps the release from the
          // children.
          if (Math.abs(ev.getRawX() - downTouch.x) > touchSlop) {
            hasMoved = true;
          }

          if (!touchBlocked) {
            // A unit of 1000 gives pixels per second, capped at the system maximum fling velocity.
            velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
            float xVelocity = velocityTracker.getXVelocity(activePointerId);
            float absVelocity = Math.abs(xVelocity);
            // A fling faster than 1000 px/s decides by direction: negative velocity means the
            // finger moved left, which opens a right-side menu and closes a left-side one. Slower
            // releases decide by distance. For example, menuWidth 300 gives a threshold of 120, so
            // scrollX 130 opens and 110 closes.
            if (absVelocity > 1000) {
              if (xVelocity < -1000) {
                if (leftSwipe) {
                  openMenu();
                } else {
                  closeMenu();
                }
              } else {
                if (leftSwipe) {
                  closeMenu();
                } else {
                  openMenu();
                }
              }
            } else {
              if (Math.abs(getScrollX()) > swipeThreshold) {
                openMenu();
              } else {
                closeMenu();
              }
            }
          }

          // Runs on every release, blocked or not, so the tracker and the shared touch flag are
          // freed for the next gesture.
          recycleVelocityTracker();
          touchActive = false;
          break;
        case MotionEvent.ACTION_MOVE:
          if (touchBlocked) {
            return super.dispatchTouchEvent(ev);
          }

          // Positive when the finger moved left since the last event. scrollBy with a positive
          // value moves the content left.
          float event = lastTouch.x - ev.getRawX();

          // Past 10 px of step or offset, the parent is asked not to intercept the rest of this
          // gesture.
          if ((Math.abs(event) > 10) || (Math.abs(getScrollX()) > 10)) {
            getParent().requestDisallowInterceptTouchEvent(true);
          }

          if (Math.abs(event) > touchSlop) {
            allowClick = false;
          }
          // Scrolling starts only once the total drag from the down point passes touchSlop, so
          // small jitters during a tap do not move the row.
          if (Math.abs(ev.getRawX() - downTouch.x) > touchSlop) {
            scrollBy((int) event, 0);
          }

          // Clamps the offset to the menu range: 0..menuWidth for a right-side menu, -menuWidth..0
          // for a left-side one.
          if (leftSwipe) {
            if (getScrollX() < 0) {
              scrollTo(0, 0);
            }
            if (getScrollX() > menuWidth) {
              scrollTo(menuWidth, 0);
            }
          } else {
            if (getScrollX() < -menuWidth) {
              scrollTo(-menuWidth, 0);
            }
            if (getScrollX() > 0) {
              scrollTo(0, 0);
            }
          }
          lastTouch.set(ev.getRawX(), ev.getRawY());
          return super.dispatchTouchEvent(ev);
      }
    }

    return super.dispatchTouchEvent(ev);
  }

  /**
   * Jumps to closed without animation, and only when this row is the shared open one. The listener
   * is told close either way.
   */
  public void closeImmediately() {
    if (this == viewCache) {
      cancelAnimations();
      viewCache.scrollTo(0, 0);
      viewCache = null;
    }

    if (slideListener != null) {
      slideListener.close();
    }
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  /**
   * Clears the shared open row, then animates from the current offset back to 0 over 150 ms. Long
   * clicks on the content are enabled again.
   */
  public void closeMenu() {
    viewCache = null;
    if (contentView != null)
      contentView.setLongClickable(true);
    cancelAnimations();

    closeAnimator = ValueAnimator.ofInt(getScrollX(), 0);
    closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        scrollTo(((Integer) animation.getAnimatedValue()).intValue(), 0);
      }
    });
    closeAnimator.setInterpolator(new AccelerateInterpolator());
    closeAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        menuOpen = false;
      }
    });
    closeAnimator.setDuration(150L).start();

    if (slideListener != null)
      slideListener.close();
  }

  /**
   * Records this row as the shared open one and animates to the menu edge for the configured side.
   * The content's long click stays off while the menu is open.
   */
  public void openMenu() {
    if (slideListener != null)
      slideListener.open();

    viewCache = this;
    if (contentView != null)
      contentView.setLongClickable(false);
    cancelAnimations();

    openAnimator = ValueAnimator.ofInt(getScrollX(), leftSwipe ? menuWidth : -menuWidth);
    openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        scrollTo(((Integer) animation.getAnimatedValue()).intValue(), 0);
      }
    });
    // Zero tension gives an ease-out curve that stops at the target without passing it.
    openAnimator.setInterpolator(new OvershootInterpolator(0.0F));
    openAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        menuOpen = true;
      }
    });
    openAnimator.setDuration(150L).start();
  }

  @Override
  protected void onDetachedFromWindow() {
    // A detached row that still holds the shared slot would stay referenced by the static field,
    // so it is closed and released here.
    if (this == viewCache) {
      viewCache.closeMenu();
      viewCache = null;
    }
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (swipeEnable) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
          // A horizontal drag past touchSlop from the down point is claimed, so children get a
          // cancel instead of a click.
          if (Math.abs(event.getRawX() - downTouch.x) > touchSlop) {
            return true;
          }
          break;
        case MotionEvent.ACTION_UP:
          // With the menu open past touchSlop, a release on the content region is taken, closing
          // the menu if it was a tap. That region is left of width - scrollX in this view's
          // coordinates: width 1000 and scrollX 300 means x < 700.
          if (leftSwipe) {
            if (getScrollX() > touchSlop) {
              if (event.getX() < getWidth() - getScrollX()) {
                if (allowClick) {
                  closeMenu();
                }
                return true;
              }
            }
          } else {
            // Mirror case for a left-side menu: the content begins at -scrollX, so releases to the
            // right of it are taken.
            if (-getScrollX() > touchSlop) {
              if (event.getX() > -getScrollX()) {
                if (allowClick) {
                  closeMenu();
                }
                return true;
              }
            }
          }
          if (hasMoved) {
            return true;
          }
          break;
      }

      // Keeps the children from seeing any of a gesture that was spent closing another row.
      if (touchBlocked) {
        return true;
      }
    }

    return super.onInterceptTouchEvent(event);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int count = getChildCount();
    int left = getPaddingLeft() + 0;
    int right = getPaddingLeft() + 0;

    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == View.GONE)
        continue;
      if (i == 0) {
        child.layout(left, getPaddingTop(), left + child.getMeasuredWidth() - 0,
            getPaddingTop() + child.getMeasuredHeight() - 0);

        left += child.getMeasuredWidth();
      } else {
        if (!leftSwipe) {
          child.layout(right - child.getMeasuredWidth(), getPaddingTop(), right - 0,
              getPaddingTop() + child.getMeasuredHeight() - 0);

          right -= child.getMeasuredWidth() - 0;
        } else {
          child.layout(left, getPaddingTop(), left + child.getMeasuredWidth() - 0,
              getPaddingTop() + child.getMeasuredHeight() - 0);

          left += (child.getMeasuredWidth() - 0);
        }
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Making the layout and every child clickable means the down event is consumed, so the rest of
    // the gesture keeps arriving here.
    this.setClickable(true);
    this.menuWidth = 0;
    this.maxChildHeight = 0;

    boolean remeasure = false;

    int count = getChildCount();
    int width = 0;

    boolean autoHeight = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      child.setClickable(true);

      if (child.getVisibility() != View.GONE) {
        measureChild(child, widthMeasureSpec, heightMeasureSpec);

        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();

        maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());

        if ((autoHeight) && (marginLayoutParams.height == LayoutParams.MATCH_PARENT)) {
          remeasure = true;
        }

        if (i > 0)
          menuWidth += child.getMeasuredWidth();
        else {
          // Child 0 is the content whose long click openMenu and closeMenu turn off and on.
          contentView = child;
          width = child.getMeasuredWidth();
        }
      }
    }

    int height = maxChildHeight + getPaddingTop() + getPaddingBottom();

    width += getPaddingLeft() + getPaddingRight();

    setMeasuredDimension(width, height);
    swipeThreshold = (menuWidth * 4 / 10);

    if (remeasure)
      remeasureMatchParentChildren(count, widthMeasureSpec);
  }

  @Override
  public boolean performLongClick() {
    // A row scrolled past touchSlop does not long-click, and returning false reports the event as
    // unhandled.
    if (Math.abs(getScrollX()) > touchSlop) {
      return false;
    }
    return super.performLongClick();
  }

  /**
   * 设置侧滑开关事件
   */
  public void setOnSlideListener(OnSlideListener slideListener) {
    this.slideListener = slideListener;
  }

  /**
   * 设置侧滑开关
   */
  public void setSwipeEnable(boolean swipeEnable) {
    // Turning swipe off makes both touch overrides fall through to the default ViewGroup behavior.
    this.swipeEnable = swipeEnable;
  }
}
