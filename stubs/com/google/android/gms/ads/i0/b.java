// Stand-in for the ad service: the reward a user earned.
package com.google.android.gms.ads.i0;

public class b {
}
