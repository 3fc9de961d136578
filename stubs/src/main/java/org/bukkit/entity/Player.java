// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.Collection;

public class Player extends Entity {
	private final String name;
	private final boolean op;
	private final Collection<String> permissions;

	public Player(String name, boolean op, Collection<String> permissions) {
		super(EntityType.PLAYER);
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		// Ignores op, unlike Bukkit, where ops hold undefined permissions.
		return permissions.contains(permission);
	}
}
