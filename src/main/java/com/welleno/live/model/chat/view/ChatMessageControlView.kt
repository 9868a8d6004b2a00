/*
 * A chat input bar that sends text typed in the edit field and opens one of four mutually
 * exclusive panels: emoji, voice recording, a photo grid, or the camera. The audio, photo and
 * camera buttons all go through requestPermission. It opens the panel at once if the permission is
 * already held; otherwise it shows a confirm dialog, then requests the permission.
 * PermissionCallback sends the result back to showPanel, or re-runs requestPermission when the
 * grant is partial. Every send goes through ImManager with conversationId, so the host should
 * assign conversationId and fragmentManager before the user can interact.
 */
package com.welleno.live.model.chat.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.im.ImManager
import com.welleno.live.model.chat.util.ActivityHideKeyBoardUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.ui.binding.ChatMessageControlBinding
import app.dialog.ConfirmDialog
import app.util.permission.PermissionHelper
import app.util.permission.PermissionListener
import app.resources.StringIds
import app.resources.ViewIds
import app.util.CommonUtils
import app.util.ToastUtils
import com.welleno.live.common.base.viewmodel.BaseViewModel

class ChatMessageControlView(context: Context, attrs: AttributeSet?) :
    BaseBindingVMFrameLayout<ChatMessageControlBinding, BaseViewModel>(context, attrs) {

    /**
     * Used only to show the permission confirm dialog; while it is null, tapping a button whose
     * permission is missing does nothing at all.
     */
    var fragmentManager: FragmentManager? = null
    /**
     * Target of every text, voice and image message sent from this view, including those sent by
     * the photo and audio panels.
     */
    var conversationId: String = ""

    private fun requestPermission(type: String) {
        // An unrecognised type counts as not granted, so for example "video" skips showPanel and
        // falls into the dialog branch below.
        val hasPermission = when (type) {
            "camera" -> PermissionHelper.hasPermission(context, Manifest.permission.CAMERA)
            "photo" -> PermissionHelper.hasPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
            "audio" -> PermissionHelper.hasPermission(context, Manifest.permission.RECORD_AUDIO)
            else -> false
        }
        if (hasPermission) showPanel(type) else {
            val fm = fragmentManager ?: return
            val permission: String
            val message: String
            // Each branch assigns both vals exactly once, which lets them be declared without
            // initial values; camera and photo share one tip text.
            when (type) {
                "camera" -> { permission = Manifest.permission.CAMERA; message = CommonUtils.getString2(StringIds.mediaPermissionTip) }
                "audio" -> { permission = Manifest.permission.RECORD_AUDIO; message = CommonUtils.getString2(StringIds.audioPermissionTip) }
                "photo" -> { permission = Manifest.permission.READ_MEDIA_IMAGES; message = CommonUtils.getString2(StringIds.mediaPermissionTip) }
                else -> { permission = ""; message = "" }
            }
            ConfirmDialog()
                .setMessage(message)
                .setLeftCancelVisible(true)
                .setOnConfirm {
                    // The request starts only after the user confirms; cancelling the dialog
                    // leaves every panel as it was. The callback carries the same type, so a grant
                    // opens the panel that was asked for.
                    PermissionHelper.request(context)
                        .permission(permission)
                        .listener(PermissionCallback(this, type))
                }
                .show(fm, "")
        }
    }

    private fun showPanel(type: String) {
        hideKeyboard()
        // Each branch closes the other panels first, so at most one panel is visible; an unknown
        // type only dismisses the keyboard.
        when (type) {
            "camera" -> { hideAllPanels(); openCamera2() }
            "audio" -> { hideAllPanels(); bind.audioView.show() }
            "photo" -> { hideAllPanels(); bind.photoView.showContainer() }
        }
    }

    private fun hideAllPanels() {
        bind.emojiView.hide()
        bind.audioView.hide()
        bind.photoView.hideContainer()
    }

    private fun hideKeyboard() {
        CommonUtils.hideKeyboard(bind.edit)
        ActivityHideKeyBoardUtils.clearFocusIfIgnored(bind.edit)
    }

    /**
     * Captures one image and sends the first result's path as an image message to conversationId;
     * an empty result or a cancel sends nothing.
     */
    private fun openCamera2() {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setLanguage(2)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (result.isEmpty()) return
                    val path = result[0]!!.path
                    ImManager.sendSingleImageMessage(path!!, false, conversationId)
                }
                override fun onCancel() {}
            })
    }
    override fun getViewBinding(): ChatMessageControlBinding = ChatMessageControlBinding.inflate(LayoutInflater.from(context), this, true)

    override fun initView() {
        // ActivityHideKeyBoardUtils is accessed as a single shared object, so this replaces any
        // ignored ids set earlier by another view.
        ActivityHideKeyBoardUtils.ignoredViewIds = intArrayOf(ViewIds.keyboardIgnoredView)
    }

    override fun initData() {
        // Emoji choices are only appended to the end of the edit text, while the audio and photo
        // panels send their message directly.
        bind.emojiView.callback = object : ChatEmojiView.EmojiSelectListener {
            override fun onEmojiSelected(data: String) {
                bind.edit.append(data)
            }
        }
        bind.audioView.callback = object : ChatAudioView.SendCallback {
            override fun onSend(path: String, duration: Int) {
                ImManager.sendSingleVoiceMessage(path, duration, conversationId)
            }
        }
        bind.photoView.setCallback(object : ChatPhotoView.Callback {
            override fun onPathSelected(data: String) {
                ImManager.sendSingleImageMessage(data, false, conversationId)
            }
        })
    }

    override fun initListener() {
        CommonUtils.onClick(bind.send) {
            val text = bind.edit.text.toString()
            // Only an empty string is skipped, so whitespace-only text is still sent; the field is
            // cleared after the message is handed to ImManager.
            if (text.isEmpty()) return@onClick
            ImManager.sendSingleTextMessage(text, conversationId)
            bind.edit.setText("")
        }

        // 切换显示表情包布局
        CommonUtils.onClick(bind.emoji) {
            // Unlike the permission-gated panels, the emoji panel opens without dismissing the
            // keyboard.
            hideAllPanels()
            bind.emojiView.show()
        }

        // 切换显示录音布局
        CommonUtils.onClick(bind.audio) { requestPermission("audio") }

        // 切换显示图片布局
        CommonUtils.onClick(bind.photo) {
            requestPermission("photo")
        }

        // 启动摄像头
        CommonUtils.onClick(bind.camera) {
            requestPermission("camera")
        }

        // Runs when focus is gained and when it is lost; it closes the audio and photo panels but
        // leaves the emoji panel open.
        bind.edit.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            bind.audioView.hide()
            bind.photoView.hideContainer()
        }

        val instance = ActivityHideKeyBoardUtils
        // These assignments overwrite the shared utility's previous values, so whichever view
        // initialised last receives the hide events; each hide closes all panels.
        instance.touchableViews = arrayOf<View>(bind.root)
        instance.keyBoardListener = object : ActivityHideKeyBoardUtils.OnHideListener {
            override fun onHide() {
                hideAllPanels()
            }
        }
    }

    // 权限申请结果回调
    private class PermissionCallback(
        private val view: ChatMessageControlView,
        private val type: String
    ) : PermissionListener {

        /**
         * In both cases the panel stays closed: a permanent denial sends the user to settings, and
         * any other denial only shows a toast.
         */
        override fun onDenied(permissions: List<String>, permanently: Boolean) {
            if (permanently) {
                PermissionHelper.openSettings(view.context, permissions)
            } else {
                ToastUtils.show(CommonUtils.getString2(StringIds.permissionDeniedTip))
            }
        }

        /**
         * A partial grant re-runs requestPermission, which checks the permission again and may
         * show the confirm dialog a second time.
         */
        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
            if (allGranted) {
                view.showPanel(type)
            } else {
                // 未全部授权时重新申请
                view.requestPermission(type)
            }
        }
    }

}
