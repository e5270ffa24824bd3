// Stand-in for com.github.denzcoskun:ImageSlideshow (served only by JitPack): the members the app calls.
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    void onItemSelected(int position);
}
