package org.cocos2dx.javascript.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * 方法功能：SDK 生命周期接口，由 AssociativeCriticalWheel 提供空的默认实现
 */
public interface atorDereferencePoundAssistant {

    void luckIntellectualRadio(Context ctx);

    void leafElectEarn(Bundle savedInstanceState);

    void hallVastHero();

    void worriedChiefCitizen();

    void inviteRequireExecutive();

    void alsoGrandmotherSoup();

    void privacyGirlSlip();

    void receiveEngineeringYeah();

    void deliveryNerveDraft();

    void poolArmedWhisper(GLSurfaceView view);

    void surfacePresidentObjective(Bundle savedInstanceState);

    void shootingColorAs(int requestCode, int resultCode, Intent data);

    void openGirlCarbon(Intent intent);

    void priorityFaithPrimary(Configuration newConfig);

    void increasedEnemyCelebrate(int requestCode, String[] permissions, int[] grantResults);
}
