package probe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.ui.app.houses.NewHouseDetailActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.ExampleHost;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    static View clickable(View v) {
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c.hasOnClickListeners()) return c;
                View f = clickable(c);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void probe() throws Exception {
        ExampleHost host = ExampleHost.start();
        host.logIn("13800000001", "password1");
        String[] ids = System.getProperty("ids", "").split(",");
        Activity detail = host.open(System.getProperty("route"));
        host.follow(Duration.ofSeconds(2));
        ExampleHost.await(() -> false == true);
        System.out.println("== base " + detail.getClass().getName() + " " + ExampleHost.texts(detail));
        for (String id : ids) {
            if (id.isEmpty()) continue;
            int n = host.screens().size();
            Activity target = detail;
            if (id.startsWith(">")) { id = id.substring(1); target = host.screens().get(host.screens().size() - 1); }
            if (id.startsWith("list:")) {
                android.widget.AdapterView<?> l = (android.widget.AdapterView<?>) target.findViewById(R.id.class.getField(id.substring(5)).getInt(null));
                int first = l instanceof android.widget.ListView ? ((android.widget.ListView) l).getHeaderViewsCount() : 0;
                System.out.println("== list item " + id + " count=" + (l.getAdapter()==null?-1:l.getAdapter().getCount()));
                try {
                    View item = l.getAdapter().getView(first, null, l);
                    if (item.hasOnClickListeners()) item.performClick(); else l.performItemClick(item, first, 0);
                    host.follow(Duration.ofSeconds(2));
                    ExampleHost.await(() -> false);
                    List<Activity> s = host.screens();
                    for (int i = n; i < s.size(); i++) System.out.println("   -> " + s.get(i).getClass().getName() + " fin=" + s.get(i).isFinishing() + " " + ExampleHost.texts(s.get(i)));
                } catch (Throwable t) { System.out.println("   !! " + t); t.printStackTrace(System.out); }
                continue;
            }
            boolean child = id.startsWith("child:");
            if (child) id = id.substring(6);
            final Activity tgt = target;
            try {
                int rid = R.id.class.getField(id).getInt(null);
                View v = tgt.findViewById(rid);
                System.out.println("== click " + id + " view=" + (v == null ? null : v.getClass().getSimpleName() + " vis=" + v.getVisibility()));
                if (v == null) continue;
                if (child) v = clickable(v);
                if (v == null) { System.out.println("   no clickable child"); continue; }
                v.performClick();
                host.follow(Duration.ofSeconds(2));
                ExampleHost.await(() -> false);
                List<Activity> s = host.screens();
                for (int i = n; i < s.size(); i++) {
                    System.out.println("   -> " + s.get(i).getClass().getName() + " " + ExampleHost.texts(s.get(i)));
                }
                System.out.println("   toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " top=" + s.get(s.size()-1).getClass().getSimpleName() + " " + ExampleHost.texts(s.get(s.size()-1)));
            } catch (Throwable t) {
                System.out.println("   !! " + t);
                t.printStackTrace(System.out);
            }
        }
        int k = 0;
        for (Activity a : host.screens()) ExampleHost.png(a, new java.io.File("target/probe/" + (++k) + "-" + a.getClass().getSimpleName() + ".png"));
        host.server.stop();
    }
}
