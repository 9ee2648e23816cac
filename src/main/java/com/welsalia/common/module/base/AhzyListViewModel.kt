package com.welsalia.common.module.base

import android.app.Application
import com.welsalia.base.arch.list.BaseListViewModel

/**
 * The framework's list view model base for the app's list pages.
 */
abstract class AhzyListViewModel<T>(app: Application) : BaseListViewModel<T>(app)
