/*
 * Static helpers shared across the app for strings, phone and code validation, bitmaps, files,
 * device and network state, and tag-row layout; the class holds no state beyond a log tag. The
 * bitmap path runs getBitmap (bounds probe, sampled decode, EXIF rotation via readPictureDegree
 * and rotaingImageView) into resizeImage, and revitionImageSize and revitionBitmap reuse
 * resizeImage before stepping down JPEG quality. Tag layout runs initTagsContent, which calls
 * initTagsItem once per row; each row removes the tags it places from the caller's list, so the
 * list is consumed. String helpers mostly route through isEmpty and trim, so null and "" are
 * handled the same way.
 */
package com.torneza.newlink.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.Dimension;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.BaseResultInfo;
import com.torneza.newlink.view.TagGray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tools {
	/**
	 * Log tag, used when a package lookup in isAppInstalled fails.
	 */
	private static final String TAG = Tools.class.getSimpleName();
	
	/** 描述：List转换成字符串 **/
	public static String stringListToString(List<String> data, String splitStr) {
		// A null list yields "" rather than null; an empty list also yields "" because the loop
		// never runs.
		if (data == null) {
			return "";
		}

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < data.size(); i++) {
			sb.append(data.get(i));
			// The separator goes between items only, so ["a","b"] with "-" gives "a-b" and no
			// trailing separator.
			if (i != data.size() - 1) {
				sb.append(splitStr);
			}
		}
		return sb.toString();
	}
	
	public static String stringListToString(List<String> data) {
		return stringListToString(data, ",");
	}
	
	/** 描述：字符串转换成List **/
	public static List<String> stringToStringList(String string) {
		List<String> list = new ArrayList<String>();
		// String.split drops trailing empty pieces, so "a,b," gives [a, b], while "" gives a
		// one-element list holding ""; a null argument throws NullPointerException.
		String[] split = string.split(",");
		list.addAll(Arrays.asList(split));
		return list;
	}
	
	/** 描述：去掉小数部分，为空时返回空字符串 **/
	public static String trimPointer(String number) {
		if (number == null || number.length() <= 0) {
			return "";
		}
		// Trims first, then keeps the text before the first dot: " 12.7 " gives "12", and ".5"
		// gives "".
		return Tools.trim(number).split("\\.")[0];
	}
	
	/** 描述：判断是否为空 **/
	public static boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	public static boolean isNotEmpty(String text) {
		return !isEmpty(text);
	}
	/**
	 * 
	 * 方法名		：isNullity <br>
	 * 功能描述	：判断是否为空增加过滤
	 */
	public static boolean isNullity(String str) {
		// Treats the literal "0" as empty as well, so numeric fields the server fills with 0 fall
		// back to a default.
		return isEmpty(str) || TextUtils.equals(str, "0");
	}
	
	/**
	 * @param str 返回的字符
	 * @param defaultStr str为空的时候，返回defaultStr 
	 * @return
	 */
	public static String getNoEmptyText(String str, String defaultStr) {
		return isEmpty(str) ? defaultStr : str;
	}

	/**
	 * 方法名		：setValidText <br>
	 * 功能描述	：TextView.setText,重载
	 */
	public static boolean setValidText(@NonNull TextView textView, String str, String defaultStr) {
		// Returns false when the default was shown; unlike setText below, a value of "0" also
		// counts as missing here.
		boolean isSuc = true;
		if (isNullity(str)) {
			textView.setText(defaultStr);
			isSuc=false;
		} else {
			textView.setText(str);
		}
		return isSuc;
	}

	/**
	 * Same as setValidText, but only null or "" triggers the default, so "0" is displayed as is.
	 */
	public static boolean setText(@NonNull TextView textView, String str, String defaultStr) {
		boolean isSuc = true;
		if (isEmpty(str)) {
			textView.setText(defaultStr);
			isSuc=false;
		} else {
			textView.setText(str);
		}
		return isSuc;
	}


	/** 描述： 去除字符中的空格 **/
	public static String trim(String text) {
		if (isEmpty(text)) {
			return "";
		} else {
			text = text.trim();
		}
		return text;
	}

	/** 描述： 返回去除null后的Integer **/
	public static int trimInteger(Integer val) {
		if (null == val) {
			return 0;
		} else {
			return val;
		}

	}

	/** 描述：String转换成Integer **/
	public static Integer stringToInteger(String data) {
		// Empty or non-digit input (including "-5" or "1.5") maps to 0 instead of throwing; a
		// digit string too large for int still throws NumberFormatException from Integer.valueOf.
		if (isEmpty(data)) {
			return 0;
		} else if (!Tools.isNumeric(data)) {
			return 0;
		} else {
			return Integer.valueOf(data);
		}
	}

	/** 描述：String转换成Long **/
	public static Long stringToLong(String data) {
		// Same rules as stringToInteger, but with the long range.
		if (isEmpty(data)) {
			return 0l;
		} else if (!Tools.isNumeric(data)) {
			return 0l;
		} else {
			return Long.valueOf(data);
		}
	}

	public static String trimHtmlStr(String htmlStr) {
		String result = null;
		try {
			// Html.fromHtml strips tags and decodes entities; on any failure the trimmed raw text
			// is returned instead, so the result is never null.
			Spanned trimStr = Html.fromHtml(Tools.trim(htmlStr));
			result = trimStr != null ? trimStr.toString() : Tools.trim(htmlStr);
		} catch (Exception e) {
			e.printStackTrace();
			result = Tools.trim(htmlStr);
		}
		return result;
	}

	public static String trimTele(String tele) {
		// Replaces every occurrence of the R.string.turn text with a comma after trimming; text
		// without it is only trimmed.
		return Tools.trim(tele).contains(UIUtils.getString(R.string.turn)) ? Tools.trim(tele).replace(UIUtils.getString(R.string.turn), ",") : Tools.trim(tele);
	}

	/** 描述： 房源详情内的无数据显示 **/
	public static String trimHouseDetail(String text) {
		if (isEmpty(text)) {
			// Missing text is shown as "--" in the detail view.
			return "--";
		} else {
			text = text.trim();
		}
		return text;
	}

	public static String trimHouseDetail(double number) {
		// Zero and negative values both show "--"; a positive double keeps its default Java
		// formatting, so 3 becomes "3.0".
		if (number > 0) {
			return "" + number;
		} else {
			return "--";
		}
	}

	public static String trimHouseDetail(int number) {
		// Same rule for ints: 0 or less gives "--", 5 gives "5".
		if (number > 0) {
			return "" + number;
		} else {
			return "--";
		}
	}

	public static Spanned getReleaseString(String data, Object[] args) {
		// The format string is expected to carry HTML markup; placeholders are filled first, then
		// the whole result is parsed as HTML.
		String htmlString = String.format(data, args);
		return Html.fromHtml(htmlString);
	}

	public static SpannableString getReleaseColorString(String data, int color, int start, int end) {
		// start and end are char indexes into data, end exclusive; out-of-range values make
		// setSpan throw.
		SpannableString ss = new SpannableString(data);
		ForegroundColorSpan span =new ForegroundColorSpan(color);
		ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}


	/***
	 * 描述：通过城市编号获取城市名简写<br>
	 * @param city 城市编号
	 * @return 城市简写
	 */
	public static String getCityAbbr(int city) {
		// Any code not listed in the switch returns "", so callers get an empty abbreviation
		// rather than null.
		String cityAbbr = "";
		switch (city) {
		case 120000:
			cityAbbr = "tj";
			break;
		case 110000:
			cityAbbr = "bj";
			break;
		case 320100:
			cityAbbr = "nj";
			break;
		case 320500:
			cityAbbr = "su";
			break;
		case 330100:
			cityAbbr = "hz";
			break;
		case 210100:
			cityAbbr = "sy";
			break;
		case 210200:
			cityAbbr = "dl";
			break;
		case 230100:
			cityAbbr = "hrb";
			break;
		case 130100:
			cityAbbr = "sjz";
			break;
		case 440100:
			cityAbbr = "gz";
			break;
		case 440300:
			cityAbbr = "sz";
			break;
		case 442000:
			cityAbbr = "zs";
			break;
		case 440400:
			cityAbbr = "zh";
			break;
		case 510100:
			cityAbbr = "cd";
			break;
		case 420100:
			cityAbbr = "wh";
			break;
		case 441300:
			cityAbbr = "hui";
			break;
		case 350200:
			cityAbbr = "xm";
			break;
		case 440600:
			cityAbbr = "fs";
			break;
		case 500000:
			cityAbbr = "cq";
			break;
		case 370200:
			cityAbbr = "qd";
			break;
		case 610100:
			cityAbbr = "xa";
			break;
		case 370101:
			cityAbbr = "jn";
			break;
		case 370600:
			cityAbbr = "yt";
			break;
		case 430100:
			cityAbbr = "cs";
			break;
		case 441900:
			cityAbbr = "dg";
			break;
		case 310000:
			cityAbbr = "sh";
		    break;
		case 888888:
			cityAbbr = "vi";
			break;
		default:
			break;
		}
		return cityAbbr;
	}

	/**
	 * 
	 * 方法名		：accountNumberIsTrue <br>
	 * 功能描述	：通过正则表达式来判断手机号是否有效
	 */
	public static boolean accountNumberIsTrue(String phoneNumber) {
		// Requires exactly 11 characters: a leading 1, one character from the class, then nine
		// digits; a null argument throws NullPointerException, which isMobileNumber avoids by
		// checking for empty first.
		String TELPHONE_NUMBER = "^1[3|4|5|7|8]\\d{9}$";
		
		if (phoneNumber.matches(TELPHONE_NUMBER)) {
			return true;
		}
		return false;
	}

	/**
	 * 方法名		：isMobileNumber <br>
	 * 功能描述	：网络请求得到的数据进行判断,去掉空格
	 */
	public static boolean isMobileNumber(String phoneNum) {
		// Empty input short-circuits to false before the regex runs.
		return !isEmpty(phoneNum) && accountNumberIsTrue(phoneNum);
	}

	/**
	 * 描述：判断字符串是否为电话号码（11 12位，首位一定是0，空行） <br>
	 * @param phoneNum
	 *            待检测字符串
	 * @return 是否为电话号码（11 or 12位，首位一定是0，空行）
	 */
	public static boolean isFixedPhone(String phoneNum) {
		if (phoneNum == null) {
			return false;
		}
		// A leading 0, then either "10", "2" plus one of 0-5,7,8,9, or any three digits, then 7 or
		// 8 more digits; for example "010" plus eight digits is 11 characters and matches.
		String pattern = "^0(10|2[0-5789]|\\d{3})\\d{7,8}$";
		return phoneNum.matches(pattern);
	}

	/**
	 * 
	 * 方法名		：newhouseNumberIsTrue <br>
	 * 功能描述	：以1开头 + 11位有效数字
	 */
	public static boolean newhouseNumberIsTrue(String phoneNumber) {
		// Only checks the first character and the length, not that the rest are digits; null
		// throws.
		return phoneNumber.startsWith("1") && phoneNumber.length() == 11;
	}
	/**
	 * 描述：获取本机手机号码，超过11位时取后11位<br>
	 * @param context 当前上下文
	 * @return 手机号码
	 */
	public static String getUserPhoneNumber(Context context) {
		TelephonyManager phoneManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getLine1Number may return null or ""; both are passed through unchanged.
		String phoneNumber = phoneManager.getLine1Number();
		if (!isEmpty(phoneNumber) && phoneNumber.length() > 11) {
			// Keeps the last 11 characters, so a 14-character number with a country prefix is cut
			// to its final 11.
			phoneNumber = phoneNumber.substring(phoneNumber.length() - 11,
					phoneNumber.length());
		}
		return phoneNumber;
	}
	/**
	 * 描述：判断GPS是否打开
	 * @param context
	 * @return
	 */
	public static boolean isOpenGps(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ;
	}
	public static boolean isConnectNet(Context context) {
		boolean net = false;
		// Uses the application instance rather than the context argument to reach the connectivity
		// service.
		ConnectivityManager conManager = (ConnectivityManager) MyApplication
				.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conManager == null) {
			return net;
		}
		NetworkInfo[] info = conManager.getAllNetworkInfo();
		if (info == null) {
			return net;
		}
		// Returns true as soon as any network reports connected.
		for (int i = 0; i < info.length; i++) {
			if (info[i].isConnected()) {
				net = true;
				break;
			}
		}
		return net;
	}
	/**
	 * 描述：检测SDcard是否存在 <br>
	 * @return 是否存在
	 */
	public static boolean isHasSDCard() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
	/**
	 * 描述：判断程序是否安装 <br>
	 * @param context 上线文
	 * @param packagename 包名
	 * @return true-安装，false-没安装
	 */
	public static boolean isAppInstalled(Context context, String packagename) {
		PackageInfo packageInfo;
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed, so
			// the catch is the normal "not installed" path.
			packageInfo = context.getPackageManager().getPackageInfo(
					packagename, 0);
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.e(TAG,e.getMessage());
			packageInfo = null;
		}
		return packageInfo != null;
	}
	
	/** 描述：生成裁剪文件的uri **/
	public static Uri getCropImageUri(String imageName){
		// The "crop-" prefix keeps crop output from reusing the source image's file name.
		imageName = "crop-" + imageName;
		Uri uri = null;
		// Returns null when external storage is not mounted or the file cannot be created.
		if (isHasSDCard()) {
			File dir = new File(FileCacheUtil.getPicsFileDir());
			try {
				if (!dir.exists()) {
					dir.mkdirs();
				}
				File f = new File(FileCacheUtil.getPicFilePath(imageName));
				// createNewFile only creates an empty file; the cropper writes into the returned
				// Uri.
				f.createNewFile();
				uri = Uri.fromFile(f);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return uri;
	}

	public static boolean isNumeric(String str) {
		// "[0-9]*" also matches "", so an empty string counts as numeric; the conversion helpers
		// reject empty input before calling this.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	/**
	 * 描述：获取本地路径的绝对全名 <br>
	 * @param imageUrl
	 *            url地址
	 * @return 路径的绝对全名
	 */
	public static String getLocoalImagePath(String imageUrl) {
		if (isEmpty(imageUrl)) {
			return null;
		}
		if(isHasSDCard()){
			// The local cache name is the URL's last path segment without its extension, so
			// different URLs ending in the same file name share one cache path.
			String storageImageName = parserImageName(imageUrl);
			return FileCacheUtil.getPicFilePath(storageImageName);
		}else{
			return null;
		}
	}

	/**
	 * 描述：解析出图片名 <br>
	 * @param imageUrl
	 * @return
	 */
	public static String parserImageName(String imageUrl) {
		String imageName;
		try {
			// Takes the text between the last "/" and the last ".", so "dir/pic.jpg" gives "pic".
			imageName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1,imageUrl.lastIndexOf("."));
		} catch (Exception e) {
			// When there is no dot, or the last dot comes before the last slash, substring throws
			// and the whole URL is used as the name.
			imageName = imageUrl;
			e.printStackTrace();
		}
		return imageName;
	}
	/**
	 * 获取缓存文件大小
	 * @param context
	 * @param cacheFileSize
	 * @return
	 */
	public static String formatFileSize(Context context, long cacheFileSize) {
		return Formatter.formatFileSize(context, cacheFileSize);
	}

	/**
	 * 描述：获得从图库选取的图片路径 <br>
	 * @param context
	 *            上下文对象
	 * @param data
	 *            意图对象
	 * @return 图片路径
	 */
	@SuppressLint("NewApi")
	public static String getPicPathFormLibs(Context context, Intent data) {
		String picPath = null;

		// The picker returns the chosen image's Uri in the result intent's data field.
		Uri selImageUri = data != null ? data.getData() : null;

		if (data != null) {
			if (Build.VERSION.SDK_INT >= 19) {
				// Will return "image:x*"
				if (!DocumentsContract.isDocumentUri(context, selImageUri)) {
					picPath = getFilePathForUri(context, selImageUri, null, null);
				} else {
					// Document Uris carry an id such as "image:42"; the part after the colon is
					// the MediaStore row id.
					String wholeID = DocumentsContract
							.getDocumentId(selImageUri);

					// Split at colon, use second item in the array
					String[] idParts = wholeID.split(":");
					// Ids without a colon cannot be mapped to a MediaStore row, so the Uri is
					// queried directly instead.
					if (idParts.length < 2) {
						picPath = getFilePathForUri(context, selImageUri, null, null);
					} else {
						String id = idParts[1];

						// Looks up the external images table by _ID so the DATA column gives a
						// file path.
						String sel = MediaStore.Images.Media._ID + "=?";

						picPath = getFilePathForUri(context,
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sel,
								new String[] { id });
					}
				}
			} else {
				picPath = getFilePathForUri(context, selImageUri, null, null);
			}
		}
		return picPath;
	}

	// Get Image Path
	public static String getFilePathForUri(Context context, Uri uri,
			String selection, String[] selectionArgs) {
		String filePath = null;
		// Only the DATA column is requested, which holds the file path of a media row.
		String[] filePathColumn = { MediaStore.Images.Media.DATA };

		Cursor c = context.getContentResolver().query(uri, filePathColumn,
				selection, selectionArgs, null);

		// Returns null when the query finds no row or no data column.
		if (c != null && c.moveToFirst()) {
			int columnIndex = c.getColumnIndex(filePathColumn[0]);
			filePath = columnIndex >= 0 ? c.getString(columnIndex) : null;
			c.close();
		}
		return filePath;
	}

	/**
	 * 描述：创建缓存文件 <br>
	 * @param fileName
	 *            文件名
	 * @param inputStream
	 *            输入流
	 * @return 文件路径
	 */
	public static String createCacheFile(String fileName, InputStream inputStream) {
		// Returns null without touching the file system when there is no stream or no mounted
		// storage.
		if (inputStream == null || !isHasSDCard()) {
			return null;
		}
		File dir = new File(FileCacheUtil.getCacheFileDir());
		if (!dir.exists()) {
			dir.mkdirs();
		}

		String cacheFilePath = FileCacheUtil.getCacheFilePath(fileName);
		
		File file = new File(cacheFilePath);
		try {
			if (file.exists()) {
				// Any earlier file with the same name is deleted so the copy starts empty.
				file.delete();
			}
			file.createNewFile();

			FileOutputStream fos = new FileOutputStream(file);
			byte[] temp = new byte[1024];
			int len = 0;
			// Copies in 1024-byte chunks until read returns -1.
			while ((len = inputStream.read(temp)) != -1) {
				fos.write(temp, 0, len);
			}
			fos.flush();
			// Both the output and the caller's input stream are closed here on success, so callers
			// must not reuse the stream.
			IoStreamUtils.closeSilently(fos);
			IoStreamUtils.closeSilently(inputStream);
			
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure during copying makes the method return null, even if a partial file was
			// left behind.
			cacheFilePath = null;
		}
		return cacheFilePath;
	}

	/**
	 * 
	 * 方法名		：streamToBytes <br>
	 * 功能描述	：读取输入流的全部内容为字节数组
	 */
	public static byte[] streamToBytes(InputStream is) {
		ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
		byte[] b = new byte[1024];
		int len;
		try {
			// Loops while read returns 0 or more and stops at -1 (end of stream).
			while ((len = is.read(b)) >= 0){
				os.write(b, 0, len);
			}
			// The read buffer variable is reused to hold the full result once reading ends.
			b = os.toByteArray();

			os.flush();
			IoStreamUtils.closeSilently(os);
			IoStreamUtils.closeSilently(is);
		} catch (IOException e) {
			e.printStackTrace();
			// Returns null on a read error; the streams are closed only on success.
			b = null;
		}
		return b;
	}

	/**
	 * 描述：修改图片的大小， 用于压缩图片 <br>
	 * @param bitmap
	 *            位图
	 * @param rect
	 *            最大变长
	 * @param isMax
	 *            是否已最大的边（如果为false，则以最小的边长为最大边变量）
	 * @return 位图
	 */
	public static Bitmap resizeImage(Bitmap bitmap, int rect, boolean isMax,
			boolean isZoomOut) {
		// load the origial Bitmap
		try {
			// Any exception, including a null bitmap, makes the method return null.
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();

			// Without isZoomOut, an image already within rect on both sides is returned unchanged.
			if (isZoomOut
					|| rect < width || rect < height) {
				
				 
				if (isMax || isZoomOut) {
					if (width < height) {
						@SuppressWarnings("unused")
						int w = rect * width / height;
					}
					if (width > height) {
						@SuppressWarnings("unused")
						int h = rect * height / width;
					}
				} else {
					if (width > height) {
						@SuppressWarnings("unused")
						int w = rect * width / height;
					}
					if (width < height) {
						@SuppressWarnings("unused")
						int h = rect * height / width;
					}
				}

				int newWidth = 0, newHeight = 0;

				// With isMax the longer side becomes rect; otherwise the shorter side does, except
				// that isZoomOut on a landscape or square image also fixes the width at rect. For
				// example, 1000x500 with rect 400 and isMax gives 400x200.
				if (width >= height) {
					if (isMax) {
						newWidth = rect;
						newHeight = newWidth * height / width;
					} else if(isZoomOut){
						newWidth = rect;
						newHeight = newWidth * height / width;
					}else {
						newHeight = rect;
						newWidth = newHeight * width / height;
					}

				} else {
					if (isMax) {
						newHeight = rect;
						newWidth = newHeight * width / height;
					} else {
						newWidth = rect;
						newHeight = newWidth * height / width;
					}
				}

				// 计算新的宽度、高度，计算出缩放的比例
				float scaleWidth = ((float) newWidth) / width;
				float scaleHeight = ((float) newHeight) / height;

				// 创建操作图片用的matrix对象
				Matrix matrix = new Matrix();
				// 缩放图片动作
				matrix.postScale(scaleWidth, scaleHeight);
				// 创建新的图片
				
				try {
					// With filter set to true, createBitmap smooths the scaled pixels; on
					// OutOfMemoryError the result becomes null.
					bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
							matrix, true);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					System.gc();
					bitmap = null;
				}
			}
		
		return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 描述：缩放图片,将图片的长或宽小于rect,并保持图片的占宽比压缩,且压缩后Byte小于size的Btye数组 <br>
	 * @param b
	 *            位图
	 * @param rect
	 *            最大边长(注意：要根据用户的屏幕密度来确定改变后的大小)
	 * @param size
	 *            最大btye
	 * @return 压缩后的字节数组
	 */
	public static byte[] revitionImageSize(Bitmap b, int rect, int size) {
		byte[] b2 = null;
		// Quality for the second compression pass onward; the first pass uses 90.
		int options = 80;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		try {
			// isMax is true, so the longer side is limited to rect before compressing.
			Bitmap bit = resizeImage(b, rect, true, false);
			
			if(bit != null){
				bit.compress(Bitmap.CompressFormat.JPEG, 90, baos);

				b2 = baos.toByteArray();

				// Each pass recompresses the resized bitmap at a lower quality, 80, then 70, then
				// 60, until the JPEG fits in size bytes; for example, a 300 KB result at 90 with a
				// 100 KB limit is retried at 80, 70 and so on.
				while (b2.length > size) {
					baos.reset();
	
					bit.compress(Bitmap.CompressFormat.JPEG, options, baos);
					b2 = baos.toByteArray();
					options -= 10;
				}
				baos.flush();
				IoStreamUtils.closeSilently(baos);
				BitmapFactory.decodeByteArray(new byte[0], 0, 0);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return b2;
	}

	/**
	 * 描述：将图片的长或宽小于rect,并保持图片的占宽比压缩,且压缩后Byte小于size的Btye数组 <br>
	 * @param b
	 * @return
	 */
	public static Bitmap revitionBitmap(Bitmap b, int rect, int size) {
		int options = 80;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		Bitmap bit = null;
		try {
			// Uses the same resize as revitionImageSize, with the longer side limited to rect.
			bit = resizeImage(b, rect, true, false);
			
			if(bit != null){
				bit.compress(Bitmap.CompressFormat.JPEG, 90, baos);
				byte[] b2 = baos.toByteArray();

				// The quality steps match revitionImageSize, but the method returns the resized
				// bitmap, not the compressed bytes.
				while (b2.length > size) {
					baos.reset();
	
					bit.compress(Bitmap.CompressFormat.JPEG, options, baos);
					b2 = baos.toByteArray();
					options -= 10;
				}
				
				baos.flush();
				IoStreamUtils.closeSilently(baos);
			}
		} catch (IOException e) {
			e.printStackTrace();
			bit = null;
		}
		return bit;
	}

	/**
	 * 描述：获取位图 <br>
	 * @param filePath
	 *            文件路径
	 * @param rect
	 *            最大边长
	 * @param isMax
	 *            是否已最大的边（如果为false，则以最小的边长为最大边变量）
	 * @return 位图
	 */
	public static Bitmap getBitmap(String filePath, int rect, boolean isMax) {
		// Delegates with isZoomOut false.
		return getBitmap(filePath, rect, isMax, false);
	}
	public static Bitmap getBitmap(String filePath, int rect, boolean isMax,
			boolean isZoomOut) {
		Bitmap bitmap = null;
		Bitmap photo = null;

		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first decode reads only the header to get the dimensions without allocating
			// pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, options);
			int photoWidth = options.outWidth;
			int photoHeight = options.outHeight;

			InputStream in = new FileInputStream(filePath);
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// inSampleSize is an integer ratio and stays at its default when both sides are within
			// rect; for 4000x3000 with rect 1000 and isMax it is 4000/1000 = 4.
			if(photoWidth>rect||photoHeight>rect){
				if (photoWidth > photoHeight) {
					if (isZoomOut) {
						opt.inSampleSize = photoWidth / rect;
					} else {
						opt.inSampleSize = isMax ? photoWidth / rect : photoHeight
								/ rect;
					}
				} else {
					// For portrait or square images, isZoomOut has no effect on the sample size.
					opt.inSampleSize = isMax ? photoHeight / rect : photoWidth / rect;
				}
			}
			
			opt.inJustDecodeBounds = false;
			try {
				photo = BitmapFactory.decodeStream(in, null, opt);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				System.gc();
				try {
					// On OutOfMemoryError the decode is retried once from the path with the same
					// options; if that also fails, photo stays null.
					photo = BitmapFactory.decodeFile(filePath, opt);
				} catch (OutOfMemoryError e2) {
					e2.printStackTrace();
					System.gc();
				}
			} finally {
				// The stream is closed whether or not decoding succeeded.
				IoStreamUtils.closeSilently(in);
			}

			// 图片如果被旋转，重新转为正常图片
			int degree = Tools.readPictureDegree(filePath);
			photo = Tools.rotaingImageView(degree, photo);
			// ----
			Bitmap temp = resizeImage(photo, rect, isMax, isZoomOut);
			// If resizing fails, the rotated but unresized bitmap is returned instead.
			if (temp != null) {
				photo = temp;
			}
			bitmap = photo;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 描述：获取圆角位图 <br>
	 * @param bitmap
	 *            位图
	 * @param roundPx
	 *            圆角半径
	 * @return 圆角位图
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		// The paint color only marks the shape; SRC_IN later keeps the source pixels where the
		// rounded rectangle was drawn.
		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, w, h);
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		// Clears the canvas to fully transparent so pixels outside the corners stay clear.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// SRC_IN keeps the drawn bitmap only where the earlier rounded rectangle is opaque, which
		// cuts the corners away.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		
		return output;
	}

	/**
	 * 
	 * 方法名		：getSquareRoundedBitmap <br>
	 * 功能描述	：获取居中裁剪的正方形圆角位图
	 */
	public static Bitmap getSquareRoundedBitmap(Bitmap source, float roundPx) {
		if(source == null){
			return null;
		}
		
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		// The output is a square of the shorter side, taken from the center of the source.
		int minSize = Math.min(sourceWidth, sourceHeight);

		Bitmap bitmap = Bitmap.createBitmap(minSize, minSize,
				Bitmap.Config.ARGB_8888);
		if(bitmap == null){
			return null;
		}
		Canvas canvas = new Canvas(bitmap);

		final Rect rect = new Rect(0, 0, minSize, minSize);
		final RectF rectF = new RectF(rect);

		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		if (sourceWidth > sourceHeight) {
			// The source is shifted left by half the excess width: a 300x200 source gives minSize
			// 200 and xStart 50, so columns 50 to 249 remain.
			int xStart = (sourceWidth - minSize) / 2;
			canvas.drawBitmap(source, -xStart, 0, paint);
		} else {

			int yStart = (sourceHeight - minSize) / 2;
			canvas.drawBitmap(source, 0, -yStart, paint);
		}
		return bitmap;
	}

	/**
	 * 
	 * 方法名		：getCircleBitmap <br>
	 * 功能描述	：获取圆形位图
	 */
	public static Bitmap getCircleBitmap(Bitmap source) {
		if(source == null){
			return null;
		}
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int minSize = Math.min(sourceWidth, sourceHeight);

		Bitmap bitmap = Bitmap.createBitmap(minSize, minSize,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		// The circle fills the minSize square; unlike getSquareRoundedBitmap, the source is drawn
		// at 0,0, so the circle covers its top-left square.
		canvas.drawCircle(minSize / 2, minSize / 2, minSize / 2, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, 0, 0, paint);

		return bitmap;
	}

	/**
	 * 描述：旋转图片 <br>
	 * @param angle
	 *            角度
	 * @param bitmap
	 *            位图
	 * @return 位图
	 */
	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		// 旋转图片 动作
		if (angle == 0 || bitmap == null) {
			// For no rotation or a null bitmap the same instance is returned, so callers must not
			// assume they got a copy.
			return bitmap;
		}
		Matrix matrix = new Matrix();
		
		// Rotates around the origin; createBitmap then sizes the result to the rotated bounds, so
		// 90 and 270 swap width and height.
		matrix.postRotate(angle);
		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * 描述：读取图片属性：旋转的角度 <br>
	 * @param path
	 *            路径
	 * @return 角度
	 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three pure rotation values map to angles; any other orientation value, or a
			// missing tag, leaves 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			// An unreadable file also returns 0, so the image is treated as upright.
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 方法名： getForegroundActivityName <br>
	 * 功能描述： 获取最顶层Activity类名 <br>
	 * 输入参数： context 应用程序的上下文对象 <br>
	 * 输出参数：
	 * 
	 * @return String 类名
	 */
	public static String getForegroundActivityName(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Takes the first task in the list, which is treated as the one in front; an empty list
		// would make get(0) throw.
		ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(100)
				.get(0);
		return runningTaskInfo.topActivity.getShortClassName();
	}

	/**
	 * 方法名： isApplicationBroughtToBackground <br>
	 * 功能描述： 判断前台的Activity是否为自己的 <br>
	 * 输入参数： Context context 程序的应用程序上下文对象 <br>
	 * 输出参数：
	 * 
	 * @return boolean true 不是自己的 false 是自己的
	 */
	public static boolean isApplicationBroughtToBackground(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		// With no task information the app is treated as being in the foreground.
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 描述：获取网络种类 <br>
	 * @param context
	 *            上下文对象
	 * @return Sting 类型
	 */
	public static String getNetType(Context context) {
		// Default label when there is no active network or the mobile type is not listed below.
		String strNetworkType = "其他";

		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				strNetworkType = "WIFI";
			} else {
				TelephonyManager telmng = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				// The mobile type is only examined when the telephony data state is connected;
				// otherwise the default label stays.
				if (telmng.getDataState() == TelephonyManager.DATA_CONNECTED) {
					switch (telmng.getNetworkType()) {
					// 2G网络
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_CDMA:
						strNetworkType = "2G";
						break;

					// 3G网络
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
						strNetworkType = "3G";
						break;

					case TelephonyManager.NETWORK_TYPE_LTE:
						strNetworkType = "4G";
						break;

					// Mobile types that are not listed keep the default label.
					default:
						break;
					}
				}
			}
		}
		return strNetworkType;
	}
	public static String transferListToString(List<String> list) {

		String source = null;
		// A null or empty list returns null, unlike stringListToString, which returns "".
		if (list != null && list.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (String string : list) {
				sb.append(string).append(",");
			}
			// Removes the trailing comma added after the last element: ["a","b"] builds "a,b," and
			// returns "a,b".
			source = sb.toString().substring(0, sb.length() - 1);
		}

		return source;
	}

	/***
	 * 测量view的宽度
	 */

	public static int getWidth(View v) {
		// Measuring with UNSPECIFIED on both axes returns the view's natural size, independent of
		// any parent constraint.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		v.measure(w, h);
		return (v.getMeasuredWidth());
	}

	/***
	 * 测量view的高度
	 */

	public static int getHeight(View v) {
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		// Measures both axes the same way as getWidth and reads the height instead.
		v.measure(w, h);
		return (v.getMeasuredHeight());
	}
	/**
	 * 方法名： strTransferToInteger <br>
	 * 功能描述： 字符串转换成Integer，为空时返回null
	 */
	public static Integer strTransferToInteger(String numText) {
		if (isEmpty(numText)) {
			return null;
		}
		// Non-numeric text throws NumberFormatException here; only null and "" are mapped to null.
		return Integer.valueOf(numText);
	}

	/**
	 * 方法名： strTrim <br>
	 * 功能描述： 空指针问题
	 */
	public static String strTrim(String str) {
		if (isEmpty(str))
		{
			// Unlike trim, empty input yields null rather than "".
			return null;
		}
		
		return str.trim();
	}
	
	// 根据中心点经纬度和半径(米)计算经纬度范围：[最小经度, 最大经度, 纬度1, 纬度2]
	public static double[] getLatLonRange(double lon, double lat, int r){
		double DEF_PI = 3.14159265359; // PI
		  double DEF_PI180= 0.01745329252; // PI/180.0
		  // Earth radius in meters; r divided by it gives the angular radius in radians.
		  double DEF_R =6370693.5; // radius of earth
		  double []range = new double[4];
		  double ns = lat*DEF_PI180;//(lat°)*(DEF_PI180)
		  double sinNs = Math.sin(ns);
		  double cosNs = Math.cos(ns);
		  //这部分是求经度的部分；
		  double cosxx= Math.cos(r/DEF_R);
		  // Longitude half-width for a circle of angular radius r/R at this latitude; with r = 0,
		  // cosxx is 1 and the acos argument is (1 - sin²)/cos² = 1, so dif is 0.
		  double dif = Math.acos( (cosxx-sinNs*sinNs)/(cosNs*cosNs) )/DEF_PI180;
		  range[0]=lon-dif;
		  range[1]=lon+dif;
		  //这部分是求纬度的部分，实际上就是解一个一元二次方程
		  double m = 0 -2.0*cosxx * sinNs;
		  double n = cosxx*cosxx - cosNs*cosNs;
		  double yy1 = (0-m - Math.sqrt(m*m-4*n))/2.0;
		  double yy2 = (0-m + Math.sqrt(m*m-4*n))/2.0;
		  double y1 = 180.0 / DEF_PI * Math.asin(yy1);
		  double y2 = 180.0 / DEF_PI * Math.asin(yy2);
		  range[2]=y1;
		  range[3]=y2;
		  return range;
	}

	/**
	 * 布局完成后，多行时设置行间距(t为lineSpacingExtra，y为lineSpacingMultiplier)，单行时恢复默认行间距
	 * @param textView
	 */
	public static void setTextViewLineExtra(final TextView textView, final float t, final float y) {
		ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			@SuppressLint("NewApi")
			public void onGlobalLayout() {
				// The line count is 0 until the text has been laid out, so the listener keeps
				// waiting until it becomes positive.
				final int textLine = textView.getLineCount();
				if (textLine>0){
					// removeOnGlobalLayoutListener was added in API 16; older versions use the
					// deprecated name. Removing the listener makes the spacing apply only once.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					} else {
						textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
					if(textLine>1){
						textView.setLineSpacing(t, y);
					}else{
						// A single line gets extra 0 and multiplier 1, the default spacing.
						textView.setLineSpacing(0, 1);
					}

				}
			}
		});
	}

	/**
	 * 生成长度为24的随机字符串，字符取自0-9、A-Y、a-z
	 */
	
	public static String myUUID() {
		// StringBuilder append
		StringBuilder sb = new StringBuilder();
		// appendChar uses an exclusive upper bound, so these ranges add the digits 0-9, the
		// letters A-Y and the letters a-z: 61 characters in all.
		appendChar(sb, 48, 58);
		appendChar(sb, 65, 90);
		appendChar(sb, 97, 123);
		String charset = sb.toString();

		// 生成UUID字符串
		SecureRandom random = new SecureRandom();
		StringBuilder UUID = new StringBuilder();
		// Each of the 24 positions is chosen independently by SecureRandom, so characters may
		// repeat.
		for (int i = 0; i < 24; i++) {
			int l = charset.length();
			int p = random.nextInt(l);
			UUID.append(charset.charAt(p));
		}
		return UUID.toString();
	}

	public static void appendChar(StringBuilder sb, int low, int up) {
		for (int i = low; i < up; i++) {
			sb.append((char) i);
		}
	}
	
	/**
	 * 描述：判断字符串是否是新直通车编号,AAAA00000000 或者 AAAAA00000000 <br>
	 * @param houseCode 待检测字符串
	 * @return 是否为新直通车编号
	 */
	public static boolean isValidHouseCode(String houseCode) {
		// Accepts exactly 4 or 5 ASCII letters followed by exactly 8 digits; null returns false.
		return houseCode != null && (houseCode.matches("[a-zA-Z]{4}[0-9]{8}") || houseCode.matches("[a-zA-Z]{5}[0-9]{8}"));
	}
	
	public static boolean isValidRejectReason(String str){
		// Limit in width units from getChineseLength, where each wide character counts as 2.
		int REJECT_REASON_LENGTH = 18;
		return isValidLength(str, REJECT_REASON_LENGTH);
	}
	
	public static boolean isValidTagLength(String str){
		// Limit in width units from getChineseLength.
		int TAG_LENGTH = 12;
		return isValidLength(str, TAG_LENGTH);
	}
	
	public static boolean isValidLength(String str, int length) {
		// Empty text is invalid; otherwise the weighted length must not exceed the limit.
		return !TextUtils.isEmpty(str) && getChineseLength(str) <= length;
	}

	public static int getChineseLength(String str) {
		int valueLength = 0;
		// Characters from U+0391 to U+FFE5 count as 2, everything else as 1: "ab" plus one Chinese
		// character gives 1 + 1 + 2 = 4.
		String chinese = "[\u0391-\uFFE5]";
		for (int i = 0; i < str.length(); i++) {
			String temp = str.substring(i, i + 1);
			if (temp.matches(chinese)) {
				valueLength += 2;
			} else {
				valueLength += 1;
			}
		}
		return valueLength;
	}
	
	/**
	 * 方法名： getDimensionScreen <br>
	 * 功能描述： 拿到设配屏幕的宽度数据
	 */
	@SuppressLint("NewApi")
	public static Dimension getDimensionScreen(Activity activity) {
        //测量屏幕的宽和高
        Display disp = activity.getWindowManager().getDefaultDisplay();
        Point outP = new Point();
        // getSize reports the display area available to the app, which may exclude system bars.
        disp.getSize(outP);
        return new Dimension(outP.x, outP.y);
    }
	
	/**
	 * 描述：根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 10.2 dp at density 3 gives
		// 30.6 + 0.5 = 31.1, which becomes 31.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 描述：根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Uses the same rounding in reverse: 31 px at density 3 gives about 10.83, which becomes
		// 11.
		return (int) (pxValue / scale + 0.5f);
	}
	
	/**
	 * 方法名： initTagsContent <br>
	 * 功能描述： 业务逻辑上需要手动添加子项时，需要手动调用该方法
	 */
	public static void initTagsContent(Context context,LinearLayout ll_container,List<TextView> tags,int containerWidth,boolean isSingleLine) {
		// Removes previous rows, so each call rebuilds the layout from the tags that remain in the
		// list.
		ll_container.removeAllViews();

		// initTagsItem removes the tags it places from the list, and in multi-line mode it always
		// places at least one per row, so the loop ends once the list is empty.
		while (tags.size() > 0) {
			LinearLayout ll_tag = new LinearLayout(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Only rows after the first get the top margin.
			if (ll_container.getChildCount() > 0) {
				params.setMargins(0, UIUtils.getDimens(R.dimen.margin_5), 0, 0);
			}
			ll_tag.setLayoutParams(params);
			initTagsItem(context,ll_tag, tags, containerWidth,isSingleLine);
			ll_container.addView(ll_tag);
			// Single-line mode builds one row and leaves any tags that did not fit in the list.
			if (isSingleLine) {
				break;
			}
		}
		
	}
	
	/**
	 * 方法名： initTagsItem <br>
	 * 功能描述： 将放得下的tag加入一行，单行模式下放不下时以"..."结尾
	 */
	public static void initTagsItem(Context context,LinearLayout ll_tag,List<TextView> tags,int llytTagsLen,boolean isSingleLine) {
		ll_tag.removeAllViews();

		int tagLen = 0;
		int margin = 0;
		int sumTagLen = 0;
		// Each tag must already carry LinearLayout.LayoutParams, because those params are cast to
		// read the left margin.
		for (Iterator<TextView> iterator = tags.iterator(); iterator.hasNext();) {

			TextView tag = iterator.next();
			tagLen = Tools.getWidth(tag);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tag.getLayoutParams();
			margin = params.leftMargin;

			if (sumTagLen == 0) {
				// The first tag's left margin is cancelled, so a row starts flush: with margins of
				// 10 and widths of 100, the running total goes -10+10+100 = 100, then 210, then
				// 320.
				sumTagLen -= margin;
			}
			sumTagLen = sumTagLen + margin + tagLen;
			// In multi-line mode a row takes its first tag even if that tag is wider than the row,
			// so no tag can block the list.
			if (sumTagLen <= llytTagsLen || (!isSingleLine && ll_tag.getChildCount() == 0)) {
				ll_tag.addView(tag);
				// Removing through the iterator both consumes the tag and avoids a
				// ConcurrentModificationException during the loop.
				iterator.remove();
			} else {
				if (isSingleLine) {
					if (tags.size() > 0) {
						// Single-line mode marks the overflow with a "..." tag measured like the
						// others.
						TextView tag2 = new TagGray(context);
						tag2.setText("...");

						tagLen = Tools.getWidth(tag2);
						params = (LinearLayout.LayoutParams) tag2.getLayoutParams();
						margin = params.leftMargin;

						// sumTagLen already includes the tag that did not fit, and when adding the
						// ellipsis would exceed the width, the last placed tag is removed to make
						// room.
						if (sumTagLen + margin + tagLen > llytTagsLen) {
							ll_tag.removeViewAt(ll_tag.getChildCount() - 1);
						}
						ll_tag.addView(tag2);

					}
				}
				break;
			}
		}
	}
	
	
	/**
	 * 方法名： getDecimalDouble <br>
	 * 功能描述： 取一位小数
	 */
	public static double getDecimalDouble(Double dou) {
		// Formats to one decimal place and parses back; Double.valueOf ignores the trailing space
		// in the pattern, so 3.46 becomes "3.5 " and then 3.5.
		NumberFormat nf = new DecimalFormat("0.0 ");
		return Double.valueOf(nf.format(dou));
	}
	/**
	 * 
	 * 方法名		：getProfileDefaultString <br>
	 * 功能描述	：返回资料默认文案
	 */
	public static String getProfileDefaultString(String text){
		// Empty text is replaced by the profile placeholder string.
		return Tools.isEmpty(text)? UIUtils.getString(R.string.profile_default_text):text;
	}
	/**
	 * 
	 * 方法名		：getWorkmateDefaultString <br>
	 * 功能描述	：返回资料默认文案
	 */
	public static String getWorkmateDefaultString(String text){
		// Empty text is replaced by the workmate placeholder string.
		return Tools.isEmpty(text)? UIUtils.getString(R.string.profile_workmate_default):text;
	}
	/**
	 * 
	 * 方法名		：getEmptyDefaultString <br>
	 * 功能描述	：返回资料默认文案
	 */
	public static String getEmptyDefaultString(String text){
		// Turns null into "" and leaves other text unchanged.
		return Tools.isEmpty(text)? "":text;
	}
	
	/**
	 * @param number 浮点数字符串
	 * @param n 小数点后n位
	 * @return
	 */
	public static String trimPointerN(String number,int n) {
		// null, "" or a negative n returns the input unchanged, unlike trimPointer, which returns
		// "".
		if (number == null || number.length() <= 0 || n < 0) {
			return number;
		}

		String[] array = Tools.trim(number).split("\\.");

		// Keeps at most n fraction digits without rounding: "3.14159" with n = 2 gives "3.14".
		if (array.length > 1 && array[1].length() > 0) { // 小数有值
			int len = n > array[1].length() ? array[1].length() : n;
			number = array[0] + "." + array[1].substring(0, len);
		}else if (array.length == 1) { // 没有小数默认用0补齐
			// Text with no dot, or only a trailing one, gets ".0" added: "5" and "5." both give
			// "5.0".
			number = array[0] + "." + 0;
		}else { // 异常返回空字符串
			// Reached when the part after the first dot is empty but more dots follow, such as
			// "1..2".
			number = "";
		}

		return number;

	}

	/**
	 * 判断Response是否合法
	 * @param response
	 * @param <D>
	 * @return
     */
	public static <D extends BaseResultInfo> boolean isResponseSuc(D response){
		boolean result = false;
		if(response != null){
			// Responses that carry data also need a non-null data field; other responses only need
			// errno 0.
			if(response instanceof BaseResultDataInfo){
				BaseResultDataInfo info= (BaseResultDataInfo) response;
				if(info.errno == 0 && info.data != null){
					result = true;
				}
			}else{
				if(response.errno == 0){
					result = true;
				}
			}
		}
		return result;

	}

	private static Matcher getFloatMatcher(String str) {
		String regExWithDot = "-?[0-9]+.?[0-9]+"; //检查指定的字符串列是否匹配指定正则表达式。

		String regEx = "-?[0-9]+";
		Pattern p = null;
		// Text containing a dot uses the pattern with an optional middle character; other text
		// matches only a signed integer.
		if (str.contains(".")) {
			p = Pattern.compile(regExWithDot);
		} else {
			p = Pattern.compile(regEx);

		}
		return p.matcher(str);
	}

	/**
	 * 生成spanstring，修改浮点数后面字正的大小
	 *
	 * @param origin
	 * @return
     */
	public static SpannableString generateSpanString(String origin) {
		Matcher matcher = getFloatMatcher(origin);
		SpannableString ss = new SpannableString(origin); // 原字符串
		// The span covers everything after the first number match: "12.5" followed by a unit
		// character keeps "12.5" at its normal size and sets the unit to 15 dp.
		if (matcher.find()) {
			ss.setSpan(new AbsoluteSizeSpan(15, true), matcher.end(),origin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小
		}
		return ss;
	}

	/**
	 * 返回默认头像
	 * belongsTo为2时返回用户默认头像，否则按性别返回经纪人默认头像
	 * @param sex
	 * @return
     */
	public static int getDefaultAvator(String sex, int belongsTo) {
		int defaultAvator = R.drawable.icon_jingjiren_nan;
		// belongsTo 2 always gets the user icon, whatever the sex value.
		if(belongsTo == 2) {
			defaultAvator = R.drawable.icon_yonghu;
		} else if(sex != null) {
			// "M" or "1" selects the male icon and "F" or "2" the female icon; null or any other
			// value keeps the male default.
			switch(sex) {
				case "M":
				case "1":
					defaultAvator = R.drawable.icon_jingjiren_nan;
					break;
				case "F":
				case "2":
					defaultAvator = R.drawable.icon_jingjiren_nv;
					break;
			}
		}
		return defaultAvator;
	}

}
