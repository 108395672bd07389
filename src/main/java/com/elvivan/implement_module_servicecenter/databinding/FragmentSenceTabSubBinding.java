/*
 * Binds fragment_sence_tab_sub, whose LinearLayout root carries eight required child views: two
 * LinearLayouts, two ImageViews, a TextView, a RecyclerView, a SlidingTabLayout and a ViewPager2.
 * inflate produces the tree and calls bind. bind checks the eight ids one after another and builds
 * the binding only when each view is present. Otherwise it throws a NullPointerException that
 * names the first id it could not find.
 */
package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import me.charity.core.frame.tablayout.SlidingTabLayout;
import com.elvivan.module.res.R;

/** Typed references to the views of fragment_sence_tab_sub. */
public final class FragmentSenceTabSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout collectionLayout;

  @NonNull
  public final TextView collectionMore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SlidingTabLayout, so the view with id tab_layout in this layout must be that class;
   * the same id in fragment_sence_tab_1 is bound as a BlurView.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ImageView tabMore;

  /**
   * Named viewPager2 after its id view_pager2, which differs from the view_pager id bound by
   * FragmentSenceTab1Binding and FragmentSenceTab2Binding.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentSenceTabSubBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchView, @NonNull ImageView searchIcon, @NonNull LinearLayout collectionLayout, @NonNull TextView collectionMore, @NonNull RecyclerView recyclerView, @NonNull SlidingTabLayout tabLayout, @NonNull ImageView tabMore, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.searchIcon = searchIcon;
    this.collectionLayout = collectionLayout;
    this.collectionMore = collectionMore;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tabMore = tabMore;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSenceTabSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSenceTabSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false to the inflater; when the caller asks for attachment,
    // addView below does it, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_sence_tab_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSenceTabSubBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, search_view through view_pager2; for example, with search_view
    // present and search_icon absent, the break leaves id at R.id.search_icon and the message
    // carries its resource name.
    missingId: {
      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.collection_layout;
      LinearLayout collectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLayout == null) {
        break missingId;
      }

      id = R.id.collection_more;
      TextView collectionMore = ViewBindings.findChildViewById(rootView, id);
      if (collectionMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_more;
      ImageView tabMore = ViewBindings.findChildViewById(rootView, id);
      if (tabMore == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentSenceTabSubBinding((LinearLayout) rootView, searchView, searchIcon, collectionLayout, collectionMore, recyclerView, tabLayout, tabMore, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
