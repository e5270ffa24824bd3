/*
 * Collects a student's contact and address details plus a photo for one online course and submits
 * them as a multipart upload. The course id, code, name and fee arrive as extras from the detail
 * screen or the course list. Without an id the screen closes at once. The photo comes from an
 * image picker through `onActivityResult` into `selectedBitmap`. Submit checks the form, then
 * posts the fields and photo through the shared Volley queue. On success it opens the payment page
 * with the returned student id and the course id.
 */
package com.example.lmsmobileapp.ui.online;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.MultipartRequest;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class EnrollActivity extends AppCompatActivity {
    EditText inputCourseName, inputCourseCode, inputOfferPrice,
            inputName, inputMobile, inputEmail, inputState,
            inputDistrict, inputArea, inputHouse, inputPincode;

    Button btnSelectPhoto, btnSubmit;
    ImageView imagePreview;
    /**
     * Ties the picker launched in `openFileChooser` to the matching branch of `onActivityResult`;
     * any other request code is ignored there.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    /**
     * Stays null until an image has been decoded, and `validateForm` treats null as "no photo
     * selected".
     */
    private Bitmap selectedBitmap;
    /**
     * These three hold the incoming extras; `getStringExtra` returns null for an absent key,
     * replacing the empty defaults.
     */
    private String onlinecourse_id = "";
    private String course_code = "";
    private String offer_price = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_enroll);

// Initialize views
        inputCourseName = findViewById(R.id.inputCourseName);
        inputCourseCode = findViewById(R.id.inputCourseCode);
        inputOfferPrice = findViewById(R.id.inputOfferPrice);
        inputName = findViewById(R.id.inputName);
        inputMobile = findViewById(R.id.inputMobile);
        inputEmail = findViewById(R.id.inputEmail);
        inputState = findViewById(R.id.inputState);
        inputDistrict = findViewById(R.id.inputDistrict);
        inputArea = findViewById(R.id.inputArea);
        inputHouse = findViewById(R.id.inputHouse);
        inputPincode = findViewById(R.id.inputPincode);
        btnSelectPhoto = findViewById(R.id.btnSelectPhoto);
        btnSubmit = findViewById(R.id.btnSubmit);
        imagePreview = findViewById(R.id.imagePreview);

        Intent incomingIntent = getIntent();
        if (incomingIntent != null) {
            onlinecourse_id = incomingIntent.getStringExtra("onlinecourse_id");
            course_code = incomingIntent.getStringExtra("course_code");
            offer_price = incomingIntent.getStringExtra("course_fee");
            String course_name = incomingIntent.getStringExtra("course_name");

            // The check comes after the other extras are read but before they are shown, so a
            // missing id never reaches the form.
            if (onlinecourse_id == null || onlinecourse_id.isEmpty()) {
                Toast.makeText(this, "Course ID missing!", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            // Course name, code and fee are only displayed; `getFormParams` sends the course id
            // and none of these three.
            inputCourseName.setText(course_name);
            inputCourseCode.setText(course_code);
            inputOfferPrice.setText(offer_price);
        }

        btnSelectPhoto.setOnClickListener(v -> openFileChooser());

        btnSubmit.setOnClickListener(v -> {
            if (validateForm()) {
                submitForm();
            } else {
                Toast.makeText(this, "Please fill all fields and select photo", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens a system chooser over apps that can pick an image; the result arrives in
     * `onActivityResult` with `PICK_IMAGE_REQUEST`.
     */
    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick that carries a content URI is handled; a cancelled chooser leaves
        // any earlier photo in place.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // Decodes the whole image at full size into memory; on an IOException the earlier
                // bitmap, if any, is kept and a toast is shown.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                imagePreview.setImageBitmap(selectedBitmap);
                imagePreview.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not read the selected image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Every text field must be non-empty except the house field, and a photo must be selected; a
     * field holding only spaces still passes.
     */
    private boolean validateForm() {
        return !inputName.getText().toString().isEmpty()
                && !inputMobile.getText().toString().isEmpty()
                && !inputEmail.getText().toString().isEmpty()
                && !inputState.getText().toString().isEmpty()
                && !inputDistrict.getText().toString().isEmpty()
                && !inputArea.getText().toString().isEmpty()
                && !inputPincode.getText().toString().isEmpty()
                && selectedBitmap != null;
    }

    /**
     * Map keys are the form field names the server reads; the values are raw text with no
     * trimming.
     */
    private Map<String, String> getFormParams() {
        Map<String, String> map = new HashMap<>();
        map.put("name", inputName.getText().toString());
        map.put("mobile", inputMobile.getText().toString());
        map.put("email", inputEmail.getText().toString());
        map.put("onlinestu_state_name", inputState.getText().toString());
        map.put("onlinestu_district_name", inputDistrict.getText().toString());
        map.put("onlinestu_vill_area", inputArea.getText().toString());
        map.put("onlinestu_hn", inputHouse.getText().toString());
        map.put("onlinestu_pincode", inputPincode.getText().toString());
        map.put("online_course_id", onlinecourse_id);
        return map;
    }

    /**
     * The photo is sent as the part named "photo" with the file name "student.jpg", next to the
     * text fields from `getFormParams`.
     */
    private void submitForm() {
        String url = "https://lms-portal.example/api/online/submit_enroll.php";
        MultipartRequest multipartRequest = new MultipartRequest(url,
                response -> {
                    // on success the response carries the new onlinestu_id
                    String last_id = response.trim(); // response returned from backend
                    // Trimming removes surrounding whitespace or newlines from the body, so the
                    // payment URL gets only the id.
                    Intent intent = new Intent(EnrollActivity.this, PaymentWebViewActivity.class);
                    intent.putExtra("onlinestu_id", last_id);
                    intent.putExtra("onlinecourse_id", onlinecourse_id);
                    startActivity(intent);
                },
                error -> Toast.makeText(this, "Submission failed. Check connection.", Toast.LENGTH_SHORT).show(),
                getFormParams(), selectedBitmap, "photo", "student.jpg");

        // Volley runs the upload in the background and calls one of the two lambdas on the main
        // thread.
        VolleySingleton.getRequestQueue(this).add(multipartRequest);
    }

}
