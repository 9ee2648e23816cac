/*
 * Closes the given activity when it receives false; null and true values are ignored.
 */
package com.jalbero.koutu.ui.activity

class FinishOnFalseHandler(val activity: ImageResultActivity) : (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        t?.let {
            if (!t){
                activity.finish()
            }
        }
    }
}
