/*
 * Wires a list page once its view exists: the subclass supplies the RecyclerView and the adapter,
 * the view model's items LiveData feeds the adapter, and a load starts at once.
 */
package com.welsalia.base.arch.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter

/** List page: shows the view model's items through getAdapter() in getRecyclerView(). */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseVMFragment<VB, VM>() {

    abstract fun getRecyclerView(): RecyclerView

    abstract fun getAdapter(): CommonAdapter<T, *>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = getRecyclerView()
        // A layout manager already set is kept; only a missing one gets a vertical list.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = getAdapter()
        recyclerView.adapter = adapter
        // Observing with the view's lifecycle drops the observer when the view goes.
        getViewModel().items.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Runs on every view creation, so a page rebuilt from the back stack reloads.
        getViewModel().refresh()
    }
}
