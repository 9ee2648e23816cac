package listener

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment

/**
 * Key listener of the app's dialogs: the back key is consumed, so back never closes the dialog of
 * [fragment]; other keys go on as usual.
 */
class DialogKeyListener(val fragment: DialogFragment) : DialogInterface.OnKeyListener {

    /**
     * Returning true for back consumes both its down and up events, so the dialog stays open.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
