package rk.android.app.notificationshortcuts.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.slider.Slider;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.databinding.ViewSettingsBinding;

/**
 * One settings row (layout view_settings): an optional start icon, a title, an info line and, by
 * settings_type, a switch, an end icon or a slider. Plain rows are clicked through
 * the view's own click listener.
 */
public class SettingsView extends FrameLayout {

    /** Values of the settings_type attribute (attrs.xml). */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_TOGGLE = 1;
    private static final int TYPE_SLIDER = 2;
    private static final int TYPE_OPTION = 3;

    private final ViewSettingsBinding binding;
    private int type;
    /** String resources shown as the info of a slider row, indexed by the slider's value. */
    @Nullable
    private int[] labels;
    @Nullable
    private Slider.OnChangeListener sliderListener;

    /** The slider of a slider row; callers read and set its range and value. */
    public Slider slider;

    public SettingsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSettingsBinding.inflate(LayoutInflater.from(context), this, true);
        slider = binding.slider;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingsView);
        try {
            type = a.getInt(R.styleable.SettingsView_settings_type, TYPE_NORMAL);

            binding.title.setText(a.getString(R.styleable.SettingsView_settings_title));
            setInfo(a.getString(R.styleable.SettingsView_settings_info));

            Drawable icon = a.getDrawable(R.styleable.SettingsView_settings_icon);
            binding.icon.setImageDrawable(icon);
            binding.rlStart.setVisibility(icon == null ? GONE : VISIBLE);

            if (type == TYPE_SLIDER) {
                float min = a.getFloat(R.styleable.SettingsView_settings_slider_min, 0f);
                float max = a.getFloat(R.styleable.SettingsView_settings_slider_max, 0f);
                float step = a.getFloat(R.styleable.SettingsView_settings_slider_step, 0f);
                float value = a.getFloat(R.styleable.SettingsView_settings_slider_value, min);
                slider.setValueFrom(min);
                slider.setValueTo(max);
                slider.setStepSize(step);
                slider.setValue(clamp(value));
            }
        } finally {
            a.recycle();
        }

        applyType();

        if (type == TYPE_SLIDER) {
            // The info line follows the slider, whoever moves it.
            slider.addOnChangeListener((s, value, fromUser) -> showValue((int) value));
            binding.sliderRemove.setOnClickListener(v -> slider.setValue(clamp(slider.getValue() - step())));
            binding.sliderAdd.setOnClickListener(v -> slider.setValue(clamp(slider.getValue() + step())));
            showValue((int) slider.getValue());
        } else {
            // Switch and plain rows are tapped as a whole.
            TypedValue ripple = new TypedValue();
            if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true)
                    && ripple.resourceId != 0) {
                setBackgroundResource(ripple.resourceId);
            }
            setClickable(true);
            setFocusable(true);
        }
    }

    private void applyType() {
        binding.toggle.setVisibility(type == TYPE_TOGGLE ? VISIBLE : GONE);
        binding.option.setVisibility(type == TYPE_OPTION ? VISIBLE : GONE);
        boolean end = type == TYPE_TOGGLE || type == TYPE_OPTION;
        binding.rlOption.setVisibility(end ? VISIBLE : GONE);
        int sliderVisibility = type == TYPE_SLIDER ? VISIBLE : GONE;
        binding.slider.setVisibility(sliderVisibility);
        binding.sliderAdd.setVisibility(sliderVisibility);
        binding.sliderRemove.setVisibility(sliderVisibility);
    }

    private float step() {
        return slider.getStepSize() > 0 ? slider.getStepSize() : 1f;
    }

    /** Keeps a value inside the slider's range, on its steps, so the slider can draw it. */
    private float clamp(float value) {
        float min = slider.getValueFrom();
        float max = slider.getValueTo();
        float v = Math.max(min, Math.min(max, value));
        float step = slider.getStepSize();
        if (step > 0) {
            v = min + Math.round((v - min) / step) * step;
            if (v > max) {
                v -= step;
            }
        }
        return v;
    }

    private void showValue(int value) {
        if (labels != null && value >= 0 && value < labels.length) {
            setInfo(getContext().getString(labels[value]));
        } else {
            setInfo(String.valueOf(value));
        }
    }

    /** Sets the info line; an empty or null text hides it. */
    public void setInfo(@Nullable String info) {
        binding.info.setText(info);
        binding.info.setVisibility(info == null || info.isEmpty() ? GONE : VISIBLE);
    }

    /** Shows the drawable at the end of the row (e.g. the chosen icon pack's icon). */
    public void setImageIcon(@Nullable Drawable drawable) {
        binding.option.setImageDrawable(drawable);
        binding.option.setVisibility(VISIBLE);
        binding.rlOption.setVisibility(VISIBLE);
    }

    /** Sets the switch without a click; its listener runs only if the state changes. */
    public void setSwitchState(boolean state) {
        binding.toggle.setChecked(state);
    }

    public void setOnSwitchListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        binding.toggle.setOnCheckedChangeListener(listener);
    }

    /** Flips the switch as a tap would, so its listener runs. */
    public void performToggle() {
        binding.toggle.toggle();
    }

    /**
     * Moves the slider to the value (kept inside its range) and shows it as the info: the label
     * given earlier to setProgress(int, int[]) if any, else the number.
     */
    public void setProgress(int progress) {
        slider.setValue(clamp(progress));
        showValue((int) slider.getValue());
    }

    /** As setProgress(int), showing labels[value] (string resources, e.g. XS…XL) as the info. */
    public void setProgress(int progress, @Nullable int[] labelsRes) {
        labels = labelsRes;
        if (labelsRes != null) {
            slider.setLabelFormatter(value -> {
                int i = (int) value;
                return i >= 0 && i < labelsRes.length ? getContext().getString(labelsRes[i]) : String.valueOf(i);
            });
        }
        slider.setValue(clamp(progress));
        showValue((int) slider.getValue());
    }

    /** Replaces the listener told of every slider change as (slider, value, fromUser). */
    public void setOnSliderListener(@Nullable Slider.OnChangeListener listener) {
        if (sliderListener != null) {
            slider.removeOnChangeListener(sliderListener);
        }
        sliderListener = listener;
        if (listener != null) {
            slider.addOnChangeListener(listener);
        }
    }

    // Every row holds children with the same ids (toggle, slider, ...): saving their state by id
    // would let one row's state be restored into all of them. The owner restores the values.
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }
}
