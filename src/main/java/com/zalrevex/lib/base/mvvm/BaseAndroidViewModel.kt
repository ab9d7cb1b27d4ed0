/*
 * A ViewModel backed by Application that passes every AppViewModel call to a lazily built
 * AppViewModelDelegate, which receives this instance.
 */
package com.zalrevex.lib.base.mvvm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application), AppViewModel {

    private val delegate: AppViewModelDelegate by lazy {
        AppViewModelDelegate(this)
    }
    /**
     * Reading delegate here during construction forces the lazy delegate to be built at once, so
     * the same LiveData is returned for the object's whole life.
     */
    override val stateLiveData: BaseLiveData<LiveDataState> = delegate.stateLiveData

    override fun launchOnIO(careState: Boolean, block: suspend CoroutineScope.() -> Unit) {
        delegate.launchOnIO(careState, block)
    }

    override fun launch(
        context: CoroutineContext,
        careState: Boolean,
        block: suspend CoroutineScope.() -> Unit
    ) {
        delegate.launch(context, careState, block)
    }

}
