/*
 * Runs a suspend block in a coroutine tied to the fragment's view, optionally behind a loading
 * indicator. The block runs inside a one-shot flow so that onStart, catch and onCompletion can
 * show the indicator before it starts and hide it afterwards.
 */
package app.ui.loading

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.BaseFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun BaseFragment.launchWithLoading(requestBlock: suspend () -> Unit) {
    // Using the view's lifecycle scope cancels the block when the fragment's view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        flow {
            requestBlock()
            emit(Unit)
        }.onStart {
            showLoading()
        }.catch {
            dismissLoading()
        }.onCompletion {
            dismissLoading()
        }.collect()
    }
}

fun Fragment.launchWithNoLoading(requestBlock: suspend () -> Unit) {
    // There is no catch here, so an exception from requestBlock propagates out of the launched
    // coroutine.
    viewLifecycleOwner.lifecycleScope.launch {
        flow {
            requestBlock()
            emit(Unit)
        }.collect()
    }
}

/** The same, called with the fragment as first argument. */
@JvmName("launchWithLoadingOn")
fun launchWithLoading(context: BaseFragment, requestBlock: suspend () -> Unit) =
    context.launchWithLoading(requestBlock)

@JvmName("launchWithNoLoadingOn")
fun launchWithNoLoading(context: BaseFragment, requestBlock: suspend () -> Unit) =
    context.launchWithNoLoading(requestBlock)
