/*
 * Sends HTTP GET and POST requests through Apache HttpClient and returns each response body as a
 * UTF-8 string. It also downloads a file over HttpURLConnection and reports progress as it goes.
 * Each public request method builds a new client through initHttpClient, then hands off to a
 * private overload. That overload adds the headers, attaches the body, executes the request, reads
 * the entity through retrieveInputStream and aborts the request. Every private request method then
 * passes its result, which is null if the request threw, to authAccessToken in a finally block,
 * and that method can broadcast a logout. Object bodies are flattened into form fields by
 * reflecting over their public fields, with list fields expanded by addListFromParams.
 */
package com.torneza.newlink.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.model.response.BaseResultInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

	/**
	 * Created eagerly when the class loads; the private constructor makes getInstance the only way
	 * to get an instance.
	 */
	private static HttpUtil instance = new HttpUtil();
	private static final String TAG = HttpUtil.class.getSimpleName();

	private HttpUtil() {
	}

	/**
	 * Routes socket creation to its own SSLContext, which is initialised with the platform default
	 * key and trust managers rather than with the trust store passed to the superclass.
	 */
	public static class SSLSocketFactoryImp extends SSLSocketFactory {
		/**
		 * Field initialisers run before the constructor body, so the context exists when init is
		 * called; getInstance can throw NoSuchAlgorithmException, which the constructor declares.
		 */
		final SSLContext sslContext = SSLContext.getInstance("TLS");

		public SSLSocketFactoryImp(KeyStore truststore)
				throws NoSuchAlgorithmException, KeyManagementException,
				KeyStoreException, UnrecoverableKeyException {
			super(truststore);
			// 使用系统默认的证书校验
			sslContext.init(null, null, null);
		}

		@Override
		public Socket createSocket(Socket socket, String host, int port,
				boolean autoClose) throws IOException, UnknownHostException {
			// Layers TLS over a socket that is already connected; autoClose decides whether
			// closing the TLS socket also closes the underlying one.
			return sslContext.getSocketFactory().createSocket(socket, host,
					port, autoClose);
		}

		@Override
		public Socket createSocket() throws IOException {
			// Returns an unconnected TLS socket; the connection manager connects it afterwards.
			return sslContext.getSocketFactory().createSocket();
		}

	}

	public static HttpUtil getInstance() {
		return instance;
	}

	/**
	 * Builds a new client on every call, each with its own thread-safe connection manager,
	 * HTTP/1.1 and a UTF-8 content charset. If any step in the try block throws, the trace is
	 * printed and a plain DefaultHttpClient is returned. That client uses the same params, as far
	 * as they had been set, and its default scheme registry, so the method does not return null.
	 */
	public static HttpClient initHttpClient() {
		HttpParams params = new BasicHttpParams();
		DefaultHttpClient httpClient = null;
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			// Loading with a null stream and password gives an empty but initialised store, which
			// the factory constructor requires.
			trustStore.load(null, null);

			SSLSocketFactory sf = new SSLSocketFactoryImp(trustStore);
			// Accepts a certificate whose wildcard name covers the host at any subdomain depth, as
			// browsers do.
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			// 10000 ms to get a connection from the pool, 10000 ms to connect, and 30000 ms of
			// socket inactivity while reading.
			ConnManagerParams.setTimeout(params, 10000);
			HttpConnectionParams.setConnectionTimeout(params, 10000);// 连接超时
			HttpConnectionParams.setSoTimeout(params, 30000);// 请求超时

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			// These ports are only used for URLs that give none; an explicit port in the URL still
			// applies.
			registry.register(new Scheme("https", sf, 443));

			ClientConnectionManager ccm = new ThreadSafeClientConnManager(
					params, registry);

			httpClient = new DefaultHttpClient(ccm, params);
		} catch (Exception e) {

			e.printStackTrace();
			httpClient = new DefaultHttpClient(params);
		}

		return httpClient;
	}

	/**
	 * 包装get请求
	 * 
	 * @param urlAddress
	 *            request's url
	 * @param headerMap
	 *            请求时请求头
	 * @return 返回获取的结果
	 */
	public String httpGet(String urlAddress, Map<String, String> headerMap)
			throws Exception {
		// headerMap must not be null, because the private overload iterates it without a check.
		return httpGet(urlAddress, headerMap, initHttpClient());
	}

	/**
	 * 包装post请求
	 * 
	 * @param urlAddress
	 *            url
	 * @param headerMap
	 *            请求头
	 * @param bodyParam
	 *            请求体
	 * @return 请求返回结果
	 */
	public String httpPost(String urlAddress, Map<String, String> headerMap,
			Object bodyParam) throws Exception {
		// The overload is picked by static type. A String argument goes to the String overload
		// below and is sent as a raw body, while any other object lands here and is form-encoded
		// from its public fields.
		return httpPost(urlAddress, headerMap, initHttpClient(), bodyParam);
	}

	/**
	 * 包装post请求
	 * 
	 * @param httpURL
	 *            url
	 * @param headerMap
	 *            请求头
	 * @param bodyParam
	 *            请求体
	 * @return 请求返回结果
	 */
	public String httpPost(String httpURL, Map<String, String> headerMap,
			String bodyParam) throws Exception {
		// headerMap may be null here, since this private overload checks it before adding headers.
		return httpPost(httpURL, headerMap, initHttpClient(), bodyParam);
	}

	/**
	 * 包装post请求
	 * 
	 * @param httpURL
	 *            url
	 * @param headerMap
	 *            请求头
	 * @param imgData
	 *            请求体
	 * @return 请求返回结果
	 */
	public String httpPost(String httpURL, Map<String, String> headerMap,
			byte[] imgData) throws Exception {
		// headerMap must not be null; the bytes are sent unchanged, and any content type has to
		// come from headerMap.
		return httpPost(httpURL, headerMap, initHttpClient(), imgData);
	}

	/**
	 * 以表单方式上传文件
	 * 
	 * @param httpURL
	 * @param headerMap
	 * @param bodyParam
	 *            表单中的文本参数
	 * @param filePath
	 *            文件路径，文件存在时以"file"字段上传
	 * @return
	 * @throws Exception
	 */
	public String httpPost(String httpURL, Map<String, String> headerMap,
			Map<String, String> bodyParam, String filePath) throws Exception {
		// headerMap and bodyParam must both be non-null, since the private overload iterates each
		// without a check.
		return httpPost(httpURL, headerMap, bodyParam, initHttpClient(),
				filePath);
	}

	/**
	 * 根据返回的errno判断accesstoken是否失效，失效时发送退出登录广播
	 * 
	 * @param result
	 */
	private void authAccessToken(String result) {
		// Only a non-null parse whose errno is exactly 50202 or 50203 sends the broadcast; every
		// other result returns without side effects.
		BaseResultInfo baseResultInfo = new DataUtil().getData(result,
				BaseResultInfo.class);
		if (baseResultInfo != null
				&& (baseResultInfo.errno == 50202 || baseResultInfo.errno == 50203)) {
			// 用于处理用户token失效需要退出登陆的情况
			Intent intent = new Intent();
			intent.setAction("com.torneza.im.logout");
			MyApplication.getInstance().sendBroadcast(intent);
		}

	}

	@SuppressLint("UseValueOf")
	private String httpGet(String urlAddress, Map<String, String> headerMap,
			HttpClient httpClient) throws Exception {
		String result = null;
		HttpGet httpGet = new HttpGet(urlAddress);
		// add header
		Set<String> keys = headerMap.keySet();
		for (String key : keys) {
			httpGet.addHeader(key, headerMap.get(key));
			LogUtil.e(TAG, key + "=" + headerMap.get(key));
		}

		try {
			HttpResponse response = httpClient.execute(httpGet);

			int statusCode = response.getStatusLine().getStatusCode();
			// Both branches read the body, so an error status returns its body text just like a
			// success; the return value alone does not reveal a 4xx or 5xx.
			if (statusCode >= 200 && statusCode < 300) {
				result = retrieveInputStream(response.getEntity());
			} else {
				result = retrieveInputStream(response.getEntity());
			}
			LogUtil.e(TAG, "url=" + urlAddress + "\n" + "result=" + result);

		} catch (Exception e) {
			e.printStackTrace();
			// Wraps whatever was thrown, so callers always see a plain Exception whose cause is
			// the original failure.
			throw new Exception(e);
		} finally {
			// abort shuts the connection even after the body has been read, so nothing stays open
			// for this request. authAccessToken then runs on success and failure alike, and on
			// failure result is still null.
			httpGet.abort();
			authAccessToken(result);
		}

		return result;

	}

	/**
	 * 将输入流转换为字符串
	 * 
	 * @param is
	 * @return
	 */
	public String convertStreamToString(InputStream is) {
		// Decodes with the platform default charset, not UTF-8, and puts a single \n after every
		// line, including the last: the text a, CR LF, b comes back as a, LF, b, LF.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			// On a read failure, the lines collected so far are still returned.
			e.printStackTrace();
		} finally {
			IoStreamUtils.closeSilently(is);
			IoStreamUtils.closeSilently(reader);
		}
		return sb.toString();
	}

	@SuppressLint("UseValueOf")
	private String httpPost(String httpURL, Map<String, String> headerMap,
			HttpClient httpClient, Object bodyParams) throws Exception {
		String result = null;
		HttpPost httpPost = new HttpPost(httpURL);
		// add header
		Set<String> keys = null;
		if (headerMap != null) {
			keys = headerMap.keySet();
			for (String key : keys) {
				httpPost.addHeader(key, headerMap.get(key));
				LogUtil.e(TAG, key + "=" + headerMap.get(key));
			}
		}

		try {
			// A null body gives an empty form; pairs are encoded as
			// application/x-www-form-urlencoded in UTF-8, so the value a b goes out as a+b.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
					getBodyParams(bodyParams), HTTP.UTF_8);
			httpPost.setEntity(entity);

			// The form entity keeps its bytes in memory and gives a new stream on each read, so
			// logging it here does not use up the body that execute sends.
			LogUtil.e(TAG, "entity=" + EntityUtils.toString(entity));

			HttpResponse response = httpClient.execute(httpPost);

			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode >= 200 && statusCode < 300) {
				result = retrieveInputStream(response.getEntity());
			} else {
				result = retrieveInputStream(response.getEntity());
			}

			LogUtil.e(TAG, "url=" + httpURL + "\n" + "entity="
					+ convertStreamToString(entity.getContent()) + "\n"
					+ "result=" + result);

		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		} finally {
			httpPost.abort();
			authAccessToken(result);
		}

		return result;

	}

	@SuppressLint("UseValueOf")
	private String httpPost(String httpURL, Map<String, String> headerMap,
			HttpClient httpClient, String entryString) throws Exception {
		String result = null;
		HttpPost httpPost = new HttpPost(httpURL);
		// add header
		Set<String> keys = null;
		if (headerMap != null) {
			keys = headerMap.keySet();
			for (String key : keys) {
				LogUtil.e(TAG, key + "=" + headerMap.get(key));
				httpPost.addHeader(key, headerMap.get(key));
			}
		}

		try {
			// The entity's text/plain UTF-8 content type is added to the request only when
			// headerMap supplies no Content-Type.
			StringEntity entity = new StringEntity(entryString, HTTP.UTF_8);
			httpPost.setEntity(entity);

			LogUtil.e("-----",
					"---entity--" + convertStreamToString(entity.getContent()));

			HttpResponse response = httpClient.execute(httpPost);

			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode >= 200 && statusCode < 300) {
				result = retrieveInputStream(response.getEntity());
			} else {
				result = retrieveInputStream(response.getEntity());
			}
			LogUtil.e("---", "-status=" + statusCode);
			LogUtil.e(TAG, "url=" + httpURL + "\n" + "result=" + result);

		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		} finally {
			httpPost.abort();
			authAccessToken(result);
		}

		return result;

	}

	@SuppressLint("UseValueOf")
	private String httpPost(String httpURL, Map<String, String> headerMap,
			HttpClient httpClient, byte[] requestByte) throws Exception {
		String result = null;
		HttpPost httpPost = new HttpPost(httpURL);
		// add header
		Set<String> keys = headerMap.keySet();
		for (String key : keys) {
			LogUtil.e(TAG, key + "=" + headerMap.get(key));
			httpPost.addHeader(key, headerMap.get(key));
		}

		try {
			// The bytes go out as the whole request body, with no encoding step between the caller
			// and the wire.
			ByteArrayEntity entity = new ByteArrayEntity(requestByte);

			httpPost.setEntity(entity);
			HttpResponse response = httpClient.execute(httpPost);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode >= 200 && statusCode < 300) {
				result = retrieveInputStream(response.getEntity());
			} else {
				result = retrieveInputStream(response.getEntity());
			}
			LogUtil.e(TAG, "url=" + httpURL + "\n" + "result=" + result);
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		} finally {
			httpPost.abort();
			authAccessToken(result);
		}

		return result;

	}

	@SuppressLint("UseValueOf")
	private String httpPost(String httpURL, Map<String, String> headerMap,
			Map<String, String> bodyParam, HttpClient httpClient, String filePath)
			throws Exception {
		String result = null;
		HttpPost httpPost = new HttpPost(httpURL);
		// add header
		Set<String> keys = headerMap.keySet();
		for (String key : keys) {
			LogUtil.e(TAG, key + "=" + headerMap.get(key));
			httpPost.addHeader(key, headerMap.get(key));
		}

		try {
			// Each text field becomes a UTF-8 part named by its map key.
			MultipartEntity entity = new MultipartEntity();
			Set<String> bodykeys = bodyParam.keySet();

			for (String bodyKey : bodykeys) {
				LogUtil.e(TAG, bodyKey + "=" + bodyParam.get(bodyKey));
				entity.addPart(bodyKey, new StringBody(bodyParam.get(bodyKey),
						Charset.forName(HTTP.UTF_8)));
			}

			// A file that does not exist is not an error: the form goes out with its text parts
			// only. A null filePath makes the File constructor throw, and that is wrapped and
			// rethrown below.
			File imgfile = new File(filePath);
			if (imgfile.exists()) {
				// The part is always named file and carries the file's own name as its filename.
				entity.addPart("file", new FileBody(imgfile));
			}

			httpPost.setEntity(entity);
			HttpResponse response = httpClient.execute(httpPost);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode >= 200 && statusCode < 300) {
				result = retrieveInputStream(response.getEntity());
			} else {
				result = retrieveInputStream(response.getEntity());
			}
			LogUtil.e(TAG, "url=" + httpURL + "\n" + "result=" + result);
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e);
		} finally {
			httpPost.abort();
			authAccessToken(result);
		}

		return result;
	}

	/**
	 * Reads the whole entity as UTF-8 text. The byte count from Content-Length is used as both the
	 * char capacity and the chunk size, and each read asks for at most length - 1 chars, so a
	 * length of 5000 reads up to 4999 chars at a time. When decoding or reading fails, it returns
	 * null rather than the partial text.
	 */
	protected String retrieveInputStream(HttpEntity httpEntity) {
		int length = (int) httpEntity.getContentLength();
		// An unknown length is reported as negative; it and lengths below 2 fall back to 10000 chars.
		if (length < 2) {
			length = 10000;
		}
		StringBuffer stringBuffer = new StringBuffer(length);
		InputStreamReader inputStreamReader = null;
		String returnValue = null;
		try {
			inputStreamReader = new InputStreamReader(
					httpEntity.getContent(), HTTP.UTF_8);
			char[] charArray = new char[length];
			int count;

			// The guard above keeps length - 1 at least 1; asking for 0 chars would return 0 and
			// end the loop before any text was read.
			while ((count = inputStreamReader.read(charArray, 0, length - 1)) > 0) {
				stringBuffer.append(charArray, 0, count);
			}
			returnValue = stringBuffer.toString();

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStreamReader != null) {
				try {
					inputStreamReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return returnValue;
	}

	/**
	 * Reads every public field, including inherited and static ones, because it uses getFields.
	 * Null values are left out, List values are expanded by addListFromParams, and any other value
	 * is sent by its toString, so a public int age holding 30 becomes age=30. A field that cannot
	 * be read is logged and skipped.
	 */
	private List<NameValuePair> getBodyParams(Object bodyParams) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		if (bodyParams != null) {
			Class<?> c = bodyParams.getClass();
			NameValuePair nameValuePair = null;
			Field[] fs = c.getFields();
			for (int i = 0; i < fs.length; i++) {
				try {
					Field f = fs[i];
					Object val = f.get(bodyParams);
					if (val != null) {
						if (val instanceof List) {
							addListFromParams(params, f.getName(), val);
						} else {
							nameValuePair = new BasicNameValuePair(f.getName(),
									val.toString());
							params.add(nameValuePair);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
		return params;
	}

	/**
	 * Names each element's public fields by index. For example, field "items", element 0, field
	 * "id" gives "items[0].id", while a string, number, boolean or character element is sent as
	 * "items[0]"; null elements are skipped. Nested lists extend the prefix, as in
	 * "items[0].tags[1].name".
	 */
	private void addListFromParams(List<NameValuePair> params,
			String listFeildName, Object listData) {
		// The cast is unchecked; each element is examined by its runtime type below.
		@SuppressWarnings("unchecked")
		List<Object> value = (List<Object>) listData;
		NameValuePair nameValuePair = null;
		Object obj1 = null;
		for (int j = 0; j < value.size(); j++) {
			obj1 = value.get(j);
			// Indices follow list positions, so skipped nulls leave gaps: [a, null, b] under items
			// gives items[0] and items[2].
			if (obj1 == null) {
				continue;
			}
			// Values of these types are sent whole under the indexed name instead of being broken
			// into fields.
			if (obj1 instanceof String || obj1 instanceof Number
					|| obj1 instanceof Boolean || obj1 instanceof Character) {
				params.add(new BasicNameValuePair(listFeildName + "[" + j
						+ "]", obj1.toString()));
				continue;
			}
			Class<?> c1 = obj1.getClass();
			Field f1 = null;
			int len = c1.getFields().length;
			for (int z = 0; z < len; z++) {
				try {
					f1 = c1.getFields()[z];
					Object subVal = f1.get(obj1);
					if (subVal != null) {
						if (subVal instanceof List) {
							addListFromParams(params, listFeildName + "[" + j
									+ "]." + f1.getName(), subVal);
						} else {
							// Non-list values are not reflected further; a nested object goes in
							// as a single toString value.
							nameValuePair = new BasicNameValuePair(
									listFeildName + "[" + j + "]."
											+ f1.getName(), subVal.toString());
							params.add(nameValuePair);
						}
					}
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		}

	}

	public File downfile(String downUrl, ProgressBar pb, Handler handler)
			throws Exception {
		File file = null;
		URL url = new URL(downUrl);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(30000);
		conn.setRequestMethod("GET");
		// 获取下载文件的总大小
		int totalSize = conn.getContentLength();
		// 获取响应码
		int responseCode = conn.getResponseCode();
		// getContentLength is -1 when the server sends no Content-Length, and calling it already
		// sends the request.
		if (responseCode >= 200 && responseCode < 300) {
			pb.setMax(totalSize);
			InputStream is = conn.getInputStream();
			// A query string stays in the name, since everything after the last slash is taken:
			// a.apk?v=2 stays as it is.
			int index = downUrl.lastIndexOf("/") + 1;
			// 获取要下载的文件的名称
			String fileName = downUrl.substring(index, downUrl.length());
			file = new File(Environment.getExternalStorageDirectory(),
					fileName);
			FileOutputStream fos = new FileOutputStream(file);
			byte[] buff = new byte[1024];
			// 已读取大小
			int readSize = 0;
			// 读取到的长度
			int len = 0;

			String totalStr = "" + (totalSize / 1024.0 / 1024.0);
			totalStr.substring(0, totalStr.indexOf(".") + 2);// 获取文件大小
			// Data is read in chunks of up to 1024 bytes, and each chunk sends the handler one
			// message.
			while ((len = is.read(buff)) != -1) {
				// 边读边写
				fos.write(buff, 0, len);
				readSize += len;

				pb.setProgress(readSize);
				// 下载百分比
				int percent = (int) Math.floor(readSize * 1.0 / totalSize * 100);

				// Each message carries what = 3 and a bundle with the percent string and both byte
				// counts; Message.obtain reuses pooled instances.
				Message msg = Message.obtain();
				Bundle bundle = new Bundle();
				// 可以得知当前下载文件的大小
				bundle.putString("percent", percent + "%");
				bundle.putInt("currentLength", readSize);
				bundle.putInt("totalLength", totalSize);

				msg.what = 3;
				msg.setData(bundle);

				handler.sendMessage(msg);

			}
			// The loop ends when read returns -1; the output is then flushed and both streams are
			// closed before the file is returned.
			fos.flush();

			IoStreamUtils.closeSilently(fos);
			IoStreamUtils.closeSilently(is);
			return file;
		}
		return file;

	}
}
