package com.welsalia.base.util

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.base.arch.BaseVMFragment

/**
 * Hosts the fragment whose class name ActivityStarter puts in the intent; the intent's extras are
 * the fragment's arguments too. Back is offered to the fragment first.
 */
class FragmentContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = CONTAINER_ID
        setContentView(container)
        // After recreation the fragment manager restores the fragment itself. Adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // Without a class name there is nothing to host, so the activity closes.
            val name = intent.getStringExtra(EXTRA_FRAGMENT_CLASS) ?: return finish()
            // The fragment factory builds the class. With the default factory it needs a public
            // no-argument constructor.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(CONTAINER_ID, fragment).commitNow()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(CONTAINER_ID)
        // Only a BaseVMFragment can consume back. Any other fragment goes straight to the default
        // handling.
        if (fragment is BaseVMFragment<*, *> && fragment.onBackPressed()) return
        super.onBackPressed()
    }

    companion object {
        const val EXTRA_FRAGMENT_CLASS = "fragment_class"
        private val CONTAINER_ID = View.generateViewId()
    }
}
