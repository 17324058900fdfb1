package com.games.dota;

public final class R {
}
