/*
 * Binds the syllabus layout, a ScrollView root with two Buttons, a title TextView and a WebView
 * for course details. inflate builds the tree and calls bind, which resolves the four children by
 * id in order. bind either returns a binding holding all of them or throws, naming the first one
 * absent. The fields are final and set once in the constructor.
 */
package com.example.lmsmobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lmsmobileapp.R;

public final class OfflineportalActivitySyllabusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnStartVideo;

  @NonNull
  public final Button btnViewPdf;

  @NonNull
  public final TextView txtCourseTitle;

  @NonNull
  public final WebView webCourseDetails;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private OfflineportalActivitySyllabusBinding(@NonNull ScrollView rootView,
      @NonNull Button btnStartVideo, @NonNull Button btnViewPdf, @NonNull TextView txtCourseTitle,
      @NonNull WebView webCourseDetails) {
    this.rootView = rootView;
    this.btnStartVideo = btnStartVideo;
    this.btnViewPdf = btnViewPdf;
    this.txtCourseTitle = txtCourseTitle;
    this.webCourseDetails = webCourseDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineportalActivitySyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attach false return a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineportalActivitySyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the check below adds the root only when asked. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.offlineportal_activity_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineportalActivitySyllabusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order decides the message: with btnViewPdf and webCourseDetails both absent, id still holds
    // btnViewPdf's id when the break fires.
    missingId: {
      id = R.id.btnStartVideo;
      Button btnStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnStartVideo == null) {
        break missingId;
      }

      id = R.id.btnViewPdf;
      Button btnViewPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPdf == null) {
        break missingId;
      }

      id = R.id.txtCourseTitle;
      TextView txtCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseTitle == null) {
        break missingId;
      }

      id = R.id.webCourseDetails;
      WebView webCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (webCourseDetails == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException for any other root type.
      return new OfflineportalActivitySyllabusBinding((ScrollView) rootView, btnStartVideo,
          btnViewPdf, txtCourseTitle, webCourseDetails);
    }
    // Only reached by a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
