/*
 * Resolves theme attributes to resources for the running app's theme. getResIdByAttr looks the
 * attribute up in the context's theme, and the getters load the color, string or drawable it
 * points to, falling back to defaults. Contexts whose class is named PluginContext are first
 * wrapped in a ContextThemeWrapper using getCurrentAppTheme. Attributes then resolve against the
 * host app's theme.
 */
package com.torneza.newlink.libcore.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.config.CurrentAppConfig;

public class ThemeHelper {
	public static final int ERROR_RESOURCE = -1;
	/**
	 * Being non-final, reassigning it changes the fallback for every later call.
	 */
	public static int DEFAULT_COLOR = Color.parseColor("#ffffff");
	public static String DEFAULT_STRING = "";

	/**
	 * An undefined attribute yields ERROR_RESOURCE, which Resources rejects with
	 * NotFoundException. The result then becomes DEFAULT_COLOR, opaque white, instead of an
	 * exception.
	 */
	@SuppressLint("ResourceType")
	public static int getColor(@NonNull Context context, int attr) {
		context = convertContextNecessary(context);
		Resources resources = context.getResources();
		int colorHex;
		try {
			colorHex = resources.getColor(getResIdByAttr(context, attr));
		} catch (Resources.NotFoundException e) {
			colorHex =  DEFAULT_COLOR;
		}
		return colorHex;
	}

	@SuppressLint("ResourceType")
	public static String getString(@NonNull Context context, int attr) {
		context = convertContextNecessary(context);
		Resources resources = context.getResources();
		String s;
		try {
			s = resources.getString(getResIdByAttr(context, attr));
		} catch (Resources.NotFoundException e) {
			s = DEFAULT_STRING;
		}
		return s;
	}

	@SuppressLint("ResourceType")
	public static Drawable getDrawable(@NonNull Context context, int attr) {
		context = convertContextNecessary(context);
		Resources resources = context.getResources();
		Drawable drawable;
		try {
			drawable = resources.getDrawable(getResIdByAttr(context, attr));
		} catch (Resources.NotFoundException e) {
			// Any lookup failure gives the placeholder picture drawable.
			drawable = resources.getDrawable(R.drawable.icon_gridview_picture_placeholder);
		}
		return drawable;
	}

	@IdRes
	public static int getResIdByAttr(@NonNull Context context, int attr) {
		context = convertContextNecessary(context);
		Resources.Theme theme = context.getTheme();
		TypedArray ta;
		ta = theme.obtainStyledAttributes(new int[] {attr});
		// Gives -1 when the theme lacks the attribute or it isn't a resource reference. recycle
		// must come after the read, because the array returns to a shared pool.
		int resId = ta.getResourceId(0, ERROR_RESOURCE);
		ta.recycle();
		return resId;
	}

	private static Context convertContextNecessary(Context context) {
		// Matched by simple class name only, so a class named PluginContext in any package is
		// wrapped.
		if ("PluginContext".equals(context.getClass().getSimpleName())) {
			return getPluginThemeWrappedContext(context);
		}
		return context;
	}

	/**
	 * 使用主应用的主题包装原来的上下文
	 * @param oldContext
	 * @return 包装后的跟主应用主题一样的上下文
	 */
	public static Context getPluginThemeWrappedContext(Context oldContext) {
		return new ContextThemeWrapper(oldContext, getCurrentAppTheme());
	}

	/**
	 * 获取使用跟当前App同主题的上下文的LayoutInflater
	 * @param context
	 * @return
	 */
	public static LayoutInflater getPluginThemeWrappedInflater(Context context) {
		Context themeWrappedContext = getPluginThemeWrappedContext(context);
		// The inflater comes from the original context and is cloned into the wrapped one, so
		// inflated layouts pick up the host theme.
		LayoutInflater inflater = LayoutInflater.from(context);
		return inflater.cloneInContext(themeWrappedContext);
	}

	public static int getCurrentAppTheme() {
		int theme = R.style.AppTheme_Link;
		// Any app value outside these three cases keeps the Link theme.
		switch (CurrentAppConfig.getCurrentApp()) {
			case LINK:
				theme =  R.style.AppTheme_Link;
				break;
			case DEYOU:
				theme =  R.style.AppTheme_DeYou;
				break;
			case BAICHUAN:
				theme =  R.style.AppTheme_BaiChuan;
				break;
		}
		return theme;
	}

	/**
	 * 获取对应App主题的Dialog样式, 会根据主题自动配置
	 * @return
	 */
	public static int getCurrentAppDialogTheme() {
		int theme = R.style.DialogTheme_Link;
		// Same selection as getCurrentAppTheme, but returning the dialog styles.
		switch (CurrentAppConfig.getCurrentApp()) {
			case LINK:
				theme = R.style.DialogTheme_Link;
				break;
			case DEYOU:
				theme = R.style.DialogTheme_DeYou;
				break;
			case BAICHUAN:
				theme = R.style.DialogTheme_BaiChuan;
				break;
		}
		return theme;
	}
}
