package com.jalbero.koutu.ui.fragment

import com.jalbero.koutu.ui.activity.ImageMattingLoadingActivity
import picker.PhotoPicker

/**
 * Opens the photo picker: the first picked photo is matted onto the selected template, or the
 * first one listed when none was tapped.
 */
class HomePickPhotoAction(val homeFragment: HomeFragment) : (() -> Unit) {
    override fun invoke() {
        // The callback runs after picking; requireActivity throws if the fragment is no longer
        // attached by then.
        PhotoPicker.selectFiles(homeFragment.requireActivity()) { paths ->
            val template = homeFragment.templateViewModel.selectedTemplate.value
                ?: homeFragment.templateViewModel.templateList.value?.firstOrNull()
            // Nothing starts when no path comes back or no template is loaded yet. Extra photos
            // are ignored.
            if (paths.isNotEmpty() && template != null) {
                ImageMattingLoadingActivity.Starter.start(homeFragment.requireActivity(), paths[0], template)
            }
        }
    }
}
