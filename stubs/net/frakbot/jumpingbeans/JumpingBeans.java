// Stand-in for JumpingBeans (net.frakbot.jumpingbeans): makes a TextView bounce in a loop while a hint is shown.
package net.frakbot.jumpingbeans;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.widget.TextView;

public class JumpingBeans {
    private final ObjectAnimator animator;

    private JumpingBeans(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    public void stopJumping() {
        animator.cancel();
    }

    public static class Builder {
        private final TextView textView;
        private int loopDuration = 1300;

        Builder(TextView textView) {
            this.textView = textView;
        }

        /**
         * Ignored, as setIsWave is too: build bounces the whole TextView, whereas the library
         * makes only these characters jump, in a wave if asked.
         */
        public Builder makeTextJump(int startPos, int endPos) {
            return this;
        }

        public Builder setIsWave(boolean wave) {
            return this;
        }

        public Builder setLoopDuration(int loopDuration) {
            this.loopDuration = loopDuration;
            return this;
        }

        public JumpingBeans build() {
            float lift = -textView.getTextSize() / 4;
            ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationY", 0f, lift, 0f);
            animator.setDuration(loopDuration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
            return new JumpingBeans(animator);
        }
    }
}
