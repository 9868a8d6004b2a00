/*
 * Holds the room access input panels: a slot-based password entry, a password-setting text field
 * and two price lists. initData registers the password input with the lifecycle and starts the
 * price fetch. initListener observes viewModel.livePriceList and fills both price adapters from
 * each successful result. Callers switch panels with the show methods, then read the chosen price
 * or password through the getters.
 */
package com.welleno.live.model.room.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import app.adapter.NeedPriceAdapter
import app.liveroom.LiveRoomViewModel
import app.ui.binding.PasswordInputBinding
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.base.view.BaseBindingVMFrameLayout
import com.welleno.live.common.bean.RoomNeedPriceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwitchRoomTypeView(context: Context, attributeSet: AttributeSet?) :
    BaseBindingVMFrameLayout<PasswordInputBinding, LiveRoomViewModel>(context, attributeSet) {

    /**
     * The two adapters get different mode arguments but the same price list; choosePrice reads the
     * first and choosePriceSet the second.
     */
    private val priceAdapter by lazy { NeedPriceAdapter(1) }
    private val priceAdapterSet by lazy { NeedPriceAdapter(2) }

    override fun initListener() {
        super.initListener()

        val priceList = viewModel.livePriceList
        val builder = ResultBuilder<List<RoomNeedPriceModel>>()
        // Only the success callback is set here; the other callbacks stay as ResultBuilder defines
        // them.
        builder.onSuccess = { list ->
            priceAdapter.setData(list!!)
            priceAdapterSet.setData(list)
        }
        priceList.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> builder.onSuccess(response.response)
                is ApiEmptyResponse -> builder.onDataEmpty(response.code)
                is ApiFailedResponse -> builder.onFailed(response.code, response.message)
                is ApiErrorResponse -> builder.onError(response.throwable)
            }
            // onComplete runs after every response, whatever its kind.
            builder.onComplete()
        }
    }

    override fun initData() {
        super.initData()
        lifecycle.addObserver(bind.passwordInput)
        // The fetch runs on the IO dispatcher; results reach the adapters only through the
        // livePriceList observer set up in initListener.
        lifecycleScope.launch(Dispatchers.IO) { viewModel.fetchLivePriceList() }
    }

    override fun initView() {
        super.initView()

        bind.listTop.adapter = priceAdapter
        bind.listBottom.adapter = priceAdapterSet

        bind.etPasswordSet.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field's current text rather than s, so typing three characters shows
                // 3/6.
                bind.hintText.text = "${bind.etPasswordSet.text.toString().length}/6"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Set once here because the watcher only fires on later edits.
        bind.hintText.text = "0/6"
    }

    override fun getViewBinding(): PasswordInputBinding {
        return PasswordInputBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val choosePrice: RoomNeedPriceModel
        get() = priceAdapter.getSelectedItem()

    val choosePriceSet: RoomNeedPriceModel
        get() = priceAdapterSet.getSelectedItem()

    val password: String
        get() = if (bind.passwordInput.isFull()) bind.passwordInput.getPassword() else ""

    val passwordFocus: Boolean
        get() = bind.passwordInput.hasFocusedItem()

    val passwordSet: String
        get() {
            val pass = bind.etPasswordSet.text.toString()
            // Only an entry of exactly six characters counts: five or seven characters give an
            // empty string, the same as no input.
            return if (pass.length == 6) pass else ""
        }

    /**
     * 隐藏所有显示的面板
     */
    private fun hideAllPanels() {
        // Every show method calls this first, so at most one panel is visible afterwards.
        bind.root.children.forEach { it.visibility = GONE }
    }

    /**
     * Leaves every panel hidden; showNormalSet does the same.
     */
    fun showNormal() {
        hideAllPanels()
    }

    fun showNormalSet() = showNormal()

    /**
     * 显示第一种面板
     */
    fun showPassword() {
        hideAllPanels()
        bind.keyboardLayout.visibility = VISIBLE
    }

    /**
     * 显示第二种面板
     */
    fun showPrice() {
        hideAllPanels()
        bind.inputRow.visibility = VISIBLE
    }

    /**
     * 显示第三种面板
     */
    fun showPasswordSet() {
        hideAllPanels()
        bind.confirmLayout.visibility = VISIBLE
    }

    /**
     * 显示第四种面板
     */
    fun showPriceSet() {
        hideAllPanels()
        bind.numberRow.visibility = VISIBLE
    }

}
