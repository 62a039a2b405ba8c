/*
 * Runs once per process. It stores the installed version, sets up screen-width adaptation, and
 * starts crash reporting and upgrade handling only when the consent flag is already stored.
 * initThirdPartySdks is public, so it can also be called later, once consent is given. The static
 * helpers build the OkHttp clients used for backend calls and let a system property replace a
 * backend address.
 */
package com.evmenex.calendar;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evmenex.calendar.net.SSLSocketClient;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.TimeUnit;

import calendar.app.ScreenWidthAdapter;
import calendar.app.UpgradeRedirector;
import calendar.app.UpgradeStateHandler;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.ScreenUtils;
import okhttp3.OkHttpClient;

/**
 * The app: version, screen adaptation, HTTP clients and, once the user has agreed to the privacy
 * terms, the third-party SDKs.
 */
public class CalendarApplication extends Application {
    public static CalendarApplication instance;
    public static int versionCode;
    public static String versionName;
    private static OkHttpClient noCacheHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reached from the later steps can already use instance.
        instance = this;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, versionCode stays 0 and versionName stays null.
            e.printStackTrace();
        }
        // Layouts are scaled against a design width of 360. The adapter also gets the real screen
        // width from ScreenUtils.
        AutoSizeConfig.getInstance().init(this, 360)
                .setOnAdaptListener(new ScreenWidthAdapter(this, ScreenUtils.getScreenSize(this)[0]));
        // Same prefs file and key that StartActivity reads before it shows the privacy dialog.
        if (getSharedPreferences("app", MODE_PRIVATE).getBoolean("private_agree", false)) {
            initThirdPartySdks();
        }
    }

    /** Starts Bugly with the app's upgrade listeners; called only after consent. */
    public void initThirdPartySdks() {
        // Both upgrade listeners are assigned before Bugly.init runs and receive the application
        // as their context.
        Beta.upgradeListener = new UpgradeRedirector(this);
        Beta.upgradeStateListener = new UpgradeStateHandler(this);
        // Runs and tests point Bugly at this machine; otherwise it uses its own server.
        String buglyServer = System.getProperty("calendar.bugly");
        if (buglyServer != null) {
            CrashReport.setServerUrl(buglyServer);
        }
        Bugly.init(this, getString(R.string.bugly_app_id), false);
    }

    /**
     * A backend address: the system property of that name where a run or test points it at this
     * machine, else the address given in the code.
     */
    public static String server(String name, String given) {
        // Returns given when no property of that name is set.
        return System.getProperty(name, given);
    }

    public static OkHttpClient createHttpClient() {
        // Builds a new client on every call, with the TLS socket factory, trust manager and
        // hostname verifier from SSLSocketClient, and 10 s connect and read timeouts.
        return new OkHttpClient.Builder()
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /** One shared client that keeps no response cache. */
    public static synchronized OkHttpClient getNoCacheHttpClient() {
        // Created on first use; synchronized stops two threads from each building a client.
        if (noCacheHttpClient == null) {
            // Derived from createHttpClient, so it keeps the same TLS settings and timeouts.
            noCacheHttpClient = createHttpClient().newBuilder().cache(null).build();
        }
        return noCacheHttpClient;
    }
}
