/*
 * Shows and hides a full-screen loading PopupWindow over a BaseActivity's content view.
 * showLoading is the entry point: it skips an inactive activity or an already showing popup, then
 * calls showPopup. showPopup builds the window once and either shows it at once or posts a
 * deferred show when the content view is detached or hidden. dismissPopup hides the spinner and
 * the window, and destroy also drops the window so the next show rebuilds it. Exceptions thrown
 * while showing or dismissing go to AppInitializer.reportException.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import ads.events.AppInitializer
import com.obvavex.base.R
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.view.LoadingView

class LoadingPopup(private val activity: BaseActivity) {

    /**
     * Created lazily on the first show and reused afterwards; it becomes null again only after
     * destroy.
     */
    private var popupWindow: PopupWindow? = null

    @SuppressLint("InflateParams", "CutPasteId")
    private fun showPopup(isNoTouchable: Boolean, text: String) {
        try {
            var window = popupWindow
            if (window == null) {
                val view: View = LayoutInflater.from(activity).inflate(R.layout.view_pop_loading, null)
                popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window = popupWindow
                window!!.isFocusable = true
                window.isOutsideTouchable = true
                window.animationStyle = R.style.PopLoadingAnimation
                window.setBackgroundDrawable(ColorDrawable())
            }
            val contentView = activity.contentView
            // When the content view is detached or not visible, the show is not attempted now but
            // posted to run later on the view's queue.
            if (contentView.isAttachedToWindow && contentView.visibility == View.VISIBLE) {
                window!!.showAtLocation(contentView, Gravity.CENTER, 0, 0)
                window.contentView?.findViewById<LoadingView?>(R.id.gujiView)?.show()
                window.contentView?.findViewById<TextView?>(R.id.tvLoading)?.text = text
                // The label's isSelected state carries the isNoTouchable flag into the layout.
                window.contentView?.findViewById<TextView?>(R.id.tvLoading)?.isSelected = isNoTouchable
            } else {
                contentView.post { showPopupDeferred(contentView, text, isNoTouchable) }
            }
        } catch (e: Exception) {
            AppInitializer.reportException(e)
        }
    }

    private fun showPopupDeferred(view: View, text : String, selected: Boolean) {
        // Rechecked because, between posting and running, the activity may become inactive or the
        // popup may already be shown or destroyed.
        if (!activity.isActive) {
            return
        }
        val window = popupWindow
        if (window == null || window.isShowing) {
            return
        }
        window.showAtLocation(view, Gravity.CENTER, 0, 0)
        window.contentView?.findViewById<LoadingView?>(R.id.gujiView)?.show()
        window.contentView?.findViewById<TextView?>(R.id.tvLoading)?.text = text
        window.contentView?.findViewById<TextView?>(R.id.tvLoading)?.isSelected = selected
    }

    fun destroy() {
        dismissPopup()
        // Clearing the field makes any pending deferred show return without showing anything.
        popupWindow = null
    }

    fun dismissPopup() {
        try {
            val window = popupWindow
            if (window != null && window.isShowing) {
                window.contentView?.findViewById<LoadingView?>(R.id.gujiView)?.hide()
                window.dismiss()
            }
        } catch (e: Exception) {
            AppInitializer.reportException(e)
        }
    }

    fun showLoading(isNoTouchable: Boolean, text: String) {
        if (!activity.isActive) {
            return
        }
        val window = popupWindow
        if (window != null && window.isShowing) {
            return
        }
        showPopup(isNoTouchable, text)
    }
}
