/*
 * Tab fragment for houses that hosts a child list fragment and a search button leading to the
 * suggestion screen. In non-release builds it also shows a debug overlay window, created when the
 * fragment attaches and removed when its view is destroyed.
 */
package com.torneza.newlink.ui.app.house;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.com.homelink.newlink.libbase.config.FragmentHelp;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.base.BaseOldFragment;
import com.torneza.newlink.libcore.config.LibConfig;
import com.torneza.newlink.libcore.config.UriConfig;
import com.torneza.newlink.libcore.util.PluginIntentUtil;
import com.torneza.newlink.ui.app.houses.fragment.NewHouseListInfoFragment;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.cydetec.tools.digvisualwindow.DigVisualWindow;

@Keep
@Route(value = "lianjiaatom://tab/house")
public class HouseSourceFragment extends BaseOldFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only non-release builds get the overlay; the same check in onDestroyView removes it.
        if (!UriConfig.isRelease()){
            DigVisualWindow.getInstance().create(LibConfig.getContext());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the returned view is attached by the
        // fragment framework.
        View view = getPluginLayoutInflater().inflate(R.layout.house_source_layout, container, false);
        view.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// The search action runs only when the analytics bridge does not return 1 for this
				// click.
				if(1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    PluginIntentUtil.goToOthers(getActivity(), HouseSugActivity.class);
                }
            }
        });
        FragmentHelp fragmentHelp = FragmentHelp.newInstance(this.getChildFragmentManager());
        // Uses the child fragment manager so the list lives inside this fragment; the existence
        // check keeps a restored child from being added twice.
        if (!fragmentHelp.checkFragmentExist(NewHouseListInfoFragment.class)) {
            fragmentHelp.addFragment(R.id.layout_content_placeholder, new NewHouseListInfoFragment());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!UriConfig.isRelease()){
            DigVisualWindow.getInstance().remove();
        }
    }
}
