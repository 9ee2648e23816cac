/*
 * Reports a failed "future you" request: logs the message, shows a toast, clears loading and
 * disables sharing.
 */
package com.jalbero.koutu.viewmodel

import logger.AppLogger
import toast.ToastUtil

// 处理错误
internal suspend fun ImageResultViewModel.olderEffectError(throwable: Throwable) {
    AppLogger.e("未来的你失败 " + throwable.message)
    ToastUtil.show(getContext(), "获取未来的你照片失败")
    loadingState.postValue(false)
    shareEnabled.setValue(false)
}
