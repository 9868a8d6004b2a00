/*
 * Runs a suspend block in the activity's lifecycleScope, wrapped in a one-value flow so that
 * onStart can show the loading dialog before the block runs and catch or onCompletion can hide it
 * afterwards.
 */
package app.ui.loading

import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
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
        }.onCompletion {
            hideDialog()
        }.collect()
    }
}

fun BaseActivity.launchWithNoLoading(requestBlock: suspend () -> Unit) {
    lifecycleScope.launch {
        // Nothing catches here, so an exception from the block escapes the launched coroutine.
        flow {
            requestBlock()
            emit(Unit)
        }.collect()
    }
}

/** The same, called with the activity as first argument (from views and helpers that hold it). */
@JvmName("launchWithLoadingOn")
fun launchWithLoading(context: BaseActivity, requestBlock: suspend () -> Unit) =
    context.launchWithLoading(requestBlock)

/**
 * Separate JVM names avoid a clash with the extensions, which compile to the same signatures.
 */
@JvmName("launchWithNoLoadingOn")
fun launchWithNoLoading(context: BaseActivity, requestBlock: suspend () -> Unit) =
    context.launchWithNoLoading(requestBlock)
