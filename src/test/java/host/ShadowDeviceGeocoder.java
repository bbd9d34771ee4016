package host;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The example host's device's geocoder, in place of Robolectric's (whose results are set on each
 * Geocoder made): as a phone's does, it gives the address of the place at the coordinates asked;
 * it knows the place where the device is (HERE, its GPS fix: see HostApplication) and no other.
 * Registered in robolectric.properties.
 */
@Implements(Geocoder.class)
public class ShadowDeviceGeocoder {

    /** Where the device is. */
    public static final Address HERE = new Address(Locale.CHINA);

    static {
        HERE.setAddressLine(0, "北京市海淀区中关村大街27号");
        HERE.setLatitude(39.9834);
        HERE.setLongitude(116.3162);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return maxResults > 0 && latitude == HERE.getLatitude() && longitude == HERE.getLongitude()
                ? Collections.singletonList(HERE) : Collections.<Address>emptyList();
    }
}
