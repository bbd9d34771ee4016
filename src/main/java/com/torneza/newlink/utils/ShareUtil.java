package com.torneza.newlink.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.SurveyInfoVo;
import com.torneza.newlink.ui.widget.MyProgressBar;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;

public class ShareUtil {
	//微信appid
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String NEW_APP_ID = "YOUR_NEW_WECHAT_APP_ID";

	/**
	 * 分享文字到微信
	 * @param text 分享文字
	 * @param wxInCircle true 分享到朋友圈,false 分享到微信好友
	 */
	public static void shareTextToWechat(String text,boolean wxInCircle){
		if(Tools.isEmpty(text))return;
		WXTextObject textObj = new WXTextObject();
		textObj.text = text;
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = text;
		
		shareToWechat("text", msg, wxInCircle);
	}
	
	/**
	 * 分享图片到微信
	 * @param bmp 分享图片
	 * @param wxInCircle true 分享到朋友圈,false 分享到微信好友
	 */
	public static void shareImgToWechat(Bitmap bmp,boolean wxInCircle){
		if(bmp==null)return;
		// 初始化 WXImageObject 和 WXMediaMessage 对象
		WXImageObject imgObj = new WXImageObject(bmp);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		// 设置缩略图。
		msg.thumbData = Tools.revitionImageSize(bmp, 150, 20 * 1024);
		// The thumbnail has to be taken before this recycle. The caller's bitmap is recycled here
		// and must not be used after the call.
		if(bmp!=null)bmp.recycle();
		
		shareToWechat("img", msg, wxInCircle);
	}
	
	/**
	 * 分享图片到微信
	 * @param path 图片本地地址
	 * @param wxInCircle true 分享到朋友圈,false 分享到微信好友
	 */
	public static void shareImgToWechat(String path,boolean wxInCircle){
		// A null path or a missing file shares nothing and shows no toast.
		if(path==null)return;
		File file = new File(path);
		if(!file.exists())return;
		
		// 初始化 WXImageObject 和 WXMediaMessage 对象
		WXImageObject imgObj = new WXImageObject();
		imgObj.setImagePath(path);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		// 设置缩略图。
		Bitmap thumb= Tools.getBitmap(path, 150, true);
		// If no thumbnail can be decoded, the image is still shared without thumbData.
		if(thumb!=null){
			msg.thumbData= Tools.revitionImageSize(thumb, 150, 20 * 1024);
			if(thumb!=null)thumb.recycle();
		}
		
		shareToWechat("img", msg, wxInCircle);
	}
	
	/**
	 * 分享网页到微信
	 * @param url 网页链接
	 * @param title 网页标题
	 * @param description 分享内容描述
	 * @param bmp 网页图标
	 * @param wxInCircle true 分享到朋友圈,false 分享到微信好友
	 */
	public static void shareWebpageToWechat(String url,String title,String description,Bitmap bmp,boolean wxInCircle){
		if(Tools.isEmpty(url))return;
		
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = Tools.trim(title);
		msg.description = Tools.trim(description);
		// This overload does not recycle bmp; the caller keeps ownership of it.
		if(bmp!=null){
			msg.thumbData = Tools.revitionImageSize(bmp, 150, 20 * 1024);
		}
		
		shareToWechat("webpage", msg, wxInCircle);
	}
	
	/**
	 * 分享网页到微信
	 * @param url 网页链接
	 * @param title 网页标题
	 * @param description 分享内容描述
	 * @param shareIconPath 网页图标本地地址
	 * @param wxInCircle true 分享到朋友圈,false 分享到微信好友
	 */
	public static void shareWebpageToWechat(String url,String title,String description,String shareIconPath,boolean wxInCircle){
		if(Tools.isEmpty(url))return;
		
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = Tools.trim(title);
		msg.description = Tools.trim(description);
		// A null icon path or one that is not an existing file shares the page without a
		// thumbnail.
		if(shareIconPath!=null){
			File file = new File(shareIconPath);
			if(file.exists()){
				Bitmap bmp= Tools.getBitmap(shareIconPath, 150, true);
				if(bmp!=null){
					msg.thumbData = Tools.revitionImageSize(bmp, 150, 20 * 1024);
					if(bmp!=null)bmp.recycle();
				}
			}
		}
		
		shareToWechat("webpage", msg, wxInCircle);
	}
	
	/**
	 * 分享网页到微信
	 * @param url 网页链接
	 * @param title 网页标题
	 * @param description 分享内容描述
	 * @param thumbUrl 网页图标网络地址
	 * @param wxInCircle true 分享到朋友圈,false 分享到微信好友
	 */
	public static void shareWebpageToWechat(final String url,final String title,final String description,final String thumbUrl,final boolean wxInCircle,final MyProgressBar mProgressBar){
		// An empty thumbUrl shares at once without touching mProgressBar. The "" argument selects
		// the String-path overload, which finds no icon file and shares without a thumbnail.
		if(Tools.isEmpty(thumbUrl)){
			shareWebpageToWechat(url,title,description,"",wxInCircle);
			return;
		}

		// mProgressBar must be non-null here. It is shown when loading starts and dismissed in
		// every ending callback, and the share goes ahead whether or not the image loads.
		MyApplication.getInstance().imageLoader.loadImage(thumbUrl,new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				mProgressBar.show();
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				mProgressBar.dismiss();
				shareWebpageToWechat(url,title,description,"",wxInCircle);
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				mProgressBar.dismiss();
				// loadedImage is a Bitmap, so this call resolves to the Bitmap overload, which
				// does not recycle it.
				shareWebpageToWechat(url,title,description,loadedImage,wxInCircle);
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				mProgressBar.dismiss();
				shareWebpageToWechat(url,title,description,"",wxInCircle);
			}
		});
	}

	/**
	 * 分享到微信
	 * @param type		分享文字、图片、网页链接等
	 * @param msg		分享内容
	 * @param wxInCircle true 分享到朋友圈,false 分享到微信好友
	 */
	private static void shareToWechat(String type,WXMediaMessage msg,boolean wxInCircle){
		// The API is created and registered with NEW_APP_ID on every share; APP_ID is not read
		// here.
		String APPID=NEW_APP_ID;
		IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), APPID,true);
		// If WeChat is not installed, only a toast is shown and the message is dropped.
		if(api.isWXAppInstalled())
		{
			api.registerApp(APPID);
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction(Tools.trim(type));
			req.message = msg;
			// true posts to the timeline; false sends to a chat session.
			req.scene = wxInCircle?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
			api.sendReq(req);
		}else{
			ToastUtil.toast(R.string.uninstall_wechat);
		}
	}
	
	//微信 api 分享
    private static String buildTransaction(final String type) {
        // The type followed by the current millis, e.g. "img" plus the timestamp. A null type
        // gives just the millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

	/**
	 * 获得房分享的url
	 * @param url shareUrl
	 * @param houseCode
	 * @param buyOrRent
	 * @param agentUcid
	 */
	public static String getHouseShareWapUrl(String url,String houseCode,int buyOrRent,String agentUcid){
		// Without a share url, the link is built from houseCode, buyOrRent and agentUcid. With
		// one, the trimmed url is combined with agentUcid.
		return Tools.isEmpty(url)? UriUtil.getUriAgentHouseWap(houseCode,buyOrRent,agentUcid): UriUtil.getUriAgentHouseWapNew(Tools.trim(url), agentUcid);
	}
	
	/**
	 * 获得房源分享缩略图链接
	 * @param data		图片资源
	 */
	public static String getHouseShareImgUrl(ArrayList<SurveyInfoVo> data){
		String url=null;
		if(data!=null && !data.isEmpty()){
			// Only the first image is used, requested at 150 by 150. Null or empty data gives
			// null.
			url=UriUtil.getImageUrl(data.get(0).img, 150, 150);
		}
		return url;
	} 
	
	/**
	 * 获得可分享出售房源内容 
	 * @param resblockName	标题
	 * @param room			房型
	 * @param area			面积
	 * @param price			金额
	 * @return
	 */
    public static String getHouseShareSellContent(String resblockName, String room, String area, String price) {
        // The argument order must match the placeholders in sell_house_share_content_new.
        return Tools.getReleaseString(UIUtils.getString(R.string.sell_house_share_content_new),
                new Object[]{
                		resblockName,// 标题
                		room,// 房型
                		area,// 面积
                		price // 金额
                }
        ).toString();
    }
    
    /**
	 * 获得可分享出租房源内容    
	 * @param resblockName	标题
	 * @param room			房型
	 * @param area			面积
	 * @param price			金额
	 * @return
	 */
    public static String getHouseShareRentContent(String resblockName, String room, String area, String price) {
        return Tools.getReleaseString(UIUtils.getString(R.string.rent_house_share_content_new),
                new Object[]{
                		resblockName,// 标题
                		room,// 房型
                		area,// 面积
                		price // 金额
                }
        ).toString();
    }
    
    /**
     * 获取出售短信内容
     * 
     * @param resblockName
     * @param room
     * @param area
     * @param unitPrice
     * @param price
     * @param orientation
     * @param mUrl
     * @return
     */
	public static String getHouseShareSellSmsContent(String resblockName, String room, String area, String unitPrice,
			String price, String orientation,String mUrl) {
		// The sell SMS template takes unitPrice as its fourth value. The rent template has no unit
		// price, so the two argument lists differ by one.
		return Tools
				.getReleaseString(
						UIUtils.getString(R.string.sell_house_sms_share_content),
						new Object[] { resblockName, room, area, unitPrice, price, orientation,mUrl }).toString();
	}
	
	/**
	 * 获取出租短信内容
	 * 
	 * @param resblockName
	 * @param room
	 * @param area
	 * @param price
	 * @param orientation
	 * @param mUrl
	 * @return
	 */
	public static String getHouseShareRentSmsContent(String resblockName, String room, String area, String price,
			 String orientation,String mUrl) {
		return Tools
				.getReleaseString(
						UIUtils.getString(R.string.rent_house_sms_share_content),
						new Object[] {resblockName, room, area,price, orientation,mUrl,}).toString();
	}
}
