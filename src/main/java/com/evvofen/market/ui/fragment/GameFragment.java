/*
 * Hosts three game-list tabs (mobile, BT, H5) picked through a RadioGroup, along with a search
 * entry, a link to the download screen and a dot driven by a count. Each tab fragment is created
 * the first time its button is checked and is then kept. changeTabFragment adds it to the child
 * fragment manager once and afterwards only hides and shows it, so each tab keeps its own list and
 * page. The starting tab comes from the "type" argument read in initView, and setType either
 * clicks a button or, before initView has run, rewrites that argument. While the fragment is
 * shown, a subscriber registered with MyApplication updates the dot.
 */
package com.evvofen.market.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evvofen.market.R;
import com.evvofen.market.ui.activity.GameDownloadActivity;
import com.evvofen.market.ui.activity.SearchActivity;
import com.evvofen.market.util.DownloadTaskNum;
import com.zqhy.mvplib.app.MyApplication;
import com.zqhy.mvplib.ui.fragment.BaseFragment;

import rx.Subscriber;

public class GameFragment extends BaseFragment {
    private BaseFragment mobileGameFragment;
    private BaseFragment btGameFragment;
    private BaseFragment h5GameFragment;
    /**
     * Badge view set by renderDot and by the subscriber's onNext; it is visible when the count is
     * above 0.
     */
    private View dot;

    /**
     * Holds the child tab fragment now on screen. changeTabFragment compares against it so that
     * re-selecting the shown tab does nothing.
     */
    private Fragment mCurrentFragment;
    public RadioButton rb_mobile;
    public RadioButton rb_h5;
    public RadioButton rb_bt;
    /**
     * Set true at the end of initView; setType reads it to know whether the radio buttons exist
     * yet.
     */
    private boolean initFlag = false;


    /*提供带参的newInstance对象*/
    public static GameFragment newInstance(String type) {
        GameFragment fragment = new GameFragment();
        Bundle bundle = new Bundle();
        // Any string other than "mobile", "h5" or "bt" ends on the mobile tab through the default
        // case in initView.
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void assignViews() {
        View rlSearch = mRootView.findViewById(R.id.rl_search);
        dot = mRootView.findViewById(R.id.view_dot);
        rlSearch.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
        });

        RadioGroup rg = (RadioGroup) mRootView.findViewById(R.id.rg);
        rb_mobile = (RadioButton) mRootView.findViewById(R.id.rb_mobile);
        rb_h5 = (RadioButton) mRootView.findViewById(R.id.rb_h5);
        rb_bt = (RadioButton) mRootView.findViewById(R.id.rb_bt);

        // Runs on each check change, including those caused by performClick in initView and
        // setType; a tab fragment is not built until its button is first chosen.
        rg.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.rb_bt:
                    if(btGameFragment == null) {
                        btGameFragment = new BtGameFragment();
                    }

                    changeTabFragment(btGameFragment);
                    break;
                case R.id.rb_mobile:
                    if (mobileGameFragment == null) {
                        mobileGameFragment = new MobileGameFragment();
                    }

                    changeTabFragment(mobileGameFragment);
                    break;
                case R.id.rb_h5:
                    if (h5GameFragment == null) {
                        h5GameFragment = new H5GameFragment();
                    }

                    changeTabFragment(h5GameFragment);
                    break;
                default:
                    break;
            }
        });
        mRootView.findViewById(R.id.my_game).setOnClickListener(view -> {
            startActivity(new Intent(getContext(), GameDownloadActivity.class));

        });
    }

    /**
     * Hides the old tab and adds or shows the new one in one transaction; commitAllowingStateLoss
     * lets the switch run even after state is saved, at the cost that it may not survive a
     * restore.
     */
    private void changeTabFragment(Fragment tagFragment){
        if(mCurrentFragment != tagFragment){
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // A tab is added to R.id.frame only the first time; later switches use show, so its
            // view and loaded data stay alive.
            if(!tagFragment.isAdded()){
                if(mCurrentFragment != null){
                    transaction.hide(mCurrentFragment);
                }
                transaction.add(R.id.frame,tagFragment)
                        .commitAllowingStateLoss();
            }else{
                if(mCurrentFragment != null){
                    transaction.hide(mCurrentFragment);
                }
                transaction.show(tagFragment)
                        .commitAllowingStateLoss();
            }
            mCurrentFragment = tagFragment;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    protected void initView() {
        assignViews();
        String type = getArguments().getString("type");
        switch (type) {
            case "mobile":
                // performClick checks the button, and the RadioGroup listener then builds and
                // shows the tab.
                rb_mobile.performClick();
                break;
            case "h5":
                rb_h5.performClick();
                break;
                case "bt":
                rb_bt.performClick();
                break;
            default:
                rb_mobile.performClick();
                break;
        }

        // Set only after a tab has been chosen, so from here on setType clicks buttons directly.
        initFlag = true;
    }

    /**
     * Created on the first show and reused; it is registered with MyApplication while this
     * fragment is visible and removed when hidden or destroyed.
     */
    Subscriber<Integer> subscriber = null;
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            if(subscriber == null) {
                subscriber = new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Example: onNext(2) shows the dot and onNext(0) hides it.
                        if (integer > 0) {
                            dot.setVisibility(View.VISIBLE);
                        } else {
                            dot.setVisibility(View.GONE);
                        }
                    }
                };
            }
            MyApplication.getInstance().setSubscriber(subscriber);
            // Reads the count once from DownloadTaskNum.getTaskCount, so the dot is correct before
            // the subscriber gets its next value.
            renderDot(false);
        }else {
            // While hidden, updates do not reach the dot; the count is read again on the next
            // show.
            MyApplication.getInstance().setSubscriber(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().setSubscriber(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reuses the show path, so coming back to the screen registers the subscriber again and
        // refreshes the dot.
        onHiddenChanged(false);
    }

    /**
     * With true the dot is forced on; with false it follows the task count and shows when that
     * count is above 0. This class only passes false.
     */
    private void renderDot(boolean b) {
        if (b) {
            dot.setVisibility(View.VISIBLE);
        } else {
            int tCount = DownloadTaskNum.getTaskCount();
            if (tCount > 0) {
                dot.setVisibility(View.VISIBLE);
            } else {
                dot.setVisibility(View.GONE);
            }
        }
    }



    @Override
    protected void initData() {

    }

    int type = 1;
    // 1: mobile, 2: BT, 3: H5
    public void setType(int type){
        // Before initView the radio buttons are still null, so the request is kept in type and in
        // the "type" argument that initView reads.
        if(initFlag){
            if(type == 2){
                rb_bt.performClick();
            }else if(type == 3){
                rb_h5.performClick();
            }else if(type == 1){
                rb_mobile.performClick();
                // Choosing mobile also clicks rbNew on the mobile tab when that tab and its button
                // exist; the other two types do not do this.
                if(mobileGameFragment != null){
                    if(((MobileGameFragment)mobileGameFragment).rbNew != null) {
                        ((MobileGameFragment) mobileGameFragment).rbNew.performClick();
                    }
                }
            }
        }else {
            this.type = type;
            // Example: setType(2) stores "bt", setType(3) stores "h5", and any other value stores
            // "mobile".
            getArguments().putString("type", type == 2 ? "bt" : type == 3 ? "h5" : "mobile");
        }
    }
}
