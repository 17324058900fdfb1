package com.games.dota;

/**
 * Holds no attribute IDs, so no code can name an attr constant here.
 */
public final class R$attr {
}
