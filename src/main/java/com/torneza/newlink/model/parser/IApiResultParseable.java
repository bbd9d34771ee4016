/*
 * Contract for turning an HttpResponse into a T, reporting failures through three checked
 * exception types.
 */
package com.torneza.newlink.model.parser;

import android.os.RemoteException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.json.JSONException;

public interface IApiResultParseable<T> {

    T parse(HttpResponse response) throws JSONException,
                                          RemoteException, IOException;

}
