/*
 * Sends the process lifecycle ON_START event to Vpn_AppOpenManagerNew.onStart and ignores all
 * other events and any-event dispatch. When a MethodCallsLogger is present, approveCall decides
 * whether the call runs, so one event does not trigger onStart twice.
 */
package com.norvitix.vpnproxy.turbovpn.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Vpn_AppOpenManagerNew_LifecycleAdapter implements GeneratedAdapter {
  public final Vpn_AppOpenManagerNew mReceiver;

  public Vpn_AppOpenManagerNew_LifecycleAdapter(Vpn_AppOpenManagerNew receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
  }
}
