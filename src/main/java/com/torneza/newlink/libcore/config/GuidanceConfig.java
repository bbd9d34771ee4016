/*
 * Singleton that persists one-time guide flags as booleans in the tips_config preferences file.
 */
package com.torneza.newlink.libcore.config;

import com.torneza.newlink.libcore.config.storage.SharedPreferencesHelper;

public class  GuidanceConfig {

    private static final String TIPS_CONFIG_FILE_NAME = "tips_config";

    public final static String KEY_GUIDE_VR = "guide_vr";
    public final static String KEY_NAVIGATION_GUIDE = "navoigation_guide";

    private static GuidanceConfig mInstance                     = null;
    private static SharedPreferencesHelper mSpHelp              = null;

    /**
     * Needs LibConfig.init to have run first, because the helper is built from LibConfig's context
     * on the first getInstance.
     */
    private GuidanceConfig() {
        mSpHelp = SharedPreferencesHelper.create(LibConfig.getContext(), TIPS_CONFIG_FILE_NAME);
    }


    public static GuidanceConfig getInstance() {
        if (mInstance == null) {
            // The double-checked creation locks on BaseSharedPreferences.class, so it shares that
            // lock with any code that synchronizes on the same class.
            synchronized (BaseSharedPreferences.class) {
                if (mInstance == null) {
                    mInstance = new GuidanceConfig();
                }
            }
        }
        return mInstance;
    }


    //vr房源引导提示
    public void setShowGuideVr(boolean isShow) {
        mSpHelp.put(KEY_GUIDE_VR, isShow);
    }

    public boolean isShowVrGuide() {
        // Defaults to true, so the VR guide shows until it is set otherwise.
        return mSpHelp.getBoolean(KEY_GUIDE_VR, true);
    }

    public void setShowNavoigationGuided(boolean value) {
        mSpHelp.put(KEY_NAVIGATION_GUIDE, value);
    }

    public boolean isShowNavoigationGuided() {
        // Defaults to false, unlike the VR flag.
        return mSpHelp.getBoolean(KEY_NAVIGATION_GUIDE, false);
    }

}
