package adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * The app's binding adapters for clicks, visibility and images, called from the generated
 * bindings.
 */
public class BindingAdapters {

  /**
   * A null listener removes the click handler; bindings pass null when no click variable is set.
   */
  @BindingAdapter("onClick")
  public static void bindClick(View view, View.OnClickListener listener) {
    view.setOnClickListener(listener);
  }

  /**
   * VISIBLE when true, GONE when false.
   */
  @BindingAdapter("isVisible")
  public static void setVisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * VISIBLE when true, otherwise the given visibility (e.g. View.INVISIBLE to keep the space).
   */
  public static void setVisibleOr(View view, boolean visible, int hiddenVisibility) {
    // This has no @BindingAdapter annotation, so layouts cannot reach it and it must be called
    // from code.
    view.setVisibility(visible ? View.VISIBLE : hiddenVisibility);
  }

  /**
   * Loads the url with Glide; a missing url or a failed load shows the fallback drawable.
   */
  @BindingAdapter(value = {"imageUrl", "placeholder"}, requireAll = false)
  public static void loadImage(ImageView view, String url, Drawable placeholder) {
    if (url == null || url.isEmpty()) {
      // Clearing first cancels any pending load on a reused view, so an older url cannot land on
      // top of the placeholder.
      Glide.with(view).clear(view);
      view.setImageDrawable(placeholder);
      return;
    }
    // The same drawable shows while loading and on error.
    Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
  }
}
