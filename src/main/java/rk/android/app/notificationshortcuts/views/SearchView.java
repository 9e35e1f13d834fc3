package rk.android.app.notificationshortcuts.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.databinding.ViewSearchBinding;

/**
 * The search bar of the pickers (layout view_search), laid over the toolbar. It stays hidden until
 * its menu item (setMenuItem) is tapped; every change of the typed text reaches
 * OnQueryTextListener.onQueryTextChange, and closing the search clears the text.
 */
public class SearchView extends FrameLayout {

    /** Told of the typed text, as androidx SearchView's listener of the same name. */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private final ViewSearchBinding binding;
    @Nullable
    private OnQueryTextListener listener;

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewSearchBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
        try {
            Drawable back = a.getDrawable(R.styleable.SearchView_searchBackIcon);
            if (back != null) {
                binding.back.setImageDrawable(back);
            }
            Drawable close = a.getDrawable(R.styleable.SearchView_searchCloseIcon);
            if (close != null) {
                binding.close.setImageDrawable(close);
            }
        } finally {
            a.recycle();
        }

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                if (listener != null) {
                    listener.onQueryTextSubmit(binding.searchEdit.getText().toString());
                }
                return true;
            }
            return false;
        });
        binding.back.setOnClickListener(v -> closeSearch());
        // Close clears the text first; on an empty text it closes the search.
        binding.close.setOnClickListener(v -> {
            if (binding.searchEdit.length() > 0) {
                binding.searchEdit.setText("");
            } else {
                closeSearch();
            }
        });
    }

    public void setOnQueryTextListener(@Nullable OnQueryTextListener listener) {
        this.listener = listener;
    }

    /** Tapping the item opens the search. */
    public void setMenuItem(@Nullable MenuItem item) {
        if (item != null) {
            item.setOnMenuItemClickListener(menuItem -> {
                showSearch();
                return true;
            });
        }
    }

    public boolean isSearchOpen() {
        return binding.searchLayout.getVisibility() == View.VISIBLE;
    }

    private void showSearch() {
        binding.searchLayout.setVisibility(View.VISIBLE);
        binding.searchEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.searchEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Clears the text (so the listener sees "" and the list is whole again) and hides the bar. */
    public void closeSearch() {
        if (!isSearchOpen()) {
            return;
        }
        binding.searchEdit.setText("");
        binding.searchEdit.clearFocus();
        hideKeyboard();
        binding.searchLayout.setVisibility(View.GONE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.searchEdit.getWindowToken(), 0);
        }
    }

    // The bar is closed after a restore; its text is not restored into a hidden field.
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }
}
