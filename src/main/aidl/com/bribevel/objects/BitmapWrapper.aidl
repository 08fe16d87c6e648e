package com.bribevel.objects;

parcelable BitmapWrapper;
