/*
 * Stand-in for the plug-in framework's base activity (host program, not rebuilt here): the
 * plug-in's screens are support FragmentActivities of the host.
 */
package com.cydetec.i.a;

import android.support.v4.app.FragmentActivity;

public class LoaderFragmentActivity extends FragmentActivity {
}
