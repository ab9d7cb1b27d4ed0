/*
 * Binds the content_main layout: four fragment containers under a LinearLayoutCompat root. inflate
 * creates the tree and then calls bind, which looks up each container by id and throws on the
 * first one that is absent. AppBarMainBinding calls bind on its mainContent view. The fields are
 * final and are set once in the private constructor.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrevex.code.R;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView bannerFragment;

  @NonNull
  public final FragmentContainerView eventFragment;

  @NonNull
  public final FragmentContainerView initFragment;

  @NonNull
  public final FragmentContainerView pushFragment;

  private ContentMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull FragmentContainerView bannerFragment, @NonNull FragmentContainerView eventFragment, @NonNull FragmentContainerView initFragment, @NonNull FragmentContainerView pushFragment) {
    this.rootView = rootView;
    this.bannerFragment = bannerFragment;
    this.eventFragment = eventFragment;
    this.initFragment = initFragment;
    this.pushFragment = pushFragment;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the addView below controls attachment; parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order banner, event, init, push. Each break leaves id set to the view
    // that was missing, so only the first absent container is named.
    missingId: {
      id = R.id.bannerFragment;
      FragmentContainerView bannerFragment = ViewBindings.findChildViewById(rootView, id);
      if (bannerFragment == null) {
        break missingId;
      }

      id = R.id.eventFragment;
      FragmentContainerView eventFragment = ViewBindings.findChildViewById(rootView, id);
      if (eventFragment == null) {
        break missingId;
      }

      id = R.id.initFragment;
      FragmentContainerView initFragment = ViewBindings.findChildViewById(rootView, id);
      if (initFragment == null) {
        break missingId;
      }

      id = R.id.pushFragment;
      FragmentContainerView pushFragment = ViewBindings.findChildViewById(rootView, id);
      if (pushFragment == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new ContentMainBinding((LinearLayoutCompat) rootView, bannerFragment, eventFragment, initFragment, pushFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
