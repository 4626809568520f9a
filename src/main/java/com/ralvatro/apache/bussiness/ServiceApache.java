package com.ralvatro.apache.bussiness;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ServiceApache extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
