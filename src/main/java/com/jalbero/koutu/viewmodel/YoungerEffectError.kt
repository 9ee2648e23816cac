/*
 * Reports a failed "back to childhood" request: logs the message, shows a toast, clears loading
 * and disables sharing.
 */
package com.jalbero.koutu.viewmodel

import logger.AppLogger
import toast.ToastUtil

// 处理错误
internal suspend fun ImageResultViewModel.youngerEffectError(throwable: Throwable) {
    AppLogger.e("回到童年失败 " + throwable.message)
    ToastUtil.show(getContext(), "获取回到童年照片失败")
    loadingState.postValue(false)
    shareEnabled.setValue(false)
}
