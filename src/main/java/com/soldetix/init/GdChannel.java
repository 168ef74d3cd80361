/*
 * Hands the app's create step, with its context, to Init.
 */
package com.soldetix.init;

import android.content.Context;

import com.soldetix.init.mengwan.Init;

public class GdChannel {
    public static void appCreate(Context context) {
        Init.appCreate(context);
    }
}
