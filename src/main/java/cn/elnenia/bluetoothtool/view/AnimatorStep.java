/*
 * Wraps one AnimatorSet and a duration in milliseconds so that subclasses only have to fill the
 * set in applyAnimation. animate adds the animations to a view and then starts the set. start
 * copies the stored duration onto the set before running it.
 */
package cn.elnenia.bluetoothtool.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * 动画步骤
 */
public abstract class AnimatorStep {
    /**
     * 增加动画监听器
     *
     * @param l 监听器
     */
    public void addAnimatorListener(Animator.AnimatorListener l) {
        animatorSet.addListener(l);
    }

    /**
     * 给目标添加动画并启动
     *
     * @param target 目标视图
     */
    public void animate(View target) {
        applyAnimation(target);
        start();
    }

    /**
     * 为子元素增加动画
     *
     * @param target 目标视图
     */
    protected abstract void applyAnimation(View target);

    /**
     * @return 动画集合
     */
    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    /**
     * 获取动画周期
     *
     * @return 动画时长（毫秒）
     */
    public long getDuration() {
        return duration;
    }

    public void setAnimatorSet(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    /**
     * 设置动画周期
     *
     * @param duration 动画时长（毫秒）
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * 启动动画
     */
    public void start() {
        // The duration is copied onto the set each time it starts, so setDuration only affects
        // runs that begin afterwards.
        animatorSet.setDuration(duration);
        animatorSet.start();

    }

    /**
     * 默认时长200ms
     */
    public static final long DEFAULT_DURATION = 200;
    /**
     * Each step owns its own set; setAnimatorSet replaces it, and listeners added before the swap
     * stay on the old set.
     */
    private AnimatorSet animatorSet = new AnimatorSet();
    private long duration = DEFAULT_DURATION;
}
