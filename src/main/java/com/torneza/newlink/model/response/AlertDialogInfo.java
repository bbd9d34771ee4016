/*
 * Plain serializable holder for the parts of an alert dialog: icon and layout resource ids,
 * subtitle and message text, list items or an adapter, a custom view, button labels and click
 * listeners for the two buttons and for items.
 */
package com.torneza.newlink.model.response;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

import java.io.Serializable;

public class AlertDialogInfo implements Serializable {

	private static final long serialVersionUID = 9159789582050439496L;

	public int iconResId;
	
	public int layoutResId;
	
	public CharSequence subTitle;
	
	public CharSequence message;
	
	public CharSequence items[];
	
	public CharSequence positiveButtonText;
	
	public CharSequence negativeButtonText;
	
	public DialogInterface.OnClickListener positiveButtonListener;
	
	public DialogInterface.OnClickListener negativeButtonListener;
	
	public DialogInterface.OnClickListener listener;
	
	public ListAdapter adapter;
	
	public View view;
}
