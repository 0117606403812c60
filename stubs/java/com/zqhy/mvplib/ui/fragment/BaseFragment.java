// Stand-in for the maker's mvplib base fragment: inflates initLayoutId() into mRootView, then
// initData(), initView(); mActivity is the hosting BaseActivity.

package com.zqhy.mvplib.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zqhy.mvplib.ui.activity.BaseActivity;

public abstract class BaseFragment extends Fragment {

    protected View mRootView;
    protected BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(initLayoutId(), container, false);
        initData();
        initView();
        return mRootView;
    }

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
