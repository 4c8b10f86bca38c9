/*
 * Builds two animation sets and starts them on a dialog's content and background views. The
 * constructor only stores the animations, the dialog and the builder, and nothing is combined
 * until run executes, so the task can be posted and run later. In run, set1 gets
 * translateAnimation1 plus the shared fade, set2 gets translateAnimation2 plus that same fade, and
 * each set starts on its view.
 */
package app.dialog;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public final class AnimationStartTask implements Runnable {
    public final AlphaAnimation alphaAnimation1;
    public final OpenDialog.OpenDialogBuilder builder;
    public final OpenDialog owner;
    public final AnimationSet set1;
    public final AnimationSet set2;
    public final Animation translateAnimation1;
    public final Animation translateAnimation2;

    @Override
    public final void run() {
        AnimationSet animationSet = this.set1;
        Animation animation = this.translateAnimation1;
        AlphaAnimation alphaAnimation = this.alphaAnimation1;
        AnimationSet animationSet2 = this.set2;
        Animation animation2 = this.translateAnimation2;
        OpenDialog dialog = this.owner;
        // set1 drives contentView and set2 drives backgroundView; each set is filled before
        // startAnimation is called on it.
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation);
        animationSet2.addAnimation(animation2);
        // The same AlphaAnimation instance goes into both sets, so contentView and backgroundView
        // fade with identical timing.
        animationSet2.addAnimation(alphaAnimation);
        dialog.getBinding().contentView.startAnimation(animationSet);
        dialog.getBinding().backgroundView.startAnimation(animationSet2);
        // The listener goes on translateAnimation1 only, not on either set or on the background
        // slide, so only the content view's slide reports to OpenDialogDismissListener, which also
        // receives the builder.
        animation.setAnimationListener(new OpenDialogDismissListener(dialog, builder));
    }

    public AnimationStartTask(AnimationSet animationSet, Animation animation, AlphaAnimation alphaAnimation, AnimationSet animationSet2, Animation animation2, OpenDialog dialog, OpenDialog.OpenDialogBuilder builder) {
        this.set1 = animationSet;
        this.translateAnimation1 = animation;
        this.alphaAnimation1 = alphaAnimation;
        this.set2 = animationSet2;
        this.translateAnimation2 = animation2;
        this.owner = dialog;
        this.builder = builder;
    }
}
