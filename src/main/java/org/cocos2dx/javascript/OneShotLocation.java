/*
 * Answers location requests from script. requestLocation stores the callback name, then on the
 * main thread shows a settings dialog when no provider is on, or checks permission and registers
 * for updates. Registration listens to each enabled provider every 5000 ms and starts a 5000 ms
 * timeout. A live fix, the timeout (which falls back to the best cached fix) or Cancel in the
 * dialog each end the request through emitResult. emitResult stops the timer and the listener and
 * emits a cc.director event on the GL thread. callbackName is shared, so a new request before the
 * old one ends replaces the name both report under.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.util.List;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.cocos2dx.javascript.service.BaseSdk;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.lib.R;

/**
 * One-shot location request bridged to script. The result is reported through emitResult
 * as "longitude/latitude", or as "" when no location is available.
 */
public class OneShotLocation extends BaseSdk implements LocationListener {
    /**
     * Request code for the permission prompt, matched in onRequestPermissionsResult.
     */
    public static final int LOCATION_CODE = 301;
    private static Activity activity;
    private static OneShotLocation instance;
    /**
     * Static, and set by isLocationEnabled or checkPermissionAndLocate; emitResult and the timeout
     * path use it, so one of those must run first.
     */
    private static LocationManager locationManager;
    /**
     * Holds the most accurate cached fix found so far. It is not reset between requests, so a
     * later request is compared against it as well.
     */
    Location bestLocation = null;
    /**
     * Posts to the main looper, where requestLocation does its dialog and permission work.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    //超时工具类对象
    private Handler timeoutHandler = new Handler();
    private String callbackName = "";
    /**
     * The same Runnable object is posted and removed each time, which lets removeCallbacks cancel
     * a pending timeout.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onRequestTimeout();
        }
    };

    /**
     * Any Throwable while registering, such as a SecurityException, is only logged. If it comes
     * before the timeout is posted, this request sends no result.
     */
    private void registerLocationUpdates() {
        try {
            addRequestLocationUpdates(false);
        } catch (Throwable e) {
            Log.d("simpleTag()", "registerLocationUpdateListener error = " + e.getMessage());
        }
    }
    @SuppressLint("MissingPermission")
    private void addRequestLocationUpdates(boolean singleListen) {

        Log.d("tips", "addRequestLocationUpdates");
        locationManager.removeUpdates(this); // 仅仅尝试删除
        // Only enabled providers are asked; with none on, no fix arrives and only the timeout ends
        // the request.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // 5000 ms minimum interval and 0 m distance. The first fix from either provider ends
            // the request through onLocationChanged.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, this);
        }

        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 0, this);

        }
        Log.d("tips", "add Timeout");
        // Removing first restarts the window: a second request 3 s after the first gets a full 5
        // s, not the remaining 2 s.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        //设置预设超时时间。若超过预设超时事件，将停止定位请求。
        timeoutHandler.postDelayed(timeoutRunnable, 5000);
    }

    public static OneShotLocation getInstance() {
        if (instance == null) {
            instance = new OneShotLocation();
        }
        return instance;
    }

    private void showGpsDialog(boolean animated) {
        // A new dialog is built on each call and not kept in a field.
        AlertDialog dialog = new AlertDialog.Builder(activity)
        .setTitle("WARN")//这里是表头的内容
        .setMessage("Please enable GPS and Internet access, refuse to normal game")//这里是中间显示的具体信息
        .setIcon(R.mipmap.ic_launcher)
        .setPositiveButton("SURE",new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    Log.d("showLocationTips", "showLocationTips");
                    // Whatever the user does in settings, the result comes back through
                    // onActivityResult, which runs the whole request again.
                    activity.startActivityForResult(intent, 1);
                }
        }).setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // An empty result also stops the timer and the listener through emitResult.
                    emitResult("");
                }
        }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    public void showSettingsDialog() {
        showGpsDialog(false);
    }

    /**
     * True when at least one provider is on, for example GPS off and network on, unlike
     * LocationTracker, which needs both. It also sets the static locationManager that later steps
     * use.
     */
    public static boolean isLocationEnabled(Activity activity) {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);	// 获取定位管理服务
		boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);	// 判断GPS是否正常启动
		boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);	// 判断网络定位是否正常启动
		return gps || network;
    }
	
	public void checkPermissionAndLocate(){

        // Fine or coarse is enough, as a user may grant only approximate location. Otherwise both
        // are requested with LOCATION_CODE, and the answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);	// 获取定位管理服务
            // 注册监听函数
            registerLocationUpdates();
        }
        else{

            ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                LOCATION_CODE);
        }
	}

    public void emitResult(String value){
        // Stopping the timer and the listener first keeps a late fix or the timer from reporting
        // this request a second time.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        locationManager.removeUpdates(this); // 仅仅尝试删除
        try {
            // The stored activity must be a Cocos2dxActivity. Any exception from the cast or the
            // post is swallowed, and the result is dropped.
            Cocos2dxActivity act = (Cocos2dxActivity)OneShotLocation.activity;
            act.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // Builds text such as cc.director.emit('onLoc','13.4/52.5'), with the callback
                    // name read when the GL thread runs this.
                    Cocos2dxJavascriptJavaBridge.evalString("cc.director.emit('"+OneShotLocation.this.callbackName+"','"+ value + "')");
                }
            });
        }catch (Exception ex){

        }
    }
    public void requestLocation(String cbName){
        Log.d("native","requestLocation");
        this.callbackName = cbName;
        // The checks run on the main looper, where the dialog and the permission prompt are shown.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(!isLocationEnabled(activity)){
                    OneShotLocation.this.showSettingsDialog();
                }else{
                   OneShotLocation.this.checkPermissionAndLocate();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_CODE:
                // Fine or coarse is enough. A denial of both shows the settings dialog again.
                if (grantResults.length > 0
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    registerLocationUpdates();
                } else {
                    showSettingsDialog();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Must be an Activity; emitResult further needs a Cocos2dxActivity.
        OneShotLocation.activity = (Activity)context;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Any fix ends the request at once, without waiting for a more accurate one; a network fix
        // at 2 s wins over a later GPS fix.
        emitResult(location.getLongitude()+"/"+location.getLatitude());
        Log.d("simpleTag()", "onLocationChanged latitude = " + location.getLatitude());
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d("simpleTag()", "onProviderEnabled provider = " + provider);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", "onActivitasdfasdyResult");
        // The result of the settings screen that showGpsDialog opens (request code 1) restarts
        // the request with the stored callback name.
        if (requestCode == 1) {
            requestLocation(callbackName);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d("simpleTag()", "onStatusChanged provider status = " + status);
    }

    /**
     * Runs 5000 ms after the last registration if no fix has ended the request by then.
     */
    private void onRequestTimeout() {
        Log.d("simpleTag()", "onRequestLocationUpdatesTimeout");
        emitBestLastKnownLocation();
    }

    public void emitBestLastKnownLocation() {
        try {
            // With true, only enabled providers are listed, so the cached fix of a disabled
            // provider is not considered.
            List<String> providers = locationManager.getProviders(true);
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);

                // getAccuracy is a radius in meters, so lower is better: of fixes at 30 m and 500
                // m, the 30 m one is kept.
                if (location != null
                        && (bestLocation == null || location.getAccuracy() < bestLocation
                        .getAccuracy())) {
                    bestLocation = location;
                }
            }
            // With no cached fix now or from earlier requests, script gets an empty string.
            emitResult( (bestLocation!=null)?bestLocation.getLongitude()+"/"+bestLocation.getLatitude():"");
        } catch (SecurityException e) {
            // On a SecurityException, no result reaches script for this request.
            e.printStackTrace();

        }
    }

}
