/*
 * Presenter contract with onStart for initialization and onDestroy.
 */
package com.torneza.newlink.libcore.base;

@Deprecated
public interface BasePresenter {
	/** initialization */
	public void onStart();
	public void onDestroy();
}
