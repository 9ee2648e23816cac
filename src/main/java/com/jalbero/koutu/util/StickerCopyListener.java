/*
 * For a text sticker, builds a new sticker on a blank bitmap of the same size, copies its text,
 * sizes, alignment, colour and style, and places it offset from the source. For an image sticker,
 * adds a new sticker built on the same drawable. Any other sticker type, or a null view, leaves
 * the view unchanged.
 */
package com.jalbero.koutu.util;

import sticker.ImageSticker;
import sticker.Sticker;
import sticker.StickerTouchListener;
import sticker.TextSticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import com.welsalia.sticker.StickerView;

/**
 * Duplicates the current sticker when the finger lifts on the copy icon. The touch down and move hooks do nothing.
 */
final public class StickerCopyListener implements StickerTouchListener {
    @Override
    public final void onStickerTouchUp(StickerView stickerView, MotionEvent event) {
        if (stickerView != null) {
            Sticker current = stickerView.getCurrentSticker();
            if (current instanceof TextSticker) {
                TextSticker sticker = (TextSticker) current;
                int w = sticker.getWidth();
                int h = sticker.getHeight();
                Context context = stickerView.getContext();
                // createBitmap needs the width and height to be above zero, so a zero-size text
                // sticker throws here.
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                BitmapDrawable blank = new BitmapDrawable(context.getResources(), bitmap);
                TextSticker newSticker = new TextSticker(context, blank);
                newSticker.text = sticker.text;
                float textSize = sticker.textSize;
                Context sourceContext = sticker.context;
                // Stored sizes are in pixels for the source context. Dividing by its scaledDensity
                // gives sp; for example, 48px at 3.0 becomes 16sp, which spToPx converts for the
                // new sticker.
                textSize = textSize / sourceContext.getResources().getDisplayMetrics().scaledDensity;
                Paint paint = newSticker.textPaint;
                paint.setTextSize(newSticker.spToPx(textSize));
                // The paint acts as the converter: the size is set on it, then read back so the
                // field matches the paint.
                newSticker.textSize = paint.getTextSize();
                // After this step the paint holds the max size rather than textSize.
                paint.setTextSize(newSticker.spToPx(sticker.maxTextSize / sourceContext.getResources().getDisplayMetrics().scaledDensity));
                newSticker.maxTextSize = paint.getTextSize();
                newSticker.alignment = sticker.alignment;
                newSticker.textColor = sticker.textColor;
                // Color.parseColor throws IllegalArgumentException if textColor is not a colour
                // string it understands.
                paint.setColor(Color.parseColor(newSticker.textColor));
                newSticker.style = sticker.style;
                // The copy sits 40px right and 40px down from the original.
                float[] values = new float[9];
                // Copying the matrix keeps the source's scale and rotation. A translation of (100,
                // 50) becomes (140, 90).
                sticker.matrix.getValues(values);
                values[Matrix.MTRANS_X] += 40.0f;
                values[Matrix.MTRANS_Y] += 40.0f;
                newSticker.setMatrixValues(values);
                // All fields are set before refresh, and refresh runs before the sticker is added.
                newSticker.refresh();
                stickerView.addSticker(newSticker);
            } else if (current instanceof ImageSticker) {
                ImageSticker sticker = (ImageSticker) current;
                // The copy reuses the same drawable object, and the source's matrix is not copied
                // to it.
                ImageSticker newSticker = new ImageSticker(sticker.drawable);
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
