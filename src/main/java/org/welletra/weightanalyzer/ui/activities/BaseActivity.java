/*
 * Serves as the shared base for the app's Moxy activities. onCreate runs subclass hooks in a fixed
 * order (setupState, layout inflation, ButterKnife binding, initViews), then logs the
 * signing-certificate hashes. onResume attaches the FragmentNavigator and then calls refreshData;
 * onPause detaches it and then calls releaseResources, so the data and cleanup hooks follow
 * visibility. Clicks and touches on views that use this activity as their listener are funneled
 * into handleClick, with touch feedback applied first. The remaining helpers wrap toasts, keyboard
 * display and activity launches with an optional finish and transition animations.
 */
package org.welletra.weightanalyzer.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.FragmentNavigator;
import org.welletra.weightanalyzer.utils.DeviceUtils;
import org.welletra.weightanalyzer.utils.DialogUtils;
import org.welletra.weightanalyzer.utils.MarketConfig.DeviceType;
import org.welletra.weightanalyzer.utils.SpanUtils;
import org.welletra.weightanalyzer.data.DebugLog;

public abstract class BaseActivity extends MvpAppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    private Handler handler;
    private boolean paused = false;
    /**
     * Created in onCreate and attached to this activity only between onResume and onPause;
     * getStorage returns null before onCreate has run.
     */
    private FragmentNavigator storage;
    /**
     * Derived once in onCreate from the integer held in the string resource R.string.type;
     * isTablet compares against it.
     */
    private DeviceType deviceType;
    /**
     * Layout passed to setContentView. Subclasses set it through setLayoutId inside setupState,
     * because onCreate inflates right after that hook.
     */
    private int layoutId = 0;
    /**
     * Log tag for lifecycle messages; it keeps the base class name unless setTag changes it.
     */
    private String tag = BaseActivity.class.getSimpleName();

    public FragmentNavigator getStorage() {
        return storage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before anything else here, so the layoutId and tag a subclass sets are in place for
        // setContentView and the log line below.
        setupState();
        // Integer.parseInt throws NumberFormatException if the resource string is not a plain
        // integer, which aborts onCreate.
        deviceType = DeviceUtils.toDeviceType(Integer.parseInt(getString(R.string.type)));
        storage = new FragmentNavigator(getSupportFragmentManager());
        DebugLog.warning(tag, "onCreate()");
        setContentView(layoutId);
        // Binding must follow setContentView because ButterKnife looks up views in the inflated
        // layout; initViews comes after it, so the bound fields are already populated.
        ButterKnife.bind(this);
        initViews();
        onTriggered();
    }


    /**
     * Returns the hex SHA digest of each signing certificate of packageName, in the order the
     * package manager reports them. It returns null when the context or its package manager is
     * null, or when any step throws, for example for an unknown package.
     */
    private static String[] readSignatures(Context context, String packageName) {
        try {
            if (context != null && context.getPackageManager() != null) {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                assert info.signatures != null;
                String[] signatures = new String[info.signatures.length];
                int index = 0;
                for (Signature sig : info.signatures) {
                    // A new digest is created for each signature, so the hashes stay independent.
                    // "SHA" resolves to SHA-1, which gives 20 bytes and therefore 40 hex
                    // characters.
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(sig.toByteArray());
                    signatures[index++] = toHex(md.digest());
                }
                return signatures;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Formats bytes as upper-case hex padded to two characters per byte, so leading zero bytes
     * survive the signum-1 conversion. For example, {0x00, 0x0F} gives BigInteger 15 and the
     * format "%04X", which yields "000F".
     */
    private static String toHex(byte[] bytes) {
        BigInteger bi = new BigInteger(1, bytes);
        return String.format("%0" + (bytes.length << 1) + "X", bi);
    }

    // Logs the SHA hashes of the app's signing certificates.
    private void onTriggered() {
        try {
            // Each certificate is logged twice: first as Base64 of its digest, then as the hex
            // digest of the first certificate from readSignatures, which is recomputed on every
            // pass of the loop.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                DebugLog.error("hash key", Base64.encodeToString(md.digest(), Base64.DEFAULT));
                // If readSignatures returns null, s.length throws NullPointerException; the final
                // catch logs it, so onCreate continues.
                String[] s = readSignatures(this, getPackageName());
                String signatureHex = s.length > 0 ? s[0] : "";
                DebugLog.error("hash key", signatureHex);
            }
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.error("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            DebugLog.error("no such an algorithm", e.toString());
        } catch (Exception e) {
            DebugLog.error("exception", e.toString());
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        DebugLog.warning(tag, "onPause()");
        paused = true;
        // The navigator stays detached while the activity is out of the foreground; onResume
        // reattaches it before refreshData runs.
        getStorage().detach();
        releaseResources();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.warning(tag, "onResume()");
        paused = false;
        getStorage().attach(this);
        refreshData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 101 is routed to the permission manager; every other code goes to the
            // superclass.
            case 101:
                MyApplication.getAppComponent().model().onPermissionResult(this, permissions, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected abstract void initViews();

    protected abstract void refreshData();

    protected abstract void setupState();

    public boolean isTablet() {
        return deviceType == DeviceType.Tablet;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only tablets recompute display metrics on a configuration change; phones go straight to
        // the superclass.
        if (isTablet()) {
            DeviceUtils.resetDisplay();
            onOrientationChange();
        }
        super.onConfigurationChanged(newConfig);
    }

    private void onOrientationChange() {

    }

    protected abstract void releaseResources();

    /**
     * message is a string resource id. runOnUiThread shows the toast at once when called on the UI
     * thread, or posts it there from any other thread.
     */
    public void showToast(final int message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showToast(final String message) {
        // Null or empty messages are ignored, so callers can pass optional text without checking
        // it first.
        if (message == null || message.length() == 0) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    String getTag() {
        return tag;
    }

    void setTag(String tag) {
        this.tag = tag;
    }

    public Handler getHandler() {
        // Created lazily. The no-argument Handler binds to the Looper of the thread that makes the
        // first call, so that call must come from a thread that has a Looper, normally the UI
        // thread.
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    public void hideKeyboard() {
        DialogUtils.hideKeyboard(this);
    }

    public void focusAndShowKeyboard(final EditText editText) {
        editText.requestFocus();
        // Focus is requested at once, while the keyboard request is posted 150 ms later through
        // the shared handler.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showKeyboard(BaseActivity.this,
                        editText);
            }
        }, 150);
    }

    protected abstract void handleClick(View view);

    @Override
    public void onClick(View v) {
        handleClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns true and so consumes the whole gesture, which means the view's own click
        // handling does not run; ACTION_UP therefore calls handleClick itself.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The TextView check also covers subclasses such as Button and EditText. Resetting
                // the text to a plain String drops any spans, which removes the underline while
                // the view is pressed.
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    tv.setText(tv.getText().toString());
                } else if (v instanceof ImageView) {
                    ((ImageView) v).setAlpha(0.5f);
                }
                break;
            // Outside and cancel events restore the idle look (underlined text, full alpha)
            // without triggering a click.
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    tv.setText(SpanUtils.underline(tv.getText().toString()));
                } else if (v instanceof ImageView) {
                    ((ImageView) v).setAlpha(1f);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    tv.setText(SpanUtils.underline(tv.getText().toString()));
                } else if (v instanceof ImageView) {
                    ((ImageView) v).setAlpha(1f);
                }
                // The click fires on any ACTION_UP, even when the finger lifts outside the view's
                // bounds.
                handleClick(v);
                break;
        }
        return true;
    }

    /**
     * When killCurrent is true, this activity finishes after the new one is started, which removes
     * it from the back stack.
     */
    public void launchActivity(Class<?> cls, boolean killCurrent) {
        startActivity(new Intent(this, cls));
        if (killCurrent) {
            finish();
        }
    }

    public void launchActivityWithTransition(Intent cls, boolean killCurrent, int activity_anim_to_start, int activity_anim_to_finish) {
        launchActivity(cls, killCurrent);
        // overridePendingTransition only takes effect when called right after startActivity or
        // finish, which is why it runs after launchActivity returns.
        overridePendingTransition(activity_anim_to_start, activity_anim_to_finish);
    }

    public void launchActivityWithTransition(Class<?> cls, boolean killCurrent, int activity_anim_to_start, int activity_anim_to_finish) {
        launchActivity(cls, killCurrent);
        overridePendingTransition(activity_anim_to_start, activity_anim_to_finish);
    }

    public void launchActivity(Intent cls, boolean killCurrent) {
        startActivity(cls);
        if (killCurrent) {
            finish();
        }
    }

    public void launchActivityForResultWithTransition(Class<?> context, int code, int activity_anim_to_start, int activity_anim_to_finish) {
        // Delegates to the Class overload, which builds an explicit Intent for the target class
        // before calling startActivityForResult.
        launchActivityForResult(context, code);
        overridePendingTransition(activity_anim_to_start, activity_anim_to_finish);
    }

    public void launchActivityForResultWithTransition(Intent cls, int code, int activity_anim_to_start, int activity_anim_to_finish) {
        startActivityForResult(cls,
                code);
        overridePendingTransition(activity_anim_to_start, activity_anim_to_finish);
    }

    public void launchActivityForResult(Intent cls, int code) {
        startActivityForResult(cls,
                code);
    }

    public void launchActivityForResult(Class<?> context, int code) {
        startActivityForResult(new Intent(this, context),
                code);
    }


}
