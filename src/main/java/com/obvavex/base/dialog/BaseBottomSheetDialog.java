package com.obvavex.base.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet whose content is built on the first show(): createView(Context), which by default
 * asks inflateView(LayoutInflater), then onContentReady(view). Type 2 opens the sheet fully
 * expanded; cancelable false keeps back and outside touches from closing it.
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialog {

    private static final int TYPE_EXPANDED = 2;

    private final int type;
    private View contentView;

    public BaseBottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BaseBottomSheetDialog(Context context, int type) {
        this(context, type, true);
    }

    public BaseBottomSheetDialog(Context context, int type, boolean cancelable) {
        super(context);
        this.type = type;
        // Covers back presses and outside touches alike.
        setCancelable(cancelable);
    }

    protected View createView(Context context) {
        return inflateView(LayoutInflater.from(context));
    }

    protected View inflateView(LayoutInflater inflater) {
        return null;
    }

    protected abstract void onContentReady(View contentView);

    @Override
    public void show() {
        // The content is built only once; later show() calls reuse the same view.
        if (contentView == null) {
            contentView = createView(getContext());
            setContentView(contentView);
            onContentReady(contentView);
        }
        // Applied on every show, not only the first, so a reopened sheet also starts expanded.
        if (type == TYPE_EXPANDED) {
            // With collapsed skipped, dragging down goes straight from expanded to hidden.
            getBehavior().setSkipCollapsed(true);
            getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        super.show();
    }
}
