// Stand-in for the server's player profile.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {

    public UUID getId() {
        return id;
    }
}
