package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.loader2.IPlugin;
import com.cydetec.router.router.RouterBus;
import com.cydetec.router2.Router;
import com.cydetec.svcmanager.ServiceManager;
import com.torneza.newlink.FunctionMain;
import com.torneza.newlink.libcore.bus.function.FunctionService;
import com.torneza.newlink.libcore.bus.router.ModuleUri2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The example host: it does the host program's part and no more. It starts the stand-in server,
 * registers the host's main function service (whose domain points at that server), loads the
 * plug-in through Entry.create, hands the plug-in's router service to the host router, opens a
 * route, runs the main looper and prints the texts of each screen reached, with a PNG of it.
 *
 * Run: mvn -B -q test -Dtest=ExampleHost -Droute=lianjiaatom://splash
 * With -Dlogin=PHONE:PASSWORD it first starts at the splash and logs in on the login screen that
 * follows, as a user does (the code of a new device is the one the stand-in server sent by SMS),
 * then opens the route.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExampleHost {

    public StandInServer server;
    public IBinder plugin;
    private final List<Activity> screens = new ArrayList<>();
    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();
    /** Screens started for a result: the caller, the request and the screen; the result goes back when it finishes. */
    private final List<Object[]> forResult = new ArrayList<>();
    /** Services the screens started, by class: each created once, then told of every start, as the device does. */
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<?>> services = new java.util.HashMap<>();
    private int serviceStarts;

    /** Starts the server and loads the plug-in as the host does. */
    public static ExampleHost start() {
        ExampleHost host = new ExampleHost();
        host.server = StandInServer.start();
        final String domain = host.server.url();
        serveMainFunctions(domain);
        Application context = RuntimeEnvironment.getApplication();
        // a new process: new event buses; a bus whose main-thread delivery was still queued when the
        // last test's looper was cleared would deliver nothing on the main thread again
        for (Class<?> bus : new Class<?>[]{de.greenrobot.event.EventBus.class, org.greenrobot.eventbus.EventBus.class}) {
            try {
                java.lang.reflect.Field instance = bus.getDeclaredField("defaultInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        host.plugin = com.cydetec.plugin.newlink.Entry.create(context, ExampleHost.class.getClassLoader(), null);
        // a new process: the plug-in's stores open anew on this application's files
        com.torneza.newlink.libcore.config.BaseSharedPreferences.close();
        com.torneza.newlink.libcore.config.UIConfig.close();
        RouterBus.addLocalRouter((RouterBus.LocalRouter) IPlugin.Stub.asInterface(host.plugin).query("key_router_service"));
        RouterBus.addLocalRouter((packageName, url, bundle) -> url.startsWith(ModuleUri2.Main.URL_MAIN_ACTIVITY)
                ? new Intent(context, HostMainActivity.class).putExtras(bundle) : null);
        return host;
    }

    /**
     * Registers the host's main function service: not the log environment, environment 0, the
     * given domain (the stand-in server's address), no session.
     */
    public static void serveMainFunctions(final String domain) {
        ServiceManager.addService(FunctionService.MAIN, new FunctionMain.Stub() {
            @Override
            public boolean isLogEnv() {
                return false;
            }

            @Override
            public int getEnvType() {
                return 0;
            }

            @Override
            public String getDomain() {
                return domain;
            }

            @Override
            public String getSession() {
                return "";
            }
        });
    }

    /** Opens a route (a tab route opens the host's main screen on that tab) and returns its screen. */
    public Activity open(String route) {
        Application context = RuntimeEnvironment.getApplication();
        Class<?> target = Router.getRouteClass(route);
        if (target != null && !Activity.class.isAssignableFrom(target)) {
            context.startActivity(new Intent(context, HostMainActivity.class).putExtra(HostMainActivity.EXTRA_TAB, route)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (!Router.create(route).navigate(context)) {
            RouterBus.startActivity(context, route);
        }
        return follow(Duration.ZERO);
    }

    /**
     * Logs in with a phone number and password, as a user does: the host starts at the splash,
     * which leads to the plug-in's login screen after a second.
     */
    public Activity logIn(String phone, String password) {
        open("lianjiaatom://splash");
        Activity login = follow(Duration.ofSeconds(1));
        type(login, com.telreza.fxb.login.R.id.et_username, phone);
        type(login, com.telreza.fxb.login.R.id.et_password, password);
        final int sent = server.table("sms_codes").size();
        login.findViewById(com.telreza.fxb.login.R.id.btn_login).performClick();
        final Activity screen = login;
        if (await(() -> screen.isFinishing() || server.table("sms_codes").size() > sent)
                && !login.isFinishing()) {
            List<java.util.Map<String, Object>> codes = server.table("sms_codes");
            await(() -> screen.findViewById(com.telreza.fxb.login.R.id.ll_auth_code).getVisibility() == View.VISIBLE);
            type(login, com.telreza.fxb.login.R.id.et_authcode, String.valueOf(codes.get(codes.size() - 1).get("code")));
            login.findViewById(com.telreza.fxb.login.R.id.btn_login).performClick();
        }
        await(() -> {
            follow(Duration.ZERO);
            return com.torneza.newlink.libcore.config.BaseSharedPreferences.getInstance().isLogin() && screen.isFinishing();
        });
        return follow(Duration.ZERO);
    }

    private static void type(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most; whether it held. */
    public static boolean await(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper for the given time and builds each activity started meanwhile; the newest. */
    public Activity follow(Duration time) {
        ShadowLooper.idleMainLooper();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        if (!time.isZero()) {
            looper.idleFor(time);
        }
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Activity caller = null;
            for (Activity screen : screens) {
                caller = screen.isFinishing() ? caller : screen;
            }
            try {
                // an activity-alias starts its target activity, an intent without a class the activity whose filter takes it
                android.content.pm.ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                String name = resolved == null ? intent.getComponent().getClassName() : resolved.activityInfo.targetActivity != null
                        ? resolved.activityInfo.targetActivity : resolved.activityInfo.name;
                Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
                Activity running = null;
                for (Activity screen : screens) {
                    running = !screen.isFinishing() && cls.isInstance(screen) ? screen : running;
                }
                int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
                if (running != null && (intent.getFlags() & flags) == flags) {
                    // the running screen of that class gets the intent, and the screens above it close
                    for (Activity screen : screens.subList(screens.indexOf(running) + 1, screens.size())) {
                        screen.finish();
                    }
                    controllers.get(running).newIntent(intent);
                    looper.idle();
                    continue;
                }
                org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent);
                controllers.put(screen.setup().get(), screen);
                screens.add(screen.get());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            if (caller != null) {
                org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(caller).peekNextStartedActivityForResult();
                if (request != null && request.intent.filterEquals(intent)) {
                    shadowOf(caller).getNextStartedActivityForResult();
                    forResult.add(new Object[]{caller, request.intent, screens.get(screens.size() - 1)});
                }
            }
            looper.idle();
        }
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = service.getComponent().getClassName();
            if (!services.containsKey(name)) {
                try {
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), service).create());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            services.get(name).startCommand(0, ++serviceStarts);
            looper.idle();
        }
        for (java.util.Iterator<Object[]> it = forResult.iterator(); it.hasNext(); ) {
            Object[] pending = it.next();
            Activity started = (Activity) pending[2];
            if (started.isFinishing()) {
                it.remove();
                shadowOf((Activity) pending[0]).receiveResult((Intent) pending[1],
                        shadowOf(started).getResultCode(), acrossProcesses(shadowOf(started).getResultIntent()));
                looper.idle();
            }
        }
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    /** A copy of the intent as the system hands it on: its extras written out and read back. */
    private static Intent acrossProcesses(Intent intent) {
        if (intent == null) {
            return null;
        }
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public List<Activity> screens() {
        return screens;
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void png(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** The start: opens the route given as -Droute (the splash by default) and shows each screen reached. */
    @Test
    public void run() throws IOException {
        String route = System.getProperty("route", "lianjiaatom://splash");
        ExampleHost host = start();
        server = host.server;
        String login = System.getProperty("login");
        if (login != null && login.contains(":")) {
            host.logIn(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        host.open(route);
        // three seconds of the device's clock and of real time, for answers from other threads
        for (int i = 0; i < 30; i++) {
            host.follow(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        int n = 0;
        for (Activity screen : host.screens()) {
            File file = new File("target/screens/" + (++n) + "-" + screen.getClass().getSimpleName() + ".png");
            png(screen, file);
            System.out.println("== screen " + n + ": " + screen.getClass().getName() + " (" + file + ")");
            for (String text : texts(screen)) {
                System.out.println("   " + text);
            }
        }
        if (host.screens().isEmpty()) {
            System.out.println("== no screen for " + route);
        }
    }
}
