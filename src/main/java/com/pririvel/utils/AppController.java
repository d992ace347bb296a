/*
 * Stores the running Application in a static field during onCreate, so getInstance returns null
 * before that point. getImageLoader builds the image loader and its own request queue on the first
 * call and returns the same loader on every later call.
 */
package com.pririvel.utils;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds one Volley request queue and an image loader with a memory cache.
 */
public class AppController extends Application {
	private static AppController mInstance;
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}

	public static synchronized AppController getInstance() {
		return mInstance;
	}

	public ImageLoader getImageLoader() {
		if (mImageLoader == null) {
			mRequestQueue = Volley.newRequestQueue(this);
			// sizeOf is not overridden, so the limit of 20 counts bitmaps rather than bytes. The
			// keys are whatever strings ImageLoader passes in.
			final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
			mImageLoader = new ImageLoader(mRequestQueue, new ImageLoader.ImageCache() {
				@Override
				public Bitmap getBitmap(String url) {
					return cache.get(url);
				}

				@Override
				public void putBitmap(String url, Bitmap bitmap) {
					cache.put(url, bitmap);
				}
			});
		}
		return mImageLoader;
	}
}
