package com.bribevel.objects;

parcelable CustomTiming;
