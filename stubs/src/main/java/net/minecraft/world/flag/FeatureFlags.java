// Stand-in for Minecraft's FeatureFlags.
package net.minecraft.world.flag;

import java.util.*;

/**
 * A string set here, not FeatureFlagSet.
 */
public final class FeatureFlags { public static final Set<String> VANILLA_SET = Set.of("vanilla"); }
