/*
 * Plain data holder with no behavior, carrying an app version's build bounds, text and links.
 */
package com.telreza.fxb.login.model;

public class VersionInfoVo {

    public String version;

    public int minBuild;

    public int maxBuild;

    public String downloadUrl;

    public String content;

    public boolean isPreview;

    public String url;

}
