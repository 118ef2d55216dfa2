/*
 * Shows a bottom sheet that lists recommendations in a three-column grid. createView inflates the
 * binding, and onContentReady then requests page 1 of the recommend chain for the current
 * compilation. The callback gets both this dialog and the presenter, so it can fill bindingDialog
 * when the data arrives.
 */
package com.obvavex.main.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import api.CompilationApi
import app.home.video.HomeVideoManager
import com.obvavex.base.dialog.BaseBottomSheetDialog
import com.obvavex.main.CompilationActivity
import com.obvavex.main.databinding.HomeDialogRecommendBinding

open class RecommendDialog(private val presenter: CompilationPresenter,
                      activity: CompilationActivity) : BaseBottomSheetDialog(activity, 2, false) {

    // Read by the recommend list callback once the data arrives
    lateinit var bindingDialog: HomeDialogRecommendBinding
        private set

    /**
     * bindingDialog is assigned here, and onContentReady depends on it, so reading it before this
     * runs throws UninitializedPropertyAccessException.
     */
    override fun createView(context: Context): View {
        this.bindingDialog = HomeDialogRecommendBinding.inflate(LayoutInflater.from(context))
        return this.bindingDialog.root
    }

    override fun onContentReady(view: View?) {
        this.bindingDialog.rcList.layoutManager = GridLayoutManager(presenter.activity, 3)
        // The !! throws NullPointerException if HomeVideoManager holds no compilation when the
        // content becomes ready.
        val compilation = HomeVideoManager.compilation!!
        CompilationApi.getRecommendChain(
                1, compilation.id, RecommendInitViewCallback(this, presenter)
        )
        this.bindingDialog.ivClose.setOnClickListener {
            this.dismiss()

            // Closing the sheet also finishes the host activity, not only the dialog.
            this.presenter.activity.finish()
        }
    }
}
