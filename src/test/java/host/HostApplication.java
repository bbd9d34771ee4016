package host;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import java.lang.reflect.Field;

/**
 * The host process's application, made anew by Robolectric for each test. ButterKnife's click
 * guard is a static flag that a click turns off until the main looper runs again; a test that
 * ends before that would leave it off for every later test in the process, so it starts on.
 * The host's IM plug-in service (HostImService) is registered here, before any screen runs, as
 * the plug-in resolves it once, on first use. The device has a GPS fix where it is
 * (ShadowDeviceGeocoder.HERE). As on a device, the application's info names its class.
 */
public class HostApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        getApplicationInfo().name = getClass().getName();
        HostImService.register(this);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(ShadowDeviceGeocoder.HERE.getLatitude());
        fix.setLongitude(ShadowDeviceGeocoder.HERE.getLongitude());
        fix.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf((LocationManager) getSystemService(LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
