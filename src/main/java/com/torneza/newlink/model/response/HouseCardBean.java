package com.torneza.newlink.model.response;

import java.io.Serializable;

/**
 * A second-hand house card, sent in chat as JSON.
 */
public class HouseCardBean implements Serializable {
}
