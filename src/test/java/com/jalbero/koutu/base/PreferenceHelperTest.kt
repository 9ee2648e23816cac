package com.jalbero.koutu.base

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.PreferenceHelper

@RunWith(RobolectricTestRunner::class)
class PreferenceHelperTest {

    private val ctx: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = org.koin.core.context.stopKoin()

    @Test
    fun defaultsUntilPutThenStoredValuePerType() {
        assertEquals(true, PreferenceHelper.get(ctx, "isFirst", true))
        assertEquals(0L, PreferenceHelper.get(ctx, "lastVipTime", 0L))

        PreferenceHelper.put(ctx, "isFirst", false)
        PreferenceHelper.put(ctx, "lastVipTime", 1234L)
        PreferenceHelper.put(ctx, "name", "koutu")

        assertEquals(false, PreferenceHelper.get(ctx, "isFirst", true))
        assertEquals(1234L, PreferenceHelper.get(ctx, "lastVipTime", 0L))
        assertEquals("koutu", PreferenceHelper.get(ctx, "name", ""))
    }

    @Test(expected = IllegalArgumentException::class)
    fun unsupportedTypeIsRefused() {
        PreferenceHelper.put(ctx, "list", listOf(1))
    }
}
