/*
 * Runs a full-screen dialog, not closable by back or an outside touch, where up to four cards are
 * chosen to merge into a base card, and keeps its widgets in step with that choice. bindView,
 * called from init, builds binding, which every other method reads. setSlotVisibility decides
 * which slots show, updateSlotStyles greys or restores them from maxCount and currentCount, and
 * updateSummary sums baseCard and cards through addCash into totalCash before writing the total
 * and the cost line. The selection fields (cards, the counts, the fixed flags) are public and only
 * read by this class's methods.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.click.context.AppContext
import app.user.prefs.PreferenceCache
import com.calrolin.meme.R
import com.torteren.stepcount.databinding.DialogComposeCardMoneyBinding
import com.yd.make.mi.model.VMergeCard
import java.math.BigDecimal

class ComposeCardDialog(context: Context) :
    Dialog(context, R.style.theme_dialog_dark) {

    var activityContext: Context? = null
    /**
     * Receives onSuccess and onFail from ComposeResultCallback; while null, those results go
     * nowhere.
     */
    var listener: Callback? = null
    /**
     * Written by updateSummary: true when cards has at least one entry, whether or not a base card
     * is set.
     */
    var hasCards = false
    /**
     * Upper bound for currentCount; at 0 or below, hasSlotsLeft is false whatever currentCount
     * holds.
     */
    var maxCount = 0
    /**
     * Compared with maxCount by hasSlotsLeft; the cost line uses cards.size, not this value.
     */
    var currentCount = 0
    /**
     * Sum of the base card and every picked card, rebuilt from scratch on each updateSummary
     * because addCash restarts it at index 0.
     */
    var totalCash = 0.0
    /**
     * Starting value of the sum; while null, updateSummary writes no total and shows a cost of 0
     * even when cards are set.
     */
    var baseCard: VMergeCard? = null
    /**
     * Set by CardListCallback on a non-empty result; a null, empty or failed result leaves the
     * previous list in place.
     */
    var models: List<VMergeCard>? = null
    /**
     * Cards chosen to merge; null and empty are handled alike by updateSummary, both dimming
     * submit and showing "?".
     */
    var cards: List<VMergeCard>? = ArrayList()
    /**
     * When true, updateSlotStyles leaves slot one's look alone once no slots are left; the next
     * three flags do the same for slots two to four.
     */
    var slotOneFixed = false
    var slotTwoFixed = false
    var slotThreeFixed = false
    var slotFourFixed = false
    /**
     * Cleared by ComposeResultCallback on success and on failure.
     */
    var composing: Boolean = false
    /**
     * Assigned only in bindView; reading it before init has finished throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogComposeCardMoneyBinding

    init {
        // Must come before setContentView, which bindView calls, because Android rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With both flags off the dialog closes only when code calls dismiss.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Inflated with a null parent, so the layout's root layout params are not applied;
        // bindView sets the window width and gravity instead.
        bindView(LayoutInflater.from(context).inflate(R.layout.dialog_compose_card_money, null))
    }

    /**
     * Adds one picked card's cash into totalCash through BigDecimal. Index 0 restarts the sum from
     * baseCard, so a repeated updateSummary never stacks onto an old total; later indices add onto
     * the running value. Example: base 1.5 with cards 0.25 and 0.3 gives 1.75 at index 0 and about
     * 2.05 at index 1.
     */
    fun addCash(i: Int, model: VMergeCard) {
        if (i == 0) {
            baseCard?.let {
                // If baseCard is null at index 0 nothing is assigned and totalCash keeps its old
                // value; updateSummary only calls here after checking baseCard.
                val i_base = BigDecimal(it.cash)
                val i_add = BigDecimal(model.cash)
                totalCash = i_base.add(i_add).toDouble()
            }
        } else {
            // From index 1 on, the running total itself is the base, so the cards must be passed
            // in list order starting at 0.
            val i_base = BigDecimal(totalCash)
            val i_add = BigDecimal(model.cash)
            totalCash = i_base.add(i_add).toDouble()
        }
    }

    /**
     * Refreshes the submit button, the merged total and the cost line from cards and baseCard. The
     * first block depends only on whether cards is empty; the second also needs baseCard. Example:
     * a base card and three cards give full-opacity submit, the summed total in the highlight
     * colour and a cost of 3; no cards give half-opacity submit, "?" and a cost of 0.
     */
    fun updateSummary() {
        var i = 0
        val current = cards
        if (current != null && current.size != 0) {
            hasCards = true
            // Only alpha changes here; click handling of submit is not touched by this method.
            binding.submit.alpha = 1.0f
            binding.composeNumIcon.visibility = View.VISIBLE
        } else {
            hasCards = false
            binding.submit.alpha = 0.5f
            // With cards present but no baseCard neither branch writes composeMoney, so it keeps
            // the text it had before.
            binding.composeMoney.text = "?"
            // Colours are read through AppContext.context's resources rather than the dialog's own
            // context.
            binding.composeMoney.setTextColor(AppContext.context.resources.getColor(R.color.color_ff232323))
            binding.composeNumIcon.visibility = View.INVISIBLE
        }
        // An exception part way through leaves totalCash partly summed and skips both the total
        // text and showCostText, so the cost line keeps its old value.
        try {
            val list = cards
            // baseCard is checked here because the first block ignored it.
            if (baseCard != null && list != null && list.size > 0) {
                // i starts at 0 so the first card goes through addCash's reset branch.
                for (o in list) {
                    addCash(i, o)
                    i++
                }
                val s = formatCash(totalCash)
                binding.composeMoney.text = s
                binding.composeMoney.setTextColor(AppContext.context.resources.getColor(R.color.color_FF4D3E))
                // The cost shown is the number of picked cards, not currentCount; the return skips
                // the zero-cost line below.
                showCostText(list.size)
                return
            }
            // Reached when baseCard is null or cards is null or empty.
            showCostText(0)
        } catch (e: Exception) {
            // 求和出错时忽略
        }
    }

    /**
     * Writes the remaining and consumed counts, both in the highlight colour, into
     * dialogUserComposeNum. The remaining count is read fresh from PreferenceCache under
     * MARGE_CARD_NUM, defaulting to 0, so it shows whatever was stored last; the consumed count is
     * i. Example: 6 stored and i = 2 show 6 remaining and 2 consumed.
     */
    fun showCostText(i: Int) {
        val s = "剩余: <font color = '#FF4D3E'>" + PreferenceCache.getInstance()
            .getInt("MARGE_CARD_NUM", 0) + "</font>张" + " " + "消耗:<font color = '#FF4D3E'> " + i + "</font>张"
        // Html.fromHtml with a flags argument exists from API 24; older devices use the
        // one-argument form, which parses the same font tags.
        binding.dialogUserComposeNum.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            s,
            Html.FROM_HTML_MODE_LEGACY
        ) else Html.fromHtml(s)
    }

    /**
     * Example: maxCount 3 with currentCount 2 gives true and with currentCount 3 gives false;
     * maxCount 0 gives false for any count.
     */
    fun hasSlotsLeft(): Boolean {
        return maxCount > 0 && currentCount < maxCount
    }

    /**
     * Shows the first i slots and hides the rest, for i from 0 to 4; any other value changes
     * nothing. A shown slot gets a visible group and icon; a hidden one gets an INVISIBLE group,
     * which keeps its space in the layout, and a GONE icon. Example: 2 shows slots one and two and
     * hides three and four. Backgrounds and alpha are not touched here, and updateSlotStyles later
     * reads the icon visibility set here.
     */
    fun setSlotVisibility(i: Int) {
        when (i) {
            0 -> {
                // Case 0 is also what CardListCallback uses for an empty or failed load.
                binding.itemOneGruop.visibility = View.INVISIBLE
                binding.itemTwoGruop.visibility = View.INVISIBLE
                binding.itemThreeGruop.visibility = View.INVISIBLE
                binding.itemFourGruop.visibility = View.INVISIBLE
                binding.itemOneIcon.visibility = View.GONE
                binding.itemTwoIcon.visibility = View.GONE
                binding.itemThreeIcon.visibility = View.GONE
                binding.itemFourIcon.visibility = View.GONE
            }
            1 -> {
                binding.itemOneGruop.visibility = View.VISIBLE
                binding.itemTwoGruop.visibility = View.INVISIBLE
                binding.itemThreeGruop.visibility = View.INVISIBLE
                binding.itemFourGruop.visibility = View.INVISIBLE
                binding.itemOneIcon.visibility = View.VISIBLE
                binding.itemTwoIcon.visibility = View.GONE
                binding.itemThreeIcon.visibility = View.GONE
                binding.itemFourIcon.visibility = View.GONE
            }
            2 -> {
                binding.itemOneGruop.visibility = View.VISIBLE
                binding.itemTwoGruop.visibility = View.VISIBLE
                binding.itemThreeGruop.visibility = View.INVISIBLE
                binding.itemFourGruop.visibility = View.INVISIBLE
                binding.itemOneIcon.visibility = View.VISIBLE
                binding.itemTwoIcon.visibility = View.VISIBLE
                binding.itemThreeIcon.visibility = View.GONE
                binding.itemFourIcon.visibility = View.GONE
            }
            3 -> {
                binding.itemOneGruop.visibility = View.VISIBLE
                binding.itemTwoGruop.visibility = View.VISIBLE
                binding.itemThreeGruop.visibility = View.VISIBLE
                binding.itemFourGruop.visibility = View.INVISIBLE
                binding.itemOneIcon.visibility = View.VISIBLE
                binding.itemTwoIcon.visibility = View.VISIBLE
                binding.itemThreeIcon.visibility = View.VISIBLE
                binding.itemFourIcon.visibility = View.GONE
            }
            4 -> {
                binding.itemOneGruop.visibility = View.VISIBLE
                binding.itemTwoGruop.visibility = View.VISIBLE
                binding.itemThreeGruop.visibility = View.VISIBLE
                binding.itemFourGruop.visibility = View.VISIBLE
                binding.itemOneIcon.visibility = View.VISIBLE
                binding.itemTwoIcon.visibility = View.VISIBLE
                binding.itemThreeIcon.visibility = View.VISIBLE
                binding.itemFourIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rounds half up to two decimals using the default locale, so some locales print a comma
     * instead of a point; 1.756 becomes 1.76 and 2.0 becomes 2.00.
     */
    fun formatCash(d: Double): String {
        return String.format("%.2f", d)
    }

    /**
     * Switches slot looks between usable and greyed out, using each icon's visibility as the
     * record of which look the slot has, so each branch only changes slots not already in the
     * target state and a repeated call changes nothing. Example: maxCount 2, currentCount 2, slots
     * one and two fixed and four slots shown grey slots three and four only.
     */
    fun updateSlotStyles() {
        if (hasSlotsLeft()) {
            // A GONE icon in a VISIBLE group is the state the greyed branch leaves; slots hidden
            // by setSlotVisibility are skipped because their group is INVISIBLE.
            if (binding.itemOneIcon.visibility == View.GONE && binding.itemOneGruop.visibility == View.VISIBLE) {
                binding.itemOneIcon.visibility = View.VISIBLE
                binding.itemOneBg.setBackgroundResource(R.drawable.dialog_compose_card_item_normal_bg)
                binding.itemOneValue.alpha = 1.0f
                binding.itemOneK.alpha = 1.0f
            }
            if (binding.itemTwoIcon.visibility == View.GONE && binding.itemTwoGruop.visibility == View.VISIBLE) {
                binding.itemTwoIcon.visibility = View.VISIBLE
                binding.itemTwoBg.setBackgroundResource(R.drawable.dialog_compose_card_item_normal_bg)
                binding.itemTwoValue.alpha = 1.0f
                binding.itemTwoK.alpha = 1.0f
            }
            if (binding.itemThreeIcon.visibility == View.GONE && binding.itemThreeGruop.visibility == View.VISIBLE) {
                binding.itemThreeIcon.visibility = View.VISIBLE
                binding.itemThreeBg.setBackgroundResource(R.drawable.dialog_compose_card_item_normal_bg)
                binding.itemThreeValue.alpha = 1.0f
                binding.itemThreeK.alpha = 1.0f
            }
            if (binding.itemFourIcon.visibility == View.GONE && binding.itemFourGruop.visibility == View.VISIBLE) {
                binding.itemFourIcon.visibility = View.VISIBLE
                binding.itemFourBg.setBackgroundResource(R.drawable.dialog_compose_card_item_normal_bg)
                binding.itemFourValue.alpha = 1.0f
                binding.itemFourK.alpha = 1.0f
            }
        } else {
            // Group visibility is not checked here: hidden slots already have a GONE icon and are
            // skipped. A fixed slot keeps whatever look it has.
            if (!slotOneFixed && binding.itemOneIcon.visibility == View.VISIBLE) {
                binding.itemOneIcon.visibility = View.GONE
                binding.itemOneBg.setBackgroundResource(R.drawable.dialog_compose_card_item_no_clickl_bg)
                // 0.2 alpha dims both text views of the slot; the restore branch above sets them
                // back to 1.0.
                binding.itemOneValue.alpha = 0.2f
                binding.itemOneK.alpha = 0.2f
            }
            if (!slotTwoFixed && binding.itemTwoIcon.visibility == View.VISIBLE) {
                binding.itemTwoIcon.visibility = View.GONE
                binding.itemTwoBg.setBackgroundResource(R.drawable.dialog_compose_card_item_no_clickl_bg)
                binding.itemTwoValue.alpha = 0.2f
                binding.itemTwoK.alpha = 0.2f
            }
            if (!slotThreeFixed && binding.itemThreeIcon.visibility == View.VISIBLE) {
                binding.itemThreeIcon.visibility = View.GONE
                binding.itemThreeBg.setBackgroundResource(R.drawable.dialog_compose_card_item_no_clickl_bg)
                binding.itemThreeValue.alpha = 0.2f
                binding.itemThreeK.alpha = 0.2f
            }
            if (!slotFourFixed && binding.itemFourIcon.visibility == View.VISIBLE) {
                binding.itemFourIcon.visibility = View.GONE
                binding.itemFourBg.setBackgroundResource(R.drawable.dialog_compose_card_item_no_clickl_bg)
                binding.itemFourValue.alpha = 0.2f
                binding.itemFourK.alpha = 0.2f
            }
        }
    }

    /**
     * Swaps a slot's background and its icon between the selected and normal drawables; the icon
     * drawable is set as a background, not an image source, and visibility and alpha stay as they
     * are.
     */
    fun setSlotSelected(bgView: View, iconView: View, selected: Boolean) {
        bgView.setBackgroundResource(if (selected) R.drawable.dialog_compose_card_item_select_bg else R.drawable.dialog_compose_card_item_normal_bg)
        iconView.setBackgroundResource(if (selected) R.mipmap.dialog_compose_item_icon_select else R.mipmap.dialog_compose_item_icon_normal)
    }

    /**
     * Looks up all 32 views of the layout in turn, each check nested in the previous one, and
     * builds binding only when every one is found. i always holds the id being checked, so if for
     * example item_one_k is missing the chain stops there and the exception below names that id.
     * On success it sets the content view, configures the window and returns before the throw.
     */
    private fun bindView(view: View) {
        var i = R.id.compose_money
        val view1 = view.findViewById<TextView>(R.id.compose_money)
        if (view1 != null) {
            i = R.id.compose_num_icon
            val view2 = view.findViewById<View>(i)
            if (view2 != null) {
                i = R.id.compose_value
                val view3 = view.findViewById<TextView>(i)
                if (view3 != null) {
                    i = R.id.current_money
                    val view4 = view.findViewById<TextView>(i)
                    if (view4 != null) {
                        i = R.id.current_value
                        val view5 = view.findViewById<TextView>(i)
                        if (view5 != null) {
                            i = R.id.dialog_user_compose_num
                            val view6 = view.findViewById<TextView>(i)
                            if (view6 != null) {
                                i = R.id.item_four_bg
                                val view7 = view.findViewById<View>(i)
                                if (view7 != null) {
                                    i = R.id.item_four_gruop
                                    val view8 = view.findViewById<Group>(i)
                                    if (view8 != null) {
                                        i = R.id.item_four_icon
                                        val view9 = view.findViewById<View>(i)
                                        if (view9 != null) {
                                            i = R.id.item_four_k
                                            val view10 = view.findViewById<TextView>(i)
                                            if (view10 != null) {
                                                i = R.id.item_four_value
                                                val view11 = view.findViewById<TextView>(i)
                                                if (view11 != null) {
                                                    i = R.id.item_one_bg
                                                    val view12 = view.findViewById<View>(i)
                                                    if (view12 != null) {
                                                        i = R.id.item_one_gruop
                                                        val view13 = view.findViewById<Group>(i)
                                                        if (view13 != null) {
                                                            i = R.id.item_one_icon
                                                            val view14 = view.findViewById<View>(i)
                                                            if (view14 != null) {
                                                                i = R.id.item_one_k
                                                                val view15 = view.findViewById<TextView>(i)
                                                                if (view15 != null) {
                                                                    i = R.id.item_one_value
                                                                    val view16 = view.findViewById<TextView>(i)
                                                                    if (view16 != null) {
                                                                        i = R.id.item_three_bg
                                                                        val view17 = view.findViewById<View>(i)
                                                                        if (view17 != null) {
                                                                            i = R.id.item_three_gruop
                                                                            val view18 = view.findViewById<Group>(i)
                                                                            if (view18 != null) {
                                                                                i = R.id.item_three_icon
                                                                                val view19 = view.findViewById<View>(i)
                                                                                if (view19 != null) {
                                                                                    i = R.id.item_three_k
                                                                                    val view20 = view.findViewById<TextView>(
                                                                                        i
                                                                                    )
                                                                                    if (view20 != null) {
                                                                                        i = R.id.item_three_value
                                                                                        val view21 = view.findViewById<TextView>(
                                                                                            i
                                                                                        )
                                                                                        if (view21 != null) {
                                                                                            i = R.id.item_two_bg
                                                                                            val view22 = view.findViewById<View>(
                                                                                                i
                                                                                            )
                                                                                            if (view22 != null) {
                                                                                                i = R.id.item_two_gruop
                                                                                                val view23 = view.findViewById<Group>(
                                                                                                    i
                                                                                                )
                                                                                                if (view23 != null) {
                                                                                                    i = R.id.item_two_icon
                                                                                                    val view24 = view.findViewById<View>(
                                                                                                        i
                                                                                                    )
                                                                                                    if (view24 != null) {
                                                                                                        i = R.id.item_two_k
                                                                                                        val view25 = view.findViewById<TextView>(
                                                                                                            i
                                                                                                        )
                                                                                                        if (view25 != null) {
                                                                                                            i = R.id.item_two_value
                                                                                                            val view26 = view.findViewById<TextView>(
                                                                                                                i
                                                                                                            )
                                                                                                            if (view26 != null) {
                                                                                                                i = R.id.quit
                                                                                                                val view27 = view.findViewById<TextView>(
                                                                                                                    i
                                                                                                                )
                                                                                                                if (view27 != null) {
                                                                                                                    i = com.calrolin.meme.R.id.right_icon
                                                                                                                    val view28 = view.findViewById<ImageView>(
                                                                                                                        i
                                                                                                                    )
                                                                                                                    if (view28 != null) {
                                                                                                                        i = R.id.submit
                                                                                                                        val view29 = view.findViewById<View>(
                                                                                                                            i
                                                                                                                        )
                                                                                                                        if (view29 != null) {
                                                                                                                            i = com.calrolin.meme.R.id.title
                                                                                                                            val view30 = view.findViewById<TextView>(
                                                                                                                                i
                                                                                                                            )
                                                                                                                            if (view30 != null) {
                                                                                                                                i = R.id.title_hint
                                                                                                                                val view31 = view.findViewById<TextView>(
                                                                                                                                    i
                                                                                                                                )
                                                                                                                                if (view31 != null) {
                                                                                                                                    i = R.id.view_bg
                                                                                                                                    val view32 = view.findViewById<View>(
                                                                                                                                        i
                                                                                                                                    )
                                                                                                                                    if (view32 != null) {
                                                                                                                                        // Arguments are positional, so their order has to
                                                                                                                                        // follow the binding constructor's parameters;
                                                                                                                                        // swapping two views of the same type would compile
                                                                                                                                        // yet wire the wrong widgets. The cast throws
                                                                                                                                        // ClassCastException if the layout root is not a
                                                                                                                                        // ConstraintLayout.
                                                                                                                                        binding = DialogComposeCardMoneyBinding(
                                                                                                                                            view as ConstraintLayout,
                                                                                                                                            view1,
                                                                                                                                            view2,
                                                                                                                                            view3,
                                                                                                                                            view4,
                                                                                                                                            view5,
                                                                                                                                            view6,
                                                                                                                                            view7,
                                                                                                                                            view8,
                                                                                                                                            view9,
                                                                                                                                            view10,
                                                                                                                                            view11,
                                                                                                                                            view12,
                                                                                                                                            view13,
                                                                                                                                            view14,
                                                                                                                                            view15,
                                                                                                                                            view16,
                                                                                                                                            view17,
                                                                                                                                            view18,
                                                                                                                                            view19,
                                                                                                                                            view20,
                                                                                                                                            view21,
                                                                                                                                            view22,
                                                                                                                                            view23,
                                                                                                                                            view24,
                                                                                                                                            view25,
                                                                                                                                            view26,
                                                                                                                                            view27,
                                                                                                                                            view28,
                                                                                                                                            view29,
                                                                                                                                            view30,
                                                                                                                                            view31,
                                                                                                                                            view32
                                                                                                                                        )
                                                                                                                                        setContentView(
                                                                                                                                            binding.root
                                                                                                                                        )
                                                                                                                                        // Without a window the content is still set, but
                                                                                                                                        // none of the size, flag or animation settings below
                                                                                                                                        // apply.
                                                                                                                                        val window = window
                                                                                                                                        if (window != null) {
                                                                                                                                            // Hides the status bar while the dialog is up.
                                                                                                                                            window.setFlags(
                                                                                                                                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                                                                                                                                WindowManager.LayoutParams.FLAG_FULLSCREEN
                                                                                                                                            )
                                                                                                                                            // The attributes object is edited and then assigned
                                                                                                                                            // back, since edits reach the window only through
                                                                                                                                            // that assignment.
                                                                                                                                            val attributes =
                                                                                                                                                window.attributes
                                                                                                                                            attributes.width =
                                                                                                                                                WindowManager.LayoutParams.MATCH_PARENT
                                                                                                                                            attributes.gravity =
                                                                                                                                                Gravity.CENTER
                                                                                                                                            window.attributes =
                                                                                                                                                attributes
                                                                                                                                            // Uses the platform's standard dialog enter and exit
                                                                                                                                            // animation.
                                                                                                                                            window.setWindowAnimations(
                                                                                                                                                android.R.style.Animation_Dialog
                                                                                                                                            )
                                                                                                                                        }
                                                                                                                                        return
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup above returned null; getResourceName turns the id into its
        // package:type/name string for the message.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
    }

    /**
     * Plain holder of a context, callback and base card; getActivity returns the stored context
     * unchanged, which stays null until set.
     */
    class Config {
        var context: Context? = null
        var callback: Callback? = null
        var baseCard: VMergeCard? = null

        fun getActivity(): Context? {
            return context
        }
    }

    /**
     * Result hooks shared by both compose dialogs: onSuccess must be implemented, while onClose,
     * onFail and onGoldFail do nothing unless overridden. ComposeResultCallback calls onSuccess
     * and onFail, the purchase dialog's quit button calls onClose, and PurchaseResultCallback
     * calls onSuccess, onFail and onGoldFail.
     */
    abstract class Callback {
        abstract fun onSuccess()
        open fun onClose() {}
        open fun onFail() {}
        open fun onGoldFail() {}
    }
}
