package kr.co.belrolor.ebook.ui.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.reader.ui.FragmentTouchListener;

/**
 * Base of the viewer's tab fragments (audio player tabs). The subclass builds its view binding.
 */
public abstract class XBaseFragment extends Fragment {
    private ViewBinding binding;

    public abstract ViewBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container);

    /** The root takes every touch, so touches never reach a screen lying underneath. */
    public static boolean handleRootTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = getFragmentBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(new FragmentTouchListener(3));
    }
}
