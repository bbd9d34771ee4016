package com.torneza.newlink.calculator.utils;

/**
 * Type codes checked against delType in MathUtils. Each value must stay distinct.
 */
public interface BuyOrRent {
	int BUY = 1; // 买房
    int RENT = 2; // 租房
    int NEW_HOUSE = 3; // 新房
	int APARTMENT = 4; // 公寓

}
