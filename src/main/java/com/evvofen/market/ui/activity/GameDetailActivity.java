/*
 * Sets the header title from the optional "title" extra, with a fixed detail title as the
 * fallback. It then adds a GameDetailFragment that takes the whole intent extras bundle as its
 * arguments.
 */
package com.evvofen.market.ui.activity;

import android.widget.TextView;

import com.evvofen.market.R;
import com.evvofen.market.share.ShareUtils;
import com.evvofen.market.ui.fragment.GameDetailFragment;
import com.zqhy.mvplib.ui.activity.BaseActivity;

/**
 * Host of GameDetailFragment, whose presenter shows its progress through this activity. The
 * starters pass "game" (the game id), sometimes "title", and "gift" when opened from a gift.
 */
public class GameDetailActivity extends BaseActivity {

    @Override
    protected int initLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void initView() {
        setStatesBar(R.color.app_qing);
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        // Until the fragment's onData replaces this listener, the button opens the share dialog
        // with no game.
        findViewById(R.id.header_download).setOnClickListener(v -> ShareUtils.showDlg(this, null));
        // Some starters send no title.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.header_title)).setText(title == null ? "游戏详情" : title);

        // The fragment reads the same extras under the same keys from its arguments.
        GameDetailFragment fragment = new GameDetailFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }

    @Override
    protected void initData() {

    }
}
