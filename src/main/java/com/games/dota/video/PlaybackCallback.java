/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.games.dota.video;

public interface PlaybackCallback {
}
