/*
 * Lets an offline student pay a course fee through the institute's QR code and upload proof of the
 * payment. Course and fee figures come from the launching Intent, and the student's identity comes
 * from "student_data". loadPaymentDetails() fetches the brand name and QR image on start and on
 * each swipe. The student enters a UTR number, an amount and a picked date and chooses a gallery
 * image, which onActivityResult keeps in selectedBitmap. submitPaymentProof() checks these, sends
 * them as a multipart form with the image as a JPEG part, and returns to the dashboard's available
 * courses on success.
 */
package com.example.lmsmobileapp.offlinestudentportal;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleyMultipartRequest;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OfflinePayNowActivity extends AppCompatActivity {

    /**
     * Matched in onActivityResult to recognise the gallery result.
     */
    private static final int PICK_IMAGE_REQUEST = 1;

    SwipeRefreshLayout swipeRefreshLayout;
    TextView txtCourseName, txtStudentName, txtEnrollmentId, txtCourseFees, txtDiscount, txtFeesAfterDiscount, txtBrandName;
    ImageView imgQrCode, imgProofPreview;
    EditText edtUtrNo, edtPaymentAmount, edtPaidDate;
    Button btnSelectProof, btnSubmitPaymentProof;

    /**
     * admissionRequestId comes from the Intent, and the other two come from preferences. All three
     * are set in onCreate before any request is built.
     */
    String admissionRequestId, studentId, instituteId;
    /**
     * Null until an image is picked. submitPaymentProof() refuses to send while it is null, and
     * getByteData() compresses it when the request is sent.
     */
    private Bitmap selectedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlineportal_activity_paynow);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        txtCourseName = findViewById(R.id.txtCourseName);
        txtStudentName = findViewById(R.id.txtStudentName);
        txtEnrollmentId = findViewById(R.id.txtEnrollmentId);
        txtCourseFees = findViewById(R.id.txtCourseFees);
        txtDiscount = findViewById(R.id.txtDiscount);
        txtFeesAfterDiscount = findViewById(R.id.txtFeesAfterDiscount);
        txtBrandName = findViewById(R.id.txtBrandName);
        imgQrCode = findViewById(R.id.imgQrCode);
        imgProofPreview = findViewById(R.id.imgProofPreview);
        edtUtrNo = findViewById(R.id.edtUtrNo);
        edtPaymentAmount = findViewById(R.id.edtPaymentAmount);
        edtPaidDate = findViewById(R.id.edtPaidDate);
        btnSelectProof = findViewById(R.id.btnSelectProof);
        btnSubmitPaymentProof = findViewById(R.id.btnSubmitPaymentProof);

        SharedPreferences preferences = getSharedPreferences("student_data", MODE_PRIVATE);
        studentId = preferences.getString("stu_id", "");
        instituteId = preferences.getString("institute_id", "");

        // GET DATA FROM INTENT ("Pay Fees Again" sends no discount)
        admissionRequestId = getIntent().getStringExtra("admissionrequest_id");
        // discount and fees_after_discount may be absent, and the labels below fall back for them.
        String courseFees = getIntent().getStringExtra("course_fees");
        String discount = getIntent().getStringExtra("discount");
        String feesAfterDiscount = getIntent().getStringExtra("fees_after_discount");

        txtCourseName.setText(getIntent().getStringExtra("course_name"));
        txtStudentName.setText("Student Name: " + preferences.getString("stu_name", ""));
        txtEnrollmentId.setText("Enrollment ID: " + preferences.getString("stu_profile_id", ""));
        txtCourseFees.setText("Course Fees: ₹" + courseFees);
        // Example: a null discount shows "Discount: ₹0". An empty fees_after_discount with
        // course_fees "5000" shows "Fees Payable: ₹5000".
        txtDiscount.setText("Discount: ₹" + (discount != null && !discount.isEmpty() ? discount : "0"));
        txtFeesAfterDiscount.setText("Fees Payable: ₹" + (feesAfterDiscount != null && !feesAfterDiscount.isEmpty() ? feesAfterDiscount : courseFees));

        // PAID DATE PICKER
        edtPaidDate.setFocusable(false);
        // Since the field is not focusable, a tap opens only the picker, so its text always comes
        // from the dialog in year-month-day form.
        edtPaidDate.setOnClickListener(v -> {
            final Calendar calendar = Calendar.getInstance();
            // DatePicker months start at zero, hence +1, and %02d pads both parts. Month index 0
            // and day 5 give "-01-05" after the year.
            new DatePickerDialog(this,
                    (DatePicker view, int selectedYear, int selectedMonth, int selectedDay) ->
                            edtPaidDate.setText(selectedYear + "-" + String.format("%02d", (selectedMonth + 1)) + "-" + String.format("%02d", selectedDay)),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });

        // A swipe reruns the load, and both reply paths stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(this::loadPaymentDetails);
        btnSelectProof.setOnClickListener(v -> chooseImageFromGallery());
        btnSubmitPaymentProof.setOnClickListener(v -> submitPaymentProof());

        loadPaymentDetails();
    }

    // INSTITUTE'S PAYMENT BRAND AND QR CODE
    private void loadPaymentDetails() {
        String url = "https://lms-portal.example/api/offline/student_portal/get_payment_details.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    // Also runs for the first load from onCreate, which was not started by a
                    // swipe.
                    swipeRefreshLayout.setRefreshing(false);
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getBoolean("status")) {
                            txtBrandName.setText(obj.optString("brand_name"));
                            // Glide shows the placeholder until the qr_image address loads, and
                            // with(this) ties the load to this activity's lifecycle.
                            Glide.with(this).load(obj.optString("qr_image")).placeholder(R.drawable.ic_placeholder).into(imgQrCode);
                        } else {
                            Toast.makeText(this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Parse error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(this, "Failed to load payment details", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("institute_id", instituteId);
                return params;
            }
        };

        VolleySingleton.getRequestQueue(this).add(request);
    }

    /**
     * Uses ACTION_GET_CONTENT for any image type inside a chooser; the result returns with
     * PICK_IMAGE_REQUEST.
     */
    private void chooseImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Payment Proof"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancellations and results without a Uri. A decode failure
        // is only logged, so any earlier selectedBitmap and preview stay in place.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            try {
                // Decodes the full image into memory; it is compressed only when the request is
                // sent.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                imgProofPreview.setImageBitmap(selectedBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks run in this order: UTR number, amount, date, image. The first failure stops the
     * submit. The date field cannot take focus, so its error also comes with a toast.
     */
    private void submitPaymentProof() {
        String utrNo = edtUtrNo.getText().toString().trim();
        String amount = edtPaymentAmount.getText().toString().trim();
        String paidDate = edtPaidDate.getText().toString().trim();

        if (utrNo.isEmpty()) {
            edtUtrNo.setError("UTR number is required");
            edtUtrNo.requestFocus();
            return;
        }
        if (amount.isEmpty()) {
            edtPaymentAmount.setError("Amount is required");
            edtPaymentAmount.requestFocus();
            return;
        }
        if (paidDate.isEmpty()) {
            edtPaidDate.setError("Paid date is required");
            Toast.makeText(this, "Please select the paid date", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedBitmap == null) {
            Toast.makeText(this, "Please select the payment proof image", Toast.LENGTH_SHORT).show();
            return;
        }

        String url = "https://lms-portal.example/api/offline/student_portal/submit_payment_proof.php";

        // The reply arrives as raw bytes in response.data and is turned into a string before JSON
        // parsing. The server message is shown before status is checked.
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject jsonResponse = new JSONObject(new String(response.data));
                        Toast.makeText(this, jsonResponse.optString("message"), Toast.LENGTH_LONG).show();

                        if (jsonResponse.getBoolean("status")) {
                            // BACK TO AVAILABLE COURSES, REFRESHED
                            Intent intent = new Intent(this, OfflineDashboardActivity.class);
                            intent.putExtra("open_fragment", "available_courses");
                            intent.putExtra("refresh_courses", true);
                            // CLEAR_TOP removes any activities above an existing dashboard in the
                            // task, this one included, and delivers these extras to it. finish()
                            // also ends this screen in case no dashboard was below it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Unexpected error occurred!", Toast.LENGTH_LONG).show();
                    }
                },
                error -> Toast.makeText(this, "Submission failed", Toast.LENGTH_LONG).show()
        ) {
            // utrNo, amount and paidDate are the trimmed values captured when Submit was pressed.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("admissionrequest_id", admissionRequestId);
                params.put("stu_id", studentId);
                params.put("utr_no", utrNo);
                params.put("payment_amount", amount);
                params.put("paid_date", paidDate);
                return params;
            }

            // Compresses selectedBitmap as JPEG at quality 80 each time this runs, and sends it in
            // the "payment_proof" field as "payment_proof.jpg".
            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                params.put("payment_proof", new DataPart("payment_proof.jpg", byteArrayOutputStream.toByteArray()));
                return params;
            }
        };

        VolleySingleton.getRequestQueue(this).add(multipartRequest);
    }
}
