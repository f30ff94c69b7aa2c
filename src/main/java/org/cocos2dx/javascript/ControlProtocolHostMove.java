/*
 * Sends analytics events from the game and receives messaging callbacks, sharing one static
 * analytics handle. init stores the activity and the handle, and each logging method puts its
 * arguments in a Bundle and logs it under a given or fixed event name. onNewToken and init share
 * two static fields so that the chained call on i is made once both a token and an activity exist,
 * by whichever of the two runs second, and again on each later call of either.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.i;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Messaging service that also holds the analytics handle in a static field. The logging methods
 * need init to have run first, because firebaseAnalytics starts null.
 */
public class ControlProtocolHostMove extends FirebaseMessagingService {
  /**
   * Null until init runs, so a token that arrives earlier leaves the call on i to init.
   */
  private static Activity activity;
  private static ControlProtocolHostMove instance;
  private static FirebaseAnalytics firebaseAnalytics;
  /**
   * Set by onNewToken and never cleared, so every later init repeats the call on i.
   */
  private static boolean tokenReceived = false;

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Creates the object with the plain constructor on first use; the analytics state lives in the
   * static fields, so every instance shares it.
   */
  public static ControlProtocolHostMove getInstance() {
    if (instance == null) {
      instance = new ControlProtocolHostMove();
    }
    return instance;
  }

  /**
   * Keys and values pair by position: key1 with value, key2 with value1, key3 with value2. If two
   * keys are equal, the Bundle keeps only the later value.
   */
  public void logEvent(String event,String key1,String key2,String key3,String value,String value1,String value2){
    Bundle bundle = new Bundle();
    bundle.putString(key1,value);
    bundle.putString(key2,value1);
    bundle.putString(key3,value2);
    firebaseAnalytics.logEvent(event,bundle);
  }

  // Initialize Firebase Analytics
  public void init(Activity activity){
    ControlProtocolHostMove.activity = activity;
    firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    Log.d("TEST1",String.valueOf(firebaseAnalytics));
    // Covers a token that arrived before init, when onNewToken had no activity to use.
    if(tokenReceived){
      i.a(activity).a();
    }
  }

  @Override
  public void onNewToken(String str) {
    super.onNewToken(str);
    tokenReceived = true;
    // The static is copied to a local once, so the null check and the call use the same activity.
    Activity current = ControlProtocolHostMove.activity;
    if(current != null){
      i.a(current).a();
    }
  }

  public void logPurchase(String event,String transactionId,String value,String currency){
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
    // The value text is parsed as a double, for example "4.99" becomes 4.99. Text that is not a
    // number throws NumberFormatException out of this method, and nothing is logged.
    bundle.putDouble(FirebaseAnalytics.Param.VALUE,Double.parseDouble(value));
    bundle.putString(FirebaseAnalytics.Param.CURRENCY,currency);
    firebaseAnalytics.logEvent(event, bundle);
  }

  /**
   * For example, {"userid":"42","time":"1000"} logs login_info with userId=42 and time=1000. A
   * missing field or bad JSON is only printed, and no event is sent.
   */
  public static void expensiveCityDozen(String data){
    try {
      JSONObject json = new JSONObject(data);
      Bundle bundle = new Bundle();
      bundle.putString("userId", json.getString("userid"));
      bundle.putString("time",json.getString("time"));
      firebaseAnalytics.logEvent("login_info", bundle);
    } catch (JSONException e) {
      System.out.printf("LoginStatistics ---------> " + e);
    }
  }

  public static void logEarnedCurrency(Double amount){
    Bundle bundle = new Bundle();
    bundle.putDouble(FirebaseAnalytics.Param.VALUE, amount);
    // The currency name gets the amount's text, for example "25.0" for an amount of 25.
    bundle.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME,amount+"");
    firebaseAnalytics.logEvent("earn_virtual_currency", bundle);
  }

  /**
   * The JSON field time_id becomes the item id. Any JSON error drops the event without a message.
   */
  public void logShare(String data) {
    try {
      JSONObject json = new JSONObject(data);
      Bundle bundle = new Bundle();
      bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, json.getString("content_type"));
      bundle.putString(FirebaseAnalytics.Param.ITEM_ID, json.getString("time_id"));
      firebaseAnalytics.logEvent("share", bundle);
    } catch (JSONException ignored) {
    }
  }

  public void logEventWithId(String event,String content){
    Bundle bundle = new Bundle();
    bundle.putString("id", content);
    firebaseAnalytics.logEvent(event,bundle);
  }

  @Override
  public void onMessageReceived(RemoteMessage message) {
    super.onMessageReceived(message);
    message.getData().containsKey("af-uinstall-tracking");
  }
}
