/*
 * Keeps a single wrapper around AndFix's PatchManager and drives the hot-fix flow. updatePatchInfo
 * asks the server for patch info, and patch() checks that the patch targets the running app
 * version. If no matching cached file exists, a background io worker downloads it with up to three
 * attempts, verifies its MD5, replaces all loaded patches with it and records its path in shared
 * preferences. init must run before getInstance, which otherwise returns null. A response without
 * fileUrl or md5 removes every patch and clears the recorded path.
 */
package com.torneza.newlink.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.euler.andfix.patch.PatchManager;
import com.torneza.crashhandle.LogBuffer;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.LinkCallbackAdapter;
import com.torneza.newlink.config.BaseParams;
import com.torneza.newlink.io.service.HotFixApi;
import com.torneza.newlink.model.bean.PatchInfoVo;
import com.torneza.newlink.model.response.PatchResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import retrofit2.Response;

import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class HotFixPatchManager {
    private static final String TAG = "HotFixPatchManager";
    private static HotFixPatchManager sPatchManager;
    private Context mContext;
    private PatchManager mPatchManagerImpl;
    /**
     * Number of download-and-verify attempts fetch makes before giving up.
     */
    private static final int MAX_FETCH_ERR = 3;
    private LinkCall<PatchResponse> mPatchCall;

    private HotFixPatchManager(Context context) {
        mContext = context;
        mPatchManagerImpl = new PatchManager(context);
        // The app version from BaseParams is passed to init before any patch is loaded or added.
        mPatchManagerImpl.init(BaseParams.getInstance().getAppVersion());
    }

    public static void init(Context context) {
        if (sPatchManager == null) {
            synchronized (HotFixPatchManager.class) {
                if (sPatchManager == null) {
                    sPatchManager = new HotFixPatchManager(context);
                }
            }
        }
        // Runs on every call, not only the first, so calling init again reloads the stored
        // patches.
        sPatchManager.loadPatch();
    }

    public static HotFixPatchManager getInstance() {
        return sPatchManager;
    }

    public void loadPatch() {
        LogBuffer.getInstance().log(TAG, "loadPatch");
        mPatchManagerImpl.loadPatch();
    }

    public void removeAllPatch() {
        mPatchManagerImpl.removeAllPatch();
    }

    public void addPatch(String filePath) {
        try {
            LogBuffer.getInstance().log(TAG, "addPatch " + filePath);
            mPatchManagerImpl.addPatch(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            LogBuffer.getInstance().log(TAG, "addPatch failed:" + e.getMessage());
        }
    }

    private String getPatchFileName(final PatchInfoVo patchInfoVo) {
        // Names files by the patch's time field under the context cache dir, e.g. time 1001 gives
        // <cacheDir>/Patch_1001.apatch; the same time always maps to the same file, which is how
        // patch() recognises a cached download.
        String cachePath = mContext.getCacheDir().getAbsolutePath();
        if (!cachePath.endsWith("/")) {
            cachePath = cachePath + "/";
        }
        return cachePath + "Patch_" + patchInfoVo.time + ".apatch";
    }

    private void updateLatestPatchFile(String newFileName) {
        // Deletes the file recorded for the previous patch, if any, before storing the new name;
        // passing an empty string just clears the record after that deletion.
        String lastFileName = MyApplication.getInstance().mSharedPreferencesFactory.getPatchFile();
        if (!TextUtils.isEmpty(lastFileName)) {
            File lastPatchFile = new File(lastFileName);
            if (lastPatchFile.exists()) {
                lastPatchFile.delete();
            }
        }
        MyApplication.getInstance().mSharedPreferencesFactory.setPatchFile(newFileName);
    }

    private void patch(final PatchInfoVo patchInfoVo) {
        // Only a patch whose mainVer equals the running version, ignoring case, is considered; a
        // null patch or any other version does nothing.
        if (patchInfoVo != null && (DeviceUtil.getAppVersion().compareToIgnoreCase(patchInfoVo.mainVer) == 0)) {
            // 版本号相符,开始获取补丁包并校验MD5
            String patchFileName = getPatchFileName(patchInfoVo);
            File file = new File(patchFileName);
            // Downloads only when the cached file is missing or its MD5 differs from the server's
            // value.
            if (!(file.exists() && DeviceUtil.isMD5Match(patchFileName, patchInfoVo.md5))) {
                // The download and the patch swap run on an RxJava io scheduler worker, off the
                // thread that delivers the response.
                Schedulers.io().createWorker().schedule(new Action0() {

                    @Override
                    public void call() {
                        boolean result = fetch(patchInfoVo);
                        // 补丁文件获取成功并校验MD5通过,则addPatch
                        if (result) {
                            LogBuffer.getInstance().write("add patch --" + patchInfoVo.toString());
                            LogUtil.d(TAG, "add patch --" + patchInfoVo.toString());
                            // All loaded patches are removed before the new file is added, so the
                            // new file replaces whatever was loaded.
                            getInstance().removeAllPatch();
                            String fileName = getPatchFileName(patchInfoVo);
                            getInstance().addPatch(fileName);
                            updateLatestPatchFile(fileName);
                        }
                    }
                });
            } else {
                LogBuffer.getInstance().log(TAG, "match with cached file");
            }
        }
    }

    public void updatePatchInfo() {
        // 向服务器询问补丁信息
        HotFixApi hotFixApi = ServiceGenerator.createMobileService(HotFixApi.class);
        mPatchCall = hotFixApi.getPatchInfo();
        mPatchCall.enqueue(new LinkCallbackAdapter<PatchResponse>() {
            @Override
            public void onResponse(PatchResponse entity, Response<?> response, Throwable throwable) {
                // errno 0 means the request succeeded; the later branches only log which kind of
                // failure occurred, checking throwable first, then a positive errno, then the HTTP
                // code.
                if (entity != null && entity.errno == 0) {
                    if (entity.data == null || TextUtils.isEmpty(entity.data.fileUrl)
                            || TextUtils.isEmpty(entity.data.md5)) {
                        // 无有效补丁信息,移除所有补丁
                        getInstance().removeAllPatch();
                        updateLatestPatchFile("");
                    } else {
                        LogUtil.d(TAG, "patch:" + entity.data.fileUrl + " time:" + entity.data.time + " md5:"
                                + entity.data.md5 + " mainVer:" + entity.data.mainVer);
                        patch(entity.data);
                    }
                } else if (throwable != null) {
                    LogUtil.d(TAG, "getPatch throw:" + throwable.toString());
                } else if (entity != null && entity.errno > 0) {
                    LogUtil.d(TAG, "getPatch apiErr:" + entity.error);
                } else if (response != null) {
                    LogUtil.d(TAG, "getPatch responseErr:" + response.code());
                } else {
                    LogUtil.d(TAG, "getPatch error");
                }
            }
        });

    }

    /**
     * Synchronized on this instance so two workers never download into the same file at once;
     * stops as soon as an attempt verifies, e.g. success on the second try skips the third.
     */
    private synchronized boolean fetch(final PatchInfoVo patchInfoVo) {
        boolean ret = false;
        for (int i = 0; !ret && i < MAX_FETCH_ERR; ++i) {
            ret = fetchImpl(patchInfoVo);
        }
        return ret;
    }

    private void fetchFile(String urlDownloadAll, String newFilename) {
        File file = new File(newFilename);
        // Any old file is deleted first, so a failed download leaves either nothing or a partial
        // file for the MD5 check to reject.
        if(file.exists()){
        	file.delete();
        }
        
        FileOutputStream fileOs = null;
        InputStream is = null;
        
        try {
            URL url = new URL(urlDownloadAll);
            URLConnection con = url.openConnection();
            is = con.getInputStream();
            byte[] bs = new byte[1024];
            // 读取到的数据长度
            int len;
            // 输出的文件流
            fileOs = new FileOutputStream(newFilename);
            // 开始读取
            while ((len = is.read(bs)) != -1) {
                fileOs.write(bs, 0, len);
            }
        } catch (Exception e) {
            LogUtil.d(TAG,"fetchfile fail"+e.toString());
            e.printStackTrace();
        } finally {
            IoStreamUtils.closeSilently(fileOs);
            IoStreamUtils.closeSilently(is);
        }
    }

    private boolean fetchImpl(final PatchInfoVo patchInfoVo) {

        fetchFile(patchInfoVo.fileUrl, getPatchFileName(patchInfoVo));
        // The MD5 comparison is the only success test, because fetchFile swallows its errors; an
        // interrupted download therefore counts as a failed attempt.
        boolean isMatch = DeviceUtil.isMD5Match(getPatchFileName(patchInfoVo), patchInfoVo.md5);
        if (isMatch) {
            LogUtil.d(TAG,"md5 match");
        } else {
            LogUtil.d(TAG,"md5 is not match calcualte");
        }
        return isMatch;
    }
}
