/*
 * Hosts a dialog whose content comes from a subclass's ViewBinding and whose window layout is
 * driven by plain fields. Callers set those fields directly or put the same keys in arguments.
 * onCreate reads the arguments and then any saved state through restoreState, onSaveInstanceState
 * writes every field back through storeState, and onStart turns the fields into window attributes,
 * an animation and cancel behaviour. Subclasses supply getViewBinding and the no-argument
 * onViewCreated hook, and show attaches the fragment under a tag that survives recreation.
 */
package com.zalrevex.lib.dialog.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.zalrevex.lib.dialog.R
import com.zalrevex.lib.dialog.ext.dp2Px
import com.zalrevex.lib.dialog.ext.getScreenHeight
import com.zalrevex.lib.dialog.ext.getScreenWidth

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws; subclasses should use it from
     * onViewCreated() onward.
     */
    lateinit var mBinding: VB

    /**
     * Zero keeps DialogFragment's default style; any other value is applied as a no-title style in
     * onCreate.
     */
    var fmTheme: Int = 0
    /**
     * Fractions of the screen size that take effect only inside (0, 1] and then override width or
     * height, e.g. 0.8 on a 1080 px wide screen gives 864 px; 0 or 1.5 falls back to width.
     */
    @JvmField var widthScale: Float = 0F
    @JvmField var heightScale: Float = 0F
    /**
     * Taken off each side, through dp2Px, only when width is 0 or MATCH_PARENT and no valid
     * widthScale is set; verticalMargin does the same for height.
     */
    var horizontalMargin: Int = 0
    var verticalMargin: Int = 0
    var gravity: Int = Gravity.CENTER
    var dimAmount: Float = 0.5f
    /**
     * Zero lets initParams pick a style from gravity.
     */
    var transitionAnim: Int = 0
    /**
     * Copied into isCancelable on every onStart.
     */
    @JvmField var isCancelOutside: Boolean = false

    /**
     * Used as the fragment tag; a bundle can restore it, so a recreated fragment keeps its first
     * tag instead of a new time-based one.
     */
    private var fmName: String = genDefaultFmName()
    /**
     * Positive values go through dp2Px; 0 and MATCH_PARENT mean screen size minus margins; any
     * other value, including the WRAP_CONTENT default, wraps.
     */
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setWidthScale(scale: Float) {
        widthScale = scale
    }

    fun setHeightScale(scale: Float) {
        heightScale = scale
    }

    fun setCancelOutside(cancel: Boolean) {
        isCancelOutside = cancel
    }

    /**
     * An already added fragment is removed and re-added in the same transaction, and commitNow
     * runs it at once, so the dialog is attached when show returns; as with any commitNow, calling
     * it after the host saved its state throws.
     */
    fun show(fm: FragmentManager) {
        fm.beginTransaction()
            .run {
                if (isAdded) {
                    this.remove(this@BaseDialogFragment)
                }
                this.add(this@BaseDialogFragment, fmName)
            }
            .commitNow()
    }

    /**
     * Called from onCreateView; the root of the returned binding becomes the fragment's view.
     */
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Only keys present in the bundle overwrite fields, so a partial bundle leaves the rest as
     * they were; a null bundle changes nothing and returns null. Overrides should call super to
     * keep these fields restored.
     */
    protected open fun restoreState(savedInstanceState: Bundle?): Bundle? {
        return savedInstanceState?.apply {
            if (containsKey(ARG_FM_NAME)) {
                fmName = getString(ARG_FM_NAME, genDefaultFmName())
            }
            if (containsKey(ARG_FM_THEME)) {
                fmTheme = getInt(ARG_FM_THEME)
            }
            if (containsKey(ARG_WIDTH)) {
                width = getInt(ARG_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            if (containsKey(ARG_HEIGHT)) {
                height = getInt(ARG_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            if (containsKey(ARG_WIDTH_SCALE)) {
                widthScale = getFloat(ARG_WIDTH_SCALE)
            }
            if (containsKey(ARG_HEIGHT_SCALE)) {
                heightScale = getFloat(ARG_HEIGHT_SCALE)
            }
            if (containsKey(ARG_HORIZONTAL_MARGIN)) {
                horizontalMargin = getInt(ARG_HORIZONTAL_MARGIN)
            }
            if (containsKey(ARG_VERTICAL_MARGIN)) {
                verticalMargin = getInt(ARG_VERTICAL_MARGIN)
            }
            if (containsKey(ARG_GRAVITY)) {
                gravity = getInt(ARG_GRAVITY, Gravity.CENTER)
            }
            if (containsKey(ARG_DIM_AMOUNT)) {
                dimAmount = getFloat(ARG_DIM_AMOUNT, 0.5f)
            }
            if (containsKey(ARG_TRANSITION_ANIM)) {
                transitionAnim = getInt(ARG_TRANSITION_ANIM)
            }
            if (containsKey(ARG_CANCEL_OUTSIDE)) {
                isCancelOutside = getBoolean(ARG_CANCEL_OUTSIDE)
            }
        }
    }

    /**
     * The runtime subclass name gives each dialog class its own prefix, and the millisecond suffix
     * separates instances created at different times.
     */
    private fun genDefaultFmName() = "${this::class.java.name}.${System.currentTimeMillis()}"

    /**
     * Writes every field, so restoreState finds all keys again after recreation.
     */
    protected open fun storeState(bundle: Bundle) {
        bundle.apply {
            putString(ARG_FM_NAME, fmName)
            putInt(ARG_FM_THEME, fmTheme)
            putInt(ARG_WIDTH, width)
            putInt(ARG_HEIGHT, height)
            putFloat(ARG_WIDTH_SCALE, widthScale)
            putFloat(ARG_HEIGHT_SCALE, heightScale)
            putInt(ARG_HORIZONTAL_MARGIN, horizontalMargin)
            putInt(ARG_VERTICAL_MARGIN, verticalMargin)
            putInt(ARG_GRAVITY, gravity)
            putFloat(ARG_DIM_AMOUNT, dimAmount)
            putInt(ARG_TRANSITION_ANIM, transitionAnim)
            putBoolean(ARG_CANCEL_OUTSIDE, isCancelOutside)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments first, then saved state, so values saved at the last onSaveInstanceState win
        // over the original arguments.
        restoreState(arguments)
        restoreState(savedInstanceState)

        // setStyle must run before the dialog is built, which is why it happens here rather than
        // in onStart.
        if (fmTheme != 0) {
            setStyle(STYLE_NO_TITLE, fmTheme)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        storeState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = getViewBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the subclass hook only after mBinding has been assigned.
        onViewCreated()
    }

    abstract fun onViewCreated()

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; it runs on every start, so
        // changed fields apply the next time the dialog starts.
        initParams()
    }

    private fun initParams() {
        context?.also { context ->
            dialog?.window?.also { window ->
                val params = window.attributes

                params.dimAmount = dimAmount
                params.gravity = gravity

                // 设置动画
                val anim = transitionAnim.takeIf { it != 0 } ?: when (gravity) {
                    // A nonzero transitionAnim wins; otherwise only the exact gravity values
                    // listed pick a slide, so the CENTER default or a mix such as LEFT or
                    // CENTER_VERTICAL gets the fade style, while Gravity.BOTTOM gets
                    // BottomTransitionAnim.
                    Gravity.START, Gravity.TOP or Gravity.START, Gravity.START or Gravity.BOTTOM,
                    Gravity.LEFT, Gravity.TOP or Gravity.LEFT, Gravity.LEFT or Gravity.BOTTOM -> R.style.LeftTransitionAnim

                    Gravity.END, Gravity.TOP or Gravity.END, Gravity.END or Gravity.BOTTOM,
                    Gravity.RIGHT, Gravity.TOP or Gravity.RIGHT, Gravity.RIGHT or Gravity.BOTTOM -> R.style.RightTransitionAnim

                    Gravity.TOP -> R.style.TopTransitionAnim

                    Gravity.BOTTOM -> R.style.BottomTransitionAnim

                    else -> R.style.FadeTransitionAnim
                }
                window.setWindowAnimations(anim)
                // 设置宽度
                if (widthScale > 0 && widthScale <= 1) {
                    params.width = (getScreenWidth(context) * widthScale).toInt()
                } else {
                    if (width > 0) {
                        params.width = dp2Px(context, width)
                    } else if (width == 0 || width == ViewGroup.LayoutParams.MATCH_PARENT) {
                        if (horizontalMargin > 0) {
                            // E.g. a 1080 px wide screen and a margin that dp2Px turns into 48 px
                            // give 1080 - 2 * 48 = 984 px.
                            params.width =
                                getScreenWidth(context) - dp2Px(
                                    context,
                                    horizontalMargin
                                ) * 2
                        } else {
                            params.width = getScreenWidth(context)
                        }
                    } else {
                        // Negative values other than MATCH_PARENT end here, such as the default of
                        // -2.
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                // 设置高度
                if (heightScale > 0 && heightScale <= 1) {
                    params.height = (getScreenHeight(context) * heightScale).toInt()
                } else {
                    if (height > 0) {
                        params.height = dp2Px(context, height)
                    } else if (height == 0 || height == ViewGroup.LayoutParams.MATCH_PARENT) {
                        if (verticalMargin > 0) {
                            params.height =
                                getScreenHeight(context) - dp2Px(context, verticalMargin) * 2
                        } else {
                            params.height = getScreenHeight(context)
                        }
                    } else {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }

                // Assigning the attributes back is what makes the window apply the changed size,
                // gravity and dim.
                window.attributes = params
            }
        }

        // Set outside the context and window checks, so it applies even when no window was
        // adjusted; DialogFragment's isCancelable also governs cancelling by the back key, not
        // only by outside touches.
        isCancelable = isCancelOutside
    }

    companion object {

        /**
         * Keys shared by arguments, saved state, restoreState and storeState; putting them in
         * arguments configures a dialog before it is shown.
         */
        const val ARG_FM_NAME = "arg_fm_name"

        const val ARG_FM_THEME = "arg_fm_theme"
        const val ARG_WIDTH = "arg_width"
        const val ARG_HEIGHT = "arg_height"
        const val ARG_WIDTH_SCALE = "arg_width_scale"
        const val ARG_HEIGHT_SCALE = "arg_height_scale"
        const val ARG_HORIZONTAL_MARGIN = "arg_horizontal_margin"
        const val ARG_VERTICAL_MARGIN = "arg_vertical_margin"
        const val ARG_GRAVITY = "arg_gravity"
        const val ARG_DIM_AMOUNT = "arg_dim_amount"
        const val ARG_TRANSITION_ANIM = "arg_transition_anim"
        const val ARG_CANCEL_OUTSIDE = "arg_cancel_outside"
    }
}
