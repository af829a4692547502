// Stand-in for the ArcSeekBar view, which no registry here serves: a half-circle arc in the
// progress background colour, the part up to progress / maxProgress in the progress colour, and a
// thumb at the progress point, with only the members that MainActivity calls.
package com.marcinmoskala.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * This stub has no touch handling, so the thumb cannot be dragged, unlike the library's seek bar,
 * where dragging changes progress.
 */
public class ArcSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProgress = 100;
    private int progress;
    private int progressColor = Color.BLUE;
    private int progressBackgroundColor = Color.LTGRAY;

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        progressBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 8 * getResources().getDisplayMetrics().density;
        float radius = Math.min(getWidth() / 2f, getHeight()) - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() - stroke;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 180f * Math.max(0, Math.min(progress, maxProgress)) / maxProgress;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(progressBackgroundColor);
        canvas.drawArc(oval, 180, 180, false, paint);
        paint.setColor(progressColor);
        canvas.drawArc(oval, 180, sweep, false, paint);
        double angle = Math.toRadians(180 + sweep);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx + radius * (float) Math.cos(angle), cy + radius * (float) Math.sin(angle), stroke, paint);
    }
}
