/*
 * Base for the app's screens: onCreateView inflates the subclass layout, binds its annotated view
 * fields, titles the action bar and only then calls initView, and onDestroyView releases those
 * bindings. The host must be an AppCompatActivity, and a MainActivity for getNativeAds to work.
 */
package com.pellavo.twitter_dm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.pellavo.twitter_dm.MainActivity;

import java.util.List;

public abstract class AbsFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getLayout();

    protected abstract String getTitle();

    protected abstract void initView(View v);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayout(), container, false);
        // Bound before initView, which reads these fields; unbinding later sets them back to null.
        unbinder = ButterKnife.bind(this, v);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getTitle());
        initView(v);
        return v;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected List<UnifiedNativeAd> getNativeAds() {
        return ((MainActivity) getActivity()).nativeAds;
    }
}
