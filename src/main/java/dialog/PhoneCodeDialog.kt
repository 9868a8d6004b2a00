/*
 * Full-screen dialog that loads a list of phone codes, lets the user filter it by name and saves
 * the tapped entry's code to local storage. initData attaches the adapter and starts the request
 * through the view model. initListener observes the result and, on success, fills both the full
 * and the filtered list. Typing goes through SearchTextWatcher to searchData, which filters the
 * full list off the main thread and publishes the result on the main thread. A tap stores the code
 * under AreaCode, so the chosen code reaches the caller only through storage and the no-argument
 * callback run in onDestroy.
 */
package dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.adapter.BaseAdapter
import com.welleno.live.common.base.dialog.BaseBindingDialog
import app.login.adapter.PhoneCodeAdapter
import app.login.viewmodel.LoginViewModel
import app.ui.binding.SearchBinding
import app.util.CommonUtils
import app.util.MmkvUtils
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

class PhoneCodeDialog : BaseBindingDialog<SearchBinding,LoginViewModel>() {

    /**
     * onDestroy invokes this only once it is set, so an instance built any other way (such as one
     * recreated by the system) skips the callback when it is destroyed.
     */
    private lateinit var onBackCallBack:()->Unit

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * allCodes holds the whole fetched list and is the only list searches filter; filteredCodes is
     * what the adapter last received.
     */
    private var allCodes: List<PhoneCodeModel> = mutableListOf()
    private var filteredCodes: List<PhoneCodeModel> = mutableListOf()

    /**
     * Created in initData; notifyAdapter uses it, so it must exist before a result or a keystroke
     * arrives.
     */
    private lateinit var adapter: PhoneCodeAdapter

    /**
     * Holds the running filter so an older search is cancelled when a newer keystroke starts one.
     */
    private var searchJob: Job? = null


    override fun initData() {
        adapter = PhoneCodeAdapter()
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        bind.resultList.adapter = adapter

        lifecycleScope.launch {
            viewModel.getPhoneCode()
        }
    }

    override fun initListener() {
        super.initListener()

        //收集电话区号
        val resultBuilder = ResultBuilder<List<PhoneCodeModel>>()
        resultBuilder.onSuccess = {
            allCodes = it!!
            filteredCodes = it
            notifyAdapter()
        }
        // Only onSuccess is set here; empty, failed and error responses reach whatever handlers
        // ResultBuilder provides by default, and onComplete runs after every response.
        viewModel.getPhoneCodeResult().observe(this) { response ->
            when (response) {
                is ApiSuccessResponse -> resultBuilder.onSuccess.invoke(response.response)
                is ApiEmptyResponse -> resultBuilder.onDataEmpty.invoke(response.code)
                is ApiFailedResponse -> resultBuilder.onFailed.invoke(response.code, response.message)
                is ApiErrorResponse -> resultBuilder.onError.invoke(response.throwable)
            }
            resultBuilder.onComplete.invoke()
        }
    }

    override fun initView() {
        // Stretches the window to fill the screen in both directions, alongside isFullScreen
        // returning true.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        //Close弹窗
        CommonUtils.setOnSingleClickListener(bind.ivBack){
            dismissAllowingStateLoss()
        }

        bind.editSearch.addTextChangedListener(SearchTextWatcher(bind))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::onBackCallBack.isInitialized) onBackCallBack.invoke()
    }

    private fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        //保存电话区号到本地
        MmkvUtils.putString(
            "AreaCode",
            (adapter.data[position] as PhoneCodeModel).code
        )

        dismissAllowingStateLoss()
    }

    private fun notifyAdapter(){
        // Launched on Main so setList runs on the main thread whichever caller triggers it.
        lifecycleScope.launch(Dispatchers.Main) {
            adapter.setList(filteredCodes)
        }
    }

    private fun searchData(keyword: CharSequence?) {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch(Dispatchers.Default) {
            //修改数组集合
            val searchText = keyword?.toString()?.lowercase() ?: ""
            val result = allCodes.filter {
                it.name.lowercase().contains(searchText)
            }

            withContext(Dispatchers.Main) {
                filteredCodes = result
                //刷新Adapter
                notifyAdapter()
            }
        }
    }

    /**
     * Inner class so it can reach searchData; only onTextChanged acts, and it runs on every edit,
     * deletions included.
     */
    private inner class SearchTextWatcher(private val binding: SearchBinding) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if(s.isNullOrEmpty()){
                binding.filterLayout.visibility = View.VISIBLE
            }else{
                binding.filterLayout.visibility = View.GONE
            }

            //搜索国家名称
            searchData(s)
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): SearchBinding {
        return SearchBinding.inflate(layoutInflater)
    }

    companion object{
        fun newInstance(onBackCallBack:()->Unit): PhoneCodeDialog {

            val dialog = PhoneCodeDialog()
            dialog.onBackCallBack = onBackCallBack

            return dialog
        }
    }
}
