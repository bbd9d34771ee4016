/*
 * Fills a LinearLayout with tag views, adding tags in order while their measured widths plus
 * margins fit within a given length. Every overload clears the layout first, keeps a running width
 * total, and skips or stops at a tag that would overflow. The String[] overloads build
 * TagWithColor views, and the List overloads reuse the caller's TextViews.
 */
package com.torneza.newlink.utils;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.view.TagWithColor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagUtil {

	private static Map<String, String> tagSchoolMap=new HashMap<String, String>();
	
	/**
	 * 初始化Tags LinearLayout
	 * @param context
	 * @param ll_tag
	 * @param tags
	 * @param llytTagsLen LinearLayout 得长度
	 * @param isLeftMargin 是否获取左边距离
	 * @param isBreak 是否中断添加，true 中断
	 */
	public static void initTagsLlyt(Context context,LinearLayout ll_tag,List<TextView> tags,int llytTagsLen,boolean isLeftMargin,boolean isBreak){
		int sumTagLen=0;
		ll_tag.removeAllViews();
		// The loop also ends early once the running width reaches the limit.
		for(int i=0;i<tags.size()&&sumTagLen<llytTagsLen;i++){
			TextView tag=tags.get(i);
			int tagLen= Tools.getWidth(tag);
			// The cast assumes each tag already carries LinearLayout.LayoutParams, otherwise a
			// ClassCastException is thrown.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tag.getLayoutParams();
			int margin=params.rightMargin;
			if(isLeftMargin) margin=params.leftMargin;
			// The first tag's margin is subtracted up front so the leading margin is not counted.
			// With a limit of 300, a margin of 10 and widths 100, 120 and 90, the total goes from
			// -10 to 100, then 230, and the 90-wide tag would reach 330, so it is skipped.
			if(sumTagLen==0){
				sumTagLen-=margin;
			}
			if(sumTagLen+margin+tagLen<=llytTagsLen){
				ll_tag.addView(tag);
				sumTagLen=sumTagLen+margin+tagLen;
			}else if(isBreak){
				return;
			}
		}
	}
	
	/**
	 * 初始化Tags LinearLayout
	 * @param context
	 * @param ll_tag
	 * @param tags
	 * @param llytTagsLen LinearLayout 得长度
	 */
	public static void initTagsLlyt(Context context,LinearLayout ll_tag,List<TextView> tags,int llytTagsLen){
		int sumTagLen=0;
		ll_tag.removeAllViews();
		for(int i=0;i<tags.size()&&sumTagLen<llytTagsLen;i++){
			TextView tag=tags.get(i);
			int tagLen= Tools.getWidth(tag);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tag.getLayoutParams();
			int margin=params.leftMargin;
			if(sumTagLen==0){
				sumTagLen-=margin;
			}
			if(sumTagLen+margin+tagLen<=llytTagsLen){
				ll_tag.addView(tag);
				sumTagLen=sumTagLen+margin+tagLen;
			}
		}
	}
	
	/**
	 * 初始化Tags LinearLayout
	 * @param context
	 * @param ll_tag
	 * @param tags
	 * @param llytTagsLen
	 */
	public static void initTagsLlyt(Context context,int maxSize,LinearLayout ll_tag,String[] tags,int llytTagsLen){
		// maxSize caps how many strings are tried, and tags beyond it are never created.
		int size=Math.min(maxSize, tags.length);
		int sumTagLen=0;
		ll_tag.removeAllViews();
		for(int i=0;i<size&&sumTagLen<llytTagsLen;i++){
			TagWithColor tag=new TagWithColor(context, tags[i]);
			int tagLen= Tools.getWidth(tag);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tag.getLayoutParams();
			int margin=params.leftMargin;
			if(sumTagLen==0){
				sumTagLen-=margin;
			}
			if(sumTagLen+margin+tagLen<=llytTagsLen){
				ll_tag.addView(tag);
				sumTagLen=sumTagLen+margin+tagLen;
			}
		}
	}
	
	/**
	 * 初始化Tags LinearLayout
	 * @param context
	 * @param ll_tag
	 * @param tags
	 * @param llytTagsLen
	 */
	public static void initTagsLlyt(Context context,LinearLayout ll_tag,String[] tags,int llytTagsLen){
		initTagsLlyt(context, tags.length, ll_tag, tags, llytTagsLen);
	}
	
	

	/**
	 * Has the same fitting rules as the first List overload, without the unused Context parameter.
	 */
	public static void initNewHouseTagsLlyt(LinearLayout ll_tag,List<TextView> tags,int llytTagsLen,boolean isLeftMargin,boolean isBreak){
		int sumTagLen=0;
		ll_tag.removeAllViews();
		for(int i=0;i<tags.size()&&sumTagLen<llytTagsLen;i++){
			TextView tag=tags.get(i);
			int tagLen= Tools.getWidth(tag);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tag.getLayoutParams();
			int margin=params.rightMargin;
			if(isLeftMargin) margin=params.leftMargin;
			if(sumTagLen==0){
				sumTagLen-=margin;
			}
			if(sumTagLen+margin+tagLen<=llytTagsLen){
				ll_tag.addView(tag);
				sumTagLen=sumTagLen+margin+tagLen;
			}else if(isBreak){
				return;
			}
		}
	}
}
