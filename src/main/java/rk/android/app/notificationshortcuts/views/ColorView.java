package rk.android.app.notificationshortcuts.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.slider.Slider;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.databinding.ViewColorBinding;

/**
 * One channel of the colour dialog (layout view_color): a circle of the color_icon colour, a slider
 * (color_slider_min/max/step) and the value as text.
 */
public class ColorView extends FrameLayout {

    private final ViewColorBinding binding;
    @Nullable
    private Slider.OnChangeListener sliderListener;

    public ColorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewColorBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorView);
        try {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(a.getColor(R.styleable.ColorView_color_icon, 0));
            binding.iconColor.setImageDrawable(circle);
            binding.slider.setValueFrom(a.getFloat(R.styleable.ColorView_color_slider_min, 0f));
            binding.slider.setValueTo(a.getFloat(R.styleable.ColorView_color_slider_max, 0f));
            binding.slider.setStepSize(a.getFloat(R.styleable.ColorView_color_slider_step, 0f));
        } finally {
            a.recycle();
        }
        binding.slider.setValue(binding.slider.getValueFrom());
        setValueText((int) binding.slider.getValue());
    }

    /** Moves the slider to the value (kept inside its range) and shows it as the text. */
    public void setProgress(int progress) {
        float value = Math.max(binding.slider.getValueFrom(), Math.min(binding.slider.getValueTo(), progress));
        binding.slider.setValue(value);
        setValueText((int) value);
    }

    public void setValueText(int value) {
        binding.textColor.setText(String.valueOf(value));
    }

    /** Replaces the listener told of every slider change as (slider, value, fromUser). */
    public void setOnSliderListener(@Nullable Slider.OnChangeListener listener) {
        if (sliderListener != null) {
            binding.slider.removeOnChangeListener(sliderListener);
        }
        sliderListener = listener;
        if (listener != null) {
            binding.slider.addOnChangeListener(listener);
        }
    }

    // The four channels hold children with the same ids: keep their state out of the id-keyed
    // saved state, or one channel's value would be restored into all of them.
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }
}
