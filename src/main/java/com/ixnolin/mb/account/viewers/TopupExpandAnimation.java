/*
 * Grows a view's height from zero towards targetHeight as the animation runs, and re-lays the view
 * out on each frame.
 */
package com.ixnolin.mb.account.viewers;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class TopupExpandAnimation extends Animation
{
    final TopupView topupView;
    final View targetView;
    final int targetHeight;

    TopupExpandAnimation(TopupView view, View target, int height)
    {
        topupView = view;
        targetView = target;
        targetHeight = height;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t)
    {
        // At the final frame the height becomes WRAP_CONTENT, so the content sets its own size;
        // e.g. targetHeight 200 at time 0.5 gives 100.
        targetView.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int)(targetHeight * interpolatedTime);
        targetView.requestLayout();
    }

    @Override
    public final boolean willChangeBounds()
    {
        return true;
    }
}
