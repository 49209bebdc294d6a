/*
 * Animates a value of type T toward a target by driving one 0-to-1 float ValueAnimator, with
 * subclasses supplying interpolate and mapValue. animateTo restarts the animator, and each frame
 * moves value part of the remaining way toward whatever targetValue currently holds, so
 * retargeting mid-animation is followed. jumpTo applies at once only when nothing runs, and the
 * listener gets every new value.
 */
package com.elrovio.util.animation

import android.animation.ValueAnimator

abstract class AnimatedValue<T> (initialValue:T){

    var value = initialValue
    var targetValue = initialValue

    private val animator = ValueAnimator.ofFloat(0f, 1f)

    var listener: ((T) -> Unit)? = null
        /**
         * Renamed on the JVM because the generated setter would share setListener's signature.
         */
        @JvmName("updateListener") set

    fun setListener(listener: (T) -> Unit) {
        this.listener = listener
    }

    /**
     * 当前值到目标值之间的插值
     */
    abstract fun interpolate(currentValue:T, targetValue:T, progress:Float):T

    /**
     * 在目标值设置前映射目标值的回调
     * @param nextTarget 将要设置的目标值
     * @return 最终的目标值
     */
    abstract fun mapValue(nextTarget: T):T

    /**
     * 直接跳转到目标值
     */
    fun jumpTo(newTargetValue: T) {
        targetValue = mapValue(newTargetValue)
        if (!animator.isRunning) {
            val mappedValue = mapValue(newTargetValue)
            value = mappedValue
            listener?.invoke(mappedValue)
        }
    }

    /**
     * @param newTargetValue 目标值
     * @param force 强制添加动画
     * @param duration 动画时长
     */
    fun animateTo(newTargetValue:T, force:Boolean = true, duration:Long = 250L, onEnd:(()->Unit)?=null) {
        val needChange = newTargetValue != targetValue
        val changeValue = if(needChange) force else false
        targetValue = mapValue(newTargetValue)
        // Unforced or unchanged calls during a run only update targetValue, which the running
        // update listener reads each frame.
        if (!changeValue && animator.isRunning) {
            return
        }
        animator.removeAllUpdateListeners()
        animator.cancel()
        animator.duration = duration
        animator.addUpdateListener(object:ValueAnimator.AnimatorUpdateListener{
            var progress = 0f
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val newProgress = animation.animatedValue as Float
                if(newProgress!=1f){
                    // Turns overall progress into a fraction of the remaining distance, e.g.
                    // progress 0.5 then 0.75 gives (0.25)/(0.5) = 0.5, moving value halfway from
                    // where it is now.
                    var realProgress = (newProgress-progress)/(1-progress)
                    value = interpolate(value, targetValue, realProgress)
                }else{
                    value = mapValue(targetValue)
                    onEnd?.invoke()
                }
                listener?.invoke(value)
                progress = newProgress
            }
        })

        animator.start()
    }

}
