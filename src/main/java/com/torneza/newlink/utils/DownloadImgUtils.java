/*
 * Downloads an image over HTTP either straight into a file or into a Bitmap scaled down for a
 * given ImageView. Both paths open a plain HttpURLConnection, catch every exception, print it and
 * close their streams through IoStreamUtils, so a failure shows up only as false or null.
 */
package com.torneza.newlink.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadImgUtils {
	
	/**
	 * Copies the response body to the file in 512-byte chunks and returns true only if the whole
	 * body was written without an exception.
	 */
	public static boolean downloadImgByUrl(String urlStr,File file){
		FileOutputStream fos = null;
		InputStream is = null;
		try {
			URL url = new URL(urlStr);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			is = conn.getInputStream();
			fos = new FileOutputStream(file);
			byte[] buf = new byte[512];
			int len=0;
			while((len=is.read(buf))!=-1){
				fos.write(buf, 0, len);
			}
			fos.flush();
			return true;
		} catch(Exception e){
			e.printStackTrace();
		}finally{
			IoStreamUtils.closeSilently(is);
			IoStreamUtils.closeSilently(fos);
		}
		return false;
	}
	
	/**
	 * 请求图片并适配ImageView大小
	 */
	public static Bitmap downloadImgByUrl(String urlStr,ImageView imageview){
		FileOutputStream fos = null;
		InputStream is = null;
		try {
			URL url = new URL(urlStr);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			is = new BufferedInputStream(conn.getInputStream());
			
			// Marks the buffered stream with no read limit so that, after the bounds-only decode,
			// reset() can rewind it and the same bytes can be decoded again at the chosen sample
			// size.
			is.mark(Integer.MAX_VALUE);
			
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(is, null, opts);
			
			ImageSizeUtil.ImageSize imageSize = ImageSizeUtil.getImageViewSize(imageview);
			
			opts.inSampleSize = ImageSizeUtil.caculateInSampleSize(opts, imageSize.width, imageSize.height);
			opts.inJustDecodeBounds = false;
			
			is.reset();
			
			Bitmap bmp = BitmapFactory.decodeStream(is, null, opts);
			
			conn.disconnect();
			
			return bmp;
		} catch(Exception e){
			e.printStackTrace();
		}finally{
			IoStreamUtils.closeSilently(is);
			IoStreamUtils.closeSilently(fos);
		}
		return null;
	}
}
