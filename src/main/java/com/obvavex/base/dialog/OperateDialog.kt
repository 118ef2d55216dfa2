/*
 * Bottom-sheet dialog whose content comes from DialogOperateBinding; once the content is ready,
 * each of the five operate rows and the cancel text just dismisses the dialog.
 */
package com.obvavex.base.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.obvavex.base.databinding.DialogOperateBinding

class OperateDialog(context: Context) : BaseBottomSheetDialog(context) {

    /**
     * Assigned in createView; onContentReady reads it, so it throws if called before createView.
     */
    private lateinit var binding: DialogOperateBinding

    override fun createView(context: Context): View {
        binding = DialogOperateBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onContentReady(contentView: View) {
        binding.flOperate.setOnClickListener {
            dismiss()
        }
        binding.flOperate1.setOnClickListener {
            dismiss()
        }
        binding.flOperate2.setOnClickListener {
            dismiss()
        }
        binding.flOperate3.setOnClickListener {
            dismiss()
        }
        binding.flOperate4.setOnClickListener {
            dismiss()
        }
        binding.tvMoreCancel.setOnClickListener {
            dismiss()
        }
    }
}
