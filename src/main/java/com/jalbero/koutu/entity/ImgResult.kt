/*
 * Holds nullable result fields: a log id, three map strings, a person count and per-person
 * details.
 */
package com.jalbero.koutu.entity

data class ImgResult(
    val log_id: Long?,
    val labelmap: String?,
    val scoremap: String?,
    val foreground: String?,
    val person_num: Int?,
    val person_info: List<PersonInfo>?
    )
