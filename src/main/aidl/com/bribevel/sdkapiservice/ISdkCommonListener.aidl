package com.bribevel.sdkapiservice;

interface ISdkCommonListener {
    void CommonListenerNotify(int actionId, String strParam, in int[] intParam, int len);
}
