/*
 * Sends the process lifecycle ON_START event to SplOpenAds.onMoveToForeground and ignores every
 * other event and any-event dispatch. When a MethodCallsLogger is supplied, the call goes ahead
 * only if approveCall allows it, so one event does not run the method twice.
 */
package com.norvitix.vpnproxy.turbovpn.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SplOpenAds_LifecycleAdapter implements GeneratedAdapter {
  public final SplOpenAds mReceiver;

  public SplOpenAds_LifecycleAdapter(SplOpenAds receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
      }
      return;
    }
  }
}
