/*
 * Template entry holding two image ints, with vipMark defaulting to true; being Serializable, it
 * can be written out whole.
 */
package com.jalbero.koutu.entity

import java.io.Serializable

data class TemplateData(
    val id: String,
    val coverImageId: Int,
    val templateImageId: Int,
    val vipMark: Boolean = true
) : Serializable
