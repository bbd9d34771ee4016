/*
 * Builds its layout in code: a weighted content frame above a row of equal-width buttons, one per
 * TABS entry. Each button, and the launch intent's "tab" extra, goes through show(), which creates
 * the route's class reflectively and swaps it into the frame before returning.
 */
package host;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cydetec.router2.Router;

/**
 * The host's main screen, in its plainest form: the four tab routes of the plug-in, one shown at a
 * time above a row of tab buttons.
 */
public class HostMainActivity extends FragmentActivity {

    /**
     * Intent extra holding a route from TABS; when it is absent the first route is shown.
     */
    public static final String EXTRA_TAB = "tab";
    static final String[][] TABS = {
            {"lianjiaatom://tab/index", "首页"}, {"lianjiaatom://tab/house", "楼盘"},
            {"lianjiaatom://tab/customer", "客户"}, {"lianjiaatom://tab/my", "我的"}};
    /**
     * Id given in code to the content frame, as there is no layout resource; show() replaces
     * fragments into it by this id.
     */
    private static final int CONTENT_ID = 0x7e000001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(this);
        content.setId(CONTENT_ID);
        // Height 0 with weight 1 gives the frame all the height the button bar leaves.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER);
        for (final String[] tab : TABS) {
            Button button = new Button(this);
            button.setText(tab[1]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(tab[0]);
                }
            });
            bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(bar);
        setContentView(root);
        String tab = getIntent().getStringExtra(EXTRA_TAB);
        show(tab == null ? TABS[0][0] : tab);
    }

    /** Shows the fragment that a tab route maps to. */
    public void show(String route) {
        Object fragment;
        try {
            // Needs a no-argument constructor; an unknown route or a failing constructor ends in
            // an IllegalStateException naming the route.
            fragment = Router.getRouteClass(route).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no fragment for " + route, e);
        }
        // A route may map to a support or a platform fragment, and each kind goes through its own
        // manager; both paths finish the transaction before show() returns.
        if (fragment instanceof android.support.v4.app.Fragment) {
            getSupportFragmentManager().beginTransaction()
                    .replace(CONTENT_ID, (android.support.v4.app.Fragment) fragment).commitNow();
        } else {
            getFragmentManager().beginTransaction().replace(CONTENT_ID, (android.app.Fragment) fragment).commit();
            getFragmentManager().executePendingTransactions();
        }
    }
}
