/*
 * Immutable value pairing a category id with a name; equality compares both fields.
 */
package com.jalbero.koutu.entity

data class TemplateCategory(
    val categoryId: String,
    val name: String
)
