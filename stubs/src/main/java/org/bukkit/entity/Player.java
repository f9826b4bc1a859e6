// Stand-in for the server's online player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;

public interface Player extends OfflinePlayer {

    UUID getUniqueId();

    GameMode getGameMode();

    boolean hasPermission(String permission);

    boolean isOp();
}
