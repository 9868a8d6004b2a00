/*
 * Implements the in-room chat input bar: it sends non-empty text over SocketManager to the current
 * room, deletes one character per tap and watches the soft keyboard. Callers open it with
 * toggleInput(true), which shows the bar and asks for the keyboard once focus is set. A global
 * layout listener compares the visible window frame with the view height, and the bar hides itself
 * once the keyboard is seen to close. Sending and tapping outside both end in toggleInput(false).
 */
package com.welleno.live.model.room.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.welleno.live.common.rtc.RoomDataManager
import com.welleno.live.common.socket.SocketManager
import app.ui.binding.SearchBarBinding
import app.resources.StringIds
import app.util.ToastUtils
import app.util.getResString
import app.util.onClick as setOnClick

/**
 * 房间内聊天输入框
 */
class RoomInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: SearchBarBinding
    /**
     * Last keyboard state seen by the layout check, so the view reacts only to a change and not to
     * every layout pass.
     */
    private var keyboardShown = false

    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        //添加binding视图
        binding = SearchBarBinding.inflate(LayoutInflater.from(context), this, true)

        //点击外部收起
        binding.outSideView.setOnClick {
            toggleInput(false)
        }
        //发送
        binding.tvSend.setOnClick {

            // Null or empty text shows a toast and sends nothing; whitespace-only text still
            // passes.
            if (binding.inputEdit.text.isNullOrEmpty()) {
                ToastUtils.show(StringIds.sendEmptyTip.getResString())
                return@setOnClick
            }
            val message = binding.inputEdit.text.toString()
            val roomId = RoomDataManager.currentRoomId.toString()
            SocketManager.sendMessage(roomId, message)
            binding.inputEdit.setText("")
            toggleInput(false)
        }
        //删除
        binding.ivDelete.setOnClick {
            val currentText = binding.inputEdit.text.toString()
            if (currentText.isNotEmpty()) {
                // Drops the last char, then moves the cursor to the end of the shorter text.
                binding.inputEdit.setText(currentText.dropLast(1))
                binding.inputEdit.setSelection(binding.inputEdit.text?.length ?: 0)
            }
        }
        //键盘监听
        viewTreeObserver.addOnGlobalLayoutListener {
            checkKeyboardVisibility()
        }
    }

    //判断键盘状态，设置view的可见性
    private fun checkKeyboardVisibility() {

        val r = Rect()
        getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.bottom
        // Example: a height of 2000 and a visible frame bottom of 1200 give a difference of 800,
        // above the 300 threshold (15%), so the keyboard counts as shown.
        val heightDiff = height - visibleHeight

        val threshold = height * 0.15

        val shouldShow = heightDiff > threshold

        if (shouldShow == keyboardShown) return

        keyboardShown = shouldShow
        updateVisibility(shouldShow)
    }

    //设置输入框状态
    private fun updateVisibility(show: Boolean) {
        // Only the hide case acts; showing is started by toggleInput.
        if (!show) {
            // 键盘隐藏时 收起输入框
            visibility = View.GONE
            binding.inputEdit.clearFocus()
        }
    }

    //显示键盘
    private fun showKeyboard(imm: InputMethodManager) {
        imm.showSoftInput(binding.inputEdit, InputMethodManager.SHOW_IMPLICIT)
    }

    //显示或隐藏输入框
    fun toggleInput(show: Boolean, text: String = "") {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (show) {
            //显示操作
            visibility = View.VISIBLE //显示输入界面
            binding.inputEdit.requestFocus() //输入焦点
            if (text.isNotEmpty()) binding.inputEdit.setText(text) //聊天内容
            // Posting defers the keyboard request until the pending focus and visibility changes
            // have been handled.
            binding.inputEdit.post {
                showKeyboard(imm)
            }
        } else {
            //隐藏操作
            visibility = GONE //隐藏输入界面
            imm.hideSoftInputFromWindow(binding.inputEdit.windowToken, 0) //收起键盘
            binding.inputEdit.clearFocus()
        }
    }
}
