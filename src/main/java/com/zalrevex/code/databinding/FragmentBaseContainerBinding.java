/*
 * Declares the abstract data-binding base for a container screen. It holds a SwipeRefreshLayout, a
 * RecyclerView for content, and two included sections exposed as ConsoleDelBinding and
 * ConsoleQueryBinding instead of bare views. Like the other bases, it keeps only references and
 * offers inflate and bind overloads that reach ViewDataBinding with the fragment_base_container
 * layout.
 */
package com.zalrevex.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrevex.code.R;

public abstract class FragmentBaseContainerBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, giving typed access to that section's own views.
   */
  @NonNull
  public final ConsoleDelBinding actDel;

  @NonNull
  public final ConsoleQueryBinding actQuery;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * The subclass passes the sub-bindings already built from the included roots.
   */
  protected FragmentBaseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConsoleDelBinding actDel, ConsoleQueryBinding actQuery, RecyclerView rvContent,
      SwipeRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actDel = actDel;
    this.actQuery = actQuery;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static FragmentBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on to the inflater; root must be non-null when it is true.
    return ViewDataBinding.<FragmentBaseContainerBinding>inflateInternal(inflater, R.layout.fragment_base_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root detached.
    return ViewDataBinding.<FragmentBaseContainerBinding>inflateInternal(inflater, R.layout.fragment_base_container, null, false, component);
  }

  @NonNull
  public static FragmentBaseContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class to build, so the cast matches fragment_base_container.
    return (FragmentBaseContainerBinding)bind(component, view, R.layout.fragment_base_container);
  }
}
