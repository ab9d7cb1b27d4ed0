/*
 * Contract for view models that expose a loading-state LiveData and start coroutines, with
 * careState choosing whether a launch takes part in that state.
 */
package com.zalrevex.lib.base.mvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

interface AppViewModel {
    val stateLiveData: BaseLiveData<LiveDataState>

    fun launchOnIO(careState: Boolean = true, block: suspend CoroutineScope.() -> Unit)

    fun launch(
        context: CoroutineContext = Dispatchers.Main,
        careState: Boolean = true,
        block: suspend CoroutineScope.() -> Unit
    )

}
