/*
 * Holds height, width, top, left and score, each kept as a nullable string.
 */
package com.jalbero.koutu.entity

data class PersonInfo(
    val height: String?,
    val width: String?,
    val top: String?,
    val score: String?,
    val left: String?
)
