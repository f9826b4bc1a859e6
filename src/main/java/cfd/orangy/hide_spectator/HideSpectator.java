/*
 * Hooks a packet listener into ProtocolLib while the plugin is enabled and unhooks it on shutdown;
 * without ProtocolLib the plugin disables itself instead.
 */
package cfd.orangy.hide_spectator;

import com.comphenix.protocol.ProtocolLibrary;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class HideSpectator extends JavaPlugin implements Listener {

    private SpectatorTabListener packetListener;

    @Override
    public void onEnable() {
        // Returning early leaves packetListener null, which onDisable relies on.
        if (getServer().getPluginManager().getPlugin("ProtocolLib") == null) {
            getLogger().severe("ProtocolLib is required but was not found. Disabling.");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        packetListener = new SpectatorTabListener(this);
        ProtocolLibrary.getProtocolManager().addPacketListener(packetListener);
        getLogger().info("SpectatorTab enabled.");
    }

    @Override
    public void onDisable() {
        // Disabling the plugin from onEnable also runs onDisable, so the null check skips removal
        // when no listener was registered.
        if (packetListener != null && ProtocolLibrary.getProtocolManager() != null) {
            ProtocolLibrary.getProtocolManager().removePacketListener(packetListener);
        }
    }


}
