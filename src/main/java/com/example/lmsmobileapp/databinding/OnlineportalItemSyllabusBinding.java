/*
 * Wraps the onlineportal_item_syllabus layout, a CardView that holds a RecyclerView, a WebView, an
 * image, a button and four text views, in one object with a final field for each. Callers get the
 * object either from inflate, which creates the layout and then calls bind, or by handing an
 * existing view to bind. bind looks up all eight children by id in field order. It builds the
 * object only if every lookup succeeds, and otherwise throws a NullPointerException naming the
 * first id that was not found. Besides those checks, bind only hands back the views found in the
 * layout, and the fields never change after construction.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OnlineportalItemSyllabusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field is typed as a TextView, not a Button, so callers get only the TextView API through
   * it.
   */
  @NonNull
  public final TextView btnOpenPdf;

  @NonNull
  public final Button btnStartLearning;

  @NonNull
  public final ImageView imgLessonLock;

  /**
   * The binding only exposes this RecyclerView; nothing here sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerPdfImages;

  @NonNull
  public final TextView txtLessonDetailsLabel;

  @NonNull
  public final TextView txtLessonDuration;

  @NonNull
  public final TextView txtLessonTitle;

  @NonNull
  public final WebView webLessonDetails;

  private OnlineportalItemSyllabusBinding(@NonNull CardView rootView,
      @NonNull TextView btnOpenPdf, @NonNull Button btnStartLearning,
      @NonNull ImageView imgLessonLock, @NonNull RecyclerView recyclerPdfImages,
      @NonNull TextView txtLessonDetailsLabel, @NonNull TextView txtLessonDuration,
      @NonNull TextView txtLessonTitle, @NonNull WebView webLessonDetails) {
    // The constructor is private, so instances exist only after bind has found all eight views.
    // That makes every field non-null.
    this.rootView = rootView;
    this.btnOpenPdf = btnOpenPdf;
    this.btnStartLearning = btnStartLearning;
    this.imgLessonLock = imgLessonLock;
    this.recyclerPdfImages = recyclerPdfImages;
    this.txtLessonDetailsLabel = txtLessonDetailsLabel;
    this.txtLessonDuration = txtLessonDuration;
    this.txtLessonTitle = txtLessonTitle;
    this.webLessonDetails = webLessonDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineportalItemSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped, so the card has no layout
    // params until a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineportalItemSyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout, including its WebView, is created here unattached. The view is then added to the
    // parent by hand when asked, which requires parent to be non-null or addView throws.
    View root = inflater.inflate(R.layout.onlineportal_item_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineportalItemSyllabusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the failed view. With
    // eight views in this order, a layout missing both recyclerPdfImages and webLessonDetails is
    // reported as missing recyclerPdfImages.
    missingId: {
      id = R.id.btnOpenPdf;
      TextView btnOpenPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPdf == null) {
        break missingId;
      }

      id = R.id.btnStartLearning;
      // The assignment casts the found view to Button. A view with this id of another type throws
      // ClassCastException, not the missing-view message.
      Button btnStartLearning = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLearning == null) {
        break missingId;
      }

      id = R.id.imgLessonLock;
      ImageView imgLessonLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLessonLock == null) {
        break missingId;
      }

      id = R.id.recyclerPdfImages;
      RecyclerView recyclerPdfImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPdfImages == null) {
        break missingId;
      }

      id = R.id.txtLessonDetailsLabel;
      TextView txtLessonDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonDetailsLabel == null) {
        break missingId;
      }

      id = R.id.txtLessonDuration;
      TextView txtLessonDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonDuration == null) {
        break missingId;
      }

      id = R.id.txtLessonTitle;
      TextView txtLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonTitle == null) {
        break missingId;
      }

      id = R.id.webLessonDetails;
      WebView webLessonDetails = ViewBindings.findChildViewById(rootView, id);
      if (webLessonDetails == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a non-CardView root surfaces as
      // ClassCastException at this point.
      return new OnlineportalItemSyllabusBinding((CardView) rootView, btnOpenPdf,
          btnStartLearning, imgLessonLock, recyclerPdfImages, txtLessonDetailsLabel,
          txtLessonDuration, txtLessonTitle, webLessonDetails);
    }
    // getResourceName gives the package:id/entry name of the failed id, for example
    // com.example.lmsmobileapp:id/webLessonDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
