/*
 * Tests the tab-list rewriting by acting as both the Bukkit server and its plugin manager. Each
 * test joins players into a map that the server lookup serves, then builds a player-info packet
 * with one action and one entry per player. It passes the packet through a fresh
 * SpectatorTabListener and checks the resulting game modes, listed flags or cancellation.
 */
package cfd.orangy.hide_spectator;

import static com.comphenix.protocol.wrappers.EnumWrappers.NativeGameMode.*;
import static com.comphenix.protocol.wrappers.EnumWrappers.PlayerInfoAction.*;
import static org.junit.Assert.*;

import com.comphenix.protocol.events.*;
import com.comphenix.protocol.wrappers.*;
import com.comphenix.protocol.wrappers.EnumWrappers.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.junit.Test;

public class HideSpectatorTest implements Server, PluginManager {

    record TestPlayer(UUID getUniqueId, GameMode getGameMode, boolean isOp) implements Player {
        public boolean hasPermission(String permission) {
            return false;
        }
    }

    { Bukkit.setServer(this); }

    private final Map<UUID, Player> players = new HashMap<>();
    /**
     * Field initializers and the server-setting block run in source order, so the map exists and
     * Bukkit has this server before these joins.
     */
    private final Player viewer = join(GameMode.SPECTATOR);
    private final Player other = join(GameMode.SPECTATOR);
    private Plugin disabled;

    private Player join(GameMode mode) {
        Player player = new TestPlayer(UUID.randomUUID(), mode, false);
        players.put(player.getUniqueId(), player);
        return player;
    }

    /**
     * Each entry copies the player's id and mode, mapped by enum name (GameMode.SPECTATOR becomes
     * NativeGameMode.SPECTATOR), with ping 20 and profile name player.
     */
    private PacketEvent send(Player to, PlayerInfoAction action, Player... listed) {
        PacketContainer packet = new PacketContainer();
        packet.getPlayerInfoActions().write(0, EnumSet.of(action));
        packet.getPlayerInfoDataLists().write(0, Arrays.stream(listed).map(player -> new PlayerInfoData(
                player.getUniqueId(), 20, false, NativeGameMode.valueOf(player.getGameMode().name()),
                new WrappedGameProfile(player.getUniqueId(), "player"), null)).toList());
        PacketEvent event = PacketEvent.fromServer(this, packet, to);
        new SpectatorTabListener(new HideSpectator()).onPacketSending(event);
        return event;
    }

    private static List<NativeGameMode> modes(PacketEvent event) {
        return event.getPacket().getPlayerInfoDataLists().read(0).stream().map(PlayerInfoData::getGameMode).toList();
    }

    @Test
    public void listsOtherSpectatorsAsSurvival() {
        // The viewer's own entry keeps SPECTATOR, while the other spectator's entry reads
        // SURVIVAL.
        assertEquals(List.of(SPECTATOR, SURVIVAL), modes(send(viewer, ADD_PLAYER, viewer, other)));
        assertFalse(send(viewer, ADD_PLAYER, other).getPacket().getPlayerInfoDataLists().read(0).get(0).isListed());
    }

    @Test
    public void dropsGameModeUpdatesOfOtherSpectators() {
        // The other spectator's entry is removed and the creative one kept; a packet holding only
        // that spectator is cancelled.
        assertEquals(List.of(CREATIVE), modes(send(viewer, UPDATE_GAME_MODE, other, join(GameMode.CREATIVE))));
        assertTrue(send(viewer, UPDATE_GAME_MODE, other).isCancelled());
    }

    @Test
    public void operatorsSeeRealModes() {
        // Null id and mode are enough here; hasPermission always returns false, so only isOp can
        // grant the real view.
        assertEquals(List.of(SPECTATOR), modes(send(new TestPlayer(null, null, true), ADD_PLAYER, other)));
    }

    @Test
    public void disablesItselfWithoutProtocolLib() {
        HideSpectator plugin = new HideSpectator();
        plugin.onEnable();
        assertSame(plugin, disabled);
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public Player getPlayer(UUID id) {
        return players.get(id);
    }

    /**
     * Returning null for every name makes onEnable treat ProtocolLib as absent.
     */
    public Plugin getPlugin(String name) {
        return null;
    }

    public void disablePlugin(Plugin plugin) {
        disabled = plugin;
        plugin.onDisable();
    }
}
