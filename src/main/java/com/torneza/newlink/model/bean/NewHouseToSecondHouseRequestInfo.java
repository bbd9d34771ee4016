/*
 * A Serializable type with no fields, so its instances carry no data.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewHouseToSecondHouseRequestInfo implements Serializable {
}
