package com.jalbero.koutu.generated.callback;

import android.view.View;

/**
 * A click listener that forwards to a data binding's _internalCallbackOnClick with its source id.
 */
public final class OnClickListener implements View.OnClickListener {

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    private final Listener mListener;
    /**
     * One Listener can serve many views, so the source id tells it which view was clicked.
     */
    private final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
}
