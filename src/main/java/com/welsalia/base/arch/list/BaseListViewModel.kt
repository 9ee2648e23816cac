package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.base.arch.BaseViewModel
import kotlinx.coroutines.launch

/** View model of a list page: loadList() fills [items] on refresh(). */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {

    /**
     * Starts as an empty list, never null, so the first observer gets an empty list.
     */
    val items = MutableLiveData<List<T>>(emptyList())

    open suspend fun loadList(): List<T> = emptyList()

    fun refresh() {
        // Each call starts a new load in viewModelScope, and a load still running is cancelled
        // when the model is cleared.
        viewModelScope.launch { items.value = loadList() }
    }
}
