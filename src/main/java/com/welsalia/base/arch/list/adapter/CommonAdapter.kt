/*
 * A RecyclerView adapter that inflates one data-binding layout for every row and binds each row's
 * item to the layout's viewModel variable. submitList replaces the whole list and redraws all
 * rows.
 */
package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jalbero.koutu.BR

/**
 * Adapter over [data] whose items inflate the data-binding layout getLayoutId(); each item is bound
 * to the layout's `viewModel` variable.
 */
abstract class CommonAdapter<T, VB : ViewDataBinding> : RecyclerView.Adapter<BaseViewHolder>() {

    val data: MutableList<T> = ArrayList()

    abstract fun getLayoutId(): Int

    fun getItem(position: Int): T = data[position]

    fun submitList(list: List<T>) {
        data.clear()
        data.addAll(list)
        // There is no per-item diff, so every visible row rebinds after any submit.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DataBindingUtil.inflate<VB>(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.binding.setVariable(BR.viewModel, getItem(position))
        // Binding now rather than on the next frame keeps a recycled row from briefly showing its
        // previous item.
        holder.binding.executePendingBindings()
    }
}
