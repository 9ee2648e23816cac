package com.welsalia.common.module.mine

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.LoginManager
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel

/**
 * Mine page model: the signed-in user (null value while nobody is signed in).
 */
open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {

    /**
     * Seeded at construction, so the card shows the stored user before the first onResume.
     */
    val userLiveData = MutableLiveData<User>(LoginManager.getUser(app))

    fun refreshUser() {
        userLiveData.value = LoginManager.getUser(getContext())
    }
}
