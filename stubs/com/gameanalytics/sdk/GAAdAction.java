// Stand-in for the analytics service: what happened to an ad.
package com.gameanalytics.sdk;

public enum GAAdAction {
    Show
}
