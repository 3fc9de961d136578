/*
 * Rescales the damage players take so that each configured permission group acts as if it had its
 * own maximum health. On enable, the plugin registers itself for events and writes the config
 * defaults to disk. Each damage event to a player picks a group from the "groups" list and scales
 * the damage by 10 divided by that group's "health" value.
 */
package me.prirovex.hBonus;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;

/* 
 * hBonus
 * Modifies Player Health.
 */
public class hBonus  extends JavaPlugin implements Listener {
	/**
	 * Plugin messages go to the shared server logger named "Minecraft".
	 */
	Logger log = Logger.getLogger("Minecraft");


	public void onDisable() {
		log.info("[hBonus] Disabled.  Coded by pluginsmith");
		saveConfig();
	}

	public void onEnable() {
        log.info("[hBonus] Enabled! Coded by pluginsmith!");

        getServer().getPluginManager().registerEvents(this, this);
        
        // Copies default values into the loaded config so that the saveConfig call below writes
        // them to the file.
        getConfig().options().copyDefaults(true);
        getConfig().options().copyHeader(false);

        saveConfig();
	}


    @EventHandler(priority=EventPriority.NORMAL)
    public void onEntityDamage(final EntityDamageEvent event) {
        if(event.getEntityType() == EntityType.PLAYER) {
        	final Player player = (Player)event.getEntity();
        	List<String> groups = getConfig().getStringList("groups");
        	String gn = "";
        	// the last listed group the player belongs to wins
        	for(String s : groups) {
        		// Operators match every group, so they always end up with the last listed group.
        		if(player.hasPermission(getConfig().getString(s + ".permission")) || player.isOp()) {
        			gn = s;
        		}
        	}
			// gn still holds its starting literal only when no group matched.
			if(gn == "") {
				log.log(Level.WARNING, "[hBonus]" + player.getName() + " doesn't have any of the group permissions - reverting to default health.");
				// Sets the damage to its current value, so the damage is left unchanged.
				event.setDamage(event.getDamage());
				return;
			}
        	// An operator who lacks the chosen group's permission takes the else branch, and the
        	// damage stays unchanged.
        	if(player.hasPermission(getConfig().getString(gn + ".permission"))) {

				float health = getConfig().getInt(gn + ".health");
				log.info("Health for " + player.getName() + " = " + health);
				int dhealth = 10;
				// scale damage so the configured health behaves like the default
				double mult = dhealth / health;
				log.info("Multiplier for " + player.getName() + " = " + mult + "("+dhealth+"/"+health+"="+mult+")");
				// The cast truncates. For example, 5 damage at 0.5 gives 2.5, which becomes 2.
				int newDamage = (int) (mult * event.getDamage());
				log.info("Damage for " + player.getName() + " = " + event.getDamage() * mult + "("+event.getDamage()+"*"+mult+"="+event.getDamage() * mult+")");
				event.setDamage(newDamage);
        	} else {
				log.log(Level.WARNING, "[hBonus]" + player.getName() + " doesn't have any of the group permissions - reverting to default health.");
			}
		 }
    }
}
