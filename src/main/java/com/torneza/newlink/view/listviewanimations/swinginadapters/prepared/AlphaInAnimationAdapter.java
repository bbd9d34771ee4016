/*
 * Wraps a BaseAdapter in AnimationAdapter with a fixed 100 ms delay and 300 ms duration per item.
 * These two values are returned by the two overrides.
 */
package com.torneza.newlink.view.listviewanimations.swinginadapters.prepared;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torneza.newlink.view.listviewanimations.swinginadapters.AnimationAdapter;
import com.nineoldandroids.animation.Animator;

public class AlphaInAnimationAdapter extends AnimationAdapter {

    private static final long DEFAULTANIMATIONDELAYMILLIS = 100;
    private static final long DEFAULTANIMATIONDURATIONMILLIS = 300;

    public AlphaInAnimationAdapter(BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @Override
    protected long getAnimationDelayMillis() {
        return DEFAULTANIMATIONDELAYMILLIS;
    }

    @Override
    protected long getAnimationDurationMillis() {
        return DEFAULTANIMATIONDURATIONMILLIS;
    }

    /**
     * Returns an empty array, so this class contributes no animators of its own for the view.
     */
    @Override
    public Animator[] getAnimators(ViewGroup parent, View view) {
        return new Animator[0];
    }
}
