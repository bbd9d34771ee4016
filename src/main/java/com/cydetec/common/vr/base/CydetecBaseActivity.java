package com.cydetec.common.vr.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the VR library's own screens.
 */
public class CydetecBaseActivity extends FragmentActivity {
}
