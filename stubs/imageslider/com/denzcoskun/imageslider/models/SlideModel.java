// Stand-in for com.github.denzcoskun:ImageSlideshow (served only by JitPack): the members the app calls.
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public class SlideModel {
    private final String imageUrl;

    /**
     * scaleType is ignored in this stub, unlike the library's SlideModel, which keeps it.
     */
    public SlideModel(String imageUrl, ScaleTypes scaleType) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
