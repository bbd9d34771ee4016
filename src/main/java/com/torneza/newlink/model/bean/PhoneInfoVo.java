/*
 * Serializable record pairing a phone number and its type with a phone token.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class PhoneInfoVo implements Serializable{

        private static final long serialVersionUID = -6465237897027410019L;

        public int type;
        public String phone;
        public String phoneToken;
}
