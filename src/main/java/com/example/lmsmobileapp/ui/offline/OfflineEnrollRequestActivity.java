/*
 * Collects an offline enrollment request for one course and posts it, with an optional photo, to
 * the server. The course arrives through the launching Intent's "course_id" and "course_name"
 * extras. onCreate wires the form and starts three independent Volley loads (states, institutes,
 * and later districts per chosen state). Each dropdown is backed by a names list and an ids list
 * kept in step, where index 0 is a placeholder with an empty id, so a spinner position indexes
 * straight into the ids list. submitForm validates dropdowns and text fields in order, stopping at
 * the first failure. It then sends a multipart POST whose JSON reply either opens
 * EnrollSuccessActivity or shows the server's message.
 */
package com.example.lmsmobileapp.ui.offline;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.network.VolleyMultipartRequest;
import com.example.lmsmobileapp.network.VolleySingleton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class OfflineEnrollRequestActivity extends AppCompatActivity {
    /**
     * Text fields of the form; onCreate caps most of them with length filters, and submitForm
     * later reads them again when it builds the request parameters.
     */
    EditText inputStuName , inputFather,inputMother,inputAadhar,inputContact,inputEmail,inputArea,inputQualification,
            inputCourseId,inputAltContact,inputPincode,inputPostOffice,inputQualifyingYear,inputSubDistrict,
            inputCourseName,inputDob;
    Spinner spinnerState, spinnerDistrict;
    /**
     * stateNames and stateIds stay the same length, and the spinner position selects the id;
     * loadStates rebuilds both on each call.
     */
    ArrayList<String> stateNames = new ArrayList<>();
    ArrayList<String> stateIds = new ArrayList<>();
    /**
     * instituteNames is not filled anywhere shown; institute labels live in a local list inside
     * loadActiveInstitutes, and only the ids are kept here.
     */
    ArrayList<String> instituteNames = new ArrayList<>();
    ArrayList<String> instituteIds = new ArrayList<>();
    ImageView imagePreview;
    /**
     * Same pairing as the state lists, but refilled by loadDistricts each time a real state is
     * chosen.
     */
    ArrayList<String> districtNames = new ArrayList<>();
    ArrayList<String> districtIds = new ArrayList<>();
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult to
     * recognise the gallery result.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    Spinner spinnerGender, spinnerInstitute;
    /**
     * Stays null until an image is picked; while null, the submit request carries no photo part.
     */
    private Bitmap selectedBitmap;
    Button btnSelectPhoto, btnSubmitRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_enroll_request);

        // Find Views
        inputStuName = findViewById(R.id.inputStuName);
        inputFather = findViewById(R.id.inputFather);
        inputMother = findViewById(R.id.inputMother);
        inputAadhar = findViewById(R.id.inputAadhar);
        spinnerGender = findViewById(R.id.spinnerGender);
        // Load Spinner Adapter
        String[] genders = {"Select Gender", "Male", "Female", "Other"};
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, genders);
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(genderAdapter);

        inputDob = findViewById(R.id.inputDob);

// Make it non-editable directly
        inputDob.setFocusable(false);

// Open DatePickerDialog when clicked
        inputDob.setOnClickListener(v -> {
            // The picker opens on today's date each time, not on a date chosen earlier.
            final Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(OfflineEnrollRequestActivity.this,
                    (DatePicker view, int selectedYear, int selectedMonth, int selectedDay) -> {
                        // DatePicker months are zero-based, hence the +1: picking 5 March 2001
                        // gives selectedMonth 2 and the text "2001-03-05".
                        String dob = selectedYear + "-" +
                                String.format("%02d", (selectedMonth + 1)) + "-" +
                                String.format("%02d", selectedDay);
                        inputDob.setText(dob);
                    }, year, month, day);

            datePickerDialog.show();
        });

        inputContact = findViewById(R.id.inputContact);
        inputAltContact = findViewById(R.id.inputAltContact);
        inputEmail = findViewById(R.id.inputEmail);
        inputQualification = findViewById(R.id.inputQualification);
        inputQualifyingYear = findViewById(R.id.inputQualifyingYear);
        inputSubDistrict = findViewById(R.id.inputSubDistrict);
        inputPostOffice = findViewById(R.id.inputPostOffice);
        inputArea = findViewById(R.id.inputArea);
        inputPincode = findViewById(R.id.inputPincode);
        inputCourseId = findViewById(R.id.inputCourseId);
        inputCourseName = findViewById(R.id.inputCourseName);
        // Set Maximum Length Limits
        inputStuName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        inputFather.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        inputMother.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        inputAadhar.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        inputContact.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        inputAltContact.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        inputEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        inputQualification.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        inputQualifyingYear.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        inputSubDistrict.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        inputPostOffice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        inputArea.setFilters(new InputFilter[]{new InputFilter.LengthFilter(45)});
        inputPincode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        spinnerState = findViewById(R.id.spinnerState);
        spinnerDistrict = findViewById(R.id.spinnerDistrict);   // District
        spinnerInstitute = findViewById(R.id.spinnerInstitute); // Institute
        btnSelectPhoto = findViewById(R.id.btnSelectPhoto);
        btnSubmitRequest = findViewById(R.id.btnSubmitRequest);
        imagePreview = findViewById(R.id.imagePreview);

        // Set default empty district dropdown
        districtNames.clear();
        districtIds.clear();
        districtNames.add("Select District");
        districtIds.add("");
        ArrayAdapter<String> defaultDistrictAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, districtNames);
        defaultDistrictAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDistrict.setAdapter(defaultDistrictAdapter);

        // Load States & Active Institutes
        loadStates();
        loadActiveInstitutes();

        // When user selects a state, load districts
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so re-choosing it leaves the earlier district
                // list in place rather than clearing it.
                if (position > 0) {
                    String selectedStateId = stateIds.get(position);
                    loadDistricts(selectedStateId);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        btnSelectPhoto.setOnClickListener(v -> chooseImageFromGallery());
        btnSubmitRequest.setOnClickListener(v -> submitForm());

        // Capture intent data
        String courseId = getIntent().getStringExtra("course_id");
        String courseName = getIntent().getStringExtra("course_name");
        inputCourseId.setText(courseId);
        // The course id is hidden from the user but is still read back and sent as "course_id" in
        // the submit parameters.
        inputCourseId.setVisibility(View.GONE);
        inputCourseName.setText(courseName != null ? courseName : "");
        // The course name is shown but not editable, and it is not among the submitted parameters.
        inputCourseName.setEnabled(false);
    }

    private void chooseImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The pick result comes back through onActivityResult with PICK_IMAGE_REQUEST as its
        // request code.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the chooser gives a non-OK result or no Uri, so the previous bitmap, if any,
        // is kept.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            try {
                // Decodes the image at full size. If an IOException occurs, the assignment is
                // skipped and both selectedBitmap and the preview keep their earlier values.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                imagePreview.setImageBitmap(selectedBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Load States
    private void loadStates() {
        String url = "https://lms-portal.example/api/offline/get_states.php";
        stateNames.clear();
        stateIds.clear();
        // The placeholder goes in before the request is sent, so JSON entries start at index 1,
        // matching spinner positions 1 and up.
        stateNames.add("Select State");
        stateIds.add("");
        RequestQueue queue = VolleySingleton.getRequestQueue(this);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        // Each JSON object must have "state_name" and "state_id". A missing key
                        // throws, the exception is only logged, and the adapter is not set.
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject obj = response.getJSONObject(i);
                            stateNames.add(obj.getString("state_name"));
                            stateIds.add(obj.getString("state_id"));
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, stateNames);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerState.setAdapter(adapter);
                    } catch (Exception e) { e.printStackTrace(); }
                },
                error -> Toast.makeText(this, "Failed to load states", Toast.LENGTH_SHORT).show());
        queue.add(request);
    }

    // Load Districts using POST; the response is HTML <option> elements
    private void loadDistricts(String stateId) {
        String url = "https://lms-portal.example/api/offline/get_districts.php";
        // The lists are reset when the request is sent, not when its response arrives.
        districtNames.clear();
        districtIds.clear();
        districtNames.add("Select District");
        districtIds.add("");
        RequestQueue queue = VolleySingleton.getRequestQueue(this);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    // Discards a reply for a state that is no longer selected. If the user picks
                    // state A, then state B, and A's response comes last, A's ids no longer match
                    // B's and nothing is added.
                    if (!stateId.equals(stateIds.get(spinnerState.getSelectedItemPosition()))) return; // another state was picked since
                    try {
                        Document doc = Jsoup.parse(response);
                        Elements options = doc.select("option");
                        // Every <option> becomes an entry after the placeholder, using its value
                        // attribute as the id and its text as the label. A server option with an
                        // empty value keeps an empty id, which submitForm rejects.
                        for (Element option : options) {
                            districtIds.add(option.attr("value"));
                            districtNames.add(option.text());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, districtNames);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerDistrict.setAdapter(adapter);
                    } catch (Exception e) { e.printStackTrace(); }
                },
                error -> Toast.makeText(this, "Failed to load districts", Toast.LENGTH_SHORT).show()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The state id and the fixed type "district" go as form-encoded POST fields.
                params.put("id", stateId);
                params.put("type", "district");
                return params;
            }
        };
        queue.add(postRequest);
    }

    // Load Active Institutes (name, code and address per entry)
    private void loadActiveInstitutes() {
        String url = "https://lms-portal.example/api/offline/get_institutes.php";
        instituteIds.clear();
        // A fresh local list, rebuilt on each call; each entry is {name, code, address}, in the
        // same order as instituteIds.
        ArrayList<String[]> instituteDetails = new ArrayList<>();
        // The placeholder row has empty code and address, and its id is the empty string added
        // just below.
        instituteDetails.add(new String[]{"Select Institute", "", ""});
        instituteIds.add("");

        RequestQueue queue = VolleySingleton.getRequestQueue(this);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    try {
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject obj = response.getJSONObject(i);
                            String id = obj.getString("institute_id");
                            String code = obj.getString("institute_code");
                            String name = obj.getString("institute_name");
                            String address = obj.getString("institute_address");
                            // The details list and instituteIds grow together, so a spinner
                            // position selects both the row and its id.
                            instituteDetails.add(new String[]{name, code, address});
                            instituteIds.add(id);
                        }
                        CustomInstituteAdapter adapter = new CustomInstituteAdapter(this, instituteDetails);
                        spinnerInstitute.setAdapter(adapter);
                    } catch (Exception e) { e.printStackTrace(); }
                },
                error -> Toast.makeText(this, "Failed to load institutes", Toast.LENGTH_SHORT).show());
        queue.add(request);
    }
    private void submitForm() {
        // Basic dropdown checks
        if (spinnerInstitute.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select an institute", Toast.LENGTH_SHORT).show();
            return;
        }
        if (spinnerState.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select a state", Toast.LENGTH_SHORT).show();
            return;
        }
        // Besides the placeholder, this also rejects any district entry whose id came back empty
        // from the server's option list.
        if (spinnerDistrict.getSelectedItemPosition() == 0 || districtIds.get(spinnerDistrict.getSelectedItemPosition()).isEmpty()) {
            Toast.makeText(this, "Please select a district", Toast.LENGTH_SHORT).show();
            return;
        }

// URL for submitting the form
        String url = "https://lms-portal.example/api/offline/submit_enroll_request.php";

// Validate Email format
        if (!Patterns.EMAIL_ADDRESS.matcher(inputEmail.getText().toString()).matches()) {
            Toast.makeText(this, "Please enter a valid email address", Toast.LENGTH_SHORT).show();
            return;
        }
// Required field validation
        if (inputStuName.getText().toString().trim().isEmpty()) {
            inputStuName.setError("Student Name is required");
            inputStuName.requestFocus();
            return;
        }
        if (inputFather.getText().toString().trim().isEmpty()) {
            inputFather.setError("Father's Name is required");
            inputFather.requestFocus();
            return;
        }
        if (inputMother.getText().toString().trim().isEmpty()) {
            inputMother.setError("Mother's Name is required");
            inputMother.requestFocus();
            return;
        }
        if (inputAadhar.getText().toString().trim().isEmpty()) {
            inputAadhar.setError("Aadhar Number is required");
            inputAadhar.requestFocus();
            return;
        }
        // Index 0 is the "Select Gender" label, so only Male, Female or Other pass.
        if (spinnerGender.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please select gender", Toast.LENGTH_SHORT).show();
            spinnerGender.requestFocus();
            return;
        }
        if (inputDob.getText().toString().trim().isEmpty()) {
            inputDob.setError("Date of Birth is required");
            inputDob.requestFocus();
            return;
        }
        if (inputContact.getText().toString().trim().isEmpty()) {
            inputContact.setError("Mobile Number is required");
            inputContact.requestFocus();
            return;
        }
        if (inputEmail.getText().toString().trim().isEmpty()) {
            inputEmail.setError("Email is required");
            inputEmail.requestFocus();
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(inputEmail.getText().toString()).matches()) {
            inputEmail.setError("Invalid email format");
            inputEmail.requestFocus();
            return;
        }
        if (inputQualification.getText().toString().trim().isEmpty()) {
            inputQualification.setError("Qualification is required");
            inputQualification.requestFocus();
            return;
        }
        if (inputQualifyingYear.getText().toString().trim().isEmpty()) {
            inputQualifyingYear.setError("Passing Year is required");
            inputQualifyingYear.requestFocus();
            return;
        }
        if (inputSubDistrict.getText().toString().trim().isEmpty()) {
            inputSubDistrict.setError("Sub-District is required");
            inputSubDistrict.requestFocus();
            return;
        }
        if (inputPostOffice.getText().toString().trim().isEmpty()) {
            inputPostOffice.setError("Post Office is required");
            inputPostOffice.requestFocus();
            return;
        }
        if (inputArea.getText().toString().trim().isEmpty()) {
            inputArea.setError("Area is required");
            inputArea.requestFocus();
            return;
        }
        if (inputPincode.getText().toString().trim().isEmpty()) {
            inputPincode.setError("Pincode is required");
            inputPincode.requestFocus();
            return;
        }
        // These trimmed copies are used only for the length checks; the parameters sent later are
        // read untrimmed from the fields.
        String contact = inputContact.getText().toString().trim();
        String altContact = inputAltContact.getText().toString().trim();
        String aadhar = inputAadhar.getText().toString().trim();
        String pincode = inputPincode.getText().toString().trim();

// Mobile Number Validation
        if (contact.length() < 10) {
            Toast.makeText(this, "Mobile number must be 10 digits", Toast.LENGTH_SHORT).show();
            return;
        }
        // The alternate number is optional: empty passes, but if it is given it must also reach 10
        // characters.
        if (!altContact.isEmpty() && altContact.length() < 10) {
            Toast.makeText(this, "Alternate mobile number must be 10 digits", Toast.LENGTH_SHORT).show();
            return;
        }

// Aadhar Number Validation
        if (aadhar.length() < 12) {
            Toast.makeText(this, "Aadhar number must be 12 digits", Toast.LENGTH_SHORT).show();
            return;
        }

// Pincode Validation
        if (pincode.length() < 6) {
            Toast.makeText(this, "Pincode must be 6 digits", Toast.LENGTH_SHORT).show();
            return;
        }

// Create VolleyMultipartRequest
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(
                Request.Method.POST,
                url,
                response -> {
                    try {
                        // Decodes the raw response bytes with the platform default charset before
                        // parsing them as JSON.
                        String jsonString = new String(response.data);
                        JSONObject jsonResponse = new JSONObject(jsonString);

                        // "status" is compared ignoring case, so "Success" and "SUCCESS" both
                        // count. This branch then needs "message" and "request_number"; if either
                        // is missing, getString throws and the catch below shows the generic
                        // error.
                        if (jsonResponse.has("status") && jsonResponse.getString("status").equalsIgnoreCase("success")) {
                            Toast.makeText(this, jsonResponse.getString("message"), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(this, EnrollSuccessActivity.class);
                            intent.putExtra("request_number", jsonResponse.getString("request_number"));
                            startActivity(intent);
                            // Finishing removes the form from the back stack, so Back from the
                            // success screen does not return to a filled, already-submitted form.
                            finish();
                        } else {
                            // Any non-success reply, including one with no "status", lands here,
                            // and the fallback text is used when "message" is absent.
                            String message = jsonResponse.optString("message", "Submission failed. Try again.");
                            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Unexpected error occurred!", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    Toast.makeText(this, "Submission failed", Toast.LENGTH_LONG).show();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Spinner positions line up with instituteIds because both were filled in the same
                // loop with the same placeholder at index 0.
                params.put("institute_id", instituteIds.get(spinnerInstitute.getSelectedItemPosition()));
                params.put("course_id", inputCourseId.getText().toString());
                params.put("stu_name", inputStuName.getText().toString());
                params.put("stu_father", inputFather.getText().toString());
                params.put("stu_mother", inputMother.getText().toString());
                params.put("stu_aadhar", inputAadhar.getText().toString());
                // Sends the displayed label, such as "Female", rather than a code or index.
                params.put("stu_gender", spinnerGender.getSelectedItem().toString());
                params.put("stu_dob", inputDob.getText().toString());
                params.put("stu_contact", inputContact.getText().toString());
                params.put("stu_alt_contact", inputAltContact.getText().toString());
                params.put("stu_email", inputEmail.getText().toString());
                params.put("stu_qualification", inputQualification.getText().toString());
                params.put("stu_qualifying_year", inputQualifyingYear.getText().toString());
                // The state and district ids are looked up by the current spinner positions, which
                // the checks above have kept off the placeholder rows.
                params.put("stu_state_id", stateIds.get(spinnerState.getSelectedItemPosition()));
                params.put("stu_district_id", districtIds.get(spinnerDistrict.getSelectedItemPosition()));
                params.put("stu_sub_district", inputSubDistrict.getText().toString());
                params.put("stu_postoffice", inputPostOffice.getText().toString());
                params.put("stu_area", inputArea.getText().toString());
                params.put("stu_pincode", inputPincode.getText().toString());
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // No photo picked means an empty map, so the request carries only the text fields.
                if (selectedBitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The image is re-encoded as JPEG at quality 80, whatever format was picked,
                    // and sent as field "photo" with file name "student.jpg".
                    selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                    params.put("photo", new DataPart("student.jpg", byteArrayOutputStream.toByteArray()));
                }
                return params;
            }
        };

// Add request to queue
        VolleySingleton.getRequestQueue(this).add(multipartRequest);
    }}
