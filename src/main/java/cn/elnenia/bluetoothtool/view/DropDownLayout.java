/*
 * Stacks children vertically. Each ExpandableLayout child moves the next child down only by its
 * first child's height, but is given a frame tall enough for all of its children. On the first
 * layout pass an expand listener is attached to every ExpandableLayout child. When one expands or
 * collapses, each later sibling slides down or up by the hidden height with a translationY
 * animation. Each sibling's current shift is kept in its view tag, so successive expansions add
 * up.
 */
package cn.elnenia.bluetoothtool.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DropDownLayout extends FrameLayout {
    public DropDownLayout(@NonNull Context context) {
        this(context, null);
    }

    public DropDownLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 给元素添加监听器
     *
     * @param child      元素
     * @param index      下标
     * @param childCount 元素个数
     */
    private void attachDropListener(View child, final int index, final int childCount) {
        //是拓展布局的情况下
        if (child instanceof ExpandableLayout) {
            ((ExpandableLayout) child).addListener(new ExpandableLayout.ExpandListener() {
                //添加监听器
                @Override
                public void onExpandStart(int hiddenHeight, int headerHeight) {
                    // The last child has no siblings below it to move.
                    if (index == childCount - 1)
                        return;
                    //循环修改这个元素所有的下一个元素
                    for (int i = index + 1; i < childCount; i++) {
                        View v = getChildAt(i);
                        //元素的y值
                        int y = 0;
                        //取出这个元素的y值
                        if (v.getTag() != null) {
                            // The tag holds the shift applied so far and must be an Integer, since
                            // any other tag object makes this cast throw; a missing tag counts as
                            // 0.
                            y = (int) v.getTag();
                        }
                        //y值加上一定的偏移值
                        ShiftDownStep step = new ShiftDownStep(y, y + hiddenHeight);
                        //记录这个元素新的y值
                        v.setTag(y + hiddenHeight);
                        //启动动画
                        step.applyAnimation(v);
                        // Each sibling gets its own step with the default 200 ms duration, so all
                        // of them move together.
                        step.start();
                    }
                }

                @Override
                public void onCollapseStart(int hiddenHeight, int headerHeight) {
                    if (index == childCount - 1)
                        return;
                    for (int i = index + 1; i < childCount; i++) {
                        View v = getChildAt(i);
                        int y = 0;
                        if (v.getTag() != null) {
                            y = (int) v.getTag();
                        }
                        // Mirrors the expand branch by subtracting the same hiddenHeight, so an
                        // expand followed by a collapse returns the tag to its starting value.
                        ShiftUpStep step = new ShiftUpStep(y, y - hiddenHeight);
                        v.setTag(y - hiddenHeight);
                        step.applyAnimation(v);
                        step.start();
                    }
                }

                @Override
                public void onExpandEnd() {
                    // NO-OP
                }

                @Override
                public void onCollapseEnd() {
                    // NO-OP
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //这个偏移量记录已排列的各项头部高度之和
        int runningOffset = 0;
        //循环检查每个view
        for (int i = 0; i < getChildCount(); i++) {
            //获取子视图
            View v = getChildAt(i);
            //获取视图的测量宽、高
            int w = v.getMeasuredWidth();
            int h = v.getMeasuredHeight();
            //下一项的偏移只累加这一项的头部高度，展开部分由动画下移
            int advance;
            //是动画拓展布局情况
            if (v instanceof ExpandableLayout) {
                //获取第一个子布局
                ExpandableLayout layout = (ExpandableLayout) v;
                // The first child's measured size replaces the layout's own for the width and for
                // the advance; with no children, the layout's own measured size is used.
                View header = layout.getChildAt(0);
                //重置子布局宽、高
                if (header != null) {
                    w = header.getMeasuredWidth();
                    h = header.getMeasuredHeight();
                }

                //元素高度
                int runningHeight = 0;
                //遍历所有子布局的高度，累加
                for (int index = 0; index < layout.getChildCount(); index++) {
                    // The frame holds every child stacked, so children moved down by translationY
                    // still fall within the layout's bounds.
                    runningHeight += layout.getChildAt(index).getMeasuredHeight();
                }
                // With children 40, 50 and 60, the frame is 150 tall but the next sibling starts
                // only 40 lower; the drop listener shifts it further when this layout expands.
                advance = h;
                //设置该布局总高度
                h = runningHeight;
            } else {
                // Other children advance by their full measured height.
                advance = h;
            }
            //布局子元素
            v.layout(0, runningOffset, w, runningOffset + h);
            //偏移量累加该项头部的高度
            runningOffset += advance;
            //初始化状态的情况
            if (initialPass) {
                //添加子元素监听器，拓展效果
                attachDropListener(v, i, getChildCount());
            }
        }

        // Listeners are attached on the first layout pass only, with the index and child count of
        // that moment.
        initialPass = false;
    }

    /**
     * Both shift steps animate translationY only; the caller picks the direction through the endY
     * it passes.
     */
    private static class ShiftUpStep extends AnimatorStep {
        private final float startY;
        private final float endY;

        private ShiftUpStep(float startY, float endY) {
            this.startY = startY;
            this.endY = endY;
        }

        @Override
        protected void applyAnimation(View target) {
            getAnimatorSet().playTogether(
                    ObjectAnimator.ofFloat(target, "translationY", startY, endY)
            );
        }
    }

    private static class ShiftDownStep extends AnimatorStep {
        private final float startY;
        private final float endY;

        private ShiftDownStep(float startY, float endY) {
            this.startY = startY;
            this.endY = endY;
        }

        @Override
        protected void applyAnimation(View target) {
            getAnimatorSet().playTogether(
                    ObjectAnimator.ofFloat(target, "translationY", startY, endY)
            );
        }
    }

    /**
     * Starts true so the first onLayout attaches the drop listeners; nothing sets it back to true.
     */
    private boolean initialPass = true;
}
