package host;

import android.app.Application;

import java.lang.reflect.Field;

/**
 * The host process's application, made anew by Robolectric for each test. ButterKnife's click
 * guard is a static flag that a click turns off until the main looper runs again; a test that
 * ends before that would leave it off for every later test in the process, so it starts on.
 * The host's IM plug-in service (HostImService) is registered here, before any screen runs, as
 * the plug-in resolves it once, on first use.
 */
public class HostApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        HostImService.register(this);
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
