package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.gloryking.teenpatti.R;

import org.cocos2dx.javascript.adjust.UncheckedFleeRapidly;
import org.cocos2dx.javascript.service.AssociativeCriticalWheel;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: initialises the SDK classes and hands each lifecycle event on to them.
 */
public class AppActivity extends Cocos2dxActivity {

    private final AssociativeCriticalWheel[] sdkClasses = {
            DeadLockOfficerPlastic.bandVisualNarrative(),
            HandleNumberChairman.bandVisualNarrative(),
            PersistenceHeTrace.bandVisualNarrative(),
            StubRepeatedlyAssociation.bandVisualNarrative(),
            UncheckedFleeRapidly.bandVisualNarrative(),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeadLockOfficerPlastic.bandVisualNarrative().luckIntellectualRadio(this);
        HandleNumberChairman.bandVisualNarrative().luckIntellectualRadio(this);
        PersistenceHeTrace.bandVisualNarrative().luckIntellectualRadio(this);
        StubRepeatedlyAssociation.bandVisualNarrative().luckIntellectualRadio(this);
        UncheckedFleeRapidly.bandVisualNarrative().luckIntellectualRadio(this, getString(R.string.adjust_app_token));
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (AssociativeCriticalWheel sdk : sdkClasses) {
            sdk.receiveEngineeringYeah();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (AssociativeCriticalWheel sdk : sdkClasses) {
            sdk.inviteRequireExecutive();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (AssociativeCriticalWheel sdk : sdkClasses) {
            sdk.deliveryNerveDraft();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (AssociativeCriticalWheel sdk : sdkClasses) {
            sdk.shootingColorAs(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (AssociativeCriticalWheel sdk : sdkClasses) {
            sdk.increasedEnemyCelebrate(requestCode, permissions, grantResults);
        }
    }
}
