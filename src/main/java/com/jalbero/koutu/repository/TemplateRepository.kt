/*
 * Keeps an in-memory catalogue of picture templates grouped by category key. The constructor
 * resolves drawable pairs for five themed categories. It then derives three composite lists: all
 * holds every template, zuixin the first two of each theme and remen the last two of each theme.
 * queryTemplates reads from this map, and categories gives the display order of the keys with
 * their labels. Everything is resolved through MyApplication's context during construction, so
 * that context must be available first.
 */
package com.jalbero.koutu.repository

import com.jalbero.koutu.MyApplication
import com.jalbero.koutu.entity.TemplateCategory
import com.jalbero.koutu.entity.TemplateData
import logger.AppLogger

class TemplateRepository()  {
    /**
     * Built on first access, and its keys match those filled into the map in init.
     */
    val categories by lazy { buildCategories() }
    /**
     * LinkedHashMap keeps insertion order, so the loop below visits chuntian, daxue, guofeng,
     * xiatian and then xinnian.
     */
    val templatesByCategory = LinkedHashMap<String, ArrayList<TemplateData>>()
    init{
        val all = ArrayList<TemplateData>()
        val chuntian = buildTemplates(12,"chuntian")
        val daxue = buildTemplates(13,"daxue")
        val guofeng = buildTemplates(12,"guofeng")
        val xiatian = buildTemplates(9,"xiatian")
        val xinnian = buildTemplates(13,"xinnian")
        templatesByCategory["chuntian"] = chuntian
        templatesByCategory["daxue"] = daxue
        templatesByCategory["guofeng"] = guofeng
        templatesByCategory["xiatian"] = xiatian
        templatesByCategory["xinnian"] = xinnian
        // all uses its own order, with xiatian first and guofeng last, not the map's order.
        all.addAll(xiatian)
        all.addAll(xinnian)
        all.addAll(daxue)
        all.addAll(chuntian)
        all.addAll(guofeng)

        val zuixin = ArrayList<TemplateData>()
        val remen = ArrayList<TemplateData>()
        // The composite keys are only added after this loop, so it scans just the five theme
        // lists.
        for (category in templatesByCategory.keys) {
            val templates = templatesByCategory[category]
            // A theme with two or fewer resolved templates adds nothing. For example, 12 resolved
            // chuntian templates add the 1st and 2nd to zuixin and the 12th and then the 11th to
            // remen.
            if (templates != null && templates.size > 2) {
                zuixin.add(templates[0])
                zuixin.add(templates[1])
                remen.add(templates[templates.size-1])
                remen.add(templates[templates.size-2])
            }
        }
        templatesByCategory["all"] = all
        templatesByCategory["remen"] = remen
        templatesByCategory["zuixin"] = zuixin
    }

    /**
     * 根据id 获取相对应的资源
     */
    fun buildTemplates(max : Int,category : String): ArrayList<TemplateData> {
        val templates = ArrayList<TemplateData>()
        for (i in  1 .. max){
            // Images are paired by index, so category daxue with i = 3 gives img_cover_daxue_3 and
            // img_template_daxue_3.
            val coverName = "img_cover_${category}_${i}"
            val templateName = "img_template_${category}_${i}"
            val coverRes = MyApplication.getContext().resources.getIdentifier(coverName, "drawable", MyApplication.getContext().packageName)
            val templateRes = MyApplication.getContext().resources.getIdentifier(templateName, "drawable", MyApplication.getContext().packageName)
            // Indices 1 and 2 are free and the rest are vip. The flag follows the loop index, so a
            // skipped entry does not shift it.
            val vip = i > 2
            // getIdentifier returns 0 for an unknown name. Only pairs where both images resolve
            // are kept, so the list can be shorter than max.
            if (coverRes != 0 && templateRes != 0 ) {
                templates.add(TemplateData(category,coverRes,templateRes,vip))
            } else {
                AppLogger.e("id不存在 ,coverKey = $coverName ,templateKey = $templateName")
            }
        }
        return templates
    }

    fun queryTemplates(categoryId: String): List<TemplateData> {
        // An empty id falls back to all, and an unknown id gives an empty list.
        if (categoryId.isEmpty()) {
            return templatesByCategory["all"] ?: emptyList()
        }
        return templatesByCategory[categoryId] ?: emptyList()
    }
     /**
      * Builds a new list on each call, and the lazy categories property keeps one of them.
      */
     fun buildCategories(): ArrayList<TemplateCategory> {
        val list: ArrayList<TemplateCategory> = ArrayList()
        list.add(TemplateCategory("all", "全部"))
        list.add(TemplateCategory("zuixin", "最新"))
        list.add(TemplateCategory("remen", "热门"))
        list.add(TemplateCategory("chuntian", "春天"))
        list.add(TemplateCategory("daxue", "大雪"))
        list.add(TemplateCategory("guofeng", "国风"))
        list.add(TemplateCategory("xiatian", "夏天"))
        list.add(TemplateCategory("xinnian", "新年"))
        return list
    }
}
