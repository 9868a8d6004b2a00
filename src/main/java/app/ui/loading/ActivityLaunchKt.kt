package app.ui.loading

import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun BaseActivity.launchWithLoading(requestBlock: suspend () -> Unit) {
    lifecycleScope.launch {
        flow {
            requestBlock()
            emit(Unit)
        }.onStart {
            showDialog()
        }.catch {
            hideDialog()
        }.collect()
    }
}

fun BaseActivity.launchWithNoLoading(requestBlock: suspend () -> Unit) {
    lifecycleScope.launch {
        // Without catch, a failure in requestBlock propagates to lifecycleScope.
        flow {
            requestBlock()
            emit(Unit)
        }.collect()
    }
}
