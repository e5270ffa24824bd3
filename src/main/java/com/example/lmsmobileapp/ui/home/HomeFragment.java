/*
 * Builds the home tab: it inflates the view binding, fires four independent GET requests on the
 * shared Volley queue, and wires a call button. The requests fetch banner images, online and
 * offline card images, and an inquiry phone number. Each image reply fills its slider only if the
 * view still exists, since onDestroyView sets binding to null. Tapping a card slide selects the
 * matching bottom-navigation tab through switchTab, and the phone-number reply only overwrites a
 * field that the call button reads at click time.
 */
package com.example.lmsmobileapp.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.example.lmsmobileapp.R;
import com.example.lmsmobileapp.databinding.FragmentHomeBinding;
import com.example.lmsmobileapp.network.VolleySingleton;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; response callbacks test it so they
     * never touch the views of a destroyed tab.
     */
    private FragmentHomeBinding binding;
    /**
     * Dialed until the number request succeeds, so a tap before then, or after a failed request,
     * uses this value.
     */
    private String dynamicPhoneNumber = "0000000000"; // Default fallback

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // ✅ JSON url for  banners
        String url = "https://lms-portal.example/api/online/get_sliders.php";

        // Captured by the banner callback and filled in place, which the lambda allows because the
        // variable itself is never reassigned.
        List<SlideModel> slideModels = new ArrayList<>();

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    if (binding == null) return; // the tab was left before the answer came
                    try {
                        // The banner endpoint returns a bare JSON array of image URL strings,
                        // unlike the card endpoints, which wrap theirs in an object with status
                        // and image_urls.
                        JSONArray array = new JSONArray(response);
                        for (int i = 0; i < array.length(); i++) {
                            String imgUrl = array.getString(i);
                            slideModels.add(new SlideModel(imgUrl, ScaleTypes.CENTER_CROP));
                        }

                        binding.imageSlider.setImageList(slideModels, ScaleTypes.CENTER_CROP);
                        // Starts automatic advancing with a period of 2000; the online card slider
                        // uses 1500 and the offline one 2000.
                        binding.imageSlider.startSliding(2000);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Slider parsing error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    // isAdded guards the toast, because getContext returns null once the fragment
                    // is detached.
                    if (isAdded()) Toast.makeText(getContext(), "Failed to load banners", Toast.LENGTH_SHORT).show();
                }
        );

        // All four requests share this queue and may answer in any order; each reply touches only
        // its own slider or field.
        RequestQueue queue = VolleySingleton.getRequestQueue(requireContext());
        queue.add(request);

        // ✅ ONLINE CARD IMAGE SLIDER
        String cardOnlineSliderUrl = "https://lms-portal.example/api/online/get_oncard_sliders.php";

        StringRequest cardOnlineSliderRequest = new StringRequest(Request.Method.GET, cardOnlineSliderUrl,
                response -> {
                    if (binding == null) return;
                    try {
                        JSONObject obj = new JSONObject(response);
                        // Only "success" fills the slider; other statuses leave it empty with no
                        // message, while malformed JSON or a missing key throws into the catch and
                        // shows a toast.
                        if (obj.getString("status").equals("success")) {
                            JSONArray imageArray = obj.getJSONArray("image_urls");

                            ArrayList<SlideModel> cardSlides = new ArrayList<>();
                            for (int i = 0; i < imageArray.length(); i++) {
                                String imgUrl = imageArray.getString(i);
                                cardSlides.add(new SlideModel(imgUrl, ScaleTypes.CENTER_CROP));
                            }

                            binding.imageSliderOnline.setImageList(cardSlides, ScaleTypes.CENTER_CROP);
                            binding.imageSliderOnline.startSliding(1500);

                            // ✅ Handle slider click
                            binding.imageSliderOnline.setItemClickListener(new ItemClickListener() {
                                @Override
                                public void onItemSelected(int position) {
                                    // Every slide opens the online tab, whichever position was
                                    // tapped; the offline slider below does the same for the
                                    // offline tab.
                                    switchTab(R.id.navigation_online);
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Online card slider error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    if (isAdded()) Toast.makeText(getContext(), "Failed to load card slider", Toast.LENGTH_SHORT).show();
                }
        );

        queue.add(cardOnlineSliderRequest);


        // ✅ OFFLINE CARD IMAGE SLIDER
        String cardOfflineSliderUrl = "https://lms-portal.example/api/online/get_offcard_sliders.php";

        StringRequest cardOfflineSliderRequest = new StringRequest(Request.Method.GET, cardOfflineSliderUrl,
                response -> {
                    if (binding == null) return;
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getString("status").equals("success")) {
                            JSONArray imageArray = obj.getJSONArray("image_urls");

                            ArrayList<SlideModel> cardSlides = new ArrayList<>();
                            for (int i = 0; i < imageArray.length(); i++) {
                                String imgUrl = imageArray.getString(i);
                                cardSlides.add(new SlideModel(imgUrl, ScaleTypes.CENTER_CROP));
                            }

                            binding.imageSliderOffline.setImageList(cardSlides, ScaleTypes.CENTER_CROP);
                            binding.imageSliderOffline.startSliding(2000);

                            // Handle slider click
                            binding.imageSliderOffline.setItemClickListener(new ItemClickListener() {
                                @Override
                                public void onItemSelected(int position) {
                                    switchTab(R.id.navigation_offline);
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Offline card slider error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    if (isAdded()) Toast.makeText(getContext(), "Failed to load card slider", Toast.LENGTH_SHORT).show();
                }
        );

        queue.add(cardOfflineSliderRequest);


        // ✅ Fetch dynamic number
        String numberApi = "https://lms-portal.example/api/online/get_inquiry_number.php";
        StringRequest numberRequest = new StringRequest(Request.Method.GET, numberApi,
                response -> {
                    // No binding check is needed here, since this reply writes only the field and
                    // never a view.
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.getString("status").equals("success")) {
                            // A "success" reply must carry contact_number; otherwise getString
                            // throws, and the previous number stays.
                            dynamicPhoneNumber = obj.getString("contact_number");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    error.printStackTrace();
                }
        );
        queue.add(numberRequest);

        // Open the dialer with the inquiry number
        binding.btnCallNow.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // The number is read at tap time, so a reply that arrives later is still used.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + dynamicPhoneNumber));
            startActivity(intent);
        });


        return root;
    }

    // Select a tab in the activity's bottom navigation
    private void switchTab(int tabId) {
        // Looks up the bottom navigation in the hosting activity's layout and does nothing if it
        // is absent. Setting the selected id acts like a user tap on that item, so the activity's
        // own navigation handling performs the switch.
        BottomNavigationView navView = requireActivity().findViewById(R.id.nav_view);
        if (navView != null) {
            navView.setSelectedItemId(tabId);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree and makes pending slider callbacks return
        // early.
        binding = null;
    }
}
