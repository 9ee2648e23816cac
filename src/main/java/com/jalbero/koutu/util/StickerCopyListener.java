package com.jalbero.koutu.util;

import sticker.ImageSticker;
import sticker.Sticker;
import sticker.StickerTouchListener;
import sticker.TextSticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.welsalia.sticker.StickerView;

/**
 * Duplicates the current sticker when the finger lifts on the copy icon. The touch down and move hooks do nothing.
 */
final public class StickerCopyListener implements StickerTouchListener {
    @Override
    public final void onStickerTouchUp(StickerView stickerView, MotionEvent event) {
        Context context;
        // Nothing happens if the view is null or the current sticker is neither a text nor an
        // image sticker.
        if (stickerView != null) {
            Sticker s = stickerView.getCurrentSticker();
            if (s instanceof TextSticker) {
                TextSticker sticker = (TextSticker) s;
                int w = sticker.getWidth();
                int h = sticker.getHeight();
                Context context2 = stickerView.getContext();
                context = stickerView.getContext();
                // The copy's backing drawable is a blank ARGB bitmap the same size as the
                // original, so the copy has the same bounds.
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Resources resources = context.getResources();
                BitmapDrawable resource = new BitmapDrawable(resources, bitmap);
                resource.getIntrinsicWidth();
                resource.getIntrinsicHeight();
                TextSticker newSticker = new TextSticker(context2, resource);
                newSticker.text = sticker.text;
                float textSize = sticker.textSize;
                Context context3 = sticker.context;
                // The text size is held in px. Dividing by the source's scaledDensity gives sp,
                // and spToPx converts it back. For example, 48px at density 3 is 16sp.
                textSize = textSize / context3.getResources().getDisplayMetrics().scaledDensity;
                Paint paint = newSticker.textPaint;
                paint.setTextSize(newSticker.spToPx(textSize));
                newSticker.textSize = paint.getTextSize();
                newSticker.spToPx(textSize);
                // The maximum text size goes through the same px to sp to px round trip.
                paint.setTextSize(newSticker.spToPx(sticker.maxTextSize / context3.getResources().getDisplayMetrics().scaledDensity));
                newSticker.maxTextSize = paint.getTextSize();
                newSticker.setAlignment(sticker.alignment);
                // The color is held as a string. Color.parseColor throws IllegalArgumentException
                // if it cannot parse it.
                paint.setColor(Color.parseColor(newSticker.textColor = sticker.textColor));
                newSticker.style = sticker.style;
                // Matrix entries 2 and 5 are the X and Y translation, so the copy sits 40px right
                // and 40px down from the original.
                float[] values = new float[9];
                sticker.matrix.getValues(values);
                // place the copy slightly offset from the original
                values[2] += 40.0f;
                values[5] += 40.0f;
                newSticker.setMatrixValues(values);
                newSticker.refresh();
                stickerView.addSticker(newSticker);
            } else if (s instanceof ImageSticker) {
                // The image copy is built from the original's drawable object itself, and its
                // matrix is not copied.
                ImageSticker sticker = (ImageSticker) s;
                Drawable drawable2 = sticker.drawable;
                ImageSticker newSticker = new ImageSticker(drawable2);
                stickerView.addSticker(newSticker);
            }
        }
    }

    @Override
    public final void onStickerTouchDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public final void onStickerMove(StickerView stickerView, MotionEvent event) {
    }
}
