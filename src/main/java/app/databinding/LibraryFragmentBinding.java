/*
 * View binding for a library screen: a ConstraintLayout root with a toolbar, a ViewPager2 and a
 * TabLayout. inflate builds the layout unattached, optionally adds it to the parent, and hands it
 * to bind. bind resolves the three children by id in order and throws NullPointerException naming
 * the first one missing. The resulting fields are final and refer to one inflated view hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tv.clap.nc.R;

public final class LibraryFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar myLibraryToolbar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  public LibraryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar myLibraryToolbar,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.myLibraryToolbar = myLibraryToolbar;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the fragment layout's own root, which bind needs.
    // Attaching happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryFragmentBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value identifies the child whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.my_library_toolbar;
      Toolbar myLibraryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myLibraryToolbar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LibraryFragmentBinding((ConstraintLayout) rootView, myLibraryToolbar, pager,
          tabLayout);
    }
    // Example: if the toolbar and pager are found but the tabs are not, id is R.id.tab_layout and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
