package com.games.dota.view;

/**
 * Interface with no methods. WaterFallView only stores an instance of it.
 */
public interface ViewCallback {
}
