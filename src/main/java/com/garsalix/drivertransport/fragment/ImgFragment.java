/*
 * Shows one image from a URL passed in the fragment's arguments, using a bare ImageView built in
 * code with no layout file.
 */
package com.garsalix.drivertransport.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.garsalix.drivertransport.R;
import com.squareup.picasso.Picasso;

/**
 * One full-screen picture of the image browser.
 */
public class ImgFragment extends Fragment {

    /**
     * Builds a fresh fragment with the URL in its arguments Bundle, which the framework restores
     * when it recreates the fragment; the instance it is called on is left unchanged.
     */
    public Fragment newIntent(String url) {
        ImgFragment fragment = new ImgFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = getArguments() == null ? null : getArguments().getString("url");
        // For a null or empty URL no load starts and the view stays blank; otherwise Picasso shows
        // the placeholder until the picture arrives.
        if (url != null && !url.isEmpty()) {
            Picasso.with(getContext()).load(url).placeholder(R.mipmap.nophoto).into(imageView);
        }
        return imageView;
    }
}
