/*
 * Full-screen dialog that lets the user pick a phone country code from a searchable list. initData
 * asks the view model for the codes, and the observer set in initListener stores a successful list
 * as both the full list and the filtered list, then pushes it to the adapter. Each keystroke
 * cancels any running search, filters the full list by name on a background dispatcher and
 * publishes the result on the main thread. Clicking a row passes its model to the callback given
 * to newInstance and closes the dialog.
 */
package dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.login.viewmodel.LoginViewModel
import app.ui.binding.SearchBinding
import app.util.onClick as setOnClick
import com.live.network.entity.ApiEmptyResponse
import com.live.network.entity.ApiErrorResponse
import com.live.network.entity.ApiFailedResponse
import com.live.network.entity.ApiSuccessResponse
import com.live.network.observer.ResultBuilder
import com.welleno.live.common.bean.PhoneCodeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.nationcode.NationCodeAdapter
import app.base.adapter.BaseAdapter
import com.welleno.live.common.base.dialog.BaseBindingDialog

class NationCodeDialog : BaseBindingDialog<SearchBinding, LoginViewModel>() {
    /**
     * Full list from the last successful response; every search filters from this list, never from
     * filteredCodes.
     */
    private var allCodes: List<PhoneCodeModel> = mutableListOf()
    /**
     * List currently handed to the adapter; searchData writes it only on the main thread.
     */
    private var filteredCodes: List<PhoneCodeModel> = mutableListOf()
    /**
     * Set only by newInstance. A dialog created any other way (such as one recreated by the
     * system) only closes on an item click.
     */
    private lateinit var onBackCallBack: ((PhoneCodeModel) -> Unit)
    private lateinit var adapter: NationCodeAdapter
    /**
     * Handle to the running filter coroutine, kept so the next keystroke can cancel it.
     */
    private var searchJob: Job? = null

    companion object {
        fun newInstance(onBackCallBack: ((PhoneCodeModel) -> Unit)) =
            NationCodeDialog().apply {
                this.onBackCallBack = onBackCallBack
            }
    }

    override fun isFullScreen() = true

    override fun initData() {
        adapter = NationCodeAdapter().also {
            it.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        }
        bind.resultList.adapter = adapter

        lifecycleScope.launch {
            viewModel.getNationCode()
        }
    }

    override fun initListener() {
        super.initListener()
        // On success both lists are reset, so search text typed before the data arrived is not
        // applied until the text changes again.
        val resultBuilder = ResultBuilder<List<PhoneCodeModel>>().apply {
            onSuccess = {
                allCodes = it
                filteredCodes = it
                notifyAdapter()
            }
        }
        // Route each response state to the matching builder callback, then signal completion
        viewModel.nationCodeResult.observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> resultBuilder.onSuccess(response.response)
                is ApiEmptyResponse -> resultBuilder.onDataEmpty(response.code)
                is ApiFailedResponse -> resultBuilder.onFailed(response.code, response.message)
                is ApiErrorResponse -> resultBuilder.onError(response.throwable)
            }
            resultBuilder.onComplete()
        }
    }

    override fun initView() {
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val binding = bind
        binding.ivBack.setOnClick {
            dismissAllowingStateLoss()
        }

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()){
                    binding.filterLayout.visibility = View.VISIBLE
                }else{
                    binding.filterLayout.visibility = View.GONE
                }
                searchData(s)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): SearchBinding {
        return SearchBinding.inflate(layoutInflater)
    }

    private fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        // Reads from the clicked adapter's own data, so the position maps into whatever list is
        // shown, filtered or not.
        val data = adapter.data[position] as PhoneCodeModel
        if (::onBackCallBack.isInitialized) onBackCallBack(data)
        dismissAllowingStateLoss()
    }

    private fun notifyAdapter() {
        // Runs on Main because searchData calls this from inside a Default-dispatcher coroutine.
        lifecycleScope.launch(Dispatchers.Main) {
            adapter.setData(filteredCodes)
        }
    }

    private fun searchData(key: CharSequence?) {
        // 过滤数据
        searchJob?.cancel()
        searchJob = lifecycleScope.launch(Dispatchers.Default) {
            val mutableList = mutableListOf<PhoneCodeModel>()
            allCodes.forEach {
                // A null or empty key becomes "", which every name contains, so clearing the box
                // restores the full list; a key of "Ch" becomes "ch" and matches "China".
                val searchKey = if (key.isNullOrEmpty()) "" else key.toString().lowercase()
                if (it.name.lowercase().contains(searchKey)) {
                    mutableList.add(it)
                }
            }
            withContext(Dispatchers.Main) {
                filteredCodes = mutableList
            }
            notifyAdapter()
        }
    }
}
