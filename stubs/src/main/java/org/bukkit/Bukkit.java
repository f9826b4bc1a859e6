// Stand-in for the server's static entry point.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public final class Bukkit {

    private static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Unlike Bukkit, which throws on a second call, this overwrites.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Player getPlayer(UUID id) {
        return server.getPlayer(id);
    }

    public static String getVersion() {
        return "(MC: 1.20.1)";
    }
}
