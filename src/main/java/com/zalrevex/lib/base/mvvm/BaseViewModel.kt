/*
 * A plain ViewModel that forwards every AppViewModel call to a lazily created AppViewModelDelegate
 * built with this instance. Initializing stateLiveData from the delegate forces that delegate to
 * be created during construction.
 */
package com.zalrevex.lib.base.mvvm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

open class BaseViewModel : ViewModel(), AppViewModel {

    private val delegate: AppViewModelDelegate by lazy { AppViewModelDelegate(this) }
    override val stateLiveData: BaseLiveData<LiveDataState> = delegate.stateLiveData

    override fun launchOnIO(
        careState: Boolean,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        delegate.launchOnIO(careState, block)
    }

    override fun launch(
        context: CoroutineContext,
        careState: Boolean,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        delegate.launch(context, careState, block)
    }

}
