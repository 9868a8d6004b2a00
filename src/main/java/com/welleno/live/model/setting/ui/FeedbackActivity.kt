/*
 * Collects feedback text and submits it together with an uploaded log file. Tapping the action
 * button with non-empty first input shows a dialog, flushes the log and requests STS credentials
 * on an IO coroutine. The observer on stsInfoLiveData hands successful credentials to uploadLog,
 * which uploads the log file. It then sends the resulting url and both text fields, and on the
 * main thread shows a toast, hides the dialog and finishes. The dialog shown on tap is hidden on
 * credential failure, on an empty upload url, or after submission.
 */
package com.welleno.live.model.setting.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import app.base.activity.BaseBindingVMActivity
import app.ui.binding.EditTitleBarBinding
import app.resources.ResourceIdsTwo
import app.util.OssUploader
import app.util.ToastUtils
import app.util.onClick as clickWithDelay
import com.live.network.observer.observeState
import com.welleno.live.common.bean.StsInfoModel
import com.welleno.live.common.utils.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import user.viewmodel.UserViewModel

class FeedbackActivity : BaseBindingVMActivity<EditTitleBarBinding, UserViewModel>() {

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, FeedbackActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun inflateBinding(): EditTitleBarBinding {
        return EditTitleBarBinding.inflate(layoutInflater)
    }

    override fun initObserver() {
        viewModel.stsInfoLiveData.observeState(this) {
            onSuccess = { stsInfo: StsInfoModel? ->
                uploadLog(stsInfo)
            }
            // A credential failure hides the dialog and shows the message as text, so a null
            // message is shown as "null".
            onFailed = { code: Int?, message: String? ->
                hideDialog()
                ToastUtils.show(message.toString())
            }

        }
    }

    override fun initListener() {
        binding.titleBar.setOnLeftClick {
            finish()
        }
        binding.actionText.clickWithDelay {
            // Only the first field is checked; the secondary field may be empty.
            if (binding.inputText.text.toString().isEmpty()) {
                return@clickWithDelay
            }
            showDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                // The flush completes before the credential request in the same coroutine, so it
                // is done before uploadLog can start.
                L.instance.flush()
                viewModel.getStsInfo()
            }
        }
    }

    override fun initData() {
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    // The selected state only changes the button's look; clicks with empty text
                    // are still rejected in initListener.
                    binding.actionText.isSelected = true
                } else {
                    binding.actionText.isSelected = false
                }
            }
        })
    }

    // Uploads the log file with the given STS credentials, then submits the feedback text.
    private fun uploadLog(stsInfo: StsInfoModel?) {
        stsInfo?.let {
            // The callback's empty url is treated as a failed upload.
            OssUploader.upload(
                it.accessKeyId,
                it.accessKeySecret,
                it.securityToken,
                it.bucketName,
                L.instance.logPath(),
                "log",
            ) { url ->
                if (url.isNotEmpty()) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The log url is reported first, then the feedback, one after the other in
                        // this coroutine.
                        viewModel.uploadLog(url)
                        viewModel.feedback(
                            binding.inputText.text.toString(),
                            binding.inputTextSecondary.text.toString()
                        )
                        // Switches to Main because the toast, dialog and finish touch the UI.
                        withContext(Dispatchers.Main) {
                            ToastUtils.show(getString(ResourceIdsTwo.feedbackSubmitted))
                            hideDialog()
                            finish()
                        }
                    }
                } else {
                    hideDialog()
                }
            }
        }
    }
}
