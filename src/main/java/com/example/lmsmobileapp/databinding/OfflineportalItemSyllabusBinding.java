/*
 * Wraps one inflated syllabus-card layout and gives callers typed references to a text view, a
 * start button, a RecyclerView for PDF page images and a WebView for lesson details. Both inflate
 * overloads inflate the layout and pass it to bind, which can also be called alone on an existing
 * view. bind resolves the four children in order and either returns an instance with all of them
 * set or throws for the first one that is missing.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OfflineportalItemSyllabusBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the card that holds the item.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a TextView, not a Button, although its ID is btnOpenPdf.
   */
  @NonNull
  public final TextView btnOpenPdf;

  @NonNull
  public final Button btnStartLearning;

  @NonNull
  public final RecyclerView recyclerPdfImages;

  @NonNull
  public final WebView webLessonDetails;

  private OfflineportalItemSyllabusBinding(@NonNull CardView rootView, @NonNull TextView btnOpenPdf,
      @NonNull Button btnStartLearning, @NonNull RecyclerView recyclerPdfImages,
      @NonNull WebView webLessonDetails) {
    this.rootView = rootView;
    this.btnOpenPdf = btnOpenPdf;
    this.btnStartLearning = btnStartLearning;
    this.recyclerPdfImages = recyclerPdfImages;
    this.webLessonDetails = webLessonDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalItemSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalItemSyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.offlineportal_item_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalItemSyllabusBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnOpenPdf;
      TextView btnOpenPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPdf == null) {
        break missingId;
      }

      id = R.id.btnStartLearning;
      Button btnStartLearning = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLearning == null) {
        break missingId;
      }

      id = R.id.recyclerPdfImages;
      // Only the RecyclerView is found here; its adapter and layout manager are not set by this
      // class.
      RecyclerView recyclerPdfImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPdfImages == null) {
        break missingId;
      }

      id = R.id.webLessonDetails;
      WebView webLessonDetails = ViewBindings.findChildViewById(rootView, id);
      if (webLessonDetails == null) {
        break missingId;
      }

      // The cast expects a CardView root; any other root type throws ClassCastException here.
      return new OfflineportalItemSyllabusBinding((CardView) rootView, btnOpenPdf,
          btnStartLearning, recyclerPdfImages, webLessonDetails);
    }
    // Reached only by a break, so id names the first missing view, for example
    // R.id.recyclerPdfImages if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
