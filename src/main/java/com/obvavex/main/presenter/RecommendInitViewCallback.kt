/*
 * Fills the recommendation dialog's list with at most the first six compilations of a non-empty
 * result, using RecommendCompilationAdapter. An empty result finishes the activity.
 */
package com.obvavex.main.presenter

import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.Compilation
import com.obvavex.base.model.entity.PageResult
import com.obvavex.main.R

class RecommendInitViewCallback(
    private val dialog: RecommendDialog,
    private val presenter: CompilationPresenter
) : ApiCallback<PageResult<Compilation>>() {
    override fun onSuccess(result: PageResult<Compilation>) {
        if (result.notEmpty) {
            val adapter = RecommendCompilationAdapter(
                dialog,
                presenter,
                dialog.bindingDialog.rcList,
                R.layout.home_like_recommed_item,
                if (result.data!!.size > 6) result.data!!.subList(
                    0,
                    6
                ) else result.data
            )
            dialog.bindingDialog.rcList.setAdapter(adapter)
        } else {
            // An empty result closes the whole activity, not only the dialog.
            presenter.activity.finish()
        }
    }
}
