/*
 * Binds the item_example_dialogue_head layout: a ConstraintLayout root with two XRecyclerView
 * lists, a subtitle text view and a Group. inflate creates the root and passes it to bind. bind
 * looks up the four children by id in field order and gives up at the first one it cannot find,
 * throwing a NullPointerException that names that id. A returned binding exposes each view as a
 * final field.
 */
package com.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.chat.R;

import me.charity.core.frame.XRecyclerView;

public final class ItemExampleDialogueHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group: its visibility setting applies to every view it references, so one
   * call can show or hide that set together.
   */
  @NonNull
  public final Group exampleGroup;

  @NonNull
  public final XRecyclerView exampleRecyclerView;

  @NonNull
  public final AppCompatTextView exampleSubtitle;

  @NonNull
  public final XRecyclerView messageRecyclerView;

  public ItemExampleDialogueHeadBinding(@NonNull ConstraintLayout root,
      @NonNull Group exampleGroup, @NonNull XRecyclerView exampleRecyclerView,
      @NonNull AppCompatTextView exampleSubtitle, @NonNull XRecyclerView messageRecyclerView) {
    this.root = root;
    this.exampleGroup = exampleGroup;
    this.exampleRecyclerView = exampleRecyclerView;
    this.exampleSubtitle = exampleSubtitle;
    this.messageRecyclerView = messageRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemExampleDialogueHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleDialogueHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false so parent only supplies layout params. The root is attached
    // by hand, which keeps it, not the parent, as bind's argument. A true attachToParent with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.item_example_dialogue_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExampleDialogueHeadBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Trace for a missing subtitle: exampleGroup and exampleRecyclerView are found, and id is set
    // to R.id.example_subtitle. The lookup returns null, and the break skips the
    // messageRecyclerView lookup and the constructor. The code after the block then reports
    // example_subtitle.
    missingId: {
      id = R.id.example_group;
      Group exampleGroup = ViewBindings.findChildViewById(rootView, id);
      if (exampleGroup == null) {
        break missingId;
      }

      id = R.id.example_recycler_view;
      XRecyclerView exampleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exampleRecyclerView == null) {
        break missingId;
      }

      id = R.id.example_subtitle;
      AppCompatTextView exampleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exampleSubtitle == null) {
        break missingId;
      }

      id = R.id.message_recycler_view;
      XRecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The cast throws ClassCastException for
      // a root that is not a ConstraintLayout.
      return new ItemExampleDialogueHeadBinding((ConstraintLayout) rootView, exampleGroup,
          exampleRecyclerView, exampleSubtitle, messageRecyclerView);
    }
    // Turns the last id tried into its package:type/entry resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
