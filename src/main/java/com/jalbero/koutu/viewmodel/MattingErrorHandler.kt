/*
 * Logs a matting failure and reports an empty path to the callback.
 */
package com.jalbero.koutu.viewmodel

import logger.AppLogger

class MattingErrorHandler(private val onResult: (String) -> Unit) {
    suspend operator fun invoke(e: Throwable) {
        AppLogger.log("抠图失败 $e")
        onResult("")
    }
}
