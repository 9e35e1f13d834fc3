package rk.android.app.notificationshortcuts.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Base64;

import androidx.core.content.res.ResourcesCompat;

import java.io.ByteArrayOutputStream;

import rk.android.app.notificationshortcuts.R;

public class ImageUtils {
    public static Bitmap convertStringToBitmap(String base64String) {
        // DEFAULT, matching convertBitmapToString. decodeByteArray returns null
        // when the bytes are not an image.
        byte[] decodedString = Base64.decode(base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }
    public static Drawable getAdaptiveDrawable(Context context, String icon) {
        // Null or empty input gives null, and so does data that does not decode to a bitmap.
        if (icon == null || icon.isEmpty()) {
            return null;
        } else {
            Bitmap iconBitmap = convertStringToBitmap(icon);
            if (iconBitmap == null) {
                return null;
            } else {
                return IconUtils.getAdaptiveIconDrawable(context, iconBitmap);
            }
        }
    }

    /**
     * Generate a string from the icon.
     */
    public static String convertBitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless and keeps alpha. The quality value 100 has no effect on PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // DEFAULT inserts line breaks; convertStringToBitmap decodes them with the same flag.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Generate a string from the icon.
     */
    public static String convertDrawableToString(Context context, Drawable drawable) {
        return convertBitmapToString(getBitmapFromDrawable(drawable));
    }


    /**
     * Get the bitmap from the drawable.
     */
    private static Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable != null) {
            // Renders at the drawable's intrinsic size, and a null drawable gives null.
            Bitmap bm = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            bm.setHasAlpha(true);
            Canvas canvas = new Canvas(bm);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bm;
        }
        return null;
    }

    /**
     * The drawable must be non-null. A BitmapDrawable returns its own backing bitmap rather than a
     * copy.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // Provide a fallback size if the drawable has no intrinsic width or height
        if (width <= 0) width = 1;
        if (height <= 0) height = 1;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap getAdaptiveSquareIcon(Drawable foreground, Drawable background) {
        // Create a LayerDrawable combining the foreground and background
        Drawable[] layers = new Drawable[2];
        // Layer order is drawing order, so the background goes first.
        layers[0] = background;
        layers[1] = foreground;

        LayerDrawable layerDrawable = new LayerDrawable(layers);

        // Ensure the adaptive icon has a defined size (square 100x100 for example)
        int width = layerDrawable.getIntrinsicWidth();
        int height = layerDrawable.getIntrinsicHeight();

        // Default to 100x100 if no intrinsic size is defined
        if (width <= 0) {
            width = 100;
            height = 100;
        }

        // Create a bitmap with the adaptive size
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Draw the LayerDrawable into the bitmap
        Canvas canvas = new Canvas(bitmap);
        layerDrawable.setBounds(0, 0, width, height);
        layerDrawable.draw(canvas);

        return bitmap;
    }


    public static Bitmap adaptiveTextIcon(Context context, String text) {
        Drawable backgroundDrawable= ResourcesCompat.getDrawable(context.getResources(), R.mipmap.ic_launcher, context.getTheme());
        int backgroundColor = Utils.getAttrColor(context, R.attr.colorSurface);
        int textColor = Utils.getAttrColor(context, R.attr.colorPrimary);
        if (backgroundDrawable != null) {
            backgroundDrawable.mutate().setTint(backgroundColor);
        }
        return getIconWithText(backgroundDrawable, text, textColor);
    }

    public static Bitmap createTextIcon(Context context, String text) {
        int backgroundColor = Utils.getAttrColor(context, R.attr.colorPrimary);
        int textColor = Utils.getAttrColor(context, R.attr.colorOnPrimary);

        int size = 512; // Scaled-up size
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Draw background with fully rounded corners
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(backgroundColor);
        // A radius equal to the full size clamps to a circle, since the corners cannot exceed half
        // the side.
        float radius = size * 1.0f;
        canvas.drawRoundRect(0, 0, size, size, radius, radius, bgPaint);

        // Set paint for the text
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(size * 0.6f); // 60% of size
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.SANS_SERIF);

        // Measure text to position it correctly in the center
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float x = size / 2f;
        // Ascent is negative, so subtracting half of descent+ascent centres the glyph box on the
        // midline rather than on the baseline.
        float y = (size / 2f) - ((fm.descent + fm.ascent) / 2);

        canvas.drawText(text, x, y, textPaint);

        return bitmap;
    }


    public static Bitmap getIconWithText(Drawable backgroundDrawable, String text, int textColor) {
        if (backgroundDrawable == null) {
            // Return a blank bitmap if the background is null to avoid crashes
            return Bitmap.createBitmap(108, 108, Bitmap.Config.ARGB_8888);  // Return a bitmap object
        }

        int width = backgroundDrawable.getIntrinsicWidth();
        int height = backgroundDrawable.getIntrinsicHeight();

        // Provide fallback for null or invalid sizes
        if (width <= 0) width = 108;
        if (height <= 0) height = 108;

        // Create a bitmap for the final image
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Apply the background drawable to the bitmap
        backgroundDrawable.setBounds(0, 0, width, height);
        backgroundDrawable.draw(canvas);

        // Set paint for the text
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        // The text size is a fixed 48 px whatever the bitmap size, unlike createTextIcon, which
        // scales with the canvas.
        textPaint.setTextSize(48);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Measure text to position it correctly in the center
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float x = canvas.getWidth() / 2f;
        float y = (canvas.getHeight() / 2f) - ((fm.descent + fm.ascent) / 2);

        canvas.drawText(text, x, y, textPaint);

        return bitmap;  // Return the Bitmap object
    }

    public static Bitmap createScaledBitmapWithSafeZone(Bitmap original) {
        int finalSize = 512;
        Bitmap result = Bitmap.createBitmap(finalSize, finalSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        // Keep the original image within a 40% safe zone
        int safeZone = (int)(finalSize * 0.40f);
        float xScale = (float) safeZone / original.getWidth();
        float yScale = (float) safeZone / original.getHeight();
        // Worked example: a 100x50 image gives scales 2.04 and 4.08. The smaller, 2.04, yields
        // 204x102.
        float scale = Math.min(xScale, yScale);  // Scale while maintaining aspect ratio

        int scaledWidth = Math.round(original.getWidth() * scale);
        int scaledHeight = Math.round(original.getHeight() * scale);

        Bitmap scaledOriginal = Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true);

        // Center the scaled-down original image
        float left = (finalSize - scaledWidth) / 2f;
        // For 204x102: left = (512-204)/2 = 154 and top = (512-102)/2 = 205.
        float top = (finalSize - scaledHeight) / 2f;

        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(scaledOriginal, left, top, paint);

        return result;
    }

}
