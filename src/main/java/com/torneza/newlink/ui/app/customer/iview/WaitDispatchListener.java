/*
 * Callbacks from a list of customer beans, covering a row click with edit state and a dispatch
 * click.
 */
package com.torneza.newlink.ui.app.customer.iview;

import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;

public interface WaitDispatchListener {
	
	void onItemClick(int position, boolean isEdit, NewHousePrivateCustomerBean bean, int choosedNum);
	
	void onClickDispatch(int position,NewHousePrivateCustomerBean bean);
}
