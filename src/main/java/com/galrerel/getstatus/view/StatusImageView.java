/*
 * Image view that paints up to three overlay icons in onDraw after the superclass draws the image:
 * a play icon when video is set, a save icon in the bottom-right corner when saved is set, and a
 * checked radio button near the right edge when the view is activated. The video and saved flags
 * are plain fields set through setVideo and setSaved; neither setter calls invalidate, so a change
 * shows only on the next redraw.
 */
package com.galrerel.getstatus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.galrerel.getstatus.R;

import kotlin.jvm.internal.Intrinsics;

public final class StatusImageView extends AppCompatImageView {
    public boolean video;
    public boolean saved;

    public StatusImageView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute is applied.
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Overlays are painted after the image, in the order play, save, radio, so later ones
        // cover earlier ones where they overlap.
        super.onDraw(canvas);
        Drawable drawable;

        if (this.video) {
            Context context = getContext();
            // Each overlay drawable is fetched from resources again on every draw.
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_play);
            Intrinsics.checkNotNull(drawable);

            // Halving and then doubling rounds odd sizes down to even and spans twice the
            // intrinsic size: a 25 px icon in a 200 x 200 view gets bounds 76 to 124, so it is
            // drawn 48 px wide and centred.
            int left = getWidth() / 2 - drawable.getIntrinsicWidth() / 2 * 2;
            int top = getHeight() / 2 - drawable.getIntrinsicHeight() / 2 * 2;
            int right = getWidth() / 2 + drawable.getIntrinsicWidth() / 2 * 2;
            int bottom = getHeight() / 2 + drawable.getIntrinsicHeight() / 2 * 2;

            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }

        if (saved) {
            Context context = getContext();
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_save);
            Intrinsics.checkNotNull(drawable);

            // Anchored to the bottom-right corner, with the right and bottom edges inset by
            // DisplayUnits.dpToPx(context, 2).
            int left = getWidth() - (drawable.getIntrinsicWidth() + DisplayUnits.dpToPx(getContext(), 2));
            int top = getHeight() - (drawable.getIntrinsicHeight() + DisplayUnits.dpToPx(getContext(), 2));
            int right = getWidth() - DisplayUnits.dpToPx(getContext(), 2);
            int bottom = getHeight() - DisplayUnits.dpToPx(getContext(), 2);

            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }

        if (isActivated()) {
            Context context = getContext();
            drawable = ContextCompat.getDrawable(context, android.R.drawable.btn_radio);
            Intrinsics.checkNotNull(drawable);
            // The radio drawable is forced into its checked state, so it always appears selected
            // while the view is activated.
            drawable.setState(new int[]{android.R.attr.state_checked});

            int left = getWidth() - (drawable.getIntrinsicWidth() + DisplayUnits.dpToPx(getContext(), 4));
            // Vertically the bounds run from height/3 minus (intrinsic height minus 4dp) to
            // height/3 plus 4dp, which keeps the intrinsic height: with height 300, intrinsic 48
            // and 4dp equal to 12 px, top is 64 and bottom is 112.
            int top = getHeight() / 3 - (drawable.getIntrinsicHeight() - DisplayUnits.dpToPx(getContext(), 4));
            int right = getWidth() - DisplayUnits.dpToPx(getContext(), 4);
            int bottom = getHeight() / 3 + DisplayUnits.dpToPx(getContext(), 4);

            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    public final void setVideo(boolean value) {
        this.video = value;
    }

    public final void setSaved(boolean value) {
        this.saved = value;
    }
}
