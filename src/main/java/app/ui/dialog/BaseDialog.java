package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.obvavex.base.library.ResultCallback;

/**
 * Base of the app's popups. The content is built on first use, from getLayoutId() when positive,
 * else from createView(Context), createView(LayoutInflater) or onCreateView(Context), whichever a
 * subclass gives; then every view hook and bindData() run once. Back and outside touches close it
 * unless a subclass turns one of their flags off.
 */
public abstract class BaseDialog extends Dialog {

    private View rootView;
    private ResultCallback<Void> dismissCallback;

    public BaseDialog(Context context) {
        super(context);
        // The title feature has to be requested before any content is set, and here content is set
        // later, in getRootView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a transparent window, only the content view's own background is drawn.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs onDismiss, then onDismissed, then the external callback. Setting another dismiss
        // listener from outside would replace this whole chain.
        setOnDismissListener(dialog -> {
            onDismiss();
            onDismissed();
            if (dismissCallback != null) dismissCallback.onResult(null);
        });
    }

    protected int getLayoutId() {
        return 0;
    }

    protected View createView(Context context) {
        return null;
    }

    protected View createView(LayoutInflater inflater) {
        return null;
    }

    protected View onCreateView(Context context) {
        return null;
    }

    protected void bindViews(View view) {}

    protected void bindView(View view) {}

    protected void initView(View view) {}

    protected void onBindView(View view) {}

    protected void onViewCreated(View view) {}

    protected void bindData() {}

    protected boolean isCancelable() {
        return true;
    }

    protected boolean isBackCancelable() {
        return true;
    }

    protected boolean cancelable() {
        return true;
    }

    protected boolean isOutsideCancelable() {
        return true;
    }

    protected boolean isTouchOutsideCancelable() {
        return true;
    }

    protected boolean cancelableOutside() {
        return true;
    }

    protected void onDismiss() {}

    protected void onDismissed() {}

    public void setDismissCallback(ResultCallback<Void> callback) {
        dismissCallback = callback;
    }

    /** The content view, built on first call. */
    public View getRootView() {
        if (rootView == null) {
            Context context = getContext();
            // A positive layout id wins. Otherwise the first of the three view hooks that returns
            // non-null is used.
            View view = getLayoutId() > 0 ? LayoutInflater.from(context).inflate(getLayoutId(), null) : createView(context);
            if (view == null) view = createView(LayoutInflater.from(context));
            if (view == null) view = onCreateView(context);
            rootView = view;
            setContentView(view);
            // If any one of the three flags returns false, cancelling is turned off; all of them
            // default to true.
            setCancelable(isCancelable() && isBackCancelable() && cancelable());
            setCanceledOnTouchOutside(isOutsideCancelable() && isTouchOutsideCancelable() && cancelableOutside());
            // The hooks run in this fixed order, once for each built view. bindData runs last,
            // after every view hook has run.
            bindViews(view);
            bindView(view);
            initView(view);
            onBindView(view);
            onViewCreated(view);
            bindData();
        }
        return rootView;
    }

    /** Builds the content again from the hooks, dropping whatever state the old one had. */
    protected void reset() {
        // Clearing rootView makes getRootView build again and rerun every hook, bindData included.
        rootView = null;
        getRootView();
    }

    @Override
    public void show() {
        // The content is built before showing, so the hooks have run before the window appears.
        getRootView();
        super.show();
    }
}
