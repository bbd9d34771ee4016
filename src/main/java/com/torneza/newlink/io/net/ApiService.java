package com.torneza.newlink.io.net;

/**
 * The access token that the folio API was opened with (FolioApi(String)), kept for the process.
 */
public class ApiService {

    private static String sAccessToken;

    public static void init(String accessToken) {
        sAccessToken = accessToken;
    }
}
