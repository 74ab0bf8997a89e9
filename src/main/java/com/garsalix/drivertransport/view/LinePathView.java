/*
 * A signature pad. Touch events add to a single Path: each down starts a new subpath and each move
 * extends it. touched records whether any line was actually drawn. onDraw paints the path on
 * screen. save draws the same path onto a white bitmap the size of the view and writes it as a
 * PNG, and clear empties the path and resets touched.
 */
package com.garsalix.drivertransport.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: draws the finger's strokes and saves them as a PNG file.
 */
public class LinePathView extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set only by move events, so a tap with no drag leaves it false.
     */
    private boolean touched;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture while signing.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Earlier strokes stay in the path; only clear removes them.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                touched = true;
                break;
            default:
                break;
        }
        // Every event, even ignored ones, triggers a redraw.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    public boolean getTouched() {
        return touched;
    }

    public void clear() {
        path.reset();
        touched = false;
        invalidate();
    }

    public void save(String filePath) throws IOException {
        // Bitmap.createBitmap throws on zero size, so an unlaid-out view still yields a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without the white fill the PNG would have a transparent background behind black strokes.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        File file = new File(filePath);
        File dir = file.getParentFile();
        // Missing parent folders are created before the file is opened.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Throws IOException when the file cannot be opened, before any writing.
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            // Runs even when compress or flush fails, so the stream is closed and the bitmap's
            // memory released.
            out.close();
            bitmap.recycle();
        }
    }
}
