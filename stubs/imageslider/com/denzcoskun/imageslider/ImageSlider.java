// Stand-in for com.github.denzcoskun:ImageSlideshow (served only by JitPack): the members the app calls.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

/** Shows one slide at a time; startSliding moves to the next slide every interval, a tap reports the slide. */
public class ImageSlider extends FrameLayout {

    /**
     * Unlike the library's slider, which pages slides in a swipeable pager with indicator dots,
     * this stub shows every slide in one ImageView, so slides change only through startSliding and
     * cannot be swiped.
     */
    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SlideModel> slides = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private int current;
    private long interval;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!slides.isEmpty()) {
                showSlide((current + 1) % slides.size());
                handler.postDelayed(this, interval);
            }
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (itemClickListener != null && !slides.isEmpty()) {
                itemClickListener.onItemSelected(current);
            }
        });
    }

    public void setImageList(List<SlideModel> imageList, ScaleTypes scaleType) {
        slides.clear();
        slides.addAll(imageList);
        imageView.setScaleType(scaleType.imageScaleType);
        if (!slides.isEmpty()) {
            showSlide(0);
        }
    }

    public void startSliding(long changeablePeriod) {
        interval = changeablePeriod;
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    private void showSlide(int index) {
        current = index;
        Glide.with(imageView).load(slides.get(index).getImageUrl()).into(imageView);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
