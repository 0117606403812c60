/*
 * Hosts a GiftFragment in fl_content and keeps a reference so the search bar can call its onSearch
 * with the trimmed keyword. An empty keyword stops at a toast and never reaches the fragment.
 */
package com.evvofen.market.ui.activity;

import android.widget.EditText;

import com.evvofen.market.R;
import com.evvofen.market.share.ShareUtils;
import com.evvofen.market.ui.fragment.GiftFragment;
import com.zqhy.mvplib.ui.activity.BaseActivity;
import com.zqhy.mvplib.utils.UIHelper;

/**
 * Host of GiftFragment, whose presenter shows its progress through this activity. The search box
 * above the list searches through the fragment.
 */
public class GiftActivity extends BaseActivity {
    /**
     * Kept after the add transaction so that search reaches the same instance that is on screen.
     */
    private GiftFragment giftFragment;
    private EditText etSearch;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_qing);
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        findViewById(R.id.header_download).setOnClickListener(v -> ShareUtils.showDlg(this, null));
        etSearch = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        giftFragment = new GiftFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, giftFragment).commit();
    }

    private void search() {
        String word = etSearch.getText().toString().trim();
        if (word.isEmpty()) {
            UIHelper.showToast("请输入游戏名称!");
        } else {
            // The word is trimmed first, so leading and trailing spaces never reach the fragment's
            // search.
            giftFragment.onSearch(word);
        }
    }

    @Override
    protected void initData() {

    }
}
