package com.startapp.sdk.adsbase.m;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Poll on View updates.
 */
public final class ViewUpdatePoller {

    public interface UpdateListener {
        /**
         * @param isViewVisible result of the latest visibility check
         * @return whether to continue polling
         */
        boolean onUpdate(boolean isViewVisible);
    }

    /**
     * Bound to the main looper, so every check and listener call runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WeakReference<View> viewRef;
    private final int type;

    public ViewUpdatePoller(final View view, final int type, final UpdateListener listener) {
        this.viewRef = new WeakReference<>(view);
        this.type = type;
        // Checks the view every 100 ms for as long as the listener asks for more updates
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // The listener gets true only when check returns null; a collected view is passed
                // on as null.
                if (listener.onUpdate(ViewVisibilityChecker.check(viewRef.get(), type, new AtomicReference<>()) == null)) {
                    handler.postDelayed(this, 100L);
                }
            }
        }, 100L);
    }

    public final void stop() {
        // The handler belongs to this poller, so this cancels only its pending check and ends the
        // polling loop.
        this.handler.removeCallbacksAndMessages(null);
    }

}
