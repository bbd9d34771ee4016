package com.torneza.newlink.ui.app.customer.fragment;

import com.torneza.newlink.ui.app.customer.CustomerSourceFragment;

/**
 * The customer tab as the local tab scheme names it (UrlSchemeUtils): the same screen as the
 * route lianjiaatom://tab/customer.
 */
public class NewHouseCustomerFragment extends CustomerSourceFragment {
}
