/*
 * Gives DecorateFragment the same two launch helpers, both run in the view's lifecycle scope. One
 * shows the loading indicator before the block runs, swallows failures and dismisses the indicator
 * however the block ends. The other just runs the block.
 */
package app.ui.loading

import androidx.lifecycle.lifecycleScope
import app.ui.DecorateFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun DecorateFragment.launchWithLoading(requestBlock: suspend () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        flow {
            requestBlock()
            emit(Unit)
        }.onStart {
            showLoading()
        }.catch {
            // After a failure is handled here, onCompletion below still runs and dismisses again.
            dismissLoading()
        }.onCompletion {
            dismissLoading()
        }.collect()
    }
}

fun DecorateFragment.launchWithNoLoading(requestBlock: suspend () -> Unit) {
    // Errors from requestBlock are not caught and propagate out of the launched coroutine.
    viewLifecycleOwner.lifecycleScope.launch {
        flow {
            requestBlock()
            emit(Unit)
        }.collect()
    }
}
