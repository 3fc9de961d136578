/*
 * Bukkit plugin that scales damage taken by players according to a configured group, so a group
 * with a larger configured health takes proportionally less damage. Enabling registers the damage
 * listener and writes config defaults; disabling saves the config. The handler picks a group by
 * permission, then multiplies the damage by 10 over that group's health.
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

public class hBonus extends JavaPlugin implements Listener {
	Logger log = Logger.getLogger("Minecraft");


	public void onDisable() {
		log.info("[hBonus] Disabled.  Coded by examplecoder");
		saveConfig();
	}

	public void onEnable() {
		log.info("[hBonus] Enabled! Coded by examplecoder!");
		
		// Without this registration, onEntityDamage would never be called.
		getServer().getPluginManager().registerEvents(this, this); 
		getConfig().options().copyDefaults(true);
		getConfig().options().copyHeader(false);
		saveConfig();
	}
	@EventHandler(priority=EventPriority.NORMAL)
	public void onEntityDamage(EntityDamageEvent event){
		if(event.getEntityType() == EntityType.PLAYER){
			Player player = (Player) event.getEntity();
			List<String> groups = getConfig().getStringList("groups");
			String group = "";
			for(String g : groups){
				// The last matching group in the list wins, and an operator matches every group.
				if(player.hasPermission(getConfig().getString(g+".permission")) || player.isOp()){
					group = g;
				}
			}
			// No group matched, so the damage is left as it was.
			if(group == ""){
				log.log(Level.WARNING, "[hBonus]"+player.getName()+" doesn't have any of the group permissions - reverting to default health.");
				event.setDamage(event.getDamage());
				return;
			}
			else if(player.hasPermission(getConfig().getString(group+".permission"))){
				if(getConfig().getBoolean("debug")){
					float health = getConfig().getInt(group+".health");
					log.info("Health for "+player.getName()+" = "+health);
					int dhealth = 10;
					double mult = dhealth / health;
					log.info("Multiplier for "+player.getName()+" = "+mult+"("+dhealth+"/"+health+"="+mult+")");
					log.info("Damage for "+player.getName()+" = "+(event.getDamage()*mult)+"("+event.getDamage()+"*"+mult+"="+event.getDamage()*mult+")");					
				}				
				// Scale damage by default health over the group's configured health
				float health = getConfig().getInt(group+".health");
				int dhealth = 10;
				// Because health is a float, this is a float division: a health of 20 gives a
				// multiplier of 0.5.
				double mult = dhealth / health;
				// The cast truncates, so a damage of 7 times 0.5 gives 3.
				int newDamage = (int) (mult*event.getDamage());
				event.setDamage(newDamage);
			}
			else{
				log.log(Level.WARNING, "[hBonus]"+player.getName()+" doesn't have any of the group permissions - reverting to default health.");
			}
		}
	}
}
