/*
 * Gathers app-wide helpers that all resolve through AppContext: the application for resources,
 * sizes, clipboard and toasts, and the top of its activity stack for work that needs a screen.
 * showLoading remembers the activity it used, so the next hideLoading closes the popup on that
 * same activity even if another has come on top since. The image loaders go through one Glide
 * lookup, which gives no request manager when the view's activity is finishing or destroyed.
 */
package com.obvavex.base.library

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.obvavex.base.app.AppContext
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.util.CommUtil
import com.obvavex.base.util.CustomToast
import java.lang.ref.WeakReference

/**
 * App-wide helpers: application context, current activity, resources, sizes, images, toasts.
 */
object AppUtils {

    /**
     * Gives Java callers a static field that points at this object.
     */
    @JvmField
    val instance: AppUtils = this

    /**
     * Held weakly so a closed activity is not kept in memory; set only by showLoading and cleared
     * by hideLoading.
     */
    private var loadingActivity: WeakReference<BaseActivity>? = null

    fun getContext(): Context = AppContext.application

    /**
     * Read again on every access, so it always follows whatever is on top of the stack at that
     * moment.
     */
    val currentActivity: BaseActivity?
        @JvmName("currentActivity") get() = AppContext.activityStack.top

    fun getCurrentActivity(): BaseActivity? = currentActivity

    /** Shows the loading popup on the current activity and remembers it for [hideLoading]. */
    fun showLoading() {
        // With no current activity, nothing is shown and nothing is remembered.
        val activity = currentActivity ?: return
        loadingActivity = WeakReference(activity)
        activity.showLoading()
    }

    /** Hides the loading popup shown by [showLoading]. */
    fun hideLoading() {
        (loadingActivity?.get() ?: currentActivity)?.hideLoading()
        // Cleared so that a later hideLoading without a new show falls back to the current top
        // activity only.
        loadingActivity = null
    }

    fun getActivity(context: Context?): Activity? {
        var c = context
        // Unwraps wrapper layers, such as a themed wrapper around an activity, until an Activity
        // is found; an application or service context runs out of wrappers and yields null.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /**
     * A context with no activity behind it counts as not alive.
     */
    fun isActivityAlive(context: Context?): Boolean {
        val activity = getActivity(context) ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }

    fun getColor(resId: Int): Int = ContextCompat.getColor(getContext(), resId)

    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(getContext(), resId)

    fun getStringById(resId: Int): String = getContext().getString(resId)

    fun decodeResourceBitmap(resId: Int): Bitmap = BitmapFactory.decodeResource(getContext().resources, resId)

    /** Decodes a bitmap from an assets path; null when it cannot be read. */
    fun loadBitmap(assetPath: String): Bitmap? = try {
        getContext().assets.open(assetPath).use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
     * which gives 28.
     */
    fun dpToPx(dp: Float): Int = (dp * getContext().resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Uses the same rounding: 28 px at density 2.75 is 10.18, which gives 10.
     */
    fun pxToDp(px: Float): Int = (px / getContext().resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Uses the SP unit, so the result follows the user's font scale as well as the density; the
     * float is not rounded.
     */
    fun dpToPxScaled(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().resources.displayMetrics)

    fun getScreenWidth(): Int = getContext().resources.displayMetrics.widthPixels

    fun getScreenHeight(): Int = getContext().resources.displayMetrics.heightPixels

    fun getStatusBarHeight(): Int {
        val res = getContext().resources
        // Looks the system dimension up by name; if the lookup finds no id, the height is 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    fun hasNavigationBar(activity: Activity): Boolean {
        val display = activity.windowManager.defaultDisplay
        val real = Point()
        val size = Point()
        display.getRealSize(real)
        display.getSize(size)
        // Real size is the whole display and size is the part left for the app; a difference on
        // either axis counts as a navigation bar.
        return real.x != size.x || real.y != size.y
    }

    /** Manufacturer code reported with push clicks: 1 huawei, 2 honor, 3 xiaomi, 4 oppo, 5 vivo, 0 others. */
    val romType: Int
        get() = listOf("huawei", "honor", "xiaomi", "oppo", "vivo").indexOf(Build.MANUFACTURER.lowercase()) + 1

    fun getNetworkType(): String = CommUtil.getNetworkType(getContext())

    fun showToast(message: String?) = CommUtil.showToast(message)

    fun showCenterToast(message: String?) {
        // Null or blank messages show nothing; CustomToast cancels the previous toast before
        // making this one.
        if (message.isNullOrBlank()) return
        CustomToast.makeText(getContext(), message, Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }

    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // Starting an activity from a non-activity context needs NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun clipboard() = getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun copyToClipboard(text: String?) {
        // Null is copied as empty text.
        clipboard().setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /**
     * Null when the clipboard is empty or its first item has no text.
     */
    val clipboardText: String?
        get() = clipboard().primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()

    fun clearClipboard() {
        // Android P and later can clear the clip; older versions overwrite it with an empty one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) clipboard().clearPrimaryClip()
        else clipboard().setPrimaryClip(ClipData.newPlainText("", ""))
    }

    /** Makes the pager's inner RecyclerView need a longer drag before it takes a horizontal swipe. */
    fun enlargeTouchSlop(pager: ViewPager2) {
        try {
            // Any failure here, such as the first child not being a RecyclerView or the field
            // being missing, is logged and leaves the pager as it was.
            val recyclerView = pager.getChildAt(0) as RecyclerView
            val field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            field.isAccessible = true
            // Triples the current value, so a slop of 16 px becomes 48; each further call triples
            // it again.
            field.setInt(recyclerView, field.getInt(recyclerView) * 3)
        } catch (e: Exception) {
            CommUtil.logDebug("AppUtils", e.message)
        }
    }

    /** Glide for the current activity, or null when there is no live one. */
    val requestManager: RequestManager?
        get() = currentActivity?.takeIf { isActivityAlive(it) }?.let { Glide.with(it) }

    /**
     * Views whose context has no activity still get a manager; views of a finishing or destroyed
     * activity get null, and the loaders below then load nothing.
     */
    private fun glide(view: ImageView): RequestManager? =
        if (getActivity(view.context) == null || isActivityAlive(view.context)) Glide.with(view) else null

    fun loadImage(url: String?, view: ImageView, radius: Int = 0) {
        // Returns early when there is no manager; a positive radius rounds the corners by that
        // many pixels.
        val request = glide(view)?.load(url) ?: return
        (if (radius > 0) request.transform(RoundedCorners(radius)) else request).into(view)
    }

    fun loadVideoCover(url: String?, view: ImageView) {
        // Center-cropped, with no placeholder.
        glide(view)?.load(url)?.centerCrop()?.into(view)
    }

    fun loadImageWithBlackPlaceholder(url: String?, view: ImageView) {
        // A black placeholder fills the view until the image arrives.
        glide(view)?.load(url)?.placeholder(ColorDrawable(Color.BLACK))?.centerCrop()?.into(view)
    }

    fun loadAvatar(url: String?, view: ImageView) {
        // Cropped to a circle.
        glide(view)?.load(url)?.circleCrop()?.into(view)
    }
}
