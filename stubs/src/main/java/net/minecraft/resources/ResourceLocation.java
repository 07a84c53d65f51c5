// Stand-in for Minecraft's ResourceLocation: a namespaced id, written namespace:path.
package net.minecraft.resources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Nothing is checked here, while Minecraft's constructor throws on invalid characters.
 */
public record ResourceLocation(String namespace, String path) {
    private static final Pattern ID = Pattern.compile("(?:([a-z0-9_.-]+):)?([a-z0-9/_.-]+)");

    public String m_135815_() {
        return path;
    }

    /** Null for an id that is not valid; a bare path takes the minecraft namespace. */
    public static ResourceLocation m_135820_(String id) {
        Matcher m = ID.matcher(id);
        if (!m.matches()) return null;
        return new ResourceLocation(m.group(1) == null ? "minecraft" : m.group(1), m.group(2));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
