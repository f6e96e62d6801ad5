// Replacement for the label image view library: an ImageView with a triangular label drawn over its
// top-right corner in the colour set.
package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LabelImageView extends ImageView {
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path labelPath = new Path();

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelBackgroundColor(int color) {
        labelPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float size = Math.min(width, getHeight()) / 3;
        labelPath.reset();
        labelPath.moveTo(width - size, 0);
        labelPath.lineTo(width, 0);
        labelPath.lineTo(width, size);
        labelPath.close();
        canvas.drawPath(labelPath, labelPaint);
    }
}
