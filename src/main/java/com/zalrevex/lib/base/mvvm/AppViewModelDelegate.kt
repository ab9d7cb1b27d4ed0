package com.zalrevex.lib.base.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Runs a view model's coroutines in its viewModelScope; with careState the loading state is set
 * on the main thread before and after the block.
 */
class AppViewModelDelegate(private val viewModel: ViewModel) {

    val stateLiveData = BaseLiveData<LiveDataState>()

    fun launchOnIO(careState: Boolean, block: suspend CoroutineScope.() -> Unit) {
        launch(Dispatchers.IO, careState, block)
    }

    fun launch(context: CoroutineContext, careState: Boolean, block: suspend CoroutineScope.() -> Unit) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            if (careState) stateLiveData.value = LiveDataState.InProgress
            try {
                withContext(context, block)
            } finally {
                if (careState) stateLiveData.value = LiveDataState.Complete
            }
        }
    }
}
