/*
 * Serializable holder of a status code and text, with package-private fields.
 */
package com.torneza.newlink.ui.app.recordvisitation;

import java.io.Serializable;

public class RecordRepeatCheckBean implements Serializable {
   int status;
   String text;
}
