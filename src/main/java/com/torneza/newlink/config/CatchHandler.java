/*
 * Installs one shared handler as the process-wide default for uncaught exceptions; it logs each
 * error and ends the process only when the failing thread is named main.
 */
package com.torneza.newlink.config;

import com.torneza.newlink.utils.LogUtil;

public class CatchHandler implements Thread.UncaughtExceptionHandler{

	private static CatchHandler mCatchHandler = new CatchHandler();

	private CatchHandler(){

	}

	public static CatchHandler getInstance(){
		return mCatchHandler;
	}

	public void init(){

		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if(null!=ex){
			LogUtil.e(CatchHandler.class.getSimpleName(), ex.getMessage(), ex);
		}
		if(null!=thread){
			// Errors on other threads are only logged, and the process keeps running.
			if(thread.getName().equals("main")){
				android.os.Process.killProcess(android.os.Process.myPid());  
				System.exit(1);
			}
		}
	}

}
