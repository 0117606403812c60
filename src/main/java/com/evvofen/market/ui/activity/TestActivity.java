/*
 * Shows a test screen with two buttons, one opening RegisterActivity and one opening
 * LoginActivity; initView wires them through assignViews.
 */
package com.evvofen.market.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.evvofen.market.R;
import com.zqhy.mvplib.ui.activity.BaseActivity;

public class TestActivity extends BaseActivity {

    private Button testRegister, testLogin;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView() {
        assignViews();
    }

    /**
     * Nothing to load; the screen only navigates.
     */
    @Override
    protected void initData() {

    }

    /**
     * R.layout.activity_test must contain test_register and test_login. If it does not,
     * findViewById returns null and setting the listener throws.
     */
    private void assignViews() {
        testRegister = (Button) findViewById(R.id.test_register);
        testLogin = (Button) findViewById(R.id.test_login);

        testRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TestActivity.this, RegisterActivity.class));
            }
        });

        testLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TestActivity.this, LoginActivity.class));
            }
        });
    }
}
