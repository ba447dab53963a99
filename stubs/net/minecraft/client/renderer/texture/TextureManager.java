// Stand-in for Minecraft's TextureManager: binding a texture reads it from assets/<domain>/<path>
// on the class path and fails when it is missing.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private ResourceLocation boundTexture;

    public void func_110577_a(ResourceLocation resource) {
        String path = "/assets/" + resource.getResourceDomain() + "/" + resource.getResourcePath();
        // Minecraft's shows a missing texture instead.
        if (TextureManager.class.getResource(path) == null) throw new IllegalStateException("Missing texture " + path);
        boundTexture = resource;
    }
}
