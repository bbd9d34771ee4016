/*
 * Turns an HTTP response body into an object of the class given at construction. The entity is
 * read as UTF-8 text and mapped with Gson. If the result is a BaseResultInfo, its errno and error
 * go to the overridable handErrorCode hook, which does nothing here. Gson failures are rethrown as
 * the checked types the parsing interface declares.
 */
package com.torneza.newlink.model.parser;

import android.os.RemoteException;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.torneza.newlink.model.response.BaseResultInfo;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.utils.LogUtil;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

/**
 * 类描述：默认的Parse方式 此类中转了异常类型让外层去处理
 */
public class DefaultFolioParser<T> implements IApiResultParseable<T>,
                                              ConstantUtil.IErrorCode {

    private static final String TAG = "DefaultFolioParser";

    /**
     * Target type for Gson, fixed at construction.
     */
    private Class<T> cls;

    public DefaultFolioParser(Class<T> cls) {
        this.cls = cls;
    }

    @Override
    public T parse(HttpResponse hResponse) throws JSONException,
            RemoteException, IOException {
        try {
            // Reads the whole entity into one string before parsing.
            String result = EntityUtils.toString(hResponse.getEntity(), "UTF-8");
            LogUtil.e(TAG, "" + cls.getSimpleName() + " is " + result);
            T t = new Gson().fromJson(result, cls);
            // Results of any other class skip the error-code hook.
            if ((t != null) && (t instanceof BaseResultInfo)) {
                handErrorCode(((BaseResultInfo) t).errno, ((BaseResultInfo) t).error);
            }

            return t;
        } catch (JsonSyntaxException jsEx) {
            throw new JSONException(jsEx.getMessage());
        } catch (JsonIOException jeEx) {
            throw new IOException(jeEx.getMessage());
        } catch (JsonParseException jpEx) {
            throw new JSONException(jpEx.getMessage());
        } catch (IllegalArgumentException illegalEx) {
            throw new JSONException(illegalEx.getMessage());
        }
    }

    /**
     * 处理错误码
     */
    protected void handErrorCode(int code, String errorMsg) {
    }

}
