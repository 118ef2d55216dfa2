/*
 * Shows and edits the user's privacy flags and the app's permission status. On create it fetches
 * the stored flags, sets both switches from them, and only then attaches listeners that send each
 * change to the server; a callback class confirms each update. Three rows show storage, calendar
 * and camera grants. onResume recomputes these grants, and each row's click either opens system
 * settings or requests the permission, based on the selected flag.
 */
package com.obvavex.user

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.user.UserApi
import com.obvavex.base.app.BaseActivity
import com.obvavex.base.library.AppUtils
import com.obvavex.base.model.ApiCallback
import com.obvavex.base.model.entity.SimpleResult
import com.obvavex.base.model.AccountManager
import com.obvavex.user.databinding.UserActivityPermissionSettingBinding
import com.obvavex.user.model.entity.PrivacyEntity

class SettingPermissionsActivity : BaseActivity() {

    /**
     * Public getter with a private setter, so the callback classes can read the switches. It is
     * only usable after onCreate inflates it.
     */
    lateinit var binding: UserActivityPermissionSettingBinding
        private set

    companion object {
        fun start(context: Context) =
            context.startActivity(Intent(context, SettingPermissionsActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivityPermissionSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(Color.WHITE)


        // Listeners are attached inside the success branch, after the switches take the server
        // values, so the initial sync does not send an update. If the fetch never succeeds,
        // neither switch gets a listener.
        UserApi.getInstance().getPrivacyInfo(object : ApiCallback<SimpleResult<PrivacyEntity>>() {


            override fun onSuccess2(result: SimpleResult<PrivacyEntity>) {
                // A null data or a null flag counts as off, since only an exact true checks the
                // switch.
                binding.switchAd.isChecked = result.data?.customAdvertisement == true
                binding.switchRecommend.isChecked = result.data?.customContent == true


                // A logged-out user's toggle is flipped back. A logged-in user sends only the
                // content flag, read from the switch's new state.
                binding.switchRecommend.setOnCheckedChangeListener { _, b ->
                    if (!AccountManager.isLoggedIn) {
                        // Revert the toggle when the user may not change it
                        binding.switchRecommend.isChecked = !b
                        return@setOnCheckedChangeListener
                    }

                    // The advertisement setting is left at its default
                    UserApi.getInstance().setPrivacy(
                        customContent = binding.switchRecommend.isChecked,
                        observer = PersonalContentCallback(this@SettingPermissionsActivity)
                    )
                }

                // Same pattern as the content switch, but it sends only the advertisement flag and
                // confirms through AdRecommendCallback.
                binding.switchAd.setOnCheckedChangeListener { _, b ->
                    if (!AccountManager.isLoggedIn) {
                        // Revert the toggle when the user may not change it
                        binding.switchAd.isChecked = !b
                        return@setOnCheckedChangeListener
                    }


                    // The content setting is left at its default
                    UserApi.getInstance().setPrivacy(
                        customAdvertisement = binding.switchAd.isChecked,
                        observer = AdRecommendCallback(this@SettingPermissionsActivity)
                    )
                }
            }

        })

        // Selected means onResume found the grant, so the click goes straight to system settings.
        // Otherwise the permission is requested, and a refusal falls back to system settings.
        binding.tvStorage.setOnClickListener {
            if (binding.tvStorage.isSelected) {
                AppUtils.openAppSettings(this)
            } else {
                checkStoragePermissions(true, false) {
                    if (!it) {
                        AppUtils.openAppSettings(this)
                    } else {
                        // After a grant, onResume is re-run to refresh the flags and labels
                        // without waiting for a real resume.
                        onResume()
                    }
                }
            }
        }

        binding.tvDate.setOnClickListener {
            if (binding.tvDate.isSelected) {
                AppUtils.openAppSettings(this)
            } else {
                checkCalendarPermissions(true, false) {
                    if (!it) {
                        AppUtils.openAppSettings(this)
                    } else {
                        onResume()
                    }
                }
            }
        }

        binding.tvCamera.setOnClickListener {
            if (binding.tvCamera.isSelected) {
                AppUtils.openAppSettings(this)
            } else {
                checkCameraPermissions(true) {
                    if (!it) {
                        AppUtils.openAppSettings(this)
                    } else {
                        onResume()
                    }
                }
            }
        }
    }

    /**
     * Storage counts as granted only when both read and write are granted.
     */
    private fun hasStoragePermission(): Boolean {
        return hasPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    private fun hasCameraPermission(): Boolean {
        return hasPermissions(
            arrayOf(
                Manifest.permission.CAMERA
            )
        )
    }

    private fun hasCalendarPermission(): Boolean {
        return hasPermissions(
            arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            )
        )
    }

    /**
     * Collects each permission not granted to the app context and returns true only if none is
     * missing. For example, read granted but write denied leaves one entry, giving false.
     */
    private fun hasPermissions(perms: Array<String>): Boolean {
        val permsWillRequest = arrayListOf<String>()
        for (perm in perms) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    AppUtils.getContext(),
                    perm
                )
            ) {
                permsWillRequest.add(perm)
            }
        }
        return permsWillRequest.isEmpty()
    }

    /**
     * Runs on every return to the screen, including coming back from system settings, so the rows
     * reflect grants or revocations made there.
     */
    override fun onResume() {
        super.onResume()
        binding.tvStorage.isSelected = hasStoragePermission()
        binding.tvCamera.isSelected = hasCameraPermission()
        binding.tvDate.isSelected = hasCalendarPermission()
        // The labels repeat the permission checks rather than reuse the flags above. Each row
        // shows one label when granted and another when not.
        binding.tvStorage.text = if (hasStoragePermission()) "已开启" else "去设置"
        binding.tvCamera.text = if (hasCameraPermission()) "已开启" else "去设置"
        binding.tvDate.text = if (hasCalendarPermission()) "已开启" else "去设置"
    }
}
