/*
 * Gives a tab a page that carries only a title. newInstance stores the title in the fragment's
 * arguments, and onCreateView returns an empty view.
 */
package com.cytatix.operator.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Empty page that only carries a title, for tab bars whose content is shown outside the pager.
 */
public class SimpleFragment extends Fragment {

    private static final String ARG_TITLE = "title";

    public static SimpleFragment newInstance(String title) {
        SimpleFragment fragment = new SimpleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        // Arguments are kept by the framework when the fragment is recreated, so the title
        // survives configuration changes.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The page is a bare View with no content, and the title is not displayed here.
        return new View(inflater.getContext());
    }
}
