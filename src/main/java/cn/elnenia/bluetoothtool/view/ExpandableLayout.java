/*
 * Keeps its last child as an always-visible header and stacks the other children behind it. They
 * are revealed as a column below the header by animating translationY and scaleX. expand makes
 * those children visible and slides each one down by the summed heights of the children after it,
 * working up from the child nearest the header. collapse reverses this from the offset expand left
 * in runningOffset, then hides the children once child 0's animation ends. Registered
 * ExpandListener objects are told when each change starts, with the heights onLayout measured, and
 * when it ends.
 */
package cn.elnenia.bluetoothtool.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * 可展开的布局
 */
public class ExpandableLayout extends FrameLayout {
    public ExpandableLayout(@NonNull Context context) {
        this(context, null);
    }

    public ExpandableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addListener(ExpandListener listener) {
        this.listeners.add(listener);
    }

    public void collapse() {
        //非扩张状态直接返回
        if (!expanded)
            return;
        //置为收缩状态
        this.expanded = false;
        //通知监听器开始收缩
        for (final ExpandListener l : listeners) {
            // Listeners hear about the collapse before any animation starts, so a parent can move
            // siblings at the same time.
            l.onCollapseStart(hiddenHeight, headerHeight);
        }
        //取出元素个数
        int count = getChildCount();

        //循环给每个子元素添加收缩的动画
        for (int i = 0; i < count - 1; i++) {
            //取出这个元素和下一个元素
            View v = getChildAt(i);
            View next = getChildAt(i + 1);
            //收缩的步骤
            final AnimatorStep step = new CollapseStep(runningOffset, collapsedOffset, i);
            //子元素添加上下滑动画
            step.animate(v);

            //当是第一个元素的时候，添加上下收缩的动画监听器
            if (i == 0) {
                // Only child 0's step carries the end listener; every step here uses the default
                // duration and starts in the same loop, so its end marks the end of the whole
                // collapse.
                step.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@androidx.annotation.NonNull Animator animation) {
                        // NO-OP
                    }

                    @Override
                    public void onAnimationEnd(@androidx.annotation.NonNull Animator animation) {
                        for (int j = 0; j < getChildCount() - 1; j++) {
                            // Children are hidden only after the slide finishes, so they stay
                            // visible while moving back.
                            getChildAt(j).setVisibility(INVISIBLE);
                        }
                        for (final ExpandListener l : listeners) {
                            l.onCollapseEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(@androidx.annotation.NonNull Animator animation) {
                        // NO-OP
                    }

                    @Override
                    public void onAnimationRepeat(@androidx.annotation.NonNull Animator animation) {
                        // NO-OP
                    }
                });
            }
            // Starts from the runningOffset left by expand(). With children 40, 50 and header 60,
            // child 0 starts at 110 and child 1 at 60. A layout pass in between keeps
            // runningOffset while expanded.
            runningOffset -= next.getMeasuredHeight();
        }
    }

    /**
     * 伸展
     */
    public void expand() {
        //已经是伸展状态直接返回
        if (expanded)
            return;
        //变为伸展状态
        this.expanded = true;

        // Children must be visible before they animate, because onLayout and collapse leave them
        // INVISIBLE.
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        // The offset builds up from the header outward, so it restarts at 0 on each expand.
        this.runningOffset = 0;
        for (final ExpandListener l : listeners) {
            l.onExpandStart(hiddenHeight, headerHeight);
        }

        int count = getChildCount();
        //逐个设置上下滑动动画
        for (int i = count - 2; i > -1; i--) {
            View v = getChildAt(i);
            View next = getChildAt(i + 1);
            int h = next.getMeasuredHeight();
            // The start is collapsedOffset, which is 0, matching where collapse leaves each child.
            final AnimatorStep step = new ExpandStep(collapsedOffset, runningOffset + h, i);
            step.animate(v);
            // Child 0 is animated last in this loop, and its step's end is taken as the end of the
            // expansion.
            if (i == 0) {
                step.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@androidx.annotation.NonNull Animator animation) {
                        // NO-OP
                    }

                    @Override
                    public void onAnimationEnd(@androidx.annotation.NonNull Animator animation) {
                        for (final ExpandListener l : listeners) {
                            l.onExpandEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(@androidx.annotation.NonNull Animator animation) {
                        // NO-OP
                    }

                    @Override
                    public void onAnimationRepeat(@androidx.annotation.NonNull Animator animation) {
                        // NO-OP
                    }
                });
            }
            runningOffset += h;
        }
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * 移除监听器
     *
     * @param l 监听器
     */
    public void removeListener(ExpandableLayout.ExpandListener l) {
        listeners.remove(l);
    }

    /**
     * The last child is the header. All children are placed at y = 0 and the non-header ones are
     * made invisible while collapsed, so positions come only from translationY set by expand and
     * collapse.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //初始的偏移量
        if (!expanded)
            runningOffset = 0;
        // Both sums are rebuilt on every pass, so children added or resized since the previous
        // pass are counted.
        collapsedOffset = 0;
        hiddenHeight = 0;
        //获取子元素个数
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            //获取子元素并初始化宽、高
            View v = getChildAt(i);
            int w = v.getMeasuredWidth();
            int h = v.getMeasuredHeight();
            //除最后一个元素外累加隐藏部分的高度，最后一个元素为头部
            if (i != count - 1) {
                // Children 30 and 20 with a header of 50 give hiddenHeight 50 and headerHeight 50.
                hiddenHeight += h;
            } else {
                headerHeight = h;
            }
            //所有子元素都从顶部开始布局
            v.layout(0, 0, w, h);
        }

        //逐个隐藏除头部外的子元素
        for (int i = 0; !expanded && i < getChildCount() - 1; i++) {
            // This runs only while collapsed; otherwise a relayout would hide an open list.
            getChildAt(i).setVisibility(INVISIBLE);
        }
    }

    /**
     * Start callbacks receive hiddenHeight and headerHeight from the latest onLayout, so both are
     * 0 before the first layout pass.
     */
    public interface ExpandListener {
        /**
         * 开始展开时回调
         *
         * @param childHeight 除头部外子元素的总高度
         * @param headerSize  头部高度
         */
        void onExpandStart(int childHeight, int headerSize);

        /**
         * 开始收缩时回调
         *
         * @param childHeight 除头部外子元素的总高度
         * @param headerSize  头部高度
         */
        void onCollapseStart(int childHeight, int headerSize);

        /**
         * 扩展结束
         */
        void onExpandEnd();

        /**
         * 收缩结束
         */
        void onCollapseEnd();
    }

    /**
     * The scale starts narrower the further a child is from the header. With three children, child
     * 1 starts at 0.8 and child 0 at 0.7, and both grow to 1.
     */
    private class ExpandStep extends AnimatorStep {
        private final float startY;
        private final float endY;
        private final int position;

        private ExpandStep(float startY, float endY, int position) {
            this.startY = startY;
            this.endY = endY;
            this.position = position;
        }

        @Override
        protected void applyAnimation(View target) {
            getAnimatorSet().playTogether(
                    ObjectAnimator.ofFloat(target, "translationY", startY, endY),
                    ObjectAnimator.ofFloat(target, "scaleX", 0.8F - (getChildCount() - 2 - position) * 0.1F, 1.f)
            );
        }
    }

    /**
     * Reverses ExpandStep, shrinking each child from 1 back to the same per-position scale.
     */
    private class CollapseStep extends AnimatorStep {
        private final float startY;
        private final float endY;
        private final int position;

        private CollapseStep(float startY, float endY, int position) {
            this.startY = startY;
            this.endY = endY;
            this.position = position;
        }

        @Override
        protected void applyAnimation(View target) {
            getAnimatorSet().playTogether(
                    ObjectAnimator.ofFloat(target, "translationY", startY, endY),
                    ObjectAnimator.ofFloat(target, "scaleX", 1.f, 0.8F - (getChildCount() - 2 - position) * 0.1F)
            );
        }
    }

    /**
     * Listeners are called in registration order; a listener added twice is called once per entry.
     */
    private final ArrayList<ExpandListener> listeners = new ArrayList<>();
    private boolean expanded = false;
    /**
     * Sum of the heights placed so far during expand; collapse reads it back as child 0's starting
     * position and counts it down to 0.
     */
    private int runningOffset;
    private int collapsedOffset;
    private int headerHeight;
    private int hiddenHeight;
}
