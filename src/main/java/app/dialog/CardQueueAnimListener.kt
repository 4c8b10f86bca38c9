/*
 * Advances the card queue kept by WithdrawDelayDialog each time a card animation ends. The head
 * card is hidden and removed from cardsToGather. If that empties the queue, the whole cards layout
 * is hidden and DelayCardRunnable is posted 100 ms later. Otherwise the title animation, the
 * five-second countdown and the next card's label are reset before that card's show animation
 * starts.
 */
package app.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.calrolin.meme.R

class CardQueueAnimListener(private val delayCard: WithdrawDelayDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (delayCard.cardsToGather.isNotEmpty()) {
            delayCard.cardsToGather[0].visibility = View.INVISIBLE
        }
        delayCard.cardsToGather.removeFirst()
        // This is checked after the removal, so with one card left the queue empties and the
        // delayed runnable runs instead of another card.
        if (delayCard.cardsToGather.isEmpty()) {
            delayCard.binding.cardsLayout.visibility = View.INVISIBLE
            delayCard.handler?.postDelayed(
                DelayCardRunnable(delayCard), 100L)
        } else {
            delayCard.binding.lottieTitle.setImageAssetsFolder("forward_delay_more_title/images")
            delayCard.binding.lottieTitle.setAnimation("forward_delay_more_title/data.json")
            delayCard.binding.lottieTitle.playAnimation()
            // The label below is built with the same "5", so it shows the value the countdown was
            // just reset to.
            delayCard.countdownSeconds = 5
            val view = delayCard.cardsToGather[0]
            val context = delayCard.context
            // Only the label of the new head card is rewritten. A head view that matches none of
            // the three card roots gets no label update but is still animated in.
            if (view == delayCard.binding.card1Root) {
                (delayCard.binding.autoTime1).text = (context?.getString(R.string.auto_get_reward_down, "5"))
            } else if (view == delayCard.binding.card2Root) {
                (delayCard.binding.autoTime2).text = (context?.getString(R.string.auto_get_reward_down, "5"))
            } else if (view == delayCard.binding.card3Root) {
                (delayCard.binding.autoTime3).text = (context?.getString(R.string.auto_get_reward_down, "5"))
            }
            delayCard.startShowAnimation(delayCard.cardsToGather[0])
        }
    }
}
