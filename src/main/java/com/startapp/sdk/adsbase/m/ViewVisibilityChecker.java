package com.startapp.sdk.adsbase.m;

import android.graphics.Rect;
import android.view.View;

import java.util.concurrent.atomic.AtomicReference;

/** Null when type percent of a View is on the screen, else why not. */
public final class ViewVisibilityChecker {

    public static String check(final View view, final int type, final AtomicReference<Rect> ref) {
        final Rect rect = new Rect();
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return "off screen";
        }
        ref.set(rect);
        return 100L * rect.width() * rect.height() < type * (long) view.getWidth() * view.getHeight() ? "too small" : null;
    }

}
