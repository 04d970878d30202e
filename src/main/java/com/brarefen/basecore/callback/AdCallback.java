package com.brarefen.basecore.callback;

/**
 * Handed to the ad provider with a preload.
 */
public interface AdCallback {
}
