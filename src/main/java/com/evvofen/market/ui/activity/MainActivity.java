/*
 * Main screen of the app: a bottom row of radio buttons switches between five tab fragments held
 * in one frame, hiding the current one and adding or showing the chosen one. On start it asks for
 * storage permission, checks an update record cached in Hawk under "version", and shows a
 * promotional dialog from the cached "main_ad_active" list. The update dialog downloads an APK
 * with OkGo, shows the progress, and hands the file on for install only when its package name and
 * signatures match this app. It also handles double-back-to-exit and passes activity results to
 * the Umeng share API.
 */
package com.evvofen.market.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.orhanobut.hawk.Hawk;
import com.evvofen.market.R;
import com.evvofen.market.constant.Constant;
import com.evvofen.market.data.H5Lunbo;
import com.evvofen.market.data.Update;
import com.evvofen.market.data.UpdateData;
import com.evvofen.market.share.ShareUtils;
import com.evvofen.market.ui.fragment.BtFragment;
import com.evvofen.market.ui.fragment.GameFragment;
import com.evvofen.market.ui.fragment.MainFragment;
import com.evvofen.market.ui.fragment.MeFragment;
import com.evvofen.market.ui.fragment.ServerFragment;
import com.evvofen.market.util.PermissionUtils;
import com.umeng.socialize.UMShareAPI;
import com.zqhy.mvplib.app.MyApplication;
import com.zqhy.mvplib.ui.activity.BaseActivity;
import com.zqhy.mvplib.ui.fragment.BaseFragment;
import com.zqhy.mvplib.utils.DialogUtils;
import com.zqhy.mvplib.utils.UIHelper;
import com.zqhy.mvplib.utils.chuyou.AppUtils;
import com.zqhy.mvplib.utils.glide.ImageLoader;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout frame;
    public RadioButton rbGame, rbMe;
    private RadioButton rbMain, rbServer, rbBt;

    /**
     * Each tab fragment is created the first time its tab is chosen and then reused, so a tab
     * keeps its state while hidden; gameFragment is shared by the game button and the three
     * to*Page methods.
     */
    public BaseFragment mainFragment;
    public BaseFragment gameFragment;
    public BaseFragment serverFragment;
    public BaseFragment meFragment;
    public BaseFragment btFragment;
    /**
     * True only during the 2000 ms after a first back press; a second press in that window exits.
     */
    private boolean isBackPressed = false;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_main;
    }

    private void assignViews() {
        frame = (FrameLayout) findViewById(R.id.frame);

        rbMain = (RadioButton) findViewById(R.id.rb_main);
        rbGame = (RadioButton) findViewById(R.id.rb_game);
        rbServer = (RadioButton) findViewById(R.id.rb_server);
        rbMe = (RadioButton) findViewById(R.id.rb_me);
        rbBt = (RadioButton) findViewById(R.id.rb_bt);

        rbGame.setOnClickListener(this);
        rbMain.setOnClickListener(this);
        rbServer.setOnClickListener(this);
        rbMe.setOnClickListener(this);
        rbBt.setOnClickListener(this);
    }

    /**
     * The order matters: the views must be bound before the fake click on rbMain, and the update
     * and promo dialogs are created before the first tab is shown.
     */
    @Override
    protected void initView() {
        //透明状态栏
        initStatusBar();

        assignViews();

        initPermission();

        version();

        active();

        // performClick runs onClick, which lazily creates MainFragment and makes it the first
        // visible tab.
        rbMain.performClick();
    }

    private void initPermission() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.REQUEST_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                //判断是否为存储权限
                if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //判断是否被拒绝
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        new MaterialDialog.Builder(this).backgroundColor(getResources().getColor(R.color.white))
                                .title("权限申请")
                                .content(Html.fromHtml("<font color=\"#fa5401\"> 圈圈手游 </font>需要获取<font color=\"#fa5401\"> 存储空间 </font>权限,以保证你能正常下载游戏和更新APP!"))
                                .titleColor(Color.BLACK)
                                .contentColor(Color.DKGRAY)
                                .positiveText("去授权").onPositive((dialog, which) -> {
                            PermissionUtils.toSettingPermission(this);
                            dialog.dismiss();
                        }).cancelable(false)
                                .canceledOnTouchOutside(false).show();
                    }
                }
            }
        }
    }

    private void version() {
        // The cached record is read as is, so nothing is shown when no update info has been
        // stored.
        Update data = Hawk.get("version");
        if (data != null) {
            int version = data.getData().getVersion();
            try {
                PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                int versionCode = info.versionCode;
                // Both sides are whole numbers, so the +0.5 makes this the same as version >
                // versionCode: with versionCode 11, a server version of 12 gives 12 > 11.5 and
                // prompts, while 11 gives 11 > 11.5 and does not.
                if (version > (versionCode + 0.5)) {
                    update(data.getData());
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Fills a non-cancelable update dialog from the server description and starts the APK download
     * from its button.
     */
    private void update(UpdateData data) {
        Dialog dialog = DialogUtils.showCustomDlg(this, R.layout.dlg_update);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ProgressBar pb = (ProgressBar) dialog.findViewById(R.id.pb);
        TextView tv = (TextView) dialog.findViewById(R.id.info);
        TextView tv_version = (TextView) dialog.findViewById(R.id.version);
        // The description is expected as "label@note1#note2": "2.1@Fix#New" gives the title
        // "2.1版本更新" and the notes "Fix\nNew\n". With no "@", both the label and the notes come
        // from the whole string.
        String[] split = data.getDes().split("@");
        String version = split[0];
        tv_version.setText(version + "版本更新");
        String[] noteLines = split[split.length - 1].split("#");
        String info = "";
        for (int i = 0; i < noteLines.length; i++) {
            info += noteLines[i] + "\n";
        }
        tv.setText(info);
        Button btn = (Button) dialog.findViewById(R.id.btn_update);
        btn.setOnClickListener(v -> {
            // Disabled so repeated taps do not start parallel downloads. It is enabled again only
            // if the download or the signature check fails.
            btn.setEnabled(false);
            // The app's channel, read from its own APK, is appended to the download URL under
            // "/tgid/".
            String url = data.getUrl() + "/tgid/" + AppUtils.getChannelFromApk("");
            OkGo.get(url).tag(this).execute(new FileCallback(Environment.getExternalStorageDirectory().getAbsolutePath() + "/qqs7/update/", "qqs7.apk") {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    // Install only goes ahead if the file at Constant.APPPATH has this app's
                    // package name and signing certificates; otherwise the button is enabled again
                    // so the user can retry.
                    if (isSignedLikeThisApp(Constant.APPPATH)) {
                        MyApplication.getInstance().installApk(Constant.APPPATH);
                    } else {
                        btn.setEnabled(true);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    btn.setEnabled(true);
                }

                @Override
                public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                    pb.setMax(100);
                    // progress is a fraction from 0 to 1 and is scaled to the bar's 0–100 range:
                    // 0.374 becomes 37.
                    pb.setProgress((int) (100 * progress));
                }
            });
            dialog.show();
        });
    }

    /**
     * Returns false when the archive can't be parsed, has no signatures, or declares a different
     * package name; otherwise it compares its signatures with those of the installed app.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element in order, so both the count and the order
            // of signatures must match.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void active() {
        // Only the first cached entry is shown; a null or empty list shows nothing.
        List<H5Lunbo.DataBean> data = Hawk.get("main_ad_active");
        if (data != null) {
            if (data.size() > 0) {
                showActive(data.get(0));
            }
        }
    }

    private void showActive(final H5Lunbo.DataBean dataBean) {
        Dialog dialog = new Dialog(this, R.style.active_theme);
        dialog.setContentView(R.layout.dlg_active_mfm);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        ImageView iv = (ImageView) dialog.findViewById(R.id.iv);
        ImageLoader.loadNo(this, dataBean.getPic(), iv);
        iv.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(this, GameDetailActivity.class);
            intent.putExtra("game", dataBean.getTitle());
            intent.putExtra("title", "魔法门值古堡恶灵");
            // By the time the image can be tapped, initView has already shown the main tab, so
            // mCurrentFragment is set and launches the detail screen.
            mCurrentFragment.startActivity(intent);
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Makes the status bar translucent and stops the layout root from reserving space for it, so
     * the content draws beneath the bar.
     */
    private void initStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
        }
    }

    public void showShareDialog(){
        ShareUtils.showDlg(this, null);
    }

    @Override
    protected void initData() {
        MyApplication.getInstance().initPermission(this);
    }

    @Override
    public void onBackPressed() {
        if (isBackPressed) {
            super.onBackPressed();
        } else {
            isBackPressed = true;
            UIHelper.showToast(R.string.back_pressed_tip);

            // The Handler is bound to the main thread's looper, so the reset runs on the UI thread
            // two seconds later and a later press starts the cycle again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isBackPressed = false;
                }
            }, 2000);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.rb_main:
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                }
                changeTabFragment(mainFragment);
                break;
            case R.id.rb_game:
                if (gameFragment == null) {
                    gameFragment = GameFragment.newInstance("mobile");
                }
                changeTabFragment(gameFragment);
                ((GameFragment)gameFragment).setType(1);
                break;
            case R.id.rb_bt:
                if (btFragment == null) {
                    btFragment = new BtFragment();
                }
                changeTabFragment(btFragment);
                break;
            case R.id.rb_server:
                if (serverFragment == null) {
                    serverFragment = new ServerFragment();
                }
                changeTabFragment(serverFragment);
                break;
            case R.id.rb_me:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                changeTabFragment(meFragment);
                break;
        }
    }

    private Fragment mCurrentFragment;

    /**
     * Does nothing if the target is already current. Otherwise it hides the current fragment, then
     * adds the target to the frame the first time or shows it again later; fragments are never
     * removed, so each one keeps its views. commitAllowingStateLoss lets a switch go through even
     * after state has been saved.
     */
    private void changeTabFragment(Fragment tagFragment) {
        if (mCurrentFragment != tagFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!tagFragment.isAdded()) {
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment);
                }
                transaction.add(R.id.frame, tagFragment).commitAllowingStateLoss();
            } else {
                if (mCurrentFragment != null) {
                    transaction.hide(mCurrentFragment);
                }
                transaction.show(tagFragment).commitAllowingStateLoss();
            }
            mCurrentFragment = tagFragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share library can finish a share or login flow started from this
        // screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void toH5Page() {
        // setChecked only marks the game tab; it does not fire onClick, so the fragment switch is
        // done here by hand.
        rbGame.setChecked(true);
        if (gameFragment == null) {
            // A new fragment gets its type from the constructor argument, and an existing one is
            // switched by setType; h5 uses 3, bt 2 and mobile 1.
            gameFragment = GameFragment.newInstance("h5");
            changeTabFragment(gameFragment);
        } else {
            changeTabFragment(gameFragment);
            ((GameFragment)gameFragment).setType(3);
        }
    }

    public void toMobilePage() {
        rbGame.setChecked(true);
        if (gameFragment == null) {
            gameFragment = GameFragment.newInstance("mobile");
            changeTabFragment(gameFragment);
        } else {
            changeTabFragment(gameFragment);
            ((GameFragment)gameFragment).setType(1);
        }
    }

    public void toBtPage() {
        rbGame.setChecked(true);
        if (gameFragment == null) {
            gameFragment = GameFragment.newInstance("bt");
            changeTabFragment(gameFragment);
        } else {
            changeTabFragment(gameFragment);
            ((GameFragment)gameFragment).setType(2);
        }
    }

}
