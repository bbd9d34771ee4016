/*
 * Fetches the last message feed in the background through a token-less FolioApi. BaseAsyncTask
 * delivers the result to the listener. Any exception is printed and turns into a null result,
 * which the listener still receives.
 */
package com.torneza.newlink.io.net;

import com.torneza.newlink.model.response.LastMsgFeedReponse;
import com.torneza.newlink.ui.itf.OnPostResultListener;

public class LastMsgFeedTask extends BaseAsyncTask<LastMsgFeedReponse> {

	public LastMsgFeedTask(OnPostResultListener<LastMsgFeedReponse> resultListener) {
		super(resultListener);
	}
	
	
	@Override
	protected LastMsgFeedReponse doInBackground(String... url) {
		LastMsgFeedReponse match = null;
		try {
			match = new FolioApi().getLastMsgFeed();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return match;


	}

}
