package imageadapter;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * Binding adapters that show drawable resources (template covers, template pictures, step
 * pictures) through Glide.
 */
public class CoverImageBindingAdapter {

  /**
   * Loads the drawable resource; 0 (no resource yet) clears the view.
   */
  @BindingAdapter("imageResource")
  public static void bindImageResource(ImageView view, int resId) {
    if (resId == 0) {
      // Clearing first stops a pending Glide load from putting an old image into a reused view.
      Glide.with(view).clear(view);
      view.setImageDrawable(null);
      return;
    }
    Glide.with(view).load(resId).into(view);
  }

  @BindingAdapter("coverImage")
  public static void setCoverImage(ImageView view, int resId) {
    // Same rule as imageResource, under the coverImage attribute.
    bindImageResource(view, resId);
  }
}
