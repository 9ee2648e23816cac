/*
 * Shows or hides the activity's shared loading dialog fragment, depending on the boolean it
 * receives.
 */
package com.jalbero.koutu.ui.activity

class LoadingDialogToggle(val activity: ImageResultActivity): (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible){//显示loadingDialog
            activity.loadingDialog.value.run {
                val fragmentManager = this@LoadingDialogToggle.activity.supportFragmentManager
                // Queued transactions run first so that isAdded reflects any earlier add before
                // the code decides whether to add again.
                fragmentManager.executePendingTransactions()
                fragmentManager.beginTransaction().run {
                    val dialogFragment = this@LoadingDialogToggle.activity.loadingDialog.value
                    // Adding a fragment that is already added would throw, so the dialog is added
                    // only once.
                    if (!dialogFragment.isAdded) {
                        add(dialogFragment,dialogFragment.tag)
                    }
                    show(dialogFragment)
                    // Commits synchronously, and still commits after the activity's state has been
                    // saved.
                    commitNowAllowingStateLoss()
                }
            }
        }
        else{//隐藏loadingDialog
            activity.loadingDialog.value.run {
                if (dialog?.isShowing == true) {
                    dismiss()
                }
            }
        }
    }
}
