/*
 * Holds typed references to the views of the activity_main layout: a LinearLayoutCompat root, an
 * XRecyclerView and a ViewPager2. Both inflate methods end in bind. bind looks up the two children
 * by id and either returns a filled instance or throws, naming the first child it could not find.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.chat.R;

import me.charity.core.frame.XRecyclerView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final XRecyclerView tabRecyclerView;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull XRecyclerView tabRecyclerView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabRecyclerView = tabRecyclerView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root keeps no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here and the view stays detached. addView
        // below does the attaching, so the view is added once, and only when attachToParent is
        // true; a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The tab list is checked before the pager, so if both ids are absent the error names
        // tab_recycler_view.
        missingId: {
            id = R.id.tab_recycler_view;
            XRecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tabRecyclerView == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat for this cast to succeed.
            return new ActivityMainBinding((LinearLayoutCompat) rootView, tabRecyclerView, viewPager);
        }
        // getResourceName turns the int id back into its name so the exception text can be read.
        // The message ends in :id/view_pager2 when only the pager is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
