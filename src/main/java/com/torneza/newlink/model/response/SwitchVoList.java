/*
 * Parcelable holder of three string lists, written and read in the fixed order common, house,
 * customer.
 */
package com.torneza.newlink.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SwitchVoList implements  Parcelable {
	public List<String> common;
	public List<String> house;
	public List<String> customer;

	/**
	 * Reads the lists back in the order writeToParcel writes them; changing one order without the
	 * other puts data in the wrong field.
	 */
	protected SwitchVoList(Parcel in) {
		common = in.createStringArrayList();
		house = in.createStringArrayList();
		customer = in.createStringArrayList();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(common);
		dest.writeStringList(house);
		dest.writeStringList(customer);
	}

	/**
	 * Android finds this field by name to rebuild instances from a parcel.
	 */
	public static final Creator<SwitchVoList> CREATOR = new Creator<SwitchVoList>() {
		@Override
		public SwitchVoList createFromParcel(Parcel in) {
			return new SwitchVoList(in);
		}

		@Override
		public SwitchVoList[] newArray(int size) {
			return new SwitchVoList[size];
		}
	};
}
