/*
 * Sends a profile update to the server as a multipart HTTP POST and returns the outcome in a
 * WebResponseClass. Edit_Profile_Task optionally loads the image at the given path, turns it
 * upright with rotateImage and adds it as a JPEG part next to the text fields. It then executes
 * the request and reads the body with convertInputStreamToString. The parsed data is attached only
 * on HTTP 200.
 */
package com.pririvel.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class Post_Connection {

	DefaultHttpClient defaultHttpClient;
	/**
	 * Replaced by a new holder on each Edit_Profile_Task call and returned to the caller, so each
	 * result reflects only the latest call.
	 */
	WebResponseClass connection_respones_String;
	String stringresponse;
	BitmapFactory.Options options;

	public Post_Connection() {
		super();
	}

	/**
	 * Fills the holder in steps: raw body string and response first, then parsed data only on
	 * success. Most failures are caught here, so callers see a holder with whichever fields were
	 * set before the error.
	 */
	public WebResponseClass Edit_Profile_Task(String ID, String address,
			String phone, String imagepath) {
		String res_url = Constants.base_url + "profile_update";
		System.out.println(ID + " \n" + address + "\n" + phone + "\n"
				+ imagepath);
		try {

			defaultHttpClient = new DefaultHttpClient();
			connection_respones_String = new WebResponseClass();
			HttpParams httpParams = defaultHttpClient.getParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 180000);
			HttpPost httpPost = new HttpPost(res_url);
			MultipartEntity entity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);

			options = new BitmapFactory.Options();
			// Asks the decoder for a subsampled bitmap, so fewer pixels are held in memory before
			// JPEG encoding.
			options.inSampleSize = 3;

			// An empty path sends the text fields without a photo part, while a null path throws
			// here and is handled by the outer catch before anything is sent.
			if (!imagepath.equals("")) {
				try {
					Bitmap bmp = BitmapFactory.decodeFile(imagepath, options);
					bmp = rotateImage(bmp, imagepath);

					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
					byte[] data = bos.toByteArray();
					ByteArrayBody bab = new ByteArrayBody(data, "profile.jpg");
					entity.addPart("photo", bab);
				} catch (Exception e) {
					e.printStackTrace();
					// A decode or encode failure aborts the whole request through the outer catch,
					// so no update is sent without the requested photo.
					throw e;
				}
			}
			try {
				entity.addPart("student_id", new StringBody(ID));
				entity.addPart("address", new StringBody(address));
				entity.addPart("phone", new StringBody(phone));

			} catch (UnsupportedEncodingException e) {
				// AssertionError is an Error, so it is not caught by the outer catch (Exception)
				// and leaves this method.
				throw new AssertionError(e);
			}

			httpPost.setEntity(entity);

			HttpResponse httpResponse = defaultHttpClient.execute(httpPost);
			InputStream inputStream = httpResponse.getEntity().getContent();

			if (inputStream != null) {
				connection_respones_String
						.setStrData(convertInputStreamToString(inputStream));

				connection_respones_String.setResponse(httpResponse);

				// Other status codes keep the raw body and response but leave the parsed data
				// unset.
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

					Jsonloginset jset = Utill.getAuthenticationFromJson(connection_respones_String
							.getStrData());

					connection_respones_String.setData(jset);

				}
				System.out.println("result = " + connection_respones_String.getStrData());
			}
		} catch (Exception e) {
			try {
				Log.d("InputStream", e.getLocalizedMessage());
			} catch (Exception e2) {
				// Reached only if logging itself throws, and it returns the same holder as the
				// normal path.
				return connection_respones_String;
			}
		}
		try {
			System.out.println("qqqqqqqqqqq" + connection_respones_String.getStrData());
		} catch (Exception e) {
		}
		return connection_respones_String;
	}

	public static Bitmap rotateImage(Bitmap bmp, String imageUrl) {

		// A null bitmap, such as a failed decode, is returned unchanged.
		if (bmp != null) {

			ExifInterface exif = null;
			// If the EXIF read fails this stays 0, which falls to the default case, and the image
			// is copied without rotation.
			int orientation = 0;
			try {
				exif = new ExifInterface(imageUrl);
				orientation = exif.getAttributeInt(
						ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			} catch (IOException e) {
			}

			int bmpWidth = bmp.getWidth();
			int bmpHeight = bmp.getHeight();

			Matrix matrix = new Matrix();
			// Only the three pure rotations are handled, and every other orientation value keeps
			// the identity matrix.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				matrix.postRotate(90);
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				matrix.postRotate(180);
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				matrix.postRotate(270);
				break;
			default:
				break;
			}
			// With a 90 or 270 rotation the result swaps its sides: a 400x300 bitmap tagged
			// ORIENTATION_ROTATE_90 comes back as 300x400.
			bmp = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, matrix,
					true);

		}

		return bmp;
	}

	private static String convertInputStreamToString(InputStream inputStream)
			throws IOException {

		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String result = "";

		try {
			String line = "";
			// readLine strips line terminators, so a body of "a\nb" becomes "ab".
			while ((line = bufferedReader.readLine()) != null)
				result += line;

			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

}
