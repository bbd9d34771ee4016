/*
 * Stand-in for the routing library's request interface (not served by any registry).
 */
package com.cydetec.router2;

import android.content.Context;
import android.os.Bundle;

public interface IRouter {
    IRouter with(String key, Object value);

    IRouter with(Bundle bundle);

    IRouter requestCode(int requestCode);

    boolean navigate(Context context);
}
