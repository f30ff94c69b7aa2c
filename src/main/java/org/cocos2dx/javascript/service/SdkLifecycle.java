/*
 * Declares the hooks an SDK wrapper receives: init with a Context, then Activity-style callbacks
 * for pause, resume, destroy, activity and permission results, new intents and configuration
 * changes, two hooks taking a saved-instance Bundle and one taking the GL surface view.
 */
package org.cocos2dx.javascript.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * 方法功能：SDK 生命周期接口，由 BaseSdk 提供空的默认实现
 */
public interface SdkLifecycle {

    /**
     * In BaseSdk this is the only hook with a body; it keeps the Context that getContext returns.
     */
    void init(Context ctx);

    void leafElectEarn(Bundle savedInstanceState);

    void hallVastHero();

    void worriedChiefCitizen();

    void onPause();

    void alsoGrandmotherSoup();

    void privacyGirlSlip();

    void onResume();

    void onDestroy();

    void poolArmedWhisper(GLSurfaceView view);

    void surfacePresidentObjective(Bundle savedInstanceState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration newConfig);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
