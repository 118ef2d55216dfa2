/*
 * Offers an app update described by an UpdateEntity and starts the update when the user confirms.
 * showUpdate fills the layout, hides cancel for forced updates and sets AppUpdater.suppressed,
 * which the dismiss callback clears again. Confirming either starts an in-app download (or shows a
 * toast if one is running), or opens the store page when there is no download URL. It then
 * finishes every activity for a forced update, or reports null to the callback otherwise.
 */
package app.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.obvavex.base.R
import com.obvavex.base.app.AppContext
import com.obvavex.base.components.AppUpdater
import com.obvavex.base.library.AppUtils
import com.obvavex.base.library.ResultCallback
import com.obvavex.base.model.entity.UpdateEntity
import com.obvavex.base.util.StringUtil

class UpdateDialog(context: Context, private val updateEntity: UpdateEntity, private val callback: ResultCallback<Void>?) : BaseDialog(context) {

    override fun isOutsideCancelable(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_app_update
    }

    override fun bindViews(view: View) {
        view.findViewById<View>(R.id.btnEnsure).setOnClickListener {onEnsureClick(it)}
        view.findViewById<View>(R.id.btnCancel).setOnClickListener {onCancelClick(it)}
        setDismissCallback { onUpdateDismissed(it)}
    }
    private fun onEnsureClick(v: View){
        dismiss()
        if(StringUtil.isNotEmpty(updateEntity.downloadUrl)) {
            // A second confirm during a running download only shows a toast instead of starting
            // another download.
            if (AppUpdater.isDownloading()){
                AppUtils.showCenterToast("正在下载APP，请在系统通知栏查看进度...")
            } else {
                AppUpdater.startDownload(updateEntity)
            }
        }else{
            try {
                val uri: Uri = Uri.parse("market://details?id=" + AppUtils.getContext().packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppUtils.getContext().startActivity(intent)
            }catch (e: Exception){

            }
        }
        // Forced updates never call the callback; all activities are finished instead.
        if (updateEntity.needForceUpdate){
            AppContext.activityStack.finishAll()
        }else{
            callback?.onResult(null)
        }
    }

    private fun onCancelClick(v: View){
        dismiss()
        callback?.onResult(null)
    }

    private fun onUpdateDismissed(v: Void?){
        AppUpdater.suppressed = false
    }

    fun showUpdate(isSilent: Boolean){
        AppUpdater.suppressed = true
        rootView.findViewById<TextView>(R.id.tvDialogTitle).text = updateEntity.updateTitle
        if(StringUtil.isNotBlank(updateEntity.description)){
            // Both the text "//n" and a literal backslash followed by n become line breaks, so
            // "a\\nb" displays on two lines.
            rootView.findViewById<TextView>(R.id.tvDialogContent).text = updateEntity.description.replace("//n", System.getProperty("line.separator")).replace("\\n", "\n")
        }
        // With cancel hidden, confirming is the only way out, since both cancel overrides return
        // false.
        if(updateEntity.needForceUpdate){
            rootView.findViewById<View>(R.id.btnCancel).visibility = View.GONE
        }
        super.show()
    }


}
