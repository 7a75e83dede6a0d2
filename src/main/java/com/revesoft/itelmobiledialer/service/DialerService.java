/*
 * Logs the SIM country and every SIM entry each time it is started, then does nothing more; it
 * can't be bound.
 */
package com.revesoft.itelmobiledialer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import logging.AppLogger;
import model.SimInfo;
import telephony.SimInfoProvider;

/**
 * Started by RootActivity; logs the SIM country and each SIM it finds.
 */
public class DialerService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.info("SIM country: %s", SimInfoProvider.getSimCountry(this));
        for (SimInfo simInfo : SimInfoProvider.getSimInfoList(this)) {
            AppLogger.info("SIM: %s", simInfo);
        }
        // Not sticky: if the process is killed, the system doesn't restart the service until it is
        // started again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
