/*
 * Replaces every bitmap passed to setImageBitmap, including the ones NetworkImageView sets after a
 * download, with a square ARGB copy. The copy shows the source inside an inscribed circle and
 * leaves the corners transparent. A null bitmap is passed through unchanged.
 */
package com.pririvel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A NetworkImageView that shows its image cut to a circle.
 */
public class CircularNetworkImageview extends NetworkImageView {

	public CircularNetworkImageview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		if (bm == null) {
			super.setImageBitmap(null);
			return;
		}
		// The side of the square is the shorter edge, so a 12 x 8 bitmap gives 8 x 8. The shader
		// is not shifted, so the circle shows the top-left square of a non-square source, not its
		// centre.
		int size = Math.min(bm.getWidth(), bm.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		super.setImageBitmap(output);
	}
}
