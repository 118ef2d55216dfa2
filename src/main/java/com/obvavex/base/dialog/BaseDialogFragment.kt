/*
 * Base for dialog fragments whose content comes from a layout id or from createContentView, with
 * window size, gravity, animation and outside-touch behaviour read from overridable hooks.
 * onCreate may pick a full-screen style, onCreateView builds the content, onViewCreated passes it
 * to initView, and onStart configures the window and sends cancel and dismiss to destroyView.
 * showDialog resets DialogFragment's internal shown flags by reflection, then adds this fragment
 * under getFragmentTag or shows a fragment already registered under that tag.
 */
package com.obvavex.base.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obvavex.base.R
import com.obvavex.base.app.BaseActivity

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * 内容View
     */
    private var contentView: View? = null

    /**
     * View是否创建
     */
    private var viewCreated = false

    /**
     * Throws if the fragment has no context or the host is not a BaseActivity.
     */
    val activity: BaseActivity
        get() = (context as BaseActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hasFullScreenStyle defaults to false, so the default theme is kept unless a subclass
        // opts in; isFullScreen then chooses between the two styles.
        if (hasFullScreenStyle()) {
            val style = if (isFullScreen()) R.style.DialogFullScreen else R.style.DialogFullScreenWithoutBg
            setStyle(STYLE_NO_TITLE, style)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A positive layout id wins; the default 0 falls back to createContentView, which returns
        // null unless overridden, leaving the dialog without content.
        contentView = if (getLayoutId() > 0) {
            inflater.inflate(getLayoutId(), container, false)
        } else {
            createContentView(LayoutInflater.from(context))
        }
        contentView?.isClickable = false
        return contentView
    }

    open fun createContentView(inflater: LayoutInflater): View? {
        return null
    }

    /**
     * onStart runs on every start, so the window attributes below are reapplied each time the
     * dialog becomes visible.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            // Colour 0 is fully transparent, so only the content view's own background is drawn.
            window.setBackgroundDrawable(ColorDrawable(0))
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = getDialogHeight()
            params.gravity = getGravity()
            params.windowAnimations = getAnimationStyle()
            // Flags are replaced, not combined, with FLAG_NOT_FOCUSABLE and dimming is removed;
            // per the platform docs a non-focusable window also lets touches outside it reach the
            // windows behind.
            if (!isCanceledOnTouchOutside()) {
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                window.setDimAmount(0f)
                // dialog is non-null here because window was read from it.
                dialog!!.setCanceledOnTouchOutside(false)
            }
            window.attributes = params
        }

        // Both cancel and dismiss call destroyView, so onDestroyView can run from these listeners
        // as well as from the fragment lifecycle.
        dialog?.setOnCancelListener { destroyView() }
        dialog?.setOnDismissListener { destroyView() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        viewCreated = true
    }

    /**
     * 初始化内容View
     */
    abstract fun initView(view: View)

    /**
     * 内容布局文件ID
     */
    open fun getLayoutId(): Int {
        return 0
    }

    /**
     * DialogFragment的height
     */
    open fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun getAnimationStyle(): Int {
        return android.R.style.Animation_Dialog
    }

    /**
     * Every instance of one class shares this tag, so showDialog finds an earlier instance through
     * a later one.
     */
    open fun getFragmentTag(): String {
        return javaClass.name
    }

    /**
     * 点击外部时是否关闭dialog，默认关闭
     */
    open fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    open fun hasFullScreenStyle(): Boolean {
        return false
    }

    open fun isFullScreen(): Boolean {
        return true
    }

    /**
     * 手动销毁View
     */
    open fun destroyView() {
        onDestroyView()
    }

    /**
     * 显示DialogFragment
     */
    open fun showDialog(fm: FragmentManager) {
        if (isAdded || isRemoving) {
            return
        }
        try {
            // 通过反射重置DialogFragment内部的显示状态
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField[this] = false
            val shownField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownField.isAccessible = true
            shownField[this] = true
            val oldFragment = fm.findFragmentByTag(getFragmentTag())
            // When a fragment with the same tag exists it is shown and this instance is never
            // added.
            if (oldFragment != null) {
                fm.beginTransaction().show(oldFragment).commit()
            } else {
                val ft = fm.beginTransaction()
                ft.add(this, getFragmentTag())
                // Allowing state loss lets the add go through after the host's state is saved
                // instead of throwing.
                ft.commitAllowingStateLoss()
            }
        } catch (ignore: Exception) {
        }
    }
}
