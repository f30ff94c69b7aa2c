package org.cocos2dx.javascript.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * 方法功能：对应 SDK 生命周期
 */
public abstract class BaseSdk implements SdkLifecycle {

    /**
     * Every hook is an empty default, so subclasses override only what they need. This field is
     * set only by the single-argument init.
     */
    private Context context = null;

    /**
     * 初始化 SDK
     * @param ctx
     */
    @Override
    public void init(Context ctx) {
        context = ctx;
    }

    @Override
    public void leafElectEarn(Bundle savedInstanceState) {}

    @Override
    public void hallVastHero() {}

    @Override
    public void worriedChiefCitizen() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void alsoGrandmotherSoup() {
    }

    @Override
    public void privacyGirlSlip(){
    }

    @Override
    public void onResume(){
    }

    @Override
    public void onDestroy(){
    }

    @Override
    public void poolArmedWhisper(GLSurfaceView view){
    }

    @Override
    public void surfacePresidentObjective(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Returns null if init(Context) has not run, including when a subclass
     * initializes through its own overload.
     */
    public Context getContext() {
        return context;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

}
