/*
 * Holds a single id string and is Java-serializable with a fixed serialVersionUID.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewSignInUploadImageBean implements Serializable{


    public String id;
    private static final long serialVersionUID = 4737933704680567072L;
    
    
}
