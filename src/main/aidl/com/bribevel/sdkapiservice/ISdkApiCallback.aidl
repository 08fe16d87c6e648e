package com.bribevel.sdkapiservice;

interface ISdkApiCallback {
    void onCallback(String funcID, boolean isNextCallBack, int callbackformat, String jsonValue, in byte[] data);
}
