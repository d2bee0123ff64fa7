/*
 * Read and write access to the light profile an entity carries.
 */
package cc.dorvivel.handheldmoon.api.light;

public interface EntityLightProfileAccess {
    EntityLightProfile getLightProfile();
    void setLightProfile(EntityLightProfile profile);
}
