package host;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric's android-all holds the platform's old org.apache.http.conn.ssl classes, which hide
 * those of the HttpClient that the app ships (its blocking APIs then fail with NoSuchFieldError).
 * The sandbox takes org.apache.http from the test class path instead, where HttpClient comes
 * before android-all. Registered in META-INF/services.
 */
public class HostAndroidConfigurer extends AndroidConfigurer {

    public HostAndroidConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        builder.doNotAcquirePackage("org.apache.http.");
    }
}
