/*
 * Shared fragment setup: inflates the subclass's layout, binds its ButterKnife fields, then runs
 * initView and the optional initData. It releases the bindings when the view is destroyed.
 */
package com.galnoto.winning.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    protected Context context;
    private Unbinder unbinder;

    protected abstract int getLayoutRes();

    protected abstract void initView();

    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
