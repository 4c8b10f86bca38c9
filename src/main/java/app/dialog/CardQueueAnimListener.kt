package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.calrolin.meme.R

/**
 * Moves the card queue forward each time a card's animation ends.
 */
class CardQueueAnimListener(private val delayCard: WithdrawDelayDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (delayCard.tmpViewIdList.isNotEmpty()) {
            delayCard.tmpViewIdList[0].visibility = View.INVISIBLE
        }
        // The list must be non-empty here, because removeFirst throws NoSuchElementException on an
        // empty list.
        delayCard.tmpViewIdList.removeFirst()
        // After the last card, the layout is hidden and DelayCardRunnable runs 100 ms later. If
        // handler is null, nothing is posted.
        if (delayCard.tmpViewIdList.isEmpty()) {
            delayCard.getBinding().cardsLayout.visibility = View.INVISIBLE
            delayCard.handler?.postDelayed(
                DelayCardRunnable(delayCard), 100L)
        } else {
            delayCard.getBinding().titleAnimView.setImageAssetsFolder("forward_delay_more_title/images")
            delayCard.getBinding().titleAnimView.setAnimation("forward_delay_more_title/data.json")
            delayCard.getBinding().titleAnimView.playAnimation()
            // The next card restarts its countdown at 5 seconds. Its tip text below shows the same
            // "5".
            delayCard.countdownSeconds = 5
            val view = delayCard.tmpViewIdList[0]
            val context = delayCard.context
            if (view == delayCard.getBinding().delayCard1) {
                (delayCard.getBinding().delayCardTip1).text = (context?.getString(R.string.auto_get_reward_down, "5"))
            } else if (view == delayCard.getBinding().delayCard2) {
                (delayCard.getBinding().delayCardTip2).text = (context?.getString(R.string.auto_get_reward_down, "5"))
            } else if (view == delayCard.getBinding().delayCard3) {
                (delayCard.getBinding().delayCardTip3).text = (context?.getString(R.string.auto_get_reward_down, "5"))
            }
            delayCard.startShowAnimation(delayCard.tmpViewIdList[0])
        }
    }
}
