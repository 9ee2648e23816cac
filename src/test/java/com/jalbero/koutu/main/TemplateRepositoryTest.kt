/*
 * Checks TemplateRepository's queries: five themed categories with fixed sizes and their free
 * templates, the "all", "zuixin" and "remen" lists built from them, an unknown id and the empty
 * id.
 */
package com.jalbero.koutu.main

import com.jalbero.koutu.repository.TemplateRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateRepositoryTest {

    @After
    fun tearDown() = org.koin.core.context.stopKoin()

    /**
     * The counts add up to 59, the size expected for "all".
     */
    private val themed = listOf("chuntian" to 12, "daxue" to 13, "guofeng" to 12, "xiatian" to 9, "xinnian" to 13)

    @Test
    fun everyThemedTemplateIsFoundAndOnlyTheFirstTwoAreFree() {
        val repository = TemplateRepository()
        for ((category, count) in themed) {
            val list = repository.queryTemplates(category)
            assertEquals(category, count, list.size)
            // Two free templates, then VIP ones: xiatian's 9 must map to false, false and seven
            // trues.
            assertEquals(listOf(false, false) + List(count - 2) { true }, list.map { it.vipMark })
            // Each template's id is the category id it was queried by.
            assertTrue(list.all { it.id == category })
        }
        assertEquals(themed.sumOf { it.second }, repository.queryTemplates("all").size)
    }

    @Test
    fun zuixinHoldsTheFirstTwoAndRemenTheLastTwoOfEachCategory() {
        val repository = TemplateRepository()
        val lists = themed.map { repository.queryTemplates(it.first) }
        assertEquals(lists.flatMap { listOf(it[0], it[1]) }, repository.queryTemplates("zuixin"))
        // Remen takes each category's last template first, then the one before it.
        assertEquals(lists.flatMap { listOf(it[it.size - 1], it[it.size - 2]) }, repository.queryTemplates("remen"))
        // Follows from the first check, since the first two of each category are free.
        assertTrue(repository.queryTemplates("zuixin").none { it.vipMark })
    }

    @Test
    fun unknownCategoryIsEmptyAndEmptyIdIsAll() {
        val repository = TemplateRepository()
        assertEquals(emptyList<Any>(), repository.queryTemplates("qiutian"))
        // The empty id gives the same list as "all", which the editor test's templates() relies
        // on.
        assertEquals(repository.queryTemplates("all"), repository.queryTemplates(""))
    }
}
