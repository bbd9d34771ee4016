package com.torneza.newlink.ui.app.houses;

/**
 * The from values match NewHouseTypeAdapter.FROM_SELECT and FROM_SHOW.
 */
public interface OnSelectPicListener {

	/**
	 * 点击选择或预览按钮
	 *
	 * @param from  1:点击选择 or 2:点击预览
	 * @param index 所在位置
	 */
	void onPicSelect(int from, int index);
}
