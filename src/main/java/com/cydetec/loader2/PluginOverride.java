/*
 * Loads two JSON configs into static tables and uses them to decide whether a plugin's version
 * range fits the host's. init must run before check: it appends the newest override file's entries
 * to TABLE and the bundled asset's limits to LIMIT_TABLE, both keyed by plugin id. check searches
 * the id's override entries in three passes to find replacement plugin and host ranges. It then
 * compares the resulting ranges, and finally rejects plugins below the configured limit. Nothing
 * clears either table, so each init call adds to what is already there.
 */
package com.cydetec.loader2;

import android.content.Context;
import android.text.TextUtils;

import com.cydetec.env.LogUtils;
import com.cydetec.loader.PluginEnv;
import com.cydetec.loader.utils.IoStreamUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件版本伪装：按配置把插件或宿主的版本转换为伪装后的版本，再进行兼容性校验。
 *
 * 类似这样的配置：
 * [{"name":"plugin-id-1",     // required
 *   "plugin":{"high":3,"ver":1},
 *   "host":{"high":6,"version_build":"build"},   // "version_build"选项可选，为空时不检查
 *   "translated_plugin":{"low":1,"high":3,"ver":2},
 *   "translated_host":{"low":4,"high":6}},
 *  {"name":"plugin-id-1",
 *   "plugin":{"high":3,"ver":1},
 *   "translated_plugin":{"low":1,"high":3,"ver":2}},
 *  {"name":"plugin-id-1",
 *   "host":{"high":6},
 *   "translated_host":{"low":5,"high":5}},
 * ...]
 *
 * 匹配顺序：插件和宿主都匹配的项优先，其次是只配置插件的项，最后是只配置宿主的项
 */
class PluginOverride {
    /**
     * Plugin id to override entries in file order; each pass in check stops at the first matching
     * entry, so earlier entries win within a pass.
     */
    final static HashMap<String, ArrayList<OverrideInfo>> TABLE = new HashMap<>();
    /**
     * One limit per plugin id; a later item with the same name replaces an earlier one through
     * put.
     */
    final static HashMap<String, LimitInfo> LIMIT_TABLE = new HashMap<>();

    private static final String TAG = "ws001";

    /**
     * Errors in either file are logged and swallowed, so a missing or broken file leaves its table
     * empty, or holding the items read before the failure; the result is always true.
     */
    static final boolean init(Context context) {
        // 读取最新的伪装配置
        InputStream in = PluginEnv.sPluginManagerHost.openLatestInputFile(context, "plugins-override.json");
        if (in != null) {
            try {
                readConfig(in);
            } catch (Throwable e) {
                LogUtils.logDebug(TAG, e.getMessage(), e);
            }
        }
        IoStreamUtils.closeSilently(in);
        // 读取内置于assets中的限制配置
        in = null;
        try {
            in = context.getAssets().open("plugins-limit.json");
            readLimitConfig(in);
        } catch (FileNotFoundException e) {
            LogUtils.logError(TAG, "plugins-limit.json not found");
        } catch (Throwable e) {
            LogUtils.logDebug(TAG, e.getMessage(), e);
        }
        IoStreamUtils.closeSilently(in);
        return true;
    }

    private static final void readConfig(InputStream in) throws IOException, JSONException {
        String jstr = IoStreamUtils.readUTF8(in);
        JSONArray ja = new JSONArray(jstr);
        for (int i = 0; i < ja.length(); i++) {
            final JSONObject jo = ja.getJSONObject(i);
            if (jo == null) {
                continue;
            }
            // getString throws if "name" is absent, which aborts the rest of the array, while an
            // empty name only skips this item.
            final String pid = jo.getString("name");
            if (TextUtils.isEmpty(pid)) {
                LogUtils.logDebug(TAG, "plugins override config: invalid item: name is empty, json=" + jo);
                continue;
            }
            OverrideInfo item = OverrideInfo.from(jo);
            if (item == null) {
                LogUtils.logDebug(TAG, "plugins override config: invalid item: can't create item, json=" + jo);
                continue;
            }
            // The entry is still stored; in check it leaves both translations null, so the search
            // carries on as though it had not matched.
            if (item.translatedPlugin == null && item.translatedHost == null) {
                LogUtils.logDebug(TAG, "plugins override config: invalid item: translated plugin and host are empty, json=" + jo);
            }
            LogUtils.logDebug(TAG, "plugins override config: item: " + item);
            ArrayList<OverrideInfo> lst = TABLE.get(pid);
            if (lst == null) {
                lst = new ArrayList<>();
                TABLE.put(pid, lst);
            }
            lst.add(item);
        }
    }

    /**
     * 读取限制配置：每项为插件名及其要求的最低low/high版本，校验时低于该限制的插件视为不兼容
     */
    private static final void readLimitConfig(InputStream in) throws IOException, JSONException {
        String jstr = IoStreamUtils.readUTF8(in);
        JSONArray ja = new JSONArray(jstr);
        for (int i = 0; i < ja.length(); i++) {
            final JSONObject jo = ja.getJSONObject(i);
            if (jo == null) {
                continue;
            }
            final String pid = jo.getString("name");
            if (TextUtils.isEmpty(pid)) {
                LogUtils.logDebug(TAG, "plugins limit config: invalid item: name is empty, json=" + jo);
                continue;
            }
            LimitInfo item = new LimitInfo();
            // Missing values default to -1, which passes the comparison in check for any range
            // starting at -1 or above.
            item.low = jo.optInt("low", -1);
            item.high = jo.optInt("high", -1);
            LIMIT_TABLE.put(pid, item);
        }
    }

    /**
     * 在插件信息校验前，确认是否进行兼容性伪装，如果是，转换为伪装后的版本，再进行真正的校验，值得注意的是
     * 转换后进行校验，也就是说，伪装不会跳过宿主版本兼容性检测
     *
     * @param pid  插件id
     * @param pLow real desire plugin version range low
     * @param pHigh real desire plugin version range high
     * @param pVer real desire plugin ver
     * @param hLow real desire host version range low
     * @param hHigh real desire host version range high
     * @return 0表示兼容 -1表示不兼容
     */
    static final int check(final String pid, int pLow, int pHigh, int pVer, int hLow, int hHigh) {
        VerInfo tPlugin = null;
        VerInfo tHost = null;
        ArrayList<OverrideInfo> lst = TABLE.get(pid);
        if (lst != null) {
            // pv ok
            if (tPlugin == null && tHost == null) {
                for (OverrideInfo item : lst) {
                    if (item.plugin != null && item.plugin.high == pHigh && (item.plugin.ver == -1 || item.plugin.ver == pVer)) {
                        if (item.host != null && item.host.high == hHigh && (TextUtils.isEmpty(item.host.versionBuild) || TextUtils.equals(item.host.versionBuild, PluginEnv.sAppVersionBuild))) {
                            tPlugin = item.translatedPlugin;
                            tHost = item.translatedHost;
                            break;
                        }
                    }
                }
            }
            // p ok h null
            if (tPlugin == null && tHost == null) {
                for (OverrideInfo item : lst) {
                    if (item.plugin != null && item.plugin.high == pHigh && (item.plugin.ver == -1 || item.plugin.ver == pVer)) {
                        if (item.host == null) {
                            tPlugin = item.translatedPlugin;
                            tHost = item.translatedHost;
                            break;
                        }
                    }
                }
            }
            // p null h ok
            if (tPlugin == null && tHost == null) {
                for (OverrideInfo item : lst) {
                    if (item.plugin == null && item.host != null && item.host.high == hHigh && (TextUtils.isEmpty(item.host.versionBuild) || TextUtils.equals(item.host.versionBuild, PluginEnv.sAppVersionBuild))) {
                        tPlugin = item.translatedPlugin;
                        tHost = item.translatedHost;
                        break;
                    }
                }
            }
            LogUtils.logDebug(TAG, "plugin check: in=" + pid + ":" + pLow + ":" + pHigh + ":" + pVer + " translated plugin=" + tPlugin + " host=" + tHost);
        }
        // A side without a translation keeps the caller's values; pVer is used only for matching
        // and plays no part in the range test.
        int pluginLow = tPlugin != null ? tPlugin.low : pLow;
        int pluginHigh = tPlugin != null ? tPlugin.high : pHigh;
        hLow = tHost != null ? tHost.low : hLow;
        hHigh = tHost != null ? tHost.high : hHigh;
        // Compatible when the plugin's low lies within [hLow, hHigh] and its high is not below
        // hLow. For example, plugin 1..3 against host 1..6 matches, but against a translated host
        // 5..5 it fails because 1 < 5.
        if (pluginLow < hLow || pluginLow > hHigh || pluginHigh < hLow) {
            LogUtils.logDebug(TAG, "plugin check: mismatch in=" + pid + ":" + pLow + ":" + pHigh + ":" + pVer);
            return -1;
        } else {
            LogUtils.logDebug(TAG, "plugin check: match in=" + pid + ":" + pLow + ":" + pHigh + ":" + pVer);
        }
        // The limit is compared with the translated values, and both must reach it. With a limit
        // of low 2 and high 4, plugin 3..3 fails because 3 < 4.
        LimitInfo info = LIMIT_TABLE.get(pid);
        if (info != null) {
            if (pluginLow < info.low || pluginHigh < info.high) {
                String str = "translated:" + pluginLow + ":" + pluginHigh + " <==> limit:" + info.low + ":" + info.high;
                LogUtils.logDebug(TAG, "plugin check: limit mismatch in=" + pid + ":" + pLow + ":" + pHigh + " " + str);
                return -1;
            }
        }
        return 0;
    }

    static class LimitInfo {
        int low;
        int high;
    }

    /**
     * One override rule: plugin and host are the patterns to match, and the translated fields are
     * the ranges that replace them; a null field means that section was absent.
     */
    private static class OverrideInfo {
        VerInfo plugin;
        VerInfo host;
        VerInfo translatedPlugin;
        VerInfo translatedHost;

        /**
         * The null check lets a caller pass a null object and get no entry back; readConfig treats
         * that as an invalid item.
         */
        static final OverrideInfo from(JSONObject jo) throws JSONException {
            if (jo == null) {
                return null;
            }
            OverrideInfo item = new OverrideInfo();
            item.plugin = VerInfo.from(jo.optJSONObject("plugin"));
            item.host = VerInfo.from(jo.optJSONObject("host"));
            item.translatedPlugin = VerInfo.from(jo.optJSONObject("translated_plugin"));
            item.translatedHost = VerInfo.from(jo.optJSONObject("translated_host"));
            return item;
        }

        @Override
        public String toString() {
            return "OverrideInfo {" +
                    "plugin=" + plugin +
                    " host=" + host +
                    " translatedPlugin=" + translatedPlugin +
                    " translatedHost=" + translatedHost +
                    "}";
        }
    }

    private static class VerInfo {
        int low;
        int high;
        int ver;
        String versionBuild;

        /**
         * A null object yields null, so an absent section stays distinguishable from one with
         * every field at -1.
         */
        static final VerInfo from(JSONObject jo) {
            if (jo == null) {
                return null;
            }
            VerInfo vi = new VerInfo();
            vi.low = jo.optInt("low", -1);
            vi.high = jo.optInt("high", -1);
            vi.ver = jo.optInt("ver", -1);
            // optString gives an empty string when the key is absent, which check treats as "don't
            // compare the build".
            vi.versionBuild = jo.optString("version_build");
            return vi;
        }

        @Override
        public String toString() {
            return "VerInfo {" +
                    "low=" + low +
                    " high=" + high +
                    " ver=" + ver +
                    " versionBuild=" + versionBuild +
                    "}";
        }
    }
}
