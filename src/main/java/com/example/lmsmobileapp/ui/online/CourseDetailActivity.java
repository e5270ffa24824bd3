/*
 * Shows the full details of one online course from the string extras it is started with, and hands
 * the course on to enrollment. `onCreate` first checks the course id and closes the screen if it
 * is null or empty. It then fills each text view with a labelled value and loads the course image
 * with Glide. The enroll button reads the shown code and discounted fee back from the views,
 * strips their labels, and passes them with the id and title to `EnrollActivity`.
 */
package com.example.lmsmobileapp.ui.online;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.lmsmobileapp.R;

public class CourseDetailActivity extends AppCompatActivity {

    TextView title, subtitle, code, level, language, feeType, actualFees, discountedFees,
            lesson, duration, about;
    ImageView courseImage;
    Button enrollNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_course_detail);

        Intent incomingIntent = getIntent();
        if (incomingIntent != null) {
            // The id is checked on its own because every later step, including enrollment, depends
            // on it; the other extras may be absent.
            String onlinecourse_id = incomingIntent.getStringExtra("onlinecourse_id");

            // With no id the activity shows a toast, finishes and returns before any view is
            // looked up, so no listener is ever attached.
            if (onlinecourse_id == null || onlinecourse_id.isEmpty()) {
                Toast.makeText(this, "Course ID missing!", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

// Views
            title = findViewById(R.id.detailTitle);
            subtitle = findViewById(R.id.detailSubtitle);
            code = findViewById(R.id.detailCode);
            level = findViewById(R.id.detailLevel);
            language = findViewById(R.id.detailLanguage);
            feeType = findViewById(R.id.detailFeeType);
            actualFees = findViewById(R.id.detailActualFees);
            discountedFees = findViewById(R.id.detailDiscountedFees);
            lesson = findViewById(R.id.detailLessons);
            duration = findViewById(R.id.detailDuration);
            about = findViewById(R.id.detailAbout);
            courseImage = findViewById(R.id.detailImage);
            enrollNow = findViewById(R.id.enrollNowButton);

// Intent data set
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String shortName = extras.getString("shortName", "");
                String fullName = extras.getString("fullName", "");
                String courseCode = extras.getString("code", "");
                String courseLevel = extras.getString("level", "");
                String courseLanguage = extras.getString("language", "");
                String type = extras.getString("feeType", "");
                String actual = extras.getString("actualFees", "");
                String discount = extras.getString("discountedFees", "");
                String lessons = extras.getString("lesson", "");
                String courseDuration = extras.getString("duration", "");
                String courseAbout = extras.getString("about", "");
                String image = extras.getString("image", "");

                title.setText(shortName);
                subtitle.setText(fullName);
                code.setText("Code: " + courseCode);
                level.setText("Level: " + courseLevel);
                language.setText("Language: " + courseLanguage);
                feeType.setText("Fee Type: " + type);
                // The escape is the rupee sign; the enroll listener removes exactly this prefix,
                // so the two strings must stay identical.
                actualFees.setText("Actual Fees: \u20b9" + actual);
                discountedFees.setText("Discounted Fees: \u20b9" + discount);
                lesson.setText("Lessons: " + lessons);
                duration.setText("Duration: " + courseDuration);
                about.setText(courseAbout);

                // Glide fetches the image off the main thread and fills the view when it arrives;
                // with the empty default it has nothing to load.
                Glide.with(this).load(image).into(courseImage);
            }

// Enroll Button
            enrollNow.setOnClickListener(v -> {
                Intent intent = new Intent(this, EnrollActivity.class);
                intent.putExtra("onlinecourse_id", getIntent().getStringExtra("onlinecourse_id"));
                intent.putExtra("course_name", title.getText().toString());
                // Removing the label recovers the raw value, for example "Code: CS101" becomes
                // "CS101" and "Discounted Fees: ₹499" becomes "499".
                intent.putExtra("course_code", code.getText().toString().replace("Code: ", ""));
                intent.putExtra("course_fee", discountedFees.getText().toString().replace("Discounted Fees: \u20b9", ""));
                startActivity(intent);
            });

        }
    }
}
